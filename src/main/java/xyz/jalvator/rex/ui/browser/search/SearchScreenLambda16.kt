/*
 * Reacts to the current video selection. Indexes 0 and 1 both read the manager's selected items.
 * For a single selection they publish the first video's uri; otherwise they publish a "file"
 * marker and a count, size and duration triple. Any other index backs out one level at a time,
 * checking the single-stream state, then the all-streams state, then selection mode.
 */
package xyz.jalvator.rex.ui.browser.search

import androidx.compose.runtime.MutableState

import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

// Several callbacks share this class; [index] picks the one to run.
class SearchScreenLambda16(
  val manager: SelectionManager<*, *>,
  val isSingleStream: MutableState<Any?>,
  val isAllStreams: MutableState<Any?>,
  val videosMetaData: MutableState<Any?>,
  val index: Int
) : () -> Any? {
  override fun invoke(): Any? {
    when (index) {
      0 -> {
        val selected = manager.getSelectedItems() as List<Video>
        if (manager.isSingleSelection) {
          // firstOrNull makes an empty selection store null here instead of throwing.
          isSingleStream.value = selected.firstOrNull()?.uri
        } else {
          isAllStreams.value = "file"
          // The triple is (count, total size, total duration). For example, two videos of sizes
          // 100 and 300 and durations 5 and 7 give (2, 400, 12), and an empty selection gives (0,
          // 0, 0).
          videosMetaData.value = Triple(
            selected.size,
            selected.sumOf { it.size },
            selected.sumOf { it.duration }
          )
        }
      }

      1 -> {
        val selected = manager.getSelectedItems() as List<Video>
        if (manager.isSingleSelection) {
          isSingleStream.value = selected.firstOrNull()?.uri
        } else {
          isAllStreams.value = "file"
          videosMetaData.value = Triple(
            selected.size,
            selected.sumOf { it.size },
            selected.sumOf { it.duration }
          )
        }
      }

      else -> {
        // Only the first matching branch runs, so one call undoes at most one layer; when none
        // matches, nothing changes.
        when {
          isSingleStream.value as Boolean -> {
            isSingleStream.value = false
          }

          isAllStreams.value as Boolean -> {
            isAllStreams.value = false
            videosMetaData.value = ""
          }

          manager.isInSelectionMode -> {
            manager.clear()
          }
        }
      }
    }
    return Unit
  }
}
