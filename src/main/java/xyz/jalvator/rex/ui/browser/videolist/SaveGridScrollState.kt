/*
 * Records the lazy grid's position, meaning the first visible item index and the pixel offset
 * within that item, into remembered state, then sets the auto-scrolled flag to true.
 */
package xyz.jalvator.rex.ui.browser.videolist

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

suspend fun saveGridScrollState(
    rememberedGridIndex: MutableIntState,
    gridState: LazyGridState,
    rememberedGridOffset: MutableIntState,
    hasGridAutoScrolled: MutableState<Boolean>,
) {
    rememberedGridIndex.intValue = gridState.firstVisibleItemIndex
    rememberedGridOffset.intValue = gridState.firstVisibleItemScrollOffset
    hasGridAutoScrolled.value = true
}
