/*
 * Turns a tap into a seek: unless a scrub is under way, it maps the tap's x position to a
 * fraction, passes it to onDrag, then calls onDragEnd.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

class SquigglyDragHandler(
    private val scope: PointerInputScope,
    private val onDrag: (Float) -> Unit,
    private val onDragEnd: () -> Unit,
    private val isScrubbing: State<Boolean>,
    private val heightFraction: State<Float>,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        if (!isScrubbing.value) {
            // With width 200, x 50 and heightFraction 1, the fraction is 0.25, and taps past
            // either edge clamp to 0 or heightFraction.
            val fraction = (heightFraction.value * (offset.x / scope.size.width)).coerceIn(0f, heightFraction.value)
            onDrag(fraction)
            onDragEnd()
        }
    }
}
