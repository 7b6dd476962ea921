/*
 * Holds two-argument callbacks on the PlayerViewModel. Case 0 seeks to the given position, and the
 * other case moves one playlist entry to a new index and then publishes the reordered lists.
 */
package xyz.jalvator.rex.ui.player.controls

import android.net.Uri
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.managers.PlaylistManager

class PlayerSheetsKtExternalSyntheticLambda32(
    @JvmField val model: PlayerViewModel,
    // Selects which of the merged lambdas this instance runs.
    @JvmField val classId: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(o: Any?, o1: Any?) {
        val intValue = o as Int
        when (classId) {
            0 -> {
                // The Boolean argument is only checked by the cast and is not used.
                o1 as Boolean
                model.seekTo(intValue)
            }
            else -> {
                val intValue2 = o1 as Int
                val playlistManager: PlaylistManager = model._playlistManager
                val playlist = playlistManager._playlist.value.toMutableList()
                val titles = playlistManager._playlistTitles.value.toMutableList()
                // Both indices must lie inside the playlist or nothing moves. For example, moving
                // from 0 to 2 in [A, B, C, D] removes A to give [B, C, D] and then inserts it at 2
                // to give [B, C, A, D].
                if (intValue >= 0 && intValue < playlist.size && intValue2 >= 0 && intValue2 < playlist.size) {
                    // The current URI is read before the move so its new index can be found
                    // afterwards, and in the example, if A is current, the index goes from 0 to 2.
                    val currentUri: Uri? = playlistManager.getCurrentUri()
                    playlist.add(intValue2, playlist.removeAt(intValue))
                    // Titles move only when both indices also fit the title list, so a shorter
                    // title list keeps its old order.
                    if (intValue >= 0 && intValue < titles.size && intValue2 >= 0 && intValue2 < titles.size) {
                        titles.add(intValue2, titles.removeAt(intValue))
                    }
                    playlistManager._playlist.value = playlist
                    playlistManager._playlistTitles.value = titles
                    if (currentUri != null) {
                        // indexOf returns the first match, so when URIs repeat, the index goes to
                        // the earliest copy.
                        val newIndex = playlist.indexOf(currentUri)
                        if (newIndex != -1) {
                            playlistManager._currentIndex.value = newIndex
                        }
                    }
                    if (playlistManager._shuffleEnabled.value) {
                        playlistManager.generateShuffledIndices()
                    }
                }
                // This call runs even when nothing was moved.
                model.refreshPlaylistItems()
            }
        }
    }
}
