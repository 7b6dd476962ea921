/*
 * Builds a composed modifier that keeps its own coroutine scope, current drag interaction and
 * started flag, and shares all three with draggableGesture. A stop can be reported on three paths:
 * the detector's end or cancel, the gesture coroutine finishing, or disposal on a key change. Each
 * path checks and clears the flag first, so only the first path to run reports the stop for a
 * given drag.
 */
package sh.calvin.reorderable

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.launch

internal fun Modifier.draggable(
    key1: Any?,
    onDragStopped: () -> Unit,
    enabled: Boolean,
    dragGestureDetector: DragGestureDetector.Press,
    onDragStarted: (startedPosition: Offset) -> Unit,
    onDrag: (change: PointerInputChange, dragAmount: Offset) -> Unit
): Modifier = composed {
    val coroutineScope = rememberCoroutineScope()
    val dragInteractionStart = remember { mutableStateOf<DragInteraction.Start?>(null) }
    val dragStarted = remember { mutableStateOf(false) }

    // Report a stop if the drag is still running when the key changes or the modifier leaves
    DisposableEffect(key1) {
        onDispose {
            // Clearing the flag here makes the gesture's own cleanup skip its report if it runs
            // later for the same drag.
            if (dragStarted.value) {
                dragStarted.value = false
                coroutineScope.launch { dragInteractionStart.value = null }
                onDragStopped()
            }
        }
    }

    // The lambda is rebuilt when any listed input changes. Because the lambda is also a
    // pointerInput key, a change cancels the running detector and starts a new one.
    val gesture = remember<suspend PointerInputScope.() -> Unit>(enabled, dragGestureDetector, coroutineScope, onDragStarted, onDragStopped, onDrag) {
        {
            try {
                draggableGesture(enabled, dragGestureDetector, onDrag, onDragStarted, dragStarted, dragInteractionStart, coroutineScope, onDragStopped)
            } finally {
                // This runs whenever the gesture coroutine ends, including on cancellation. It
                // reports a stop only if no end or cancel callback has already cleared the flag.
                if (dragStarted.value) {
                    dragStarted.value = false
                    coroutineScope.launch { dragInteractionStart.value = null }
                    onDragStopped()
                }
            }
        }
    }
    // key1 keys both this and the DisposableEffect, so a change to it can trigger two cleanups.
    // The flag lets only the first of them report.
    val combinedModifier = pointerInput(key1, enabled, gesture)
    combinedModifier
}
