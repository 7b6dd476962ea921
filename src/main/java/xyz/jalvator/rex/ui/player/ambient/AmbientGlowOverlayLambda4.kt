/*
 * Draws up to four translucent gradient bands in the margins between the canvas edges and the
 * video rectangle. Each band is full colour at the video edge and fades to transparent at the
 * outer canvas edge. All bands share one alpha, and each colour is read from its State at draw
 * time. Side bands span the video's visible height and top/bottom bands its visible width, so the
 * corners stay empty.
 */
package xyz.jalvator.rex.ui.player.ambient

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Constructor values are pixel positions from the composable: leftWidth is the video's clamped
 * left edge and rightStart its clamped right edge.
 */
class AmbientGlowOverlayLambda4(
    private val leftWidth: Float,
    private val leftHeight: Float,
    private val alpha: Float,
    private val leftTop: Float,
    private val rightStart: Float,
    private val canvasWidth: Float,
    private val topHeight: Float,
    private val topWidth: Float,
    private val topLeft: Float,
    private val bottomStart: Float,
    private val canvasHeight: Float,
    private val leftColor: State<Color>,
    private val rightColor: State<Color>,
    private val topColor: State<Color>,
    private val bottomColor: State<Color>,
) : Function1<DrawScope, Unit> {
  override fun invoke(drawScope: DrawScope) {
    val sisterTop = leftTop
    val rightStart = rightStart
    val canvasWidth = canvasWidth
    val canvasHeight = canvasHeight

    // LEFT EDGE (Horizontal fade from transparent on the left into leftColor)
    if (leftWidth > 1f && leftHeight > 1f) {
      // Bands of one pixel or less are skipped, as is a colour equal to Transparent; the colour's
      // own alpha is replaced by alpha.
      val lColor = leftColor.value
      if (lColor != Color.Transparent) {
        // Gradient coordinates are absolute canvas positions matching the rectangle, so full
        // colour lands exactly on the video's left edge.
        drawScope.drawRect(
            brush =
                Brush.horizontalGradient(
                    colors = listOf(Color.Transparent, lColor.copy(alpha = alpha)),
                    startX = 0f,
                    endX = leftWidth),
            topLeft = Offset(0f, sisterTop),
            size = Size(leftWidth, leftHeight))
      }
    }

    // RIGHT EDGE (Horizontal fade from rightColor on the left into transparent)
    if (rightStart < canvasWidth - 1f && leftHeight > 1f) {
      // Reuses the left band's top and height, so both side bands cover only the visible rows of
      // the video.
      val rColor = rightColor.value
      if (rColor != Color.Transparent) {
        drawScope.drawRect(
            brush =
                Brush.horizontalGradient(
                    colors = listOf(rColor.copy(alpha = alpha), Color.Transparent),
                    startX = rightStart,
                    endX = canvasWidth),
            topLeft = Offset(rightStart, sisterTop),
            size = Size(canvasWidth - rightStart, leftHeight))
      }
    }

    // TOP EDGE (Vertical fade from transparent on top into topColor)
    if (topHeight > 1f && topWidth > 1f) {
      // The top and bottom bands start at topLeft and span topWidth, the visible columns of the
      // video.
      val tColor = topColor.value
      if (tColor != Color.Transparent) {
        drawScope.drawRect(
            brush =
                Brush.verticalGradient(
                    colors = listOf(Color.Transparent, tColor.copy(alpha = alpha)),
                    startY = 0f,
                    endY = topHeight),
            topLeft = Offset(topLeft, 0f),
            size = Size(topWidth, topHeight))
      }
    }

    // BOTTOM EDGE (Vertical fade from bottomColor on top into transparent)
    if (bottomStart < canvasHeight - 1f && topWidth > 1f) {
      val bColor = bottomColor.value
      if (bColor != Color.Transparent) {
        // Runs from bottomStart down to the canvas bottom, with full colour at the video's lower
        // edge.
        drawScope.drawRect(
            brush =
                Brush.verticalGradient(
                    colors = listOf(bColor.copy(alpha = alpha), Color.Transparent),
                    startY = bottomStart,
                    endY = canvasHeight),
            topLeft = Offset(topLeft, bottomStart),
            size = Size(topWidth, canvasHeight - bottomStart))
      }
    }
  }
}
