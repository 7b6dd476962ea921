/*
 * Publishes a combined summary of the selected videos and folders. Both indexes set isAllStreams
 * to "item" and store a count, size and duration triple in videosMetaData. Videos add their own
 * size and duration; folders add activeSize and activeDuration for the current
 * showListBottomContent value.
 */
package xyz.jalvator.rex.ui.browser.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

// Several callbacks share this class; [index] picks the one to run.
class SearchScreenLambda24(
  val videoSelection: SelectionManager<*, *>,
  val folderSelection: SelectionManager<*, *>,
  val isAllStreams: MutableState<Any?>,
  val showListBottomContent: State<Any?>,
  val videosMetaData: MutableState<Any?>,
  val index: Int
) : () -> Any? {
  override fun invoke(): Any? {
    when (index) {
      0 -> {
        val selectedVideos = videoSelection.getSelectedItems() as List<Video>
        val selectedFolders = folderSelection.getSelectedItems() as List<FileSystemItem.Folder>
        isAllStreams.value = "item"
        // Each component adds the video total to the folder total. For example, videos of size 100
        // and 200 plus one folder with active size 700 give a count of 3 and a size of 1000. Both
        // lists empty give (0, 0, 0).
        videosMetaData.value = Triple(
          selectedVideos.size + selectedFolders.size,
          selectedVideos.sumOf { it.size } + selectedFolders.sumOf { it.activeSize(showListBottomContent.value as Boolean) },
          selectedVideos.sumOf { it.duration } + selectedFolders.sumOf { it.activeDuration(showListBottomContent.value as Boolean) }
        )
        return Unit
      }

      else -> {
        val selectedVideos = videoSelection.getSelectedItems() as List<Video>
        val selectedFolders = folderSelection.getSelectedItems() as List<FileSystemItem.Folder>
        isAllStreams.value = "item"
        videosMetaData.value = Triple(
          selectedVideos.size + selectedFolders.size,
          selectedVideos.sumOf { it.size } + selectedFolders.sumOf { it.activeSize(showListBottomContent.value as Boolean) },
          selectedVideos.sumOf { it.duration } + selectedFolders.sumOf { it.activeDuration(showListBottomContent.value as Boolean) }
        )
        return Unit
      }
    }
  }
}
