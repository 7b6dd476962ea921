/*
 * Two-argument handler on the PlayerViewModel: id 0 seeks to an Int position, and any other id
 * moves a playlist entry from one index to another.
 */
package xyz.jalvator.rex.ui.player.controls

import xyz.jalvator.rex.ui.player.PlayerViewModel

class PlayerSheetsLambda28(
    private val model: PlayerViewModel,
    private val classId: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (classId) {
            0 -> {
                val position = p1 as Int
                p2 as Boolean
                model.seekTo(position)
            }
            else -> {
                // Moves the playlist entry at `from` to `to`, keeping the current item selected.
                val from = p1 as Int
                val to = p2 as Int
                val manager = model._playlistManager
                val playlist = manager._playlist.value.toMutableList()
                val titles = manager._playlistTitles.value.toMutableList()
                // An out-of-range index leaves both lists untouched, though items are still
                // refreshed at the end.
                if (from in playlist.indices && to in playlist.indices) {
                    // The current item is captured before the move so it can be found again. For
                    // example, with [A, B, C] playing B, moving 0 to 2 gives [B, C, A] and the
                    // index becomes 0.
                    val currentUri = manager.getCurrentUri()
                    playlist.add(to, playlist.removeAt(from))
                    // Titles move only when both indices fit their list; otherwise they keep their
                    // old order.
                    if (from in titles.indices && to in titles.indices) {
                        titles.add(to, titles.removeAt(from))
                    }
                    manager._playlist.value = playlist
                    manager._playlistTitles.value = titles
                    currentUri?.let { uri ->
                        val newIndex = playlist.indexOf(uri)
                        if (newIndex != -1) {
                            manager._currentIndex.value = newIndex
                        }
                    }
                    if (manager._shuffleEnabled.value) {
                        manager.generateShuffledIndices()
                    }
                }
                model.refreshPlaylistItems()
            }
        }
    }
}
