/*
 * Serves as a suspending effect body that saves the grid's first visible item index and scroll
 * offset into remembered states, then sets the auto-scrolled flag. Each run overwrites both values
 * together, so they describe one position; nothing here clears the flag.
 */
package xyz.jalvator.rex.ui.browser.videolist

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the current grid scroll position and marks the grid as already auto-scrolled.
 */
class GridAutoScrollEffect(
  private val rememberedGridIndex: MutableIntState,
  private val gridState: LazyGridState,
  private val rememberedGridOffset: MutableIntState,
  private val hasGridAutoScrolled: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
      rememberedGridIndex.intValue = gridState.firstVisibleItemIndex
      rememberedGridOffset.intValue = gridState.firstVisibleItemScrollOffset
      hasGridAutoScrolled.value = true
  }
}
