/*
 * Maps key codes to view model calls. onKeyDown returns true for the keys it handles, so the
 * caller can pass the rest on. With the disableMediaButtons setting on, media session keys are
 * refused before any mapping, while space and the D-pad arrows still work.
 */
package xyz.jalvator.rex.ui.player.delegates

import android.view.KeyEvent
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.ui.player.MPVView
import xyz.jalvator.rex.ui.player.PlayerViewModel

/** Keys on the player: play/pause, seeking, next and previous, and stop (which closes it). */
class PlayerKeyEventHandler(
  private val viewModel: PlayerViewModel,
  private val playerPreferences: PlayerPreferences,
  private val player: MPVView,
  private val finish: () -> Unit,
) {
  /** Returns true when the key was handled. */
  fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    if (playerPreferences.disableMediaButtons.get() && KeyEvent.isMediaSessionKey(keyCode)) return false
    when (keyCode) {
      // Space, the play/pause key and the headset button all toggle the current state.
      KeyEvent.KEYCODE_SPACE, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_HEADSETHOOK -> viewModel.pauseUnpause()
      KeyEvent.KEYCODE_MEDIA_PLAY -> viewModel.unpause()
      KeyEvent.KEYCODE_MEDIA_PAUSE -> viewModel.pause()
      // Stop closes the player rather than pausing it.
      KeyEvent.KEYCODE_MEDIA_STOP -> finish()
      // The arrows and fast-forward/rewind use the same seek as a double tap on that side of the
      // screen.
      KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> viewModel.handleRightDoubleTap()
      KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_MEDIA_REWIND -> viewModel.handleLeftDoubleTap()
      KeyEvent.KEYCODE_MEDIA_NEXT -> viewModel.handleMediaNext()
      KeyEvent.KEYCODE_MEDIA_PREVIOUS -> viewModel.handleMediaPrevious()
      else -> return false
    }
    return true
  }
}
