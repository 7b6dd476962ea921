/*
 * Renders the player's Compose content, chosen by classId. Id 0 wraps a second instance with id 1
 * in MpvexPlayerTheme, and any other id draws the ambient glow overlay beneath the player controls
 * in a full-size Box.
 */
package xyz.jalvator.rex.ui.player

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import xyz.jalvator.rex.ui.player.ambient.AmbientGlowOverlay
import xyz.jalvator.rex.ui.player.controls.PlayerControls
import xyz.jalvator.rex.ui.theme.MpvexPlayerTheme

class PlayerActivityComposeLambda(
  private val activity: PlayerActivity,
  private val classId: Int
) {

  @Composable
  operator fun invoke() {
    when (classId) {
      0 -> { MpvexPlayerTheme { PlayerActivityComposeLambda(activity, 1).invoke() } }
      else -> {
        Box(modifier = Modifier.fillMaxSize()) {
          val viewModel = activity.viewModel
          AmbientGlowOverlay(viewModel = viewModel)
          // Keyed on activity, the back-press lambda survives recomposition, so PlayerControls
          // isn't handed a new callback every time.
          val onBackPress = remember(activity) { { activity.handleBackPress() } }
          PlayerControls(viewModel = viewModel, onBackPress = onBackPress)
        }
      }
    }
  }
}
