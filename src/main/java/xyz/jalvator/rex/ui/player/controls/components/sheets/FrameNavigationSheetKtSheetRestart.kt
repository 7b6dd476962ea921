/*
 * Replays a FrameNavigationSheet call with its stored frame number, frame count, callbacks,
 * dismiss handler and modifier. The composer comes from invoke's first argument and the second is
 * ignored. The stored changed mask is reused with its lowest bit set, so a mask of 4 is replayed
 * as 5.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

class FrameNavigationSheetKtSheetRestart(
    val frameNumber: Int,
    val frameCount: Int,
    val onPrevious: Function0<Any?>,
    val onNext: Function0<Any?>,
    val onAction: Function0<Any?>,
    val onExtraAction: Function0<Any?>,
    val onSeek: Function2<Any?, Any?, Any?>,
    val onDismiss: Function0<Any?>,
    val modifier: Modifier,
    val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
        FrameNavigationSheetKt.FrameNavigationSheet(
            frameNumber, frameCount, onPrevious, onNext, onAction, onExtraAction, onSeek, onDismiss, modifier,
            composer, updateChangedFlags,
        )
        return Unit
    }
}
