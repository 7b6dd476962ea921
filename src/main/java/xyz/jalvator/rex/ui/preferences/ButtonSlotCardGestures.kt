/*
 * Routes a pointer input block to one of several gesture routines picked by an integer id, casting
 * the single untyped delegate to the type that branch needs. Each branch reads pointer events
 * once, repeats per gesture through awaitEachGesture, or opens a coroutine scope. Every branch
 * uses a hard cast, so a delegate of the wrong type fails with a ClassCastException.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuGestureNode
import androidx.compose.foundation.text.handwriting.StylusHandwritingNode
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.awaitSelectionGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

// classId picks the gesture handler to run; expandedDelegate is the object that handler works on.
class ButtonSlotCardGestures(val classId: Int, val expandedDelegate: Any?) : PointerInputEventHandler {
  override suspend fun PointerInputScope.invoke() {
        // Any id outside 0 to 5 falls to the else branch rather than being rejected, and the
        // delegate must then be a one-argument function.
        when (classId) {
            0 -> awaitPointerEventScope(TooltipGestures(expandedDelegate as MutableState<*>, null, 2))
            1 -> awaitEachGesture(TooltipGestures(expandedDelegate as AndroidEdgeEffectOverscrollEffect, null, 1))
            // Passes the receiver scope itself, so the handler can still reach the pointer input
            // scope from inside the new coroutine scope.
            2 -> coroutineScope(ThumbGestures(this, expandedDelegate as PagerState, null, 13))
            3 -> {
                val selectionManager = expandedDelegate as TextFieldSelectionManager
                awaitSelectionGestures(selectionManager.mouseSelectionObserver, selectionManager.touchSelectionObserver)
            }
            4 -> awaitEachGesture(UpdateSelectionTouchMode(1, null, (expandedDelegate as TextContextMenuGestureNode)::tryShowContextMenu))
            5 -> awaitEachGesture(StylusHandwritingGestures(expandedDelegate as StylusHandwritingNode, null, 2))
            else -> awaitPointerEventScope(UpdateSelectionTouchMode(0, null, expandedDelegate as Function1<*, *>))
        }
  }
}
