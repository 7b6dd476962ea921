/*
 * Compose effect results that run cleanup when their effect leaves composition: one sets status
 * and navigation bar icons to light unless the theme is dark.
 */
package app.lanrito.mpvex.ui.browser.shorts

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.core.view.WindowInsetsControllerCompat

class ShortsScreenDisposeEffect(
    private val insetsController: WindowInsetsControllerCompat,
    private val isDarkTheme: Boolean
) : DisposableEffectResult {
    override fun dispose() {
        val isLightMode = !isDarkTheme
        insetsController.isAppearanceLightStatusBars = isLightMode
        insetsController.isAppearanceLightNavigationBars = isLightMode
    }
}

class ShortsScreenActionDisposeEffect(
    private val previousMuteState: MutableState<() -> Unit>,
    private val wasPlaying: Boolean
) : DisposableEffectResult {
    override fun dispose() {
        if (!wasPlaying) {
            // The stored callback runs only when playback was not active, so a playing session
            // keeps its state.
            previousMuteState.value()
        }
    }
}
