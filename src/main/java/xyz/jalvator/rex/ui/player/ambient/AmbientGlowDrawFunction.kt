/*
 * Paints the ambient glow as up to four rectangles around the video. Each gradient runs from the
 * edge colour at `glowAlpha`, next to the video, down to transparent at the outer edge. The left
 * and right strips share `sideTop`/`sideHeight`, and the top and bottom bars share
 * `barLeft`/`barWidth`. The colours are read from State on each call, so every draw uses their
 * latest values.
 */
package xyz.jalvator.rex.ui.player.ambient

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draws the four edge gradients of the ambient glow around the video. */
class AmbientGlowDrawFunction(
    private val leftWidth: Float,
    private val sideHeight: Float,
    private val glowAlpha: Float,
    private val sideTop: Float,
    private val rightStart: Float,
    private val rightEnd: Float,
    private val topHeight: Float,
    private val barWidth: Float,
    private val barLeft: Float,
    private val bottomStart: Float,
    private val bottomEnd: Float,
    private val leftColor: State<Color>,
    private val rightColor: State<Color>,
    private val topColor: State<Color>,
    private val bottomColor: State<Color>,
) : Function1<Any?, Any?> {

    override fun invoke(drawScope: Any?): Any? {
        val scope = drawScope as DrawScope

        // A strip is drawn only if both of its dimensions exceed one pixel. For example, leftWidth
        // 0.6 draws nothing.
        if (leftWidth > 1f && sideHeight > 1f) {
            // A transparent edge colour would give an invisible gradient, so the draw call is
            // skipped.
            if (leftColor.value != Color.Transparent) {
                scope.drawRect(
                    brush = Brush.horizontalGradient(
                        colors = listOf(Color.Transparent, leftColor.value.copy(alpha = glowAlpha)),
                        startX = 0f, endX = leftWidth,
                    ),
                    topLeft = Offset(0f, sideTop),
                    size = Size(leftWidth, sideHeight),
                )
            }
        }

        // The right strip runs from rightStart to rightEnd and must be more than one pixel wide.
        // For example, 1000 to 1000.8 is skipped.
        if (rightStart < rightEnd - 1f && sideHeight > 1f) {
            if (rightColor.value != Color.Transparent) {
                scope.drawRect(
                    brush = Brush.horizontalGradient(
                        colors = listOf(rightColor.value.copy(alpha = glowAlpha), Color.Transparent),
                        startX = rightStart, endX = rightEnd,
                    ),
                    topLeft = Offset(rightStart, sideTop),
                    size = Size(rightEnd - rightStart, sideHeight),
                )
            }
        }

        // The top bar fades from transparent at y = 0 to the colour at topHeight, covering only
        // the horizontal span barLeft..barLeft+barWidth.
        if (topHeight > 1f && barWidth > 1f) {
            if (topColor.value != Color.Transparent) {
                scope.drawRect(
                    brush = Brush.verticalGradient(
                        colors = listOf(Color.Transparent, topColor.value.copy(alpha = glowAlpha)),
                        startY = 0f, endY = topHeight,
                    ),
                    topLeft = Offset(barLeft, 0f),
                    size = Size(barWidth, topHeight),
                )
            }
        }

        // The bottom bar is the mirror of the top bar: full colour at bottomStart, fading to
        // transparent at bottomEnd.
        if (bottomStart < bottomEnd - 1f && barWidth > 1f) {
            if (bottomColor.value != Color.Transparent) {
                scope.drawRect(
                    brush = Brush.verticalGradient(
                        colors = listOf(bottomColor.value.copy(alpha = glowAlpha), Color.Transparent),
                        startY = bottomStart, endY = bottomEnd,
                    ),
                    topLeft = Offset(barLeft, bottomStart),
                    size = Size(barWidth, bottomEnd - bottomStart),
                )
            }
        }

        // Unit is returned because the Function1 signature needs a value; the drawing is the only
        // effect.
        return Unit
    }
}
