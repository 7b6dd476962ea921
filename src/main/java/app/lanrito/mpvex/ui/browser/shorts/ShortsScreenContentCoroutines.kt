/*
 * Suspend helpers for the shorts screen. One saves each playlist through the repository and then
 * refreshes the view model. One clears stored and recently played history, then shows a success or
 * error notice. One polls the player's end-of-file flag to turn the pager to the next short.
 */
package app.lanrito.mpvex.ui.browser.shorts

import android.content.Context

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import app.lanrito.mpvex.database.MpvExDatabase
import app.lanrito.mpvex.database.repository.PlaylistRepository
import app.lanrito.mpvex.ui.browser.playlist.PlaylistViewModel
import app.lanrito.mpvex.ui.browser.playlist.PlaylistWithCount
import app.lanrito.mpvex.ui.preferences.AdvancedPreferencesScreen.Content.ClearHistoryErrorNotice
import app.lanrito.mpvex.ui.preferences.AdvancedPreferencesScreen.Content.ClearHistoryNotice
import app.lanrito.mpvex.utils.history.RecentlyPlayedOps

import `is`.xyz.jalvator.MPVLib

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

private suspend fun refreshPlaylists(
    playlists: List<PlaylistWithCount>,
    model: PlaylistViewModel,
    repository: PlaylistRepository
) {
    // Updates run one after another, so the refresh below starts only after every playlist has
    // been saved.
    playlists.forEach { p ->
        repository.updatePlaylist(p.playlist)
    }
    model.refresh(false)
}

private suspend fun clearHistoryAndNotify(
    database: MpvExDatabase,
    context: Context,
    state: MutableState<Boolean>
) {
    // Both clears share one runCatching, so if the database clear throws, the recently played
    // clear is skipped and onFailure runs.
    runCatching {
        database.videoDataDao().clearAllHistory()
        RecentlyPlayedOps.clearAllHistory()
    }.onSuccess {
        // Notices are always shown on Dispatchers.Main, whatever dispatcher the caller is using.
        withContext(Dispatchers.Main) {
            ClearHistoryNotice(context, state)
        }
    }.onFailure { e ->
        withContext(Dispatchers.Main) {
            ClearHistoryErrorNotice(context, e, state)
        }
    }
}

private suspend fun autoSwipeShorts(
    isPlayerReady: MutableState<Boolean>,
    autoSwipe: State<Boolean>,
    shorts: MutableState<out List<*>>,
    scope: CoroutineScope,
    pagerState: PagerState
) {
    // Poll the player until the current short ends, then move to the next page
    if (isPlayerReady.value && autoSwipe.value) {
        // The ready and auto-swipe flags are read once, before the loop starts; the loop then ends
        // on cancellation of the scope or after a single page advance.
        while (scope.isActive) {
            // A null property read counts as not ended.
            val eofReached = MPVLib.getPropertyBoolean("eof-reached") ?: false
            // With 5 shorts, page 4 is last, so the final short never advances; an empty list
            // gives -1, so every page counts as last.
            val isAtLastPage = pagerState.currentPage >= shorts.value.size - 1

            if (eofReached && !isAtLastPage) {
                // Small delay, then advance
                delay(100)
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                break
            }

            delay(500) // Check every 500ms
        }
    }
}
