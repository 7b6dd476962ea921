/*
 * Supplies the content of a reorderable lazy list, adding one item per entry with keys and content
 * types computed per index from items. Each item's content also receives the reorder flag and the
 * reorderable list state, alongside the shared selection callbacks, key sets, settings and states.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import sh.calvin.reorderable.ReorderableLazyListState
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayerKtExternalSyntheticLambda32
import xyz.jalvator.rex.ui.preferences.LuaScriptsScreenContentLambda14Items3

/** Adds every entry of [items] to a reorderable lazy list. */
class UnifiedExplorerContentKtExternalSyntheticLambda8(
    val items: List<Any?>,
    val selectionMode: Boolean,
    val onItemClick: Function1<Any?, Any?>,
    val onItemLongClick: Function1<Any?, Any?>,
    val reorderEnabled: Boolean,
    val reorderState: ReorderableLazyListState,
    val onSelectionToggle: Function1<Any?, Any?>,
    val uiSettings: UiSettings,
    val onItemAction: Function1<Any?, Any?>,
    val highlightedPath: String,
    val selectedKeys: Set<*>,
    val watchedKeys: Set<*>,
    val newKeys: Set<*>,
    val pinnedKeys: Set<*>,
    val progressMap: Map<*, *>,
    val showDetails: Boolean,
    val thumbnailState: State<*>,
    val layoutModeState: State<*>,
    val playbackState: State<*>,
    val progressState: State<*>,
) : Function1<Any?, Any> {

    /**
     * The receiver is the list's interval content. A single items call covers the whole list, so
     * the count equals items.size and indices run from 0 to size minus 1.
     */
    override fun invoke(p1: Any?): Any {
        val content = p1 as LazyListIntervalContent
        val keyFactory = MiniPlayerKtExternalSyntheticLambda32(1)
        val count = items.size
        // Per-item keys let the list keep each entry's state attached to the entry rather than to
        // its position when the order changes during a drag.
        val itemKey = LuaScriptsScreenContentLambda14Items3(4, items, keyFactory)
        val itemType = LuaScriptsScreenContentLambda14Items3(items, 5)
        val itemContent = UnifiedExplorerContentLambda18Part5Items4(
            items, selectionMode, onItemClick, onItemLongClick, reorderEnabled, reorderState, onSelectionToggle,
            uiSettings, onItemAction, highlightedPath, selectedKeys, watchedKeys, newKeys, pinnedKeys, progressMap,
            showDetails, thumbnailState, layoutModeState, playbackState, progressState
        )
        content.items(count, itemKey, itemType, ComposableLambdaImpl(itemContent, true, 802480018))
        return Unit
    }
}
