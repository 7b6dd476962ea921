/*
 * The circular-reveal theme transition: ThemeTransitionContent keeps one ThemeTransitionState for
 * the content it wraps and draws the frame captured before a theme switch over the new theme,
 * clipped by a CircularRevealShape that opens from the click position as the progress runs.
 */
package xyz.jalvator.rex.ui.theme

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.hypot
import kotlin.math.max

/** The transition state of the content inside the app theme. */
val LocalThemeTransitionState = staticCompositionLocalOf { ThemeTransitionState() }

@Composable
fun ThemeTransitionContent(content: @Composable () -> Unit) {
  val state = remember { ThemeTransitionState() }
  state.captureView = LocalView.current
  CompositionLocalProvider(LocalThemeTransitionState provides state) {
    ThemeTransitionOverlay(state, content)
  }
}

/** Draws [content] and, while a transition runs, the captured old frame over it. */
@Composable
fun ThemeTransitionOverlay(state: ThemeTransitionState, content: @Composable () -> Unit) {
  Box {
    content()
    val bitmap = state.screenshotBitmap
    if (state.isAnimating && bitmap != null) {
      Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = null,
        modifier =
          Modifier.fillMaxSize().graphicsLayer {
            clip = true
            shape = CircularRevealShape(state.animationProgress.value, state.clickPosition, state.isReverse)
          },
      )
    }
  }
}

/**
 * The part of the old frame still shown at [progress] (0 to 1): everything outside a circle that
 * grows from [center] to the farthest corner; [reverse] shows the inside of a circle shrinking to
 * [center] instead.
 */
class CircularRevealShape(
  private val progress: Float,
  private val center: Offset,
  private val reverse: Boolean,
) : Shape {
  override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
    val maxRadius =
      max(
        max(hypot(center.x, center.y), hypot(size.width - center.x, center.y)),
        max(hypot(center.x, size.height - center.y), hypot(size.width - center.x, size.height - center.y)),
      )
    val fraction = progress.coerceIn(0f, 1f)
    val circle = Path().apply { addOval(Rect(center, maxRadius * if (reverse) 1f - fraction else fraction)) }
    if (reverse) return Outline.Generic(circle)
    val full = Path().apply { addRect(Rect(Offset.Zero, size)) }
    return Outline.Generic(Path().apply { op(full, circle, PathOperation.Difference) })
  }
}
