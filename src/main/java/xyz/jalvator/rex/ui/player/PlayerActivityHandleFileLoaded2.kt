/*
 * Records a history entry for the file now playing. It takes the URI from the playlist when the
 * current index is in range, and otherwise from the launching intent. The internal_launch extra, a
 * send action and the launch_source extra together decide whether recording is skipped and which
 * source label is stored.
 */
package xyz.jalvator.rex.ui.player

import android.util.Log

// Records the start of playback in the history, unless an external launch is excluded by the preferences.
internal class PlayerActivityHandleFileLoaded2(
    private val activity: PlayerActivity,
) {
    operator fun invoke() {
        val playlist = activity.viewModel.playlistManager.playlist.value
        val currentIndex = activity.viewModel.playlistManager.currentIndex.value

        // An empty playlist or an index outside it, such as -1, falls back to the intent. A null
        // URI records nothing.
        val currentUri =
            if (playlist.isNotEmpty() && currentIndex >= 0 && currentIndex < playlist.size) {
                playlist[currentIndex]
            } else {
                activity.intentHandler.extractUriFromIntent(activity.intent)
            }

        currentUri?.let { uri ->
            // every play counts for "most played", also one the chronological history skips
            activity.viewModel.historyManager.recordPlayCount(uri)
            val isInternalLaunch = activity.intent.getBooleanExtra("internal_launch", false)
            val isShareIntent =
                activity.intent.action == android.content.Intent.ACTION_SEND ||
                activity.intent.action == android.content.Intent.ACTION_SEND_MULTIPLE
            val explicitSource = activity.intent.getStringExtra("launch_source")

            // Recording is skipped only when the exclude preference is on and the launch is not a
            // plain internal one. An internal launch whose launch_source is "share", "open_file"
            // or "external" counts as external. An internal launch with no source is never
            // skipped.
            val skipChronologicalHistory =
                !(isInternalLaunch && !isShareIntent && explicitSource != "share" && explicitSource != "open_file" && explicitSource != "external") &&
                activity.advancedPreferences.excludeExternalPlaybackFromHistory.get()

            if (!skipChronologicalHistory) {
                // An explicit launch_source always wins. Otherwise a non-empty playlist comes
                // first, then share, then internal ("normal"), then "external".
                val source =
                    explicitSource ?: when {
                        playlist.isNotEmpty() -> "playlist"
                        isShareIntent -> "share"
                        isInternalLaunch -> "normal"
                        else -> "external"
                    }

                activity.viewModel.historyManager.recordPlaybackStart(
                    uri = uri,
                    title = activity.fileName,
                    source = source,
                    playlistId = activity.viewModel.playlistManager.playlistId,
                )
            } else {
                Log.d(
                    "mpvex",
                    "Skipping chronological history recording for external/share launch (isInternal=$isInternalLaunch, isShare=$isShareIntent, source=$explicitSource)",
                )
            }
        }
    }
}
