/*
 * Applies one of several selection-driven updates to two caller-owned states, with classId
 * choosing the case and deciding what each state must hold.
 */
package xyz.jalvator.rex.ui.browser.videolist

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.launch

import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.selection.SelectionManagerDeleteSelectedTask

@Suppress("UNCHECKED_CAST")
class VideoListSelectionUpdater(
  private val manager: SelectionManager,
  primaryState: MutableState<*>,
  secondaryState: MutableState<*>,
  private val classId: Int
) : Function0<Unit> {
  // The cases hold values of different types in the same two states
  private val primaryState = primaryState as MutableState<Any?>
  private val secondaryState = secondaryState as MutableState<Any?>

  override fun invoke() {
    when (classId) {
      0, 2 -> {
        val selectedItems = manager.selectedItems
        // A single selection stores the first item's uri in primaryState, or null if none.
        // Otherwise secondaryState gets count, total size and total duration: sizes 100 and 300
        // with durations 5000 and 7000 give Triple(2, 400, 12000).
        if (manager.isSingleSelection) {
          val video = selectedItems.firstOrNull() as Video?
          primaryState.value = video?.uri
        } else {
          val count = selectedItems.size
          val totalSize = selectedItems.sumOf { (it as Video).size }
          val totalDuration = selectedItems.sumOf { (it as Video).duration }
          secondaryState.value = Triple(count, totalSize, totalDuration)
        }
      }
      1 -> {
        val selectedItems = manager.selectedItems
        val count = selectedItems.size
        // Case 1 needs a Boolean in primaryState, which picks the size and duration each
        // VideoFolder reports.
        val totalSize = selectedItems.sumOf { (it as VideoFolder).activeSize(primaryState.value as Boolean) }
        val totalDuration = selectedItems.sumOf { (it as VideoFolder).activeDuration(primaryState.value as Boolean) }
        secondaryState.value = Triple(count, totalSize, totalDuration)
      }
      3 -> {
        // An active selection is cleared first; only without one does a true flag get reset, with
        // secondaryState set to an empty string.
        if (manager.isInSelectionMode) {
          manager.clear()
        } else if (primaryState.value as Boolean) {
          primaryState.value = false
          secondaryState.value = ""
        }
      }
      else -> {
        val flag = primaryState.value as Boolean
        val selectedItems = manager.selectedItems
        if (!selectedItems.isEmpty()) {
          // The task runs on the manager's own scope and only for a non-empty selection, but both
          // states are reset to false either way.
          manager.scope.launch(block = SelectionManagerDeleteSelectedTask(manager, selectedItems, flag, null))
        }
        secondaryState.value = false
        primaryState.value = false
      }
    }
  }
}
