/*
 * Draws the player's central transport control. It shows either a play/pause button on its own or
 * a row of previous, play/pause and next controls, chosen from the caller's flags and the view
 * model's playlist state. Container color, content color and border are worked out once from
 * hideBackground and two appearance preferences, then shared by every branch. Three layouts
 * result: a framed Surface row, a bare row over the video with a dark halo behind play/pause, and
 * a single Surface button. Every click calls the view model and then writes the current time into
 * the caller-owned resetControlsTimestamp.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.controls.components.glassSurface
import xyz.jalvator.rex.ui.theme.controlColor

@OptIn(ExperimentalAnimationGraphicsApi::class)
@Composable
fun EnhancedPlaybackControls(
  appearancePreferences: AppearancePreferences,
  viewModel: PlayerViewModel,
  isPlaybackControlsAtBottom: Boolean,
  hideBackground: Boolean,
  playlistItems: List<*>,
  playlistIndex: Int,
  showNextPreviousButtons: Boolean,
  resetControlsTimestamp: MutableState<Long>,
  isPlaybackPaused: Boolean,
) {
  // The animation runs from the play glyph to the pause glyph. Passing !isPlaybackPaused as the
  // end state shows pause while playing and animates whenever that flag flips.
  val showPlayPauseAnim = AnimatedImageVector.animatedVectorResource(R.drawable.anim_play_to_pause)
  // Remembered once and given only to the play/pause click target, whichever layout is shown; the
  // bare-row skip buttons remember their own sources.
  val interactionSource = remember { MutableInteractionSource() }

  // Soft dark halo behind the play/pause button
  val playPauseGradient = Brush.radialGradient(
    0f to Color.Black.copy(alpha = 0.3f),
    0.7f to Color.Transparent,
    1f to Color.Transparent,
  )

  // collectAsState subscribes to these preferences, so toggling either one recomposes with new
  // colors and borders.
  val enableGlassPlayerControls by appearancePreferences.enableGlassPlayerControls.collectAsState()
  val matchPlayerControlsToTheme by appearancePreferences.matchPlayerControlsToTheme.collectAsState()

  // Branch order sets precedence: hideBackground beats glass, and glass beats theme matching. For
  // example, hideBackground=false, glass=true, match=true gives Transparent, leaving glassSurface
  // to paint the panel.
  val containerColor = when {
    hideBackground -> Color.Transparent
    enableGlassPlayerControls -> Color.Transparent
    matchPlayerControlsToTheme -> MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.65f)
    else -> MaterialTheme.colorScheme.surfaceContainer.copy(alpha = 0.55f)
  }
  // Glass plays no part here. With matching on and the background hidden, plain primary is used
  // because no primaryContainer sits behind the glyphs.
  val contentColor = when {
    matchPlayerControlsToTheme && hideBackground -> MaterialTheme.colorScheme.primary
    matchPlayerControlsToTheme -> MaterialTheme.colorScheme.onPrimaryContainer
    hideBackground -> controlColor
    else -> MaterialTheme.colorScheme.onSurface
  }
  // Holds a BorderStroke despite the name, passed straight to Surface's border; null means no
  // outline, which is the case for both the hidden and glass styles.
  val borderColor = when {
    hideBackground || enableGlassPlayerControls -> null
    matchPlayerControlsToTheme -> BorderStroke(
      1.dp,
      MaterialTheme.colorScheme.primary.copy(alpha = 0.2f)
    )
    else -> BorderStroke(
      1.dp,
      MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f)
    )
  }

  // All three checks must hold; a negative index, as from an unset position, turns playlist
  // navigation off even when items exist.
  val hasPlaylist = playlistItems.isNotEmpty() && playlistIndex >= 0 && viewModel.hasPlaylistSupport()

  // The three-button layout needs the option on plus either a playlist or bottom placement. At the
  // bottom with no playlist, the skip buttons still show but stay disabled.
  if (showNextPreviousButtons && (hasPlaylist || isPlaybackControlsAtBottom)) {
    // With hasPlaylist false, && short-circuits, so _playlistManager is never queried. The repeat
    // setting is passed in so hasPrevious and hasNext can account for it.
    val canGoPrevious = hasPlaylist && viewModel._playlistManager.hasPrevious(viewModel.shouldRepeatPlaylist())
    val canGoNext = hasPlaylist && viewModel._playlistManager.hasNext(viewModel.shouldRepeatPlaylist())

    if (!hideBackground) {
      // Bottom placement gives a slimmer pill throughout: 42dp tall versus 60dp, 36dp skip buttons
      // versus 44dp, and 24dp icons versus 32dp.
      val shape = RoundedCornerShape(if (isPlaybackControlsAtBottom) 16.dp else 22.dp)
      // On the glass path the container is transparent and the border null, so this modifier alone
      // draws the panel. It gets the same shape so its outline matches the Surface's.
      val glassModifier = if (enableGlassPlayerControls) {
        Modifier.glassSurface(
          shape,
          Color.White.copy(alpha = 0.05f),
          Color.White.copy(alpha = 0.15f),
          Color.Black.copy(alpha = 0f),
          Color.White.copy(alpha = 0.35f),
          Color.Black.copy(alpha = 0.35f),
        )
      } else {
        Modifier
      }

      // Height is fixed while width wraps the three buttons; the glass modifier is chained after
      // the height.
      Surface(
        modifier = Modifier.height(if (isPlaybackControlsAtBottom) 42.dp else 60.dp).then(glassModifier),
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
        border = borderColor,
      ) {
        Row(
          modifier = Modifier.fillMaxHeight().padding(horizontal = if (isPlaybackControlsAtBottom) 4.dp else 8.dp),
          horizontalArrangement = Arrangement.spacedBy(if (isPlaybackControlsAtBottom) 4.dp else 8.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // With enabled false, IconButton ignores taps, so neither playPrevious nor the timestamp
          // reset runs.
          IconButton(
            modifier = Modifier.size(if (isPlaybackControlsAtBottom) 36.dp else 44.dp),
            onClick = {
              viewModel.playPrevious()
              resetControlsTimestamp.value = System.currentTimeMillis()
            },
            enabled = canGoPrevious,
          ) {
            Icon(
              imageVector = Icons.Default.SkipPrevious,
              contentDescription = "Previous",
              modifier = Modifier.size(if (isPlaybackControlsAtBottom) 24.dp else 32.dp),
              tint =
                if (canGoPrevious) {
                  // The explicit tint overrides IconButton's own content color, so the enabled and
                  // disabled look comes only from these alphas: 0.85 when enabled, 0.35 when not.
                  contentColor.copy(alpha = 0.85f)
                } else {
                  contentColor.copy(alpha = 0.35f)
                },
            )
          }
          // A clipped clickable Box instead of IconButton lets play/pause be larger (52dp) than
          // the skip buttons, with a ripple bounded to the circle.
          Box(
            modifier = Modifier
              .size(if (isPlaybackControlsAtBottom) 36.dp else 52.dp)
              .clip(CircleShape)
              .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                onClick = {
                  viewModel.pauseUnpause()
                  resetControlsTimestamp.value = System.currentTimeMillis()
                },
              ),
            contentAlignment = Alignment.Center,
          ) {
            // The padding inset keeps the glyph off the circle's edge: 6dp at the bottom and 12dp
            // elsewhere.
            Image(
              painter = rememberAnimatedVectorPainter(showPlayPauseAnim, !isPlaybackPaused),
              contentDescription = null,
              modifier = Modifier.fillMaxSize().padding(if (isPlaybackControlsAtBottom) 6.dp else 12.dp),
              colorFilter = ColorFilter.tint(contentColor),
            )
          }
          IconButton(
            modifier = Modifier.size(if (isPlaybackControlsAtBottom) 36.dp else 44.dp),
            onClick = {
              viewModel.playNext()
              resetControlsTimestamp.value = System.currentTimeMillis()
            },
            enabled = canGoNext,
          ) {
            Icon(
              imageVector = Icons.Default.SkipNext,
              contentDescription = "Next",
              modifier = Modifier.size(if (isPlaybackControlsAtBottom) 24.dp else 32.dp),
              tint =
                if (canGoNext) {
                  contentColor.copy(alpha = 0.85f)
                } else {
                  contentColor.copy(alpha = 0.35f)
                },
            )
          }
        }
      }
    } else {
      // With the background hidden there is no panel; the three controls float centered, spaced
      // 16dp at the bottom or 28dp elsewhere.
      Row(
        horizontalArrangement = Arrangement.spacedBy(
          if (isPlaybackControlsAtBottom) 16.dp else 28.dp,
          Alignment.CenterHorizontally,
        ),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // Each skip button remembers a separate interaction source, so pressing one shows no
        // ripple on the play/pause button.
        Box(
          modifier = Modifier
            .size(if (isPlaybackControlsAtBottom) 36.dp else 44.dp)
            .clip(CircleShape)
            .clickable(
              interactionSource = remember { MutableInteractionSource() },
              indication = ripple(bounded = false),
              enabled = canGoPrevious,
              onClick = {
                viewModel.playPrevious()
                resetControlsTimestamp.value = System.currentTimeMillis()
              },
            ),
          contentAlignment = Alignment.Center,
        ) {
          Icon(
            imageVector = Icons.Default.SkipPrevious,
            contentDescription = "Previous",
            modifier = Modifier.size(if (isPlaybackControlsAtBottom) 24.dp else 32.dp),
            tint =
              if (canGoPrevious) {
                contentColor.copy(alpha = 0.85f)
              } else {
                contentColor.copy(alpha = 0.35f)
              },
          )
        }
        // This button is larger than the framed version's (42dp or 60dp, not 36dp or 52dp).
        // playPauseGradient paints 30% black at the center fading to transparent by 70% of the
        // radius, which keeps the glyph readable over video.
        Box(
          modifier = Modifier
            .size(if (isPlaybackControlsAtBottom) 42.dp else 60.dp)
            .clip(CircleShape)
            .background(brush = playPauseGradient, shape = CircleShape)
            .clickable(
              interactionSource = interactionSource,
              indication = ripple(bounded = true),
              onClick = {
                viewModel.pauseUnpause()
                resetControlsTimestamp.value = System.currentTimeMillis()
              },
            ),
          contentAlignment = Alignment.Center,
        ) {
          Image(
            painter = rememberAnimatedVectorPainter(showPlayPauseAnim, !isPlaybackPaused),
            contentDescription = null,
            modifier = Modifier.fillMaxSize().padding(if (isPlaybackControlsAtBottom) 6.dp else 12.dp),
            colorFilter = ColorFilter.tint(contentColor),
          )
        }
        Box(
          modifier = Modifier
            .size(if (isPlaybackControlsAtBottom) 36.dp else 44.dp)
            .clip(CircleShape)
            .clickable(
              interactionSource = remember { MutableInteractionSource() },
              indication = ripple(bounded = false),
              enabled = canGoNext,
              onClick = {
                viewModel.playNext()
                resetControlsTimestamp.value = System.currentTimeMillis()
              },
            ),
          contentAlignment = Alignment.Center,
        ) {
          Icon(
            imageVector = Icons.Default.SkipNext,
            contentDescription = "Next",
            modifier = Modifier.size(if (isPlaybackControlsAtBottom) 24.dp else 32.dp),
            tint =
              if (canGoNext) {
                contentColor.copy(alpha = 0.85f)
              } else {
                contentColor.copy(alpha = 0.35f)
              },
          )
        }
      }
    }
  } else {
    // Without next/previous, play/pause stands alone: a circle when the background is hidden,
    // otherwise a rounded square with 14dp or 18dp corners.
    val shape = if (hideBackground) {
      CircleShape
    } else {
      RoundedCornerShape(if (isPlaybackControlsAtBottom) 14.dp else 18.dp)
    }
    // Glass only applies with a visible background; a hidden background leaves the bare circle
    // plus halo.
    val glassModifier = if (enableGlassPlayerControls && !hideBackground) {
      Modifier.glassSurface(
        shape,
        Color.White.copy(alpha = 0.08f),
        Color.White.copy(alpha = 0.18f),
        Color.Black.copy(alpha = 0f),
        Color.White.copy(alpha = 0.35f),
        Color.Black.copy(alpha = 0.35f),
      )
    } else {
      Modifier
    }

    // clip comes before clickable so the ripple stays within the shape. The halo is added last and
    // only when the background is hidden, where containerColor is Transparent and the border null,
    // so it is the only backdrop drawn.
    Surface(
      modifier = Modifier
        .size(if (isPlaybackControlsAtBottom) 42.dp else 58.dp)
        .then(glassModifier)
        .clip(shape)
        .clickable(
          interactionSource = interactionSource,
          indication = ripple(),
          onClick = {
            viewModel.pauseUnpause()
            resetControlsTimestamp.value = System.currentTimeMillis()
          },
        )
        .then(
          if (hideBackground) Modifier.background(brush = playPauseGradient, shape = CircleShape) else Modifier
        ),
      shape = shape,
      color = containerColor,
      contentColor = contentColor,
      border = borderColor,
    ) {
      // The tint uses contentColor, so the glyph follows the same theme-matching and
      // hidden-background rules as the skip icons.
      Image(
        painter = rememberAnimatedVectorPainter(showPlayPauseAnim, !isPlaybackPaused),
        contentDescription = null,
        modifier = Modifier.fillMaxSize().padding(if (isPlaybackControlsAtBottom) 6.dp else 12.dp),
        colorFilter = ColorFilter.tint(contentColor),
      )
    }
  }
}
