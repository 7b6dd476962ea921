/*
 * Sets the shared refreshing flag and then launches the reload in the given scope without waiting
 * for it to finish.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.compose.runtime.MutableState
import androidx.room.coroutines.`Pool$acquireWithTimeout$2`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xyz.jalvator.rex.ui.browser.playlist.PlaylistViewModel
import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedViewModel

/** Marks the screen as refreshing and starts the reload in [scope]. */
class YouScreenRefresh(
    val isRefreshing: MutableState<Boolean>,
    val scope: CoroutineScope,
    val recentsViewModel: RecentlyPlayedViewModel,
    val playlistViewModel: PlaylistViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The flag is set before launching, so it is already true when the reload block, which
        // also receives isRefreshing, starts.
        isRefreshing.value = true
        @Suppress("UNCHECKED_CAST")
        val reload = `Pool$acquireWithTimeout$2`(
            recentsViewModel,
            playlistViewModel,
            isRefreshing,
            null,
            19
        ) as suspend CoroutineScope.() -> Unit
        // launch returns at once, so invoke completes while the reload may still be running in
        // scope.
        scope.launch(block = reload)
    }
}
