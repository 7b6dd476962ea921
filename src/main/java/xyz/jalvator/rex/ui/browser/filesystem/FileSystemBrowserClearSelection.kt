/*
 * Flips the hidden state of the given folders and videos in the view model, then empties both
 * selections.
 */
package xyz.jalvator.rex.ui.browser.filesystem

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

class FileSystemBrowserClearSelection(
  val model: FileSystemBrowserViewModel,
  val folders: ArrayList<String>,
  val videos: ArrayList<String>,
  val areHidden: Boolean,
  val folderSelectionManager: SelectionManager<*, *>,
  val videoSelectionManager: SelectionManager<*, *>,
) : () -> Unit {
  override operator fun invoke() {
    val hide = !areHidden
    if (folders.isNotEmpty() || videos.isNotEmpty()) {
      // Runs asynchronously, so the selections below are cleared before setHidden finishes; with
      // no items, nothing is launched.
      model.viewModelScope.launch {
        model.setHidden(hide, folders, videos)
      }
    }

    folderSelectionManager.clear()
    videoSelectionManager.clear()
  }
}
