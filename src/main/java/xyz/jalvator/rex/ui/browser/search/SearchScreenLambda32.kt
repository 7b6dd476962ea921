/*
 * Runs one of two kinds of handler, picked by classId, when invoked with no arguments. Ids 0 and 1
 * publish facts about the current selection into Compose state. Any other id treats the same three
 * states as two open flags and a text value, and closes them in order. A single selection writes
 * only the first Video's uri into uriState. A multi-selection sets typeState to "file" and stores
 * a Triple of count, summed size and summed duration in summaryState. The selection is read when
 * the callback fires, not when it is built.
 */
package xyz.jalvator.rex.ui.browser.search

import androidx.compose.runtime.MutableState
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

class SearchScreenLambda32(
    private val manager: SelectionManager,
    private val uriState: MutableState<Any?>,
    private val typeState: MutableState<Any?>,
    private val summaryState: MutableState<Any?>,
    private val classId: Int
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> {
                val selectedItems = manager.selectedItems
                if (manager.isSingleSelection) {
                    // On an empty list firstOrNull gives null and the nullable cast lets it
                    // through, so uriState becomes null instead of throwing.
                    val video = selectedItems.firstOrNull() as Video?
                    uriState.value = video?.uri
                } else {
                    typeState.value = "file"
                    val count = selectedItems.size
                    // Every selected item must be a Video or the cast throws. Sizes and durations
                    // are summed as Long in two passes. For example, videos of 100 and 250 bytes
                    // with durations 3000 and 5000 give Triple(2, 350, 8000).
                    var totalSize = 0L
                    for (item in selectedItems) {
                        totalSize += (item as Video).size
                    }
                    var totalDuration = 0L
                    for (item in selectedItems) {
                        totalDuration += (item as Video).duration
                    }
                    summaryState.value = Triple(count, totalSize, totalDuration)
                }
            }
            // Runs the same steps as case 0.
            1 -> {
                val selectedItems = manager.selectedItems
                if (manager.isSingleSelection) {
                    val video = selectedItems.firstOrNull() as Video?
                    uriState.value = video?.uri
                } else {
                    typeState.value = "file"
                    val count = selectedItems.size
                    var totalSize = 0L
                    for (item in selectedItems) {
                        totalSize += (item as Video).size
                    }
                    var totalDuration = 0L
                    for (item in selectedItems) {
                        totalDuration += (item as Video).duration
                    }
                    summaryState.value = Triple(count, totalSize, totalDuration)
                }
            }
            else -> {
                // Here the three states hold flags and text: close the first open one, else leave selection mode
                if (uriState.value as Boolean) {
                    uriState.value = false
                } else if (typeState.value as Boolean) {
                    // Closing the second flag also resets the text held in summaryState to empty.
                    typeState.value = false
                    summaryState.value = ""
                } else if (manager.isInSelectionMode) {
                    // Reached only when neither flag is set, so each call closes at most one open
                    // flag before the selection is ever cleared.
                    manager.clear()
                }
            }
        }
    }
}
