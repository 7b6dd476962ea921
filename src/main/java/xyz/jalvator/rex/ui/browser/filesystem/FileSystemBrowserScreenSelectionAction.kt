/*
 * Turns the current video and folder selections into one list of videos without duplicates. It
 * then plays the list as a playlist, opens it in the mini player, or shares it. Folders are
 * expanded by recursively collecting the videos inside them.
 */
package xyz.jalvator.rex.ui.browser.filesystem

import android.content.Context

import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.utils.media.MediaUtils

// actionType: 0 plays the selection as a playlist, 1 opens it in the mini player, anything else shares it
class FileSystemBrowserScreenSelectionAction(
  val videoSelectionManager: SelectionManager,
  val folderSelectionManager: SelectionManager,
  val context: Context,
  val actionType: Int,
) {
  suspend fun invokeSuspend() {
    val selected = videoSelectionManager.selectedItems
    val selected2 = folderSelectionManager.selectedItems
    val collection = ArrayList<Video>()
    val iterator2 = selected2.iterator()
    while (iterator2.hasNext()) {
      // Every selected folder item is cast to FileSystemItem.Folder; an item of any other type
      // throws ClassCastException.
      val path = (iterator2.next() as FileSystemItem.Folder).path
      collection.addAll(collectVideosRecursively(context, path))
    }
    // Directly selected videos go first, so when duplicates are dropped the directly selected copy
    // is the one kept.
    val listPlus = selected + collection
    // Drop duplicates by video id, keeping the first occurrence
    val list = ArrayList<Video>()
    val hashSet = HashSet<Long>()
    for (obj in listPlus) {
      // Example: if video 7 is selected and a folder yields videos 7 and 9, the result is [7 from
      // the selection, 9].
      if (hashSet.add((obj as Video).id)) {
        list.add(obj)
      }
    }
    when (actionType) {
      0 -> {
        if (!list.isEmpty()) {
          playVideosAsPlaylist(context, list)
        }
        // Both selections are cleared after playing even when the list was empty.
        folderSelectionManager.clear()
        videoSelectionManager.clear()
      }
      1 -> {
        if (!list.isEmpty()) {
          MediaUtils.playInMiniPlayer(list)
        }
        folderSelectionManager.clear()
        videoSelectionManager.clear()
      }
      else -> {
        // Sharing leaves both selections in place, unlike the play actions above.
        if (!list.isEmpty()) {
          MediaUtils.shareVideos(context, list)
        }
      }
    }
  }
}
