/*
 * Renders the playback icon from fixed inputs. The paused flag becomes the animation's target end,
 * so recomposing with the opposite flag animates the change instead of jumping.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.ui.theme.LocalSpacing

// Animated play/pause icon tinted with the content color.
@OptIn(ExperimentalAnimationGraphicsApi::class)
class PlayerControlsPlaybackIcon(
  private val icon: AnimatedImageVector,
  private val isPlaybackPaused: Boolean,
  private val isPlaybackControlsAtBottom: Boolean,
  private val contentColor: Color,
) {
  @Composable
  operator fun invoke() {
    // atEnd is true while playing, so the painter animates toward the vector's end on resume and
    // back toward its start on pause.
    val painter =
      rememberAnimatedVectorPainter(
        animatedImageVector = icon,
        atEnd = !isPlaybackPaused,
      )
    // The image is inset 6dp on every side at the bottom position and 12dp otherwise.
    val padding =
      if (isPlaybackControlsAtBottom) {
        6.dp
      } else {
        LocalSpacing.current
        12.dp
      }
    val imageModifier =
      Modifier
        .fillMaxSize()
        .padding(padding)
    // SrcIn keeps only the icon's shape and fills it with contentColor, so the vector's own colors
    // never show.
    Image(
      painter = painter,
      contentDescription = null,
      modifier = imageModifier,
      colorFilter = ColorFilter.tint(contentColor, BlendMode.SrcIn),
    )
  }
}
