/*
 * Shows the player's loading content and animates it in and out by the visible flag of a
 * PlayerLoadingState, passing the whole state on to PlayerLoadingContent.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun PlayerLoadingIndicator(
  state: PlayerLoadingState,
  modifier: Modifier,
) {
  // Entering takes 200 ms and exiting 250 ms, both fading while scaling between 88% and full size.
  AnimatedVisibility(
    visible = state.visible,
    modifier = modifier,
    enter =
      fadeIn(animationSpec = tween(200)) +
        scaleIn(animationSpec = tween(200), initialScale = 0.88f),
    exit =
      fadeOut(animationSpec = tween(250)) +
        scaleOut(animationSpec = tween(250), targetScale = 0.88f),
  ) {
    // The flag follows visible, so it is already false while the exit animation plays.
    PlayerLoadingContent(
      state = state,
      animateCacheStallIcon = state.visible,
    )
  }
}
