/*
 * Scroll helper the recently played screen runs when it enters composition. It reads the layout
 * mode at call time and moves only the state of the visible layout.
 */
package xyz.jalvator.rex.ui.browser.recentlyplayed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import xyz.jalvator.rex.preferences.MediaLayoutMode

/**
 * Scrolls the grid back to the first item in grid layout, otherwise the list.
 */
internal suspend fun scrollToTop(
    gridState: LazyGridState,
    listState: LazyListState,
    mediaLayoutMode: State<MediaLayoutMode>,
) {
    if (mediaLayoutMode.value == MediaLayoutMode.GRID) {
        // animateScrollToItem suspends until the animation ends, which is why this function must
        // be called from a coroutine.
        gridState.animateScrollToItem(0)
    } else {
        listState.animateScrollToItem(0)
    }
}
