/*
 * Interprets its three untyped fields by kind. For kind 0 they are the seek callback, dragging
 * flag and progress state, and number scales progress into a position. Otherwise they are the last
 * seen value, the drag scope and a velocity holder, and number is the target. In that case each
 * animation frame is forwarded to dragTo; once a frame crosses the target, the value is clamped
 * and the animation is cancelled.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.`AnchoredDraggableState$anchoredDragScope$1`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import coil.size.Dimension
import kotlin.jvm.internal.Ref

/**
 * Float callback shared by two places: kind 0 handles a slider value change,
 * any other kind applies one frame of an anchored drag animation.
 */
class FrameNavigationSheetKtValueCallback(
    val number: Float,
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        val fallbackVelocity = 0.0f
        var target = number
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onSeek = first as Function2<Any?, Any?, Any?>
                @Suppress("UNCHECKED_CAST")
                val draggingState = second as MutableState<Any?>
                val progressState = third as ParcelableSnapshotMutableFloatState
                val floatValue = p1 as Float
                // Writing the flag only when it is false avoids a state write on every move after
                // the first.
                if (!(draggingState.value as Boolean)) {
                    draggingState.value = true
                }
                // Clamping first keeps the position within number. With number 200, an input of
                // 1.3 becomes 1.0 and the position sent is 200.
                progressState.floatValue = Dimension.coerceIn(floatValue, 0.0f, 1.0f)
                // false marks this as an intermediate value during the drag; SeekFinished sends
                // true when the drag ends.
                onSeek.invoke((progressState.floatValue * target).toInt(), false)
                return unit
            }
            else -> {
                val lastValue = first as Ref.FloatRef
                val dragScope = second as `AnchoredDraggableState$anchoredDragScope$1`
                val velocityRef = third as Ref.FloatRef
                val scope = p1 as AnimationScope<*, *>
                val state = scope.`value$delegate`
                // The animation has crossed the target since the last frame.
                if ((state.value as Number).toFloat() < target && lastValue.element > target ||
                    (state.value as Number).toFloat() > target && lastValue.element < target
                ) {
                    val floatValue = (state.value as Number).toFloat()
                    if (target == 0.0f) {
                        target = 0.0f
                    } else if (if (target > 0.0f) !(floatValue > target) else !(floatValue < target)) {
                        target = floatValue
                    }
                    dragScope.dragTo(target, (scope.velocity as Number).toFloat())
                    // A NaN velocity is stored as 0 instead.
                    velocityRef.element = if (!(scope.velocity as Number).toFloat().isNaN()) {
                        (scope.velocity as Number).toFloat()
                    } else {
                        fallbackVelocity
                    }
                    lastValue.element = target
                    // Cancelling after the final dragTo means no further frames are applied past
                    // the target.
                    scope.cancelAnimation()
                } else {
                    // With no crossing yet, the drag follows the animation and records this value
                    // for the next frame's comparison. Here the velocity is stored as is, even if
                    // it is NaN.
                    dragScope.dragTo((state.value as Number).toFloat(), (scope.velocity as Number).toFloat())
                    velocityRef.element = (scope.velocity as Number).toFloat()
                    lastValue.element = (state.value as Number).toFloat()
                }
                return unit
            }
        }
    }
}
