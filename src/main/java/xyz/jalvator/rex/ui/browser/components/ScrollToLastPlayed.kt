/*
 * Scrolls the explorer once to the entry for the most recently played file. It finds the first
 * item in safeItems that is that video, or a folder holding it. It then turns that index into a
 * scroll position: the plain index in a flat list or grid, or a computed row in the sectioned
 * list, where folders and videos are counted separately. The shared hasAutoScrolled flag keeps the
 * scroll to at most one time until the flag is set false again.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import java.io.File
import sh.calvin.reorderable.sortPinnedFirst
import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.preferences.MediaLayoutMode
import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedItem
import xyz.jalvator.rex.ui.browser.videolist.VideoWithPlaybackInfo

internal suspend fun scrollToLastPlayed(
    autoScrollToLastPlayed: Boolean,
    recentlyPlayedFilePath: String?,
    safeItems: List<Any>,
    hasAutoScrolled: MutableState<Boolean>,
    showSections: Boolean,
    isLandscape: Boolean,
    pinnedPaths: List<String>,
    listState: LazyListState,
    gridState: LazyGridState,
    mediaLayoutMode: State<MediaLayoutMode>,
    folderGridColumnsLandscape: State<Int>,
    folderGridColumnsPortrait: State<Int>,
    videoGridColumnsLandscape: State<Int>,
    videoGridColumnsPortrait: State<Int>
) {
    // All four conditions must hold. An empty list, a null recent path or a flag already set
    // returns without touching either scroll state.
    if (autoScrollToLastPlayed && recentlyPlayedFilePath != null && safeItems.isNotEmpty() && !hasAutoScrolled.value) {
        val targetIndex = safeItems.indexOfFirst { item ->
            when (item) {
                is Video -> item.path == recentlyPlayedFilePath
                is VideoWithPlaybackInfo -> item.video.path == recentlyPlayedFilePath
                is RecentlyPlayedItem.VideoItem -> item.video.path == recentlyPlayedFilePath
                is FileSystemItem.VideoFile -> item.video.path == recentlyPlayedFilePath
                is VideoFolder -> {
                    // Without sections, a folder matches only as the file's direct parent. With
                    // sections it also matches any ancestor or the path itself, so /a/b/c.mkv
                    // matches folder /a only in the sectioned branch.
                    if (!showSections) {
                        File(recentlyPlayedFilePath).parent == item.path
                    } else {
                        recentlyPlayedFilePath.startsWith(item.path + "/") || recentlyPlayedFilePath.equals(item.path) || File(recentlyPlayedFilePath).parent == item.path
                    }
                }
                is FileSystemItem.Folder -> {
                    if (!showSections) {
                        File(recentlyPlayedFilePath).parent == item.path
                    } else {
                        recentlyPlayedFilePath.startsWith(item.path + "/") || recentlyPlayedFilePath.equals(item.path) || File(recentlyPlayedFilePath).parent == item.path
                    }
                }
                else -> false
            }
        }
        
        if (targetIndex != -1) {
            // This is set only when a target exists, and before the suspending scroll. A miss
            // leaves the flag false, so a later call can try again.
            hasAutoScrolled.value = true
            val isGridMode = mediaLayoutMode.value == MediaLayoutMode.GRID
            
            if (showSections) {
                val targetItem = safeItems[targetIndex]
                val folderColumns = if (isLandscape) {
                    folderGridColumnsLandscape.value
                } else {
                    folderGridColumnsPortrait.value
                }
                val videoColumns = if (isLandscape) {
                    videoGridColumnsLandscape.value
                } else {
                    videoGridColumnsPortrait.value
                }
                
                // Folders are keyed by path for the sortPinnedFirst ordering, and other items get
                // null. The sectioned rows are counted over this order, not over the raw safeItems
                // order.
                val sortedItems = safeItems.sortPinnedFirst(pinnedPaths) { item ->
                    when (item) {
                        is VideoFolder -> item.path
                        is FileSystemItem.Folder -> item.path
                        else -> null
                    }
                }
                val folders = sortedItems.filter { it is VideoFolder || it is FileSystemItem.Folder }
                val videos = sortedItems.filter { it is Video || it is VideoWithPlaybackInfo || it is FileSystemItem.VideoFile || it is RecentlyPlayedItem.VideoItem }
                
                // Row of the item in the sectioned list: folders come first, then videos
                val totalIndex = if (targetItem is VideoFolder || targetItem is FileSystemItem.Folder) {
                    // A target missing from its filtered list falls back to row 0. Folder example
                    // in grid mode with 3 columns: folder index 4 gives 1 + 4 / 3 = 2.
                    val idx = folders.indexOf(targetItem)
                    if (idx == -1) {
                        0
                    } else {
                        1 + if (isGridMode) {
                            idx / folderColumns
                        } else {
                            idx
                        }
                    }
                } else {
                    val idx = videos.indexOf(targetItem)
                    if (idx == -1) {
                        0
                    } else if (folders.isNotEmpty()) {
                        if (isGridMode) {
                            // Folder rows are rounded up before the fixed offset of 3 is added.
                            // Example: 5 folders at 3 columns and video index 6 at 4 columns gives
                            // 6 / 4 + (7 / 3 + 3) = 1 + 5 = 6. In list mode the same video lands
                            // at 6 + 5 + 3 = 14.
                            idx / videoColumns + ((folders.size + folderColumns - 1) / folderColumns + 3)
                        } else {
                            idx + (folders.size + 3)
                        }
                    } else {
                        // With no folders, videos are offset by a single leading row.
                        1 + if (isGridMode) {
                            idx / videoColumns
                        } else {
                            idx
                        }
                    }
                }
                listState.scrollToItem(totalIndex)
            } else {
                // Flat layouts scroll straight to the match index, and they use the grid state
                // only in GRID mode.
                if (mediaLayoutMode.value == MediaLayoutMode.GRID) {
                    gridState.scrollToItem(targetIndex)
                } else {
                    listState.scrollToItem(targetIndex)
                }
            }
        }
    }
}
