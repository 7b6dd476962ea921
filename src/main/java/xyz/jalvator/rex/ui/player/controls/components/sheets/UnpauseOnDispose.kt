package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

// Resumes playback when the frame-controls sheet closes if it wasn't already paused when the
// sheet opened.
internal class UnpauseOnDispose(
  private val currentOnUnpause: MutableState<() -> Unit>,
  private val wasPausedInitially: Boolean,
) : DisposableEffectResult {
  override fun dispose() {
    if (!wasPausedInitially) {
      // Reads the state at dispose time, so the latest assigned callback runs.
      currentOnUnpause.value()
    }
  }
}
