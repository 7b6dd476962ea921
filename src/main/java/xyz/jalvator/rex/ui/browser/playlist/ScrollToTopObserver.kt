/*
 * Listens for scroll-to-top requests from MainScreen and hands each one to a ScrollTopCollector
 * built from the same scope, scroll states and layout mode.
 */
package xyz.jalvator.rex.ui.browser.playlist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.preferences.MediaLayoutMode
import xyz.jalvator.rex.ui.browser.MainScreen

class ScrollToTopObserver(
  private val scope: CoroutineScope,
  private val gridState: LazyGridState,
  private val listState: LazyListState,
  private val mediaLayoutMode: State<MediaLayoutMode>,
) {
  suspend operator fun invoke() {
    // collect suspends for as long as the request flow keeps emitting, so this call returns only
    // when that flow completes or the calling coroutine is cancelled.
    MainScreen.scrollToTopRequest.collect(
      ScrollTopCollector(scope, gridState, listState, mediaLayoutMode)
    )
  }
}
