package xyz.jalvator.rex.ui.browser.you

import androidx.compose.foundation.lazy.LazyListState

/**
 * Animates rather than jumps, and suspends until item 0 is reached.
 */
internal suspend fun scrollListToTop(listState: LazyListState) = listState.animateScrollToItem(0)

/**
 * Runs a scroll on the list state with the default priority.
 */
internal suspend fun scrollListWithBlock(listState: LazyListState) =
  listState.scroll { scrollBlock() }
