package xyz.jalvator.rex.ui.player

import android.net.Uri
import android.util.Log

/**
 * Loads all playlist items into the PlaylistManager and refreshes the
 * mini player playlist state.
 */
internal suspend fun PlayerActivity.loadPlaylistItems(
    items: ArrayList<Uri>,
    playlistIndex: Int,
    pid: Int?,
    totalCount: Int,
    isM3u: Boolean,
    titles: ArrayList<String>,
) {
    viewModel.playlistManager.setPlaylist(items, playlistIndex, pid, totalCount, isM3u, titles)
    Log.d("mpvex", "Loaded all $totalCount items from playlist $pid (isM3U: $isM3u)")

    // Runs after setPlaylist, so the mini player state is built from the newly loaded items.
    playlistLoader.updateMiniPlayerPlaylistState()
}
