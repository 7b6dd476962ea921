/*
 * Scrolls a browser list or grid once, to the entry matching the recently played file path. It
 * finds the first item that is that video or a folder holding it. It then sets the shared
 * hasAutoScrolled flag so later calls return early, and computes a target position. With sections,
 * the item's index within its folder or video section becomes a flat list row, using the column
 * counts. Otherwise it scrolls the grid or list straight to the item's index.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import java.io.File
import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.preferences.MediaLayoutMode
import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedItem
import xyz.jalvator.rex.ui.browser.videolist.VideoWithPlaybackInfo

suspend fun scrollToLastPlayedVideo(
  autoScrollToLastPlayed: Boolean,
  recentlyPlayedFilePath: String?,
  safeItems: List<Any>,
  hasAutoScrolled: MutableState<Boolean>,
  showSections: Boolean,
  isLandscape: Boolean,
  listState: LazyListState,
  gridState: LazyGridState,
  mediaLayoutMode: State<MediaLayoutMode>,
  folderGridColumnsLandscape: State<Int>,
  folderGridColumnsPortrait: State<Int>,
  videoGridColumnsLandscape: State<Int>,
  videoGridColumnsPortrait: State<Int>,
) {
  // Any of these skips the scroll. Once hasAutoScrolled is true, every later call returns here
  // until something sets it back to false.
  if (!autoScrollToLastPlayed || recentlyPlayedFilePath == null || safeItems.isEmpty() || hasAutoScrolled.value) {
    return
  }

  val itemIndex = safeItems.indexOfFirst { item ->
    when (item) {
      is Video -> item.path == recentlyPlayedFilePath
      is VideoWithPlaybackInfo -> item.video.path == recentlyPlayedFilePath
      is RecentlyPlayedItem.VideoItem -> item.video.path == recentlyPlayedFilePath
      is FileSystemItem.VideoFile -> item.video.path == recentlyPlayedFilePath
      is VideoFolder -> {
        // Without sections, only the file's direct parent folder matches. With sections, a folder
        // also matches when it equals the path or is any ancestor of it; the trailing slash stops
        // a folder such as /a/b from matching /a/bc/x.
        if (!showSections) {
          File(recentlyPlayedFilePath).parent == item.path
        } else {
          recentlyPlayedFilePath.startsWith(item.path + "/") ||
            recentlyPlayedFilePath == item.path ||
            File(recentlyPlayedFilePath).parent == item.path
        }
      }
      is FileSystemItem.Folder -> {
        if (!showSections) {
          File(recentlyPlayedFilePath).parent == item.path
        } else {
          recentlyPlayedFilePath.startsWith(item.path + "/") ||
            recentlyPlayedFilePath == item.path ||
            File(recentlyPlayedFilePath).parent == item.path
        }
      }
      else -> false
    }
  }

  if (itemIndex == -1) return

  // The flag is set only after a match, so a list that does not yet contain the file can still
  // scroll on a later call.
  hasAutoScrolled.value = true

  if (showSections) {
    val targetItem = safeItems[itemIndex]
    val isFolderItem = targetItem is VideoFolder || targetItem is FileSystemItem.Folder

    // Filter sections
    val folders = safeItems.filter { it is VideoFolder || it is FileSystemItem.Folder }
    val videos = safeItems.filter {
      it is Video || it is VideoWithPlaybackInfo || it is FileSystemItem.VideoFile || it is RecentlyPlayedItem.VideoItem
    }

    val targetListIndex = if (isFolderItem) {
      val indexInSection = folders.indexOf(targetItem)
      if (indexInSection == -1) {
        0
      } else {
        val gridColumns = if (mediaLayoutMode.value == MediaLayoutMode.GRID) {
          if (isLandscape) folderGridColumnsLandscape.value else folderGridColumnsPortrait.value
        } else 1

        // The folder section sits after one leading item. For example, folder index 5 with 3
        // columns is in row 1, so the target is 2.
        val rowsBefore = (indexInSection / gridColumns)
        1 + rowsBefore
      }
    } else {
      val indexInSection = videos.indexOf(targetItem)
      if (indexInSection == -1) {
        0
      } else {
        val videoGridColumns = if (mediaLayoutMode.value == MediaLayoutMode.GRID) {
          if (isLandscape) videoGridColumnsLandscape.value else videoGridColumnsPortrait.value
        } else 1

        val folderGridColumns = if (mediaLayoutMode.value == MediaLayoutMode.GRID) {
          if (isLandscape) folderGridColumnsLandscape.value else folderGridColumnsPortrait.value
        } else 1
        // Ceiling division: 7 folders in 3 columns take 3 rows.
        val numFolderRows = if (folders.isNotEmpty()) (folders.size + folderGridColumns - 1) / folderGridColumns else 0

        // Items placed before the video section
        val videoOffset = if (folders.isNotEmpty()) 1 + numFolderRows + 1 + 1 else 1
        val rowsBefore = (indexInSection / videoGridColumns)
        // For 7 folders in 3 columns the offset is 1 + 3 + 1 + 1 = 6. Video index 4 with 2 columns
        // adds 2 rows, giving target 8.
        videoOffset + rowsBefore
      }
    }

    // Sectioned layouts always scroll listState, even in grid mode, because the target is a flat
    // row index.
    listState.scrollToItem(targetListIndex, 0)
  } else {
    // Without sections, the item index is used directly as the position in whichever container the
    // layout mode selects.
    if (mediaLayoutMode.value == MediaLayoutMode.GRID) {
      gridState.scrollToItem(itemIndex, 0)
    } else {
      listState.scrollToItem(itemIndex, 0)
    }
  }
}
