/*
 * Animates whichever lazy container matches the current layout mode back to its first item.
 */
package xyz.jalvator.rex.ui.browser.playlist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import xyz.jalvator.rex.preferences.MediaLayoutMode

class ScrollOnModeChange(
  private val gridState: LazyGridState,
  private val listState: LazyListState,
  private val mediaLayoutMode: State<MediaLayoutMode>,
) {
  suspend operator fun invoke() {
    // The mode is read at call time; only GRID scrolls the grid state, and every other mode
    // scrolls the list state.
    if (mediaLayoutMode.value == MediaLayoutMode.GRID) {
      gridState.animateScrollToItem(0)
    } else {
      listState.animateScrollToItem(0)
    }
  }
}
