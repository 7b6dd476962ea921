package xyz.jalvator.rex.ui.player.delegates

import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.ui.player.PlayerActivity

/** The status and navigation bars over the player, and keeping the screen on while it plays. */
class PlayerSystemUiController(
  private val activity: PlayerActivity,
  private val window: Window,
  private val playerPreferences: PlayerPreferences,
  private val rootView: () -> View,
  private val updatePictureInPictureParams: () -> Unit,
) {
  val windowInsetsController: WindowInsetsControllerCompat by lazy { WindowCompat.getInsetsController(window, rootView()) }

  fun setupSystemUi() {
    WindowCompat.setDecorFitsSystemWindows(window, playerPreferences.shouldPlayerRenderNextToSystemUi.get())
    windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    applyBars()
  }

  /** Hides the bars the settings don't ask to show. */
  fun applyBars() {
    if (playerPreferences.showSystemStatusBar.get()) {
      windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
    } else {
      windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
    }
    if (playerPreferences.showSystemNavigationBar.get()) {
      windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())
    } else {
      windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
    }
  }

  /** The screen stays on while playing (and while paused when the setting says so). */
  fun updateKeepScreenOn(isPlaying: Boolean) {
    if (isPlaying || playerPreferences.keepScreenOnWhenPaused.get()) {
      window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    } else {
      window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
    updatePictureInPictureParams()
  }
}
