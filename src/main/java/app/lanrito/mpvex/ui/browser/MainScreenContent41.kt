package app.lanrito.mpvex.ui.browser

import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import kotlinx.coroutines.delay

// Switches to every tab requested through MainScreen.tabRequest; the shared flow never completes.
suspend fun collectTabRequests(selectedTabState: ParcelableSnapshotMutableIntState) {
  MainScreen.tabRequest.collect { tab -> selectedTabState.intValue = tab }
}

suspend fun resetSelectedTabAfterDelay(selectedTabState: ParcelableSnapshotMutableIntState) {
  // Tab 0 returns immediately, with no delay.
  if (selectedTabState.intValue > 0) {
    // Cancelling the calling coroutine during this 300 ms wait skips the reset.
    delay(300)
    selectedTabState.intValue = 0
  }
}
