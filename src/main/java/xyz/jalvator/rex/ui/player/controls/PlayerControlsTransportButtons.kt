/*
 * Draws the transport row of previous, play/pause and next buttons, in one of two size presets
 * chosen by isPlaybackControlsAtBottom. The class captures its inputs at construction, and the
 * composable invoke reads them while composing; among them, only the theme and glass flags are
 * MutableState values. Each button writes the current time to resetControlsTimestampDelegate
 * before calling the view model, in the same order as PlayerButtonAction. Previous and next are
 * disabled and dimmed through canGoPrevious and canGoNext, while play/pause has no enabled flag.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.ui.player.PlayerViewModel

class PlayerControlsTransportButtons(
  private val isPlaybackControlsAtBottom: Boolean,
  private val canGoPrevious: Boolean,
  private val viewModel: PlayerViewModel,
  private val interaction: MutableInteractionSource,
  private val canGoNext: Boolean,
  private val resetControlsTimestampDelegate: MutableState<Long>,
  private val contentColor: Color,
  private val matchThemeDelegate: MutableState<Boolean>,
  private val enableGlassDelegate: MutableState<Boolean>,
  private val icon: AnimatedImageVector,
  private val isPlaybackPaused: Boolean,
) {
  /**
   * The opt-in is required because rememberAnimatedVectorPainter is an experimental
   * animation-graphics API.
   */
  @OptIn(ExperimentalAnimationGraphicsApi::class)
  @Composable
  operator fun invoke() {
          // The bottom preset is the compact one, with 4dp by 2dp padding and 4dp gaps, compared
          // with 6dp by 4dp padding and 8dp gaps otherwise.
          Row(
            modifier =
              Modifier
                .padding(
                  horizontal = if (isPlaybackControlsAtBottom) 4.dp else 6.dp,
                  vertical = if (isPlaybackControlsAtBottom) 2.dp else 4.dp,
                ),
            horizontalArrangement =
              Arrangement.spacedBy(
                if (isPlaybackControlsAtBottom) 4.dp else 8.dp,
                Alignment.CenterHorizontally,
              ),
            verticalAlignment = Alignment.CenterVertically,
          ) {
            // The previous button is 36dp with 12dp corners in the bottom preset and 44dp with
            // 14dp corners otherwise. It has its own remembered interaction source, so its ripple
            // is separate from the center button's.
            Box(
              modifier =
                Modifier
                  .then(
                    Modifier.size(
                      if (isPlaybackControlsAtBottom) {
                        36.dp
                      } else {
                        44.dp
                      },
                    ),
                  ).clip(
                    RoundedCornerShape(
                      if (isPlaybackControlsAtBottom) {
                        12.dp
                      } else {
                        14.dp
                      },
                    ),
                  ).clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    enabled = canGoPrevious,
                  ) {
                    // The timestamp is written before the view model call, so the controls
                    // timestamp is refreshed even when the action itself changes nothing.
                    resetControlsTimestampDelegate.value = System.currentTimeMillis()
                    viewModel.handleMediaPrevious()
                  },
              contentAlignment = Alignment.Center,
            ) {
              Icon(
                Icons.Default.SkipPrevious,
                contentDescription = "Previous",
                modifier = Modifier.size(if (isPlaybackControlsAtBottom) 22.dp else 28.dp),
                tint =
                  if (canGoPrevious) {
                    // Alpha is 0.85 when the button is enabled and 0.35 when it is disabled,
                    // giving a visual cue that matches the clickable's enabled flag.
                    contentColor.copy(alpha = 0.85f)
                  } else {
                    contentColor.copy(alpha = 0.35f)
                  },
              )
            }

            // The center play/pause button is larger, at 38dp in the bottom preset against 52dp
            // otherwise. Its corner clip runs before the background, so the rectangular background
            // is drawn with rounded corners.
            Box(
              modifier =
                Modifier
                  .then(
                    Modifier.size(
                      if (isPlaybackControlsAtBottom) {
                        38.dp
                      } else {
                        52.dp
                      },
                    ),
                  ).clip(RoundedCornerShape(if (isPlaybackControlsAtBottom) 12.dp else 16.dp))
                  .background(
                    when {
                      // The when stops at the first true flag, so matchTheme takes priority over
                      // glass. Primary at 22% alpha is used for matchTheme, white at 12% for
                      // glass, and onSurface at 12% as the fallback.
                      matchThemeDelegate.value -> MaterialTheme.colorScheme.primary.copy(alpha = 0.22f)
                      enableGlassDelegate.value -> Color.White.copy(alpha = 0.12f)
                      else ->
                        MaterialTheme.colorScheme.onSurface.copy(
                          alpha = 0.12f,
                        )
                    },
                    shape = RectangleShape,
                  ).clickable(
                    interactionSource = interaction,
                    indication = ripple(bounded = true),
                  ) {
                    // Like PlayerButtonAction, this runs the configured media-play gesture instead
                    // of calling pauseUnpause directly. It also uses the interaction source
                    // supplied by the caller.
                    resetControlsTimestampDelegate.value = System.currentTimeMillis()
                    val manager = viewModel._gestureManager
                    manager.executeGestureAction(manager.gesturePreferences.mediaPlayGesture.get())
                  },
              contentAlignment = Alignment.Center,
            ) {
              // With atEnd set to !isPlaybackPaused, the painter shows the end state of the
              // animated vector while playing. It animates between its start and end states
              // whenever the paused flag flips.
              Image(
                painter = rememberAnimatedVectorPainter(icon, !isPlaybackPaused),
                contentDescription = null,
                modifier =
                  Modifier
                    .fillMaxSize()
                    .padding(if (isPlaybackControlsAtBottom) 6.dp else 12.dp),
                colorFilter = BlendModeColorFilter(contentColor, BlendMode.SrcIn),
              )
            }

            // The next button mirrors the previous button's sizes, corners and separate
            // interaction source, and is gated by canGoNext.
            Box(
              modifier =
                Modifier
                  .then(
                    Modifier.size(
                      if (isPlaybackControlsAtBottom) {
                        36.dp
                      } else {
                        44.dp
                      },
                    ),
                  ).clip(
                    RoundedCornerShape(
                      if (isPlaybackControlsAtBottom) {
                        12.dp
                      } else {
                        14.dp
                      },
                    ),
                  ).clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    enabled = canGoNext,
                  ) {
                    resetControlsTimestampDelegate.value = System.currentTimeMillis()
                    viewModel.handleMediaNext()
                  },
              contentAlignment = Alignment.Center,
            ) {
              Icon(
                Icons.Default.SkipNext,
                contentDescription = "Next",
                modifier = Modifier.size(if (isPlaybackControlsAtBottom) 22.dp else 28.dp),
                tint = contentColor.copy(alpha = if (canGoNext) 0.85f else 0.35f),
              )
            }
          }
  }
}
