/*
 * Starts a background reload of recents, then playlists, and tracks it in a shared refresh flag.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xyz.jalvator.rex.ui.browser.playlist.PlaylistViewModel
import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedViewModel

/** Marks the screen as refreshing and reloads recents and playlists in [scope]. */
internal suspend fun refreshRecentsAndPlaylists(
    isRefreshing: MutableState<Boolean>,
    scope: CoroutineScope,
    recentsViewModel: RecentlyPlayedViewModel,
    playlistViewModel: PlaylistViewModel
) {
  // Set before launching, so the flag is already true when this returns.
  isRefreshing.value = true

  scope.launch {
    recentsViewModel.refresh()
    playlistViewModel.refresh()
    // Cleared only after both refreshes finish; if either throws, the flag stays true.
    isRefreshing.value = false
  }
}
