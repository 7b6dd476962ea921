/*
 * Turns an integer code into a no-argument player callback. Every branch first writes the current
 * time to resetControlsTimestampDelegate and then calls the view model. Codes 1 and 4 go to
 * previous, 2 and 5 run the media-play gesture, 0 toggles pause, and 3 or any other value goes to
 * next.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.runtime.MutableState
import xyz.jalvator.rex.ui.player.PlayerViewModel

class PlayerButtonAction(
  private val viewModel: PlayerViewModel,
  private val resetControlsTimestampDelegate: MutableState<Long>,
  private val classId: Int,
) : () -> Unit {
  // classId selects which player button action runs
  override fun invoke() {
    when (classId) {
      0 -> {
        resetControlsTimestampDelegate.value = System.currentTimeMillis()
        viewModel.pauseUnpause()
      }
      1 -> {
        resetControlsTimestampDelegate.value = System.currentTimeMillis()
        viewModel.handleMediaPrevious()
      }
      2 -> {
        resetControlsTimestampDelegate.value = System.currentTimeMillis()
        // Play is routed through the gesture manager, using the mediaPlayGesture preference read
        // at the moment of the click.
        val manager = viewModel._gestureManager
        manager.executeGestureAction(
          manager.gesturePreferences.mediaPlayGesture.get(),
        )
      }
      3 -> {
        resetControlsTimestampDelegate.value = System.currentTimeMillis()
        viewModel.handleMediaNext()
      }
      4 -> {
        resetControlsTimestampDelegate.value = System.currentTimeMillis()
        viewModel.handleMediaPrevious()
      }
      5 -> {
        resetControlsTimestampDelegate.value = System.currentTimeMillis()
        val manager = viewModel._gestureManager
        manager.executeGestureAction(
          manager.gesturePreferences.mediaPlayGesture.get(),
        )
      }
      else -> {
        resetControlsTimestampDelegate.value = System.currentTimeMillis()
        viewModel.handleMediaNext()
      }
    }
  }
}
