/*
 * Replays a ControlButtons call with the stored callbacks, the enabled, busy and context flags and
 * the button colors. The composer comes from invoke's first argument, and the second argument is
 * ignored.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater

class FrameNavigationSheetKtControlButtonsRestart(
    val onPrevious: Function0<Any?>,
    val onNext: Function0<Any?>,
    val enabled: Boolean,
    val onAction: Function0<Any?>,
    val onContextAction: Function0<Any?>,
    val contextActionActive: Boolean,
    val busy: Boolean,
    val colors: ButtonColors,
    val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        // OR-ing 1 into the stored mask sets its lowest bit on every replay and keeps all of its
        // other bits, so a mask of 6 becomes 7.
        val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
        FrameNavigationSheetKt.ControlButtons(
            onPrevious, onNext, enabled, onAction, onContextAction, contextActionActive, busy, colors,
            composer, updateChangedFlags,
        )
        return Unit
    }
}
