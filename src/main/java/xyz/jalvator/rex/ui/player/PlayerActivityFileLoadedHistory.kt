/*
 * Records a playback-start history entry for the file that just loaded, unless the launch counts
 * as external and the exclude preference is on. The URI comes from the playlist entry at the
 * current index, or else from the launching intent. When the intent gives no launch source, one is
 * derived before the entry is passed, with the playlist id, to the history manager.
 */
package xyz.jalvator.rex.ui.player

import android.util.Log

/**
 * Records a history entry for the file that just loaded, unless it is an external
 * launch and external playback is excluded from history.
 */
internal fun PlayerActivity.recordFileLoadedHistory() {
        val currentPlaylist = viewModel._playlistManager.playlist.value
        val currentIndex = viewModel._playlistManager.currentIndex.value
        // An empty playlist or an out-of-range index falls back to the intent's URI; if that is
        // null, nothing is recorded.
        val currentUri =
            if (currentPlaylist.isNotEmpty() && currentIndex >= 0 && currentIndex < currentPlaylist.size) {
                currentPlaylist[currentIndex]
            } else {
                intentHandler.extractUriFromIntent(intent)
            }

        if (currentUri != null) {
            val isInternalLaunch = intent.getBooleanExtra("internal_launch", false)
            val isShareIntent =
                intent.action == android.content.Intent.ACTION_SEND ||
                    intent.action == android.content.Intent.ACTION_SEND_MULTIPLE

            var launchSource = intent.getStringExtra("launch_source")

            // Internal launches are always recorded; other launches only when not excluded by preference
            val isExcluded =
                !(isInternalLaunch && !isShareIntent && launchSource != "share" && launchSource != "open_file" && launchSource != "external") &&
                    advancedPreferences.excludeExternalPlaybackFromHistory.get()
            // A launch counts as internal only when the flag is set, the action is not a share,
            // and the source is none of share, open_file or external; any other launch is skipped
            // while the preference is on.
            if (isExcluded) {
                Log.d(
                    "mpvex",
                    "Skipping chronological history recording for external/share launch (isInternal=$isInternalLaunch, isShare=$isShareIntent, source=$launchSource)",
                )
            } else {
                if (launchSource == null) {
                    launchSource =
                        when {
                            // Branch order matters: a non-empty playlist yields "playlist" even
                            // for a share or external launch.
                            currentPlaylist.isNotEmpty() -> "playlist"
                            isShareIntent -> "share"
                            !isInternalLaunch -> "external"
                            else -> "normal"
                        }
                }
                viewModel._historyManager.recordPlaybackStart(
                    currentUri,
                    fileName,
                    launchSource,
                    viewModel._playlistManager.playlistId,
                )
            }
        }
}
