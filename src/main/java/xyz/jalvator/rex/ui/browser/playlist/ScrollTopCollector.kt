/*
 * Filters incoming scroll-to-top requests down to those tagged "playlists" and starts an animated
 * scroll to the top for each match.
 */
package xyz.jalvator.rex.ui.browser.playlist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import xyz.jalvator.rex.preferences.MediaLayoutMode

class ScrollTopCollector(
  private val scope: CoroutineScope,
  private val gridState: LazyGridState,
  private val listState: LazyListState,
  private val mediaLayoutMode: State<MediaLayoutMode>,
) : FlowCollector<String> {

  override suspend fun emit(value: String) {
    // Any other value is ignored.
    if (value == "playlists") {
      // The scroll runs in a new coroutine on the given scope, so emit returns at once and the
      // animation does not hold up the flow.
      scope.launch {
        ScrollOnModeChange(gridState, listState, mediaLayoutMode)()
      }
    }
  }
}
