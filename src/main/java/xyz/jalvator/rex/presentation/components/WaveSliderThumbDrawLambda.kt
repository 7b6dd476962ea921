/*
 * Draws a slider thumb as a rounded rectangle whose size follows a press-progress state. The
 * thumb's center moves along the track in proportion to fraction, and it is clamped so the thumb
 * never leaves the canvas.
 */
package xyz.jalvator.rex.presentation.components

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.util.lerp

class WaveSliderThumbDrawLambda(
    val thumbRadius: Float,
    val thumbWidth: Float,
    val thumbHeight: Float,
    val fraction: Float,
    val color: Long,
    val pressProgress: State<Float>
) : Function1<DrawScope, Unit> {

    override fun invoke(scope: DrawScope) {
        val width = scope.size.width
        val radius = thumbRadius
        // The thumb center can travel over the width minus one radius at each end. This is floored
        // at zero so a narrow canvas does not produce a negative track.
        val available = width - radius - radius
        val trackWidth = if (available < 0.0f) 0.0f else available
        val centerY = scope.size.height / 2.0f
        val minSize = radius * 2.0f
        val maxWidth = thumbWidth * 1.3f
        // The thumb grows from a circle to a wider pill while pressed
        val currentWidth = lerp(minSize, maxWidth, pressProgress.value)
        val currentHeight = lerp(minSize, thumbHeight, pressProgress.value)
        // For example, width 200, radius 10 and fraction 0.5 give a track of 180 and a centerX of
        // 100.
        val centerX = trackWidth * fraction + radius
        val halfWidth = currentWidth / 2.0f
        // The center is kept at least half the current width from each edge. With radius 10,
        // thumbWidth 20 and full press, the width is 26 and the half width 13, so a center of 10
        // at fraction 0 becomes 13 and left becomes 0.
        val left = centerX.coerceIn(halfWidth, scope.size.width - halfWidth) - halfWidth
        scope.drawRoundRect(
            color = Color(color.toULong()),
            topLeft = Offset(left, centerY - currentHeight / 2.0f),
            size = Size(currentWidth, currentHeight),
            cornerRadius = CornerRadius(halfWidth, halfWidth)
        )
    }
}
