/*
 * Handles a tap on a list row whose meaning depends on the shared SelectionManager. In selection
 * mode the item is toggled; otherwise a screen is pushed onto `$backStack`. With classId 0 the
 * item must be a PlaylistWithCount and opens PlaylistDetailScreen by playlist id. Any other
 * classId expects a VideoFolder and opens VideoListScreen with its bucketId and name.
 */
package xyz.jalvator.rex.ui.browser.playlist

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.videolist.VideoListScreen

// Row click handler: playlists for classId 0, video folders otherwise.
@Suppress("UNCHECKED_CAST")
internal class PlaylistSelectionLambda21<T>(
    private val `$manager`: SelectionManager<T, *>,
    private val `$backStack`: NavBackStack<NavKey>,
    private val classId: Int,
) : (Any) -> Unit {
    override fun invoke(o: Any) {
        when (classId) {
            0 -> {
                // Passing an item of the wrong type for this classId throws ClassCastException
                // here.
                val count = o as PlaylistWithCount
                val playlist = count.playlist
                if (`$manager`.isInSelectionMode) {
                    // Auto playlists and negative ids cannot be selected
                    if (!count.isAutoPlaylist && playlist.id >= 0) {
                        `$manager`.toggle(count as T)
                    }
                } else {
                    `$backStack`.add(PlaylistDetailScreen(playlist.id))
                }
            }
            else -> {
                val folder = o as VideoFolder
                if (`$manager`.isInSelectionMode) {
                    // Folders have no exclusion rule; every tapped folder is toggled.
                    `$manager`.toggle(folder as T)
                } else {
                    `$backStack`.add(VideoListScreen(folder.bucketId, folder.name))
                }
            }
        }
    }
}
