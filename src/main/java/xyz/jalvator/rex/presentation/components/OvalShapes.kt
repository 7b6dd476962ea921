/*
 * Closed outlines of the double-tap seek areas (Kotlin form of LeftSideOvalShape.java, where both
 * objects share one class). LeftSideOvalShape has straight top, left and bottom edges and a right
 * edge curving out to the full width, ending at nine tenths of it; RightSideOvalShape mirrors it
 * with a curved left edge from one tenth of the width, its control point fixed at x = -30.
 */
package xyz.jalvator.rex.presentation.components

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object LeftSideOvalShape : Shape {
  override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
    val path =
      Path().apply {
        moveTo(0f, 0f)
        lineTo(0f, size.height)
        lineTo(size.width - size.width / 10f, size.height)
        cubicTo(
          size.width - size.width / 10f,
          size.height,
          size.width,
          size.height / 2f,
          size.width - size.width / 10f,
          0f,
        )
        close()
      }
    return Outline.Generic(path)
  }
}

object RightSideOvalShape : Shape {
  override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
    val path =
      Path().apply {
        moveTo(size.width, size.height)
        lineTo(size.width, 0f)
        lineTo(size.width / 10f, 0f)
        cubicTo(size.width / 10f, 0f, -30f, size.height / 2f, size.width / 10f, size.height)
        close()
      }
    return Outline.Generic(path)
  }
}
