package xyz.jalvator.rex.ui.player.ambient

import androidx.compose.ui.graphics.Color

/** The average colours along the four edges of the video picture; transparent before any is sampled. */
data class AmbientColors(
  val left: Color = Color.Transparent,
  val right: Color = Color.Transparent,
  val top: Color = Color.Transparent,
  val bottom: Color = Color.Transparent,
)
