package xyz.jalvator.rex.ui.browser.recentlyplayed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import xyz.jalvator.rex.preferences.MediaLayoutMode

/**
 * Suspends until the animation ends, so it must run in a coroutine. An empty list makes index 0 a
 * no-op.
 */
suspend fun scrollToTop(
  layoutMode: MediaLayoutMode,
  gridState: LazyGridState,
  listState: LazyListState,
) {
  // Scroll the state matching the current layout back to the first item
  if (layoutMode == MediaLayoutMode.GRID) {
    gridState.animateScrollToItem(index = 0)
  } else {
    listState.animateScrollToItem(index = 0)
  }
}
