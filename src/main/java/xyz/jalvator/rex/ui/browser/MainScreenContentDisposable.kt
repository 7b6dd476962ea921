/*
 * On dispose, classId 0 resets the shared mini-player bottom chrome height to null; other ids do
 * nothing.
 */
package xyz.jalvator.rex.ui.browser

import androidx.compose.runtime.DisposableEffectResult

class MainScreenContentDisposable(
    private val classId: Int
) : DisposableEffectResult {
    override fun dispose() {
        when (classId) {
            0 ->         MainScreen._miniPlayerBottomChromeHeight.value = null
        }
    }
}
