package xyz.jalvator.rex.ui.player.controls

import androidx.compose.runtime.MutableState
import xyz.jalvator.rex.preferences.AudioPreferences

// Flips the automatic background playback setting based on its collected state.
fun AutoBackgroundToggle(
  preferences: AudioPreferences,
  automaticBackgroundPlayback: MutableState<Boolean>,
): () -> Unit = {
  preferences.automaticBackgroundPlayback.set(!automaticBackgroundPlayback.value)
}
