/*
 * Hides the volume or brightness slider one second after it appears. It returns at once if the
 * slider is hidden or the timestamp is not positive; isVolume picks which view-model flag is
 * cleared.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.runtime.State
import kotlinx.coroutines.delay
import xyz.jalvator.rex.ui.player.PlayerViewModel

class PlayerControlsSliderHider(
  @JvmField val viewModel: PlayerViewModel,
  @JvmField val isSliderShown: State<Boolean>,
  @JvmField val timestamp: State<Long>,
  private val isVolume: Boolean,
) {
  suspend fun run() {
    if (!isSliderShown.value || timestamp.value <= 0L) return
    delay(1000L)
    if (isVolume) {
      viewModel.isVolumeSliderShown.value = false
    } else {
      viewModel.isBrightnessSliderShown.value = false
    }
  }
}
