/*
 * Renders one page of the More sheet's pager. It is invoked with a page index, a composer and
 * changed flags, and composes the matching tab inside its own replace group. The captured view
 * model and callbacks are forwarded unchanged, and onDismiss and onTabSelected reach both the
 * controls and settings tabs.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.runtime.GapComposer
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import xyz.jalvator.rex.ui.player.PlayerViewModel

class MoreSheetLambda105(
    val model: PlayerViewModel,
    val onDismiss: Function0<Unit>,
    val onTabSelected: Function1<Any?, Unit>,
    val settingsIndex: Int,
    val onSettingChange: Function1<Any?, Unit>,
    val onAction: Function0<Unit>,
    val onReset: Function0<Unit>
) : Function4<Any?, Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val page = p2 as Int
        val composer = p3 as GapComposer
        var changed = p4 as Int
        // When neither bit of 0x30 is set, the caller gave no verdict on page, so the composer is
        // asked: 32 is added if page changed, 16 if not.
        if ((changed and 0x30) == 0) {
            changed = changed or if (composer.changed(page)) 32 else 16
        }
        // The body always runs unless the bits under 0x91 equal exactly 144, for example flags 16
        // or 128 with bit 1 clear. In that case shouldExecute decides using bit 1, and a skip
        // jumps to the group's end.
        if (composer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
            // The pager page index selects which tab is composed.
            when (page) {
                0 -> {
                    composer.startReplaceGroup(-668918631)
                    ControlsTab(model, onDismiss, onTabSelected, composer, PlayerViewModel.`$stable`)
                    composer.end(false)
                }
                1 -> {
                    composer.startReplaceGroup(-668913578)
                    AestheticsTab(0, composer)
                    composer.end(false)
                }
                2 -> {
                    composer.startReplaceGroup(-668912588)
                    GesturesTab(0, composer)
                    composer.end(false)
                }
                3 -> {
                    composer.startReplaceGroup(-668911373)
                    SettingsTab(settingsIndex, onSettingChange, onAction, onReset, onDismiss, onTabSelected, composer, 0)
                    composer.end(false)
                }
                4 -> {
                    composer.startReplaceGroup(-668901545)
                    InteractionTab(0, composer)
                    composer.end(false)
                }
                else -> {
                    composer.startReplaceGroup(738913883)
                    composer.end(false)
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
