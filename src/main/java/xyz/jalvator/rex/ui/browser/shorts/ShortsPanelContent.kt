/*
 * Fills the Shorts panel with the shared explorer list, passing on the items, loading flags,
 * selection hooks and footer given at construction along with the empty-playlist strings.
 */
package xyz.jalvator.rex.ui.browser.shorts

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.components.UnifiedExplorerContent
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

/**
 * Generic over the item type, so any list element can be shown. Selection is driven entirely
 * through selectionManager.
 */
class ShortsPanelContent<T>(
  private val items: List<T>,
  private val isLoading: Boolean,
  private val isRefreshing: Boolean,
  private val settings: UiSettings,
  private val selectionManager: SelectionManager,
  private val onItemClick: (T) -> Unit,
  private val onItemLongClick: (T) -> Unit,
  private val showFooter: Boolean,
  private val footer: @Composable () -> Unit,
  private val listState: LazyListState
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    // Both selection lambdas are rebuilt on every composition and only route the clicked item into
    // selectionManager, either toggling it or starting selection mode with it.
    val onToggleSelection: (T) -> Unit = { selectionManager.toggle(it) }
    val onStartSelection: (T) -> Unit = { selectionManager.startSelection(it) }

    // The arguments are positional, so their order must match UnifiedExplorerContent's parameter
    // list exactly. The selection-mode flag is read from selectionManager on each composition.
    UnifiedExplorerContent(
      items, isLoading, isRefreshing, settings, onToggleSelection, onItemClick, onItemLongClick, onStartSelection,
      null, stringResource(R.string.no_videos_in_playlist), stringResource(R.string.no_videos_in_playlist_desc),
      null, null, null, null, selectionManager.isInSelectionMode, null, null, null, null, null, null, null, false,
      null, null, false, showFooter, footer, null, listState, null, true,
    )
  }
}
