/*
 * Copies the grid's first visible item index and that item's scroll offset into saveable state
 * each time either value changes, so the pair outlives recomposition and activity recreation.
 */
package app.lanrito.mpvex.ui.browser.videolist

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

// Keep track of the first visible index and offset of the list
@Composable
fun GridPositionSaver(gridState: LazyGridState) {
  // Both values start at 0, the top of the grid, until the first scroll position is recorded.
  var rememberedGridIndex by rememberSaveable { mutableIntStateOf(0) }
  var rememberedGridOffset by rememberSaveable { mutableIntStateOf(0) }

  // Save scroll position
  LaunchedEffect(gridState.firstVisibleItemIndex, gridState.firstVisibleItemScrollOffset) {
    // The effect restarts on any change to either key, so index and offset are always copied
    // together.
    rememberedGridIndex = gridState.firstVisibleItemIndex
    rememberedGridOffset = gridState.firstVisibleItemScrollOffset
  }
}
