/*
 * Builds a summary of the current selection from two selection managers and publishes it through
 * two Compose state holders: a fixed label string and a triple of item count, total size and total
 * duration. Videos supply their own size and duration. Folders supply values from their
 * active-size and active-duration methods, both driven by the recursive flag. Every classId takes
 * the same path.
 */
package xyz.jalvator.rex.ui.browser.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlin.Triple

import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

// Computes the selection summary: item count, total size and total duration.
class SearchScreenExternalSyntheticLambda40(
    val videoSelection: SelectionManager<Video>,
    val folderSelection: SelectionManager<FileSystemItem.Folder>,
    val summaryLabel: MutableState<String>,
    val recursive: State<Boolean>,
    val summaryStats: MutableState<Triple<Int, Long, Long>>,
    val classId: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                val selectedVideos = videoSelection.selectedItems
                val selectedFolders = folderSelection.selectedItems
                summaryLabel.value = "item"
                val totalCount = selectedVideos.size + selectedFolders.size
                val totalSize = selectedVideos.sumOf { it.size } +
                    selectedFolders.sumOf { it.activeSize(recursive.value) }
                val totalDuration = selectedVideos.sumOf { it.duration } +
                    selectedFolders.sumOf { it.activeDuration(recursive.value) }
                // Count, size and duration are stored as one triple, so readers always see the
                // three values from the same pass.
                summaryStats.value = Triple(totalCount, totalSize, totalDuration)
                return Unit
            }
            else -> {
                val selectedVideos2 = videoSelection.selectedItems
                val selectedFolders2 = folderSelection.selectedItems
                summaryLabel.value = "item"
                val totalCount2 = selectedVideos2.size + selectedFolders2.size
                val totalSize2 = selectedVideos2.sumOf { it.size } +
                    selectedFolders2.sumOf { it.activeSize(recursive.value) }
                val totalDuration2 = selectedVideos2.sumOf { it.duration } +
                    selectedFolders2.sumOf { it.activeDuration(recursive.value) }
                summaryStats.value = Triple(totalCount2, totalSize2, totalDuration2)
                return Unit
            }
        }
    }
}
