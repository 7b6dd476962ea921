/*
 * Records the lazy list's position, meaning the first visible item index and the pixel offset
 * within that item, into remembered state, then sets the auto-scrolled flag to true.
 */
package xyz.jalvator.rex.ui.browser.videolist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

suspend fun saveListScrollState(
    rememberedListIndex: MutableIntState,
    listState: LazyListState,
    rememberedListOffset: MutableIntState,
    hasListAutoScrolled: MutableState<Boolean>,
) {
    rememberedListIndex.intValue = listState.firstVisibleItemIndex
    rememberedListOffset.intValue = listState.firstVisibleItemScrollOffset
    hasListAutoScrolled.value = true
}
