/*
 * Serves as a suspending effect body that saves the list's first visible item index and scroll
 * offset into remembered states, then sets the auto-scrolled flag. Each run overwrites both values
 * together, so they describe one position; nothing here clears the flag.
 */
package xyz.jalvator.rex.ui.browser.videolist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the current list scroll position and marks the list as already auto-scrolled.
 */
class ListAutoScrollEffect(
  private val rememberedListIndex: MutableIntState,
  private val listState: LazyListState,
  private val rememberedListOffset: MutableIntState,
  private val hasListAutoScrolled: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
      rememberedListIndex.intValue = listState.firstVisibleItemIndex
      rememberedListOffset.intValue = listState.firstVisibleItemScrollOffset
      hasListAutoScrolled.value = true
  }
}
