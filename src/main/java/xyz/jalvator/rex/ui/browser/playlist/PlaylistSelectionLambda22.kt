/*
 * Maps a classId to one SelectionManager call on an untyped item, so that one class can act as the
 * long-click, toggle, is-selected or rename callback for many lists. Each branch first casts the
 * argument to the concrete type it expects and then to T. Action branches return Unit, while the
 * query branches return whatever isSelected returns. Several ids share the same call on the same
 * type.
 */
package xyz.jalvator.rex.ui.browser.playlist

import xyz.jalvator.rex.domain.browser.FileSystemItem.Folder
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedItem
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.videolist.VideoWithPlaybackInfo

// Selection callbacks (long click, toggle, is-selected, rename); classId picks the case.
@Suppress("UNCHECKED_CAST")
internal class PlaylistSelectionLambda22<T>(
    private val `$manager`: SelectionManager<T>,
    private val classId: Int,
) : (Any) -> Any {
    override fun invoke(o: Any): Any = when (classId) {
        0 -> {
            val count = o as PlaylistWithCount
            // Uses the same rule as the tap handler: a long press on an auto playlist or on a
            // playlist with a negative id is ignored, so it can never start selection mode.
            if (!count.isAutoPlaylist && count.playlist.id >= 0) {
                `$manager`.handleLongClick(count as T)
            }
            Unit
        }
        1 -> {
            // Here the argument is the new name, not a list item.
            `$manager`.renameSelected(o as String)
            Unit
        }
        2 -> {
            // The concrete cast is checked and throws on a mismatch. The cast to T is erased and
            // unchecked, so a mismatch between T and the item type only shows up later inside the
            // manager.
            `$manager`.handleLongClick(o as Folder as T)
            Unit
        }
        3 -> {
            `$manager`.handleLongClick(o as Video as T)
            Unit
        }
        4 -> {
            `$manager`.handleLongClick(o as VideoFolder as T)
            Unit
        }
        5 -> `$manager`.isSelected(o as VideoFolder as T)
        6 -> {
            `$manager`.toggle(o as VideoFolder as T)
            Unit
        }
        7 -> {
            `$manager`.handleLongClick(o as Video as T)
            Unit
        }
        8 -> {
            `$manager`.handleLongClick(o as PlaylistVideoItem as T)
            Unit
        }
        9 -> `$manager`.isSelected(o as PlaylistVideoItem as T)
        10 -> {
            `$manager`.toggle(o as PlaylistVideoItem as T)
            Unit
        }
        11 -> `$manager`.isSelected(o as PlaylistWithCount as T)
        12 -> {
            `$manager`.toggle(o as PlaylistWithCount as T)
            Unit
        }
        13 -> `$manager`.isSelected(o as RecentlyPlayedItem as T)
        14 -> {
            `$manager`.handleLongClick(o as RecentlyPlayedItem as T)
            Unit
        }
        15 -> {
            `$manager`.toggle(o as RecentlyPlayedItem as T)
            Unit
        }
        16 -> {
            `$manager`.renameSelected(o as String)
            Unit
        }
        17 -> {
            `$manager`.handleLongClick(o as Video as T)
            Unit
        }
        18 -> `$manager`.isSelected((o as VideoWithPlaybackInfo).video as T)
        else -> {
            // Ids 18 and above unwrap the Video from VideoWithPlaybackInfo, so the manager tracks
            // Video objects and the is-selected check must unwrap the same way.
            `$manager`.toggle((o as VideoWithPlaybackInfo).video as T)
            Unit
        }
    }
}
