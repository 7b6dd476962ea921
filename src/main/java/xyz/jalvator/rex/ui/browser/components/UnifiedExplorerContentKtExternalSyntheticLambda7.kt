/*
 * Registers the explorer entries as a single interval of a lazy grid and leaves column placement
 * to the grid itself instead of chunking them into rows. Key and content type are computed per
 * index from items, and every cell receives the same callbacks, key sets, settings, states and
 * column count.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.foundation.lazy.grid.LazyGridInterval
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import xyz.jalvator.rex.di.DomainModuleKtExternalSyntheticLambda0
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.ui.preferences.LuaScriptsScreenContentLambda14Items3

/** Adds one grid interval holding every entry of [items] with the default span. */
class UnifiedExplorerContentKtExternalSyntheticLambda7(
    val items: List<Any?>,
    val selectionMode: Boolean,
    val onItemClick: Function1<Any?, Any?>,
    val onItemLongClick: Function1<Any?, Any?>,
    val onSelectionToggle: Function1<Any?, Any?>,
    val columnCount: Int,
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
     * The receiver is the grid's interval content; an empty items list adds no interval, since a
     * count of zero is skipped.
     */
    override fun invoke(p1: Any?): Any {
        val content = p1 as LazyGridIntervalContent
        val keyFactory = DomainModuleKtExternalSyntheticLambda0(29)
        val count = items.size
        val itemKey = LuaScriptsScreenContentLambda14Items3(2, items, keyFactory)
        val itemType = LuaScriptsScreenContentLambda14Items3(items, 3)
        val itemContent = UnifiedExplorerContentLambda18Part3Items5(
            items, selectionMode, onItemClick, onItemLongClick, onSelectionToggle, columnCount, uiSettings,
            onItemAction, highlightedPath, selectedKeys, watchedKeys, newKeys, pinnedKeys, progressMap,
            showDetails, thumbnailState, layoutModeState, playbackState, progressState
        )
        val impl = ComposableLambdaImpl(itemContent, true, -1117249557)
        // Adding the interval directly with DefaultSpan makes every entry occupy one cell, the
        // same result as items with no span function; for example, 9 entries in a grid of 4
        // columns would fill rows of 4, 4 and 1.
        content.intervals.addInterval(count, LazyGridInterval(itemKey, LazyGridIntervalContent.DefaultSpan, itemType, impl))
        return Unit
    }
}
