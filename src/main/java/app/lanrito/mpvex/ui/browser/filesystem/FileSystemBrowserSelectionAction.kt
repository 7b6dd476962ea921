package app.lanrito.mpvex.ui.browser.filesystem

import app.lanrito.mpvex.ui.browser.selection.SelectionManager

/**
 * Applies one selection action to both managers:
 * 0 deletes the selection, 1 selects all, 2 inverts the selection, anything else clears it.
 */
internal class FileSystemBrowserSelectionAction(
  private val manager: SelectionManager,
  private val secondarySelectionManager: SelectionManager,
  private val action: Int,
) : () -> Unit {
  override fun invoke() {
    when (action) {
      0 -> {
        // A manager deletes only while it is in selection mode, so the other one is left
        // untouched.
        if (manager.isInSelectionMode) {
          manager.deleteSelected()
        }
        if (secondarySelectionManager.isInSelectionMode) {
          secondarySelectionManager.deleteSelected()
        }
      }
      // Select-all and invert act on both managers, even if only one was in selection mode.
      1 -> {
        manager.selectAll()
        secondarySelectionManager.selectAll()
      }
      2 -> {
        manager.invertSelection()
        secondarySelectionManager.invertSelection()
      }
      else -> {
        manager.clear()
        secondarySelectionManager.clear()
      }
    }
  }
}
