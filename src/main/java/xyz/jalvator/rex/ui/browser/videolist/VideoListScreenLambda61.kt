/*
 * Pins or unpins every selected path in one coroutine and then leaves selection mode. All three
 * action codes run the same body, so classId never changes the result.
 */
package xyz.jalvator.rex.ui.browser.videolist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xyz.jalvator.rex.domain.pinned.PinnedItemRepositoryImpl
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

internal class VideoListScreenLambda61(
  private val scope: CoroutineScope,
  private val isPinned: Boolean,
  private val pinnedItemRepository: PinnedItemRepositoryImpl,
  private val selectedPaths: ArrayList<String>,
  private val selectionManager: SelectionManager,
  private val classId: Int,
) : Function0<Unit> {
  override operator fun invoke() {
    when (classId) {
      0 -> {
        // isPinned is captured at construction, so the whole batch goes one way. When it is true
        // every path in selectedPaths is unpinned, otherwise every one is pinned, and no choice is
        // made per path.
        scope.launch {
          if (isPinned) {
            pinnedItemRepository.unpin(selectedPaths)
          } else {
            pinnedItemRepository.pin(selectedPaths)
          }
          // Clearing runs inside the coroutine after the repository call returns, so the selection
          // stays visible until the change finishes. If that call throws, clear is skipped.
          selectionManager.clear()
        }
      }
      1 -> {
        scope.launch {
          if (isPinned) {
            pinnedItemRepository.unpin(selectedPaths)
          } else {
            pinnedItemRepository.pin(selectedPaths)
          }
          selectionManager.clear()
        }
      }
      else -> {
        scope.launch {
          if (isPinned) {
            pinnedItemRepository.unpin(selectedPaths)
          } else {
            pinnedItemRepository.pin(selectedPaths)
          }
          selectionManager.clear()
        }
      }
    }
  }
}
