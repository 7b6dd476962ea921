/*
 * Runs a drag detector on the pointer input scope only while enabled, and mirrors each drag's
 * start and end into two state holders that the caller also reads and clears. The flag in
 * dragStarted lets one start through until an end or cancel resets it. Changes to the interaction
 * value are launched on scope, while the callbacks run at once.
 */
package sh.calvin.reorderable

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun PointerInputScope.draggableGesture(
    enabled: Boolean,
    dragGestureDetector: DragGestureDetector.Press,
    onDrag: (change: PointerInputChange, dragAmount: Offset) -> Unit,
    onDragStarted: (startedPosition: Offset) -> Unit,
    dragStarted: MutableState<Boolean>,
    dragInteractionStart: MutableState<DragInteraction.Start?>,
    scope: CoroutineScope,
    onDragStopped: () -> Unit
) {
    // When disabled the function returns at once, so no gesture is detected and neither state is
    // changed.
    if (enabled) {
        detectDragGestures(
            onDragStart = { offset ->
                if (!dragStarted.value) {
                    // The flag is set before anything else, so a start that arrives while it is
                    // still true reports nothing until an end, cancel or the caller's cleanup
                    // clears it.
                    dragStarted.value = true
                    // The interaction is written in a launched coroutine, not here, so it need not
                    // be set yet when onDragStarted runs.
                    scope.launch { dragInteractionStart.value = DragInteraction.Start() }
                    onDragStarted(offset)
                }
            },
            onDragEnd = {
                dragStarted.value = false
                scope.launch { dragInteractionStart.value = null }
                onDragStopped()
            },
            onDragCancel = {
                dragStarted.value = false
                scope.launch { dragInteractionStart.value = null }
                onDragStopped()
            },
            onDrag = onDrag
        )
    }
}
