/*
 * Publishes a summary of the selected folders. Both indexes mark isAllStreams with "folder" and
 * store a (count, total size, total duration) triple in videosMetaData. Each folder's size and
 * duration come from activeSize and activeDuration, which receive the current
 * showListBottomContent value cast to Boolean.
 */
package xyz.jalvator.rex.ui.browser.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

// Several callbacks share this class; [index] picks the one to run.
class SearchScreenLambda23(
  val folderSelection: SelectionManager<*, *>,
  val isAllStreams: MutableState<Any?>,
  val showListBottomContent: State<Any?>,
  val videosMetaData: MutableState<Any?>,
  val index: Int
) : () -> Any? {
  override fun invoke(): Any? {
    when (index) {
      0 -> {
        val selected = folderSelection.getSelectedItems() as List<FileSystemItem.Folder>
        isAllStreams.value = "folder"
        // The same Boolean goes to every folder in both sums. Three folders whose active sizes are
        // 1, 2 and 3 give a size of 6, and an empty selection gives (0, 0, 0).
        videosMetaData.value = Triple(
          selected.size,
          selected.sumOf { it.activeSize(showListBottomContent.value as Boolean) },
          selected.sumOf { it.activeDuration(showListBottomContent.value as Boolean) }
        )
        return Unit
      }

      else -> {
        val selected = folderSelection.getSelectedItems() as List<FileSystemItem.Folder>
        isAllStreams.value = "folder"
        videosMetaData.value = Triple(
          selected.size,
          selected.sumOf { it.activeSize(showListBottomContent.value as Boolean) },
          selected.sumOf { it.activeDuration(showListBottomContent.value as Boolean) }
        )
        return Unit
      }
    }
  }
}
