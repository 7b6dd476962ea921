/*
 * Runs when a slider drag ends. It multiplies the progress fraction by range and truncates the
 * result, so 0.5 × 120 gives 60 and 0.999 × 120 gives 119. It reports that position to onSeek with
 * true, and only afterwards clears draggingState.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState

class FrameNavigationSheetKtSeekFinished(
    val range: Float,
    val onSeek: Function2<Any?, Any?, Any?>,
    val progressState: ParcelableSnapshotMutableFloatState,
    val draggingState: MutableState<Any?>,
) : () -> Any? {
    override fun invoke(): Any? {
        val integer = (progressState.floatValue * range).toInt()
        onSeek.invoke(integer, true)
        draggingState.value = false
        return Unit
    }
}
