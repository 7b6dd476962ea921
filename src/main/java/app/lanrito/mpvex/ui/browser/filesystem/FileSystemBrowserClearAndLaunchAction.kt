/*
 * Acts on a selection in one of two modes. One mode clears the selection and reloads the listing.
 * The other passes the selected items to deleteItems in the view model's scope, then clears the
 * selection. The constructor argument order alone picks the mode.
 */
package app.lanrito.mpvex.ui.browser.filesystem

import androidx.lifecycle.viewModelScope

import app.lanrito.mpvex.ui.browser.selection.SelectionManager

import kotlinx.coroutines.launch

internal class FileSystemBrowserClearAndLaunchAction private constructor(
  private val model: FileSystemBrowserViewModel,
  private val manager: SelectionManager,
  private val clearAndRefresh: Boolean,
) : () -> Unit {
  // Works on the selected items in the background, then clears the selection
  constructor(model: FileSystemBrowserViewModel, manager: SelectionManager) : this(model, manager, false)

  // Clears the selection and reloads the listing
  constructor(manager: SelectionManager, model: FileSystemBrowserViewModel) : this(model, manager, true)

    override fun invoke() {
        if (clearAndRefresh) {
            manager.clear()
            model.refresh(false)
        } else {
            // The selection is read before clear(), so the launched delete never reads the manager
            // after it was emptied.
            val selectedItems = manager.selectedItems
            model.viewModelScope.launch { model.deleteItems(selectedItems) }
            manager.clear()
        }
    }
}
