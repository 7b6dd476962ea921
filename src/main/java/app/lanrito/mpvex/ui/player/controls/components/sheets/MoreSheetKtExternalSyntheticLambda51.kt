/*
 * Composes the body of one page for a pager-style composable. The page index picks the controls,
 * settings or interaction tab, and each is wrapped in its own replace group. The stored view model
 * and callbacks go to the tab that needs them. The shared action goes to both the controls and
 * settings tabs.
 */
package app.lanrito.mpvex.ui.player.controls.components.sheets

import androidx.compose.runtime.GapComposer

import app.lanrito.mpvex.ui.player.PlayerViewModel

class `MoreSheetKt$$ExternalSyntheticLambda51` : Function4<Any?, Any?, Any?, Any?, Any?> {
    @JvmField val `f$0`: PlayerViewModel
    @JvmField val `f$1`: Function0<*>
    @JvmField val `f$2`: Function1<*, *>
    @JvmField val `f$3`: Int
    @JvmField val `f$4`: Function1<*, *>
    @JvmField val `f$5`: Function0<*>
    @JvmField val `f$6`: Function0<*>

    /**
     * The integer and the last three callbacks are used only for the settings page.
     */
    constructor(viewModel: PlayerViewModel, sharedAction: Function0<*>, onControlsEvent: Function1<*, *>,
            settingsValue: Int, onSettingsValueChange: Function1<*, *>, firstSettingsAction: Function0<*>,
            secondSettingsAction: Function0<*>) {
        this.`f$0` = viewModel
        this.`f$1` = sharedAction
        this.`f$2` = onControlsEvent
        this.`f$3` = settingsValue
        this.`f$4` = onSettingsValueChange
        this.`f$5` = firstSettingsAction
        this.`f$6` = secondSettingsAction
    }

    // Pages: 0 controls, 1 settings, 2 interaction
    override fun invoke(scope: Any?, pageArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val page = pageArg as Int
        val composer = composerArg as GapComposer
        val sharedAction = `f$1`
        // Each branch opens a replace group under a distinct key. Switching pages therefore
        // replaces that group's contents rather than reusing slots from another tab.
        if (page != 0) {
            if (page != 1) {
                if (page != 2) {
                    // An index outside 0 to 2 still opens and closes an empty group, so the
                    // composer's group structure stays balanced.
                    composer.startReplaceGroup(1614105435)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1991729751)
                    // The interaction tab receives none of the stored fields, only the composer.
                    MoreSheetKt.InteractionTab(0, composer)
                    composer.end(false)
                }
            } else {
                composer.startReplaceGroup(1991721163)
                MoreSheetKt.SettingsTab(`f$3`, `f$4`, `f$5`, `f$6`, sharedAction, composer, 0)
                composer.end(false)
            }
        } else {
            composer.startReplaceGroup(1991715865)
            MoreSheetKt.ControlsTab(`f$0`, sharedAction, `f$2`, composer, 0)
            composer.end(false)
        }
        return Unit
    }
}
