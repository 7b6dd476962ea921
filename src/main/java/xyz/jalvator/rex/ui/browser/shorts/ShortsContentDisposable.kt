/*
 * Undoes shorts-screen window tweaks on disposal, restoring theme-matching bar icons and letting
 * the screen sleep.
 */
package xyz.jalvator.rex.ui.browser.shorts

import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsControllerCompat

/** Restores system bar appearance and clears keep-screen-on when shorts UI leaves composition. */
internal class ShortsContentDisposable(
  private val insetsController: WindowInsetsControllerCompat?,
  private val isDarkTheme: Boolean,
  private val window: Window?,
  private val view: View,
) : DisposableEffectResult {
  override fun dispose() {
    // Light bars (dark icons) are chosen only for a light theme, hence the negation.
    insetsController?.isAppearanceLightStatusBars = !isDarkTheme
    insetsController?.isAppearanceLightNavigationBars = !isDarkTheme
    // Either setting alone keeps the screen on, so both are cleared.
    window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    view.keepScreenOn = false
  }
}
