/*
 * Handles a back action on the video list. While a selection is active it only clears it;
 * otherwise it passes the back stack to OpenDocumentTreeContract.navigateBack.
 */
package xyz.jalvator.rex.ui.browser.videolist

import androidx.navigation3.runtime.NavBackStack
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract

internal class VideoListScreenLambda63(
  private val selectionManager: SelectionManager,
  private val backstack: NavBackStack,
  private val classId: Int,
) : Function0<Unit> {
  override operator fun invoke() {
    when (classId) {
      0 -> {
        // Selection is checked first, so one back press exits selection mode and a second one
        // leaves the screen. Every classId runs this same branch.
        if (selectionManager.isInSelectionMode) {
          selectionManager.clear()
        } else {
          OpenDocumentTreeContract.navigateBack(backstack)
        }
      }
      1 -> {
        if (selectionManager.isInSelectionMode) {
          selectionManager.clear()
        } else {
          OpenDocumentTreeContract.navigateBack(backstack)
        }
      }
      else -> {
        if (selectionManager.isInSelectionMode) {
          selectionManager.clear()
        } else {
          OpenDocumentTreeContract.navigateBack(backstack)
        }
      }
    }
  }
}
