/*
 * Publishes a summary of the selected folders into Compose state when invoked. It sets typeState
 * to "folder", then stores a Triple of selection count, total active size and total active
 * duration in summaryState. Each folder's figures come from activeSize and activeDuration, called
 * with the current flagState value. Both classId branches run the same steps, and every selected
 * item must be a FileSystemItem.Folder or the cast throws.
 */
package xyz.jalvator.rex.ui.browser.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

class SearchScreenLambda39(
    private val manager: SelectionManager,
    private val typeState: MutableState<String>,
    private val flagState: State<Boolean>,
    private val summaryState: MutableState<Triple<Int, Long, Long>>,
    private val classId: Int
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> {
                val selectedItems = manager.selectedItems
                typeState.value = "folder"
                // The count is taken before summing, so an empty selection still yields Triple(0,
                // 0, 0).
                val count = selectedItems.size
                var totalSize = 0L
                for (item in selectedItems) {
                    // flagState is read again for each folder at call time, so its current value
                    // decides which figures are summed. For example, folders reporting 10 and 20
                    // give a total size of 30.
                    totalSize += (item as FileSystemItem.Folder).activeSize(flagState.value)
                }
                var totalDuration = 0L
                for (item in selectedItems) {
                    // Durations are summed in a second pass over the same list, using the same
                    // flag value.
                    totalDuration += (item as FileSystemItem.Folder).activeDuration(flagState.value)
                }
                summaryState.value = Triple(count, totalSize, totalDuration)
            }
            else -> {
                val selectedItems = manager.selectedItems
                typeState.value = "folder"
                val count = selectedItems.size
                var totalSize = 0L
                for (item in selectedItems) {
                    totalSize += (item as FileSystemItem.Folder).activeSize(flagState.value)
                }
                var totalDuration = 0L
                for (item in selectedItems) {
                    totalDuration += (item as FileSystemItem.Folder).activeDuration(flagState.value)
                }
                summaryState.value = Triple(count, totalSize, totalDuration)
            }
        }
    }
}
