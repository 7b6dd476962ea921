/*
 * Handles a back action in priority order. An open menu is closed first; otherwise an active
 * selection is cleared. Only when neither applies and smooth navigation is enabled does it launch
 * a coroutine in the given scope, built from the grid state, the list state and the pending-scroll
 * flag.
 */
package xyz.jalvator.rex.ui.browser.folderlist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedScreenContentLambda
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

class FolderListScreenLambda13(
    private val `$showMenu`: MutableState<Boolean>,
    private val `$selectionManager`: SelectionManager,
    private val `$enableSmoothNavigation`: Boolean,
    private val `$scope`: CoroutineScope,
    private val `$gridState`: LazyGridState,
    private val `$listState`: LazyListState,
    private val `$pendingScroll`: MutableState<Boolean>,
) : Function0<Unit> {
  /**
   * Each call takes at most one step, so with a menu open and a selection active it takes two
   * calls before the selection is cleared; with smooth navigation off and nothing open, the call
   * does nothing.
   */
  override fun invoke() {
    if (`$showMenu`.value) {
      `$showMenu`.value = false
    } else if (`$selectionManager`.isInSelectionMode()) {
      `$selectionManager`.clear()
    } else if (`$enableSmoothNavigation`) {
      `$scope`.launch(block = RecentlyPlayedScreenContentLambda(`$gridState`, `$listState`, `$pendingScroll`, null, 1))
    }
  }
}
