/*
 * Starts a seek when a long press in the middle band of the screen turns into a drag, but only
 * while playback is settled and playing. The drag, end and cancel callbacks come from
 * seekChangeHandler, seekEndHandler and seekCancelHandler, which share isSeeking and seekProgress.
 */
package xyz.jalvator.rex.ui.browser.shorts

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class SeekGestureHandler(
    private val isSettled: Boolean,
    private val isPlaying: Boolean,
    private val isSeeking: MutableState<Boolean>,
    private val progress: MutableFloatState,
    private val seekProgress: MutableFloatState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectDragGesturesAfterLongPress(
            onDragStart = { offset: Offset ->
                // seeking only starts from the middle of the screen
                if (isSettled && isPlaying &&
                    size.width * 0.35f <= offset.x && offset.x <= size.width * 0.65f
                ) {
                    isSeeking.value = true
                    // Seeding from the current progress makes the drag start from the present
                    // position; with width 1000 the band runs from x 350 to 650 inclusive.
                    seekProgress.floatValue = progress.floatValue
                }
            },
            onDragEnd = seekEndHandler(isSeeking, seekProgress, progress),
            onDragCancel = seekCancelHandler(isSeeking),
            onDrag = seekChangeHandler(this, isSeeking, seekProgress),
        )
    }
}
