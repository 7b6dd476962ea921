package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun updatePlayerLoadingVisibility(
  isStalled: Boolean,
  isLoadingUrl: Boolean,
  showLoadingCircle: MutableState<Boolean>,
): Unit {
  // Nothing to change, so no delay runs.
  if (showLoadingCircle.value == isStalled) return
  if (isStalled) {
    // A URL load shows the indicator at once; other stalls wait briefly first.
    if (!isLoadingUrl) delay(250L)
    showLoadingCircle.value = true
  } else {
    // Hiding always waits 250 ms, even after a URL load.
    delay(250L)
    showLoadingCircle.value = false
  }
}
