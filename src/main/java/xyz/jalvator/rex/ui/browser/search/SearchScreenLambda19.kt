/*
 * Applies one bulk action to both the folder and the video selection managers, chosen by [index].
 * Indexes 0 and 3 select all, 1 deletes the selection, and 4 and 6 invert. Index 8 shares folders
 * and clears videos, while 2, 5, 7, 9 and any other index clear both.
 */
package xyz.jalvator.rex.ui.browser.search

import xyz.jalvator.rex.ui.browser.selection.SelectionManager

// Several callbacks share this class; [index] picks the one to run.
class SearchScreenLambda19(
  val folderSelection: SelectionManager<*, *>,
  val videoSelection: SelectionManager<*, *>,
  val index: Int
) : () -> Any? {
  override fun invoke(): Any? {
    when (index) {
      0 -> {
        folderSelection.selectAll()
        videoSelection.selectAll()
        return Unit
      }

      1 -> {
        // Each manager deletes only while it is in selection mode, so an idle list is left alone;
        // the two checks are independent, so both deletions may run in one call.
        if (folderSelection.isInSelectionMode) {
          folderSelection.deleteSelected()
        }
        if (videoSelection.isInSelectionMode) {
          videoSelection.deleteSelected()
        }
        return Unit
      }

      2 -> {
        folderSelection.clear()
        videoSelection.clear()
        return Unit
      }

      3 -> {
        folderSelection.selectAll()
        videoSelection.selectAll()
        return Unit
      }

      4 -> {
        // Each manager inverts its own items only; folders and videos are never mixed into one
        // selection.
        folderSelection.invertSelection()
        videoSelection.invertSelection()
        return Unit
      }

      5 -> {
        folderSelection.clear()
        videoSelection.clear()
        return Unit
      }

      6 -> {
        folderSelection.invertSelection()
        videoSelection.invertSelection()
        return Unit
      }

      7 -> {
        folderSelection.clear()
        videoSelection.clear()
        return Unit
      }

      8 -> {
        // Only the folder selection is shared; the video selection is cleared rather than shared.
        folderSelection.shareSelected()
        videoSelection.clear()
        return Unit
      }

      9 -> {
        folderSelection.clear()
        videoSelection.clear()
        return Unit
      }

      else -> {
        folderSelection.clear()
        videoSelection.clear()
        return Unit
      }
    }
  }
}
