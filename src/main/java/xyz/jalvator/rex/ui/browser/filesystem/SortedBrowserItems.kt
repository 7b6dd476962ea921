/*
 * Filters a directory listing and then orders it. Video entries that are audio are dropped unless
 * showAudioFiles is on. Folders with an activeCount of zero are dropped, except on the
 * storage-root list. Folders and videos are sorted apart by the same key type, and folders always
 * come first.
 */
package xyz.jalvator.rex.ui.browser.filesystem

import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.preferences.FolderSortType
import xyz.jalvator.rex.preferences.SortOrder

internal fun sortedBrowserItems(
  items: List<FileSystemItem>,
  currentPath: String?,
  folderSortType: FolderSortType,
  folderSortOrder: SortOrder,
  showAudioFiles: Boolean,
): List<FileSystemItem> {
  val filtered = items.filter { item ->
    when (item) {
      is FileSystemItem.VideoFile -> showAudioFiles || !item.video.isAudio
      is FileSystemItem.Folder -> {
        // On the storage-root list every folder is kept, even if it counts no active items.
        if (currentPath == "__STORAGE_ROOTS__") true
        else item.activeCount(showAudioFiles) != 0
      }
    }
  }
  val folders = filtered.filterIsInstance<FileSystemItem.Folder>()
  val videos = filtered.filterIsInstance<FileSystemItem.VideoFile>()
  val sortedFolders = when (folderSortType) {
    // Case-insensitive, so names "b", "A", "c" sort to "A", "b", "c".
    FolderSortType.Title -> folders.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
    FolderSortType.Date -> folders.sortedBy { it.getModifierForSorting(showAudioFiles) }
    FolderSortType.Size -> folders.sortedBy { it.getSizeForSorting() }
    FolderSortType.PlayCount -> folders.sortedBy { it.getPlayCountForSorting(showAudioFiles) }
    FolderSortType.PlayList -> folders.sortedBy { it.getPlayListForSorting(showAudioFiles) }
  }
  val sortedVideos = when (folderSortType) {
    FolderSortType.Title -> videos.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
    FolderSortType.Date -> videos.sortedBy { it.getModifierForSorting() }
    FolderSortType.Size -> videos.sortedBy { it.getSizeForSorting() }
    FolderSortType.PlayCount -> videos.sortedBy { it.getPlayCountForSorting() }
    FolderSortType.PlayList -> videos.sortedBy { it.getPlayListForSorting() }
  }
  // Descending reverses the ascending result, so items with equal keys also swap their relative
  // order.
  val finalFolders = if (folderSortOrder.isAscending) {
    sortedFolders
  } else {
    sortedFolders.reversed()
  }
  val finalVideos = if (folderSortOrder.isAscending) {
    sortedVideos
  } else {
    sortedVideos.reversed()
  }
  // Folders always come before videos in either order. For example, folders [F1, F2] and video
  // [V1] give [F1, F2, V1].
  return finalFolders + finalVideos
}
