/*
 * Runs one of two shorts-screen actions chosen by classId. A classId of 0 flips the auto-swipe
 * preference. Any other value moves mpv to the next playback speed and copies that speed into the
 * view model's speed state.
 */
package app.lanrito.mpvex.ui.browser.shorts

import `is`.xyz.jalvator.MPVLib

internal class ShortsActionLambda(
  private val viewModel: ShortsViewModel,
  private val classId: Int,
) : Function0<Unit> {
  override fun invoke() {
    when (classId) {
      0 -> {
        // The preference is read and its inverse written back, so each call toggles it.
        var booleanProperty = !viewModel.browserPreferences.autoSwipeShorts.get()
        viewModel.browserPreferences.autoSwipeShorts.set(booleanProperty)
      }
      else -> {
        // Cycles through the playback speeds, an unknown speed falls back to the first one
        val speeds = listOf(1.0, 1.5, 2.0, 0.5)
        val currentIndex = speeds.indexOf((viewModel._currentSpeed.value as Number).toDouble())
        // From 2.0 at index 2 the next index is 3, which gives 0.5; from 0.5 the modulo wraps to
        // index 0 and 1.0.
        val nextIndex = (currentIndex + 1) % speeds.size
        val nextSpeed = speeds[nextIndex]
        MPVLib.setPropertyDouble("speed", nextSpeed)
        // The view model copy is updated after mpv, so the stored speed matches the one just
        // applied.
        viewModel._currentSpeed.value = nextSpeed
      }
    }
  }
}
