/*
 * Extension helpers on a Compose `PagerState` that animate to the first, previous or next page,
 * cancel a running scroll, or wait and then advance.
 */
package xyz.jalvator.rex.ui.browser.shorts

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.delay

internal suspend fun PagerState.scrollToFirstPage() {
  animateScrollToPage(0)
}

internal suspend fun PagerState.scrollToPreviousPage() {
  // The bounds checks make these calls do nothing on the first or last page.
  if (currentPage - 1 >= 0) {
    animateScrollToPage(currentPage - 1)
  }
}

internal suspend fun PagerState.scrollToNextPage() {
  if (currentPage + 1 < pageCount) {
    animateScrollToPage(currentPage + 1)
  }
}

internal suspend fun PagerState.scrollByBlock() {
  // Takes the scroll lock, cancelling any scroll still running.
  scroll(MutatePriority.Default) { }
}

internal suspend fun PagerState.delayThenScrollToNextPage() {
  // Waits 100 ms before advancing one page.
  delay(100)
  animateScrollToPage(currentPage + 1)
}
