/*
 * Starts playback of a playlist when invoked as a no-argument callback, branching on whether the
 * entity held in state is an M3U playlist. The M3U path plays one file: the item with the latest
 * positive lastPlayedAt, or else the first item. Any other playlist finds the most recently played
 * item's position in the items list and hands `list` and that index to MediaUtils.playPlaylist.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.ui.browser.playlist.PlaylistDetailScreen
import xyz.jalvator.rex.ui.browser.playlist.PlaylistDetailViewModel
import xyz.jalvator.rex.ui.browser.playlist.PlaylistVideoItem
import xyz.jalvator.rex.utils.media.MediaUtils
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import java.util.ArrayList

class PlaylistPlayAction(
    private val scope: CoroutineScope,
    private val context: Context,
    private val list: ArrayList<Any?>,
    private val isAutoPlaylist: Boolean,
    private val screen: PlaylistDetailScreen,
    private val state: State<*>,
    private val itemsState: MutableState<*>,
    private val model: PlaylistDetailViewModel,
) : Function0<Unit> {
    override fun invoke() {
        val vv = state.value
        // A null state value counts as not M3U and takes the playlist path; a non-null value that
        // is not a PlaylistEntity fails the cast.
        val isM3u = (vv as PlaylistEntity?)?.isM3uPlaylist == true
        if (isM3u) {
            @Suppress("UNCHECKED_CAST")
            val items = itemsState.value as List<PlaylistVideoItem>
            // Items with lastPlayedAt of 0 count as never played, so times 0, 500 and 300 pick the
            // 500 item; an empty list yields null and nothing plays.
            val lastPlayedItem =
                items
                    .filter { it.playlistItem.lastPlayedAt > 0 }
                    .maxByOrNull { it.playlistItem.lastPlayedAt }
                    ?: items.firstOrNull()
            if (lastPlayedItem != null) {
                playPlaylistItem(scope, model, lastPlayedItem)
                MediaUtils.playFile(
                    lastPlayedItem.video,
                    context,
                    "m3u_playlist",
                )
            }
            // Returning here keeps an M3U playlist from also reaching the playlist path.
            return
        }
        @Suppress("UNCHECKED_CAST")
        val items = itemsState.value as List<PlaylistVideoItem>
        val lastPlayedVideo = items.filter { it.playlistItem.lastPlayedAt > 0L }.maxByOrNull { it.playlistItem.lastPlayedAt }
        val startIndex =
            if (lastPlayedVideo != null) {
                // Matching by playlistItem.id gives -1 if the item is absent, which the check
                // below treats as nothing to play.
                items.indexOfFirst { it.playlistItem.id == lastPlayedVideo.playlistItem.id }
            } else {
                0
            }
        if (list.isNotEmpty() && startIndex >= 0) {
            selectPlaylistSeason(scope, model, list, startIndex)
            // Auto playlists pass a null playlist id; others pass the screen's id.
            MediaUtils.playPlaylist(
                list,
                startIndex,
                context,
                if (isAutoPlaylist) "auto_playlist" else "playlist",
                if (isAutoPlaylist) null else screen.playlistId,
            )
        }
    }
}
