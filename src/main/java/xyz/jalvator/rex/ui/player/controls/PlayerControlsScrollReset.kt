package xyz.jalvator.rex.ui.player.controls

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Keeps the controls from auto-hiding while the user is scrolling.
internal suspend fun keepControlsVisibleWhileScrolling(
  scrollState: ScrollState,
  resetControlsTimestamp: MutableState<Long>,
) {
  // Refreshed every second, so the last refresh may come up to a second before scrolling stops.
  while (scrollState.isScrollInProgress) {
    resetControlsTimestamp.value = System.currentTimeMillis()
    delay(1000L)
  }
}
