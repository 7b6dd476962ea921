/*
 * Filters file system items unless showAll is set, then splits them into folders and video files
 * and sorts each group with SortUtils. Both groups are reversed for descending order, and folders
 * are returned ahead of videos.
 */
package xyz.jalvator.rex.ui.browser.filesystem

import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.preferences.FolderSortType
import xyz.jalvator.rex.preferences.SortOrder
import xyz.jalvator.rex.utils.sort.SortUtils

/**
 * Filter and sort file system items based on the provided criteria.
 */
internal fun filterAndSortItems(
  items: List<FileSystemItem>,
  path: String,
  sortType: FolderSortType,
  sortOrder: SortOrder,
  showAll: Boolean,
): List<FileSystemItem> {
  val filteredItems =
    if (showAll) {
      items
    } else {
      items.filter { item ->
        when (item) {
          is FileSystemItem.Folder -> {
            // Folders without videos are still listed on the storage roots level
            path == "__STORAGE_ROOTS__" || item.videoCount != 0
          }
          is FileSystemItem.VideoFile -> {
            // Audio entries are dropped from the filtered view even though they arrive as
            // VideoFile items.
            !item.video.isAudio
          }
        }
      }
    }

  val folders = filteredItems.filterIsInstance<FileSystemItem.Folder>()
  val videos = filteredItems.filterIsInstance<FileSystemItem.VideoFile>()

  val sortedFolders = SortUtils.sortFolders(folders, sortType, showAll)

  val sortedVideos = SortUtils.sortVideos(videos, sortType)

  // Sort order is applied to each group separately, so folders still come before videos when the
  // order is descending.
  val finalFolders = if (sortOrder.isAscending) sortedFolders else sortedFolders.reversed()
  val finalVideos = if (sortOrder.isAscending) sortedVideos else sortedVideos.reversed()

  return finalFolders + finalVideos
}
