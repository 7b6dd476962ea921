/*
 * Lays out the explorer's lazy list in a fixed order: folders, an optional divider, then media,
 * where each non-empty section gets a header item followed by its entries. When the layout mode
 * state equals grid mode, a section's list is split into rows and each row becomes one list item;
 * otherwise each entry becomes its own item. The same callbacks, key sets, settings and states are
 * handed unchanged to every row or entry content lambda, so both sections react to selection,
 * highlighting and progress in the same way.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import coil.util.ContinuationCallback
import xyz.jalvator.rex.di.DomainModuleKtExternalSyntheticLambda0
import xyz.jalvator.rex.preferences.MediaLayoutMode
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.ui.browser.dialogs.AddToPlaylistDialogKtExternalSyntheticLambda17
import xyz.jalvator.rex.ui.preferences.BlockedShortsScreenContentLambda3Items3

/**
 * Builds the explorer list: a folder section and a media section, each with a header.
 * In grid mode the entries of a section are chunked into rows of the given column count.
 */
class UnifiedExplorerContentKtExternalSyntheticLambda6(
    val folders: ArrayList<Any?>,
    val folderColumns: Int,
    val mediaItems: ArrayList<Any?>,
    val mediaColumns: Int,
    val layoutModeState: State<*>,
    val selectionMode: Boolean,
    val onItemClick: Function1<Any?, Any?>,
    val onItemLongClick: Function1<Any?, Any?>,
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
    val playbackState: State<*>,
    val progressState: State<*>,
) : Function1<Any?, Any> {

    /**
     * Runs inside a lazy list builder. The receiver is cast to the list's interval content, and
     * each item or items call below appends to it, so items appear in the same order as these
     * blocks.
     */
    override fun invoke(p1: Any?): Any {
        val content = p1 as LazyListIntervalContent
        val gridMode = MediaLayoutMode.GRID
        if (!folders.isEmpty()) {
            val header = UnifiedExplorerContentKtExternalSyntheticLambda10(0, folders)
            // Fixed string keys must stay distinct from every key produced for the folder and
            // media entries, because a lazy list fails on duplicate keys.
            content.item("folders_header", content = ComposableLambdaImpl(header, true, -488057049))
            if (layoutModeState.value == gridMode) {
                val columns = folderColumns
                // chunked needs a positive column count and throws otherwise. The last row may be
                // short: 7 folders with 3 columns give rows of 3, 3 and 1, so rowCount is 3 list
                // items.
                val rows = folders.chunked(columns)
                val rowKeyFactory = AddToPlaylistDialogKtExternalSyntheticLambda17(0.toByte(), 16)
                val rowCount = rows.size
                val rowKey = ContinuationCallback(5, rowKeyFactory, rows)
                val rowType = BlockedShortsScreenContentLambda3Items3(5, rows)
                val rowContent = UnifiedExplorerContentLambda18Part3Items5(
                    rows, columns, selectionMode, onItemClick, onItemLongClick, onSelectionToggle, uiSettings,
                    onItemAction, highlightedPath, selectedKeys, watchedKeys, newKeys, pinnedKeys, progressMap,
                    showDetails, thumbnailState, layoutModeState, playbackState, progressState, 1
                )
                // In grid mode the list holds rows, not folders, so the count, key and content
                // type all work on the rows list, and the row content lays out the folder cells
                // inside each row.
                content.items(rowCount, rowKey, rowType, ComposableLambdaImpl(rowContent, true, 2039820996))
            } else {
                val keyFactory = DomainModuleKtExternalSyntheticLambda0(27)
                val count = folders.size
                val itemKey = BlockedShortsScreenContentLambda3Items3(keyFactory, folders, 1)
                val itemType = BlockedShortsScreenContentLambda3Items3(2, folders)
                val itemContent = UnifiedExplorerContentLambda18Part2Items4(
                    folders, selectionMode, onItemClick, onItemLongClick, onSelectionToggle, uiSettings,
                    onItemAction, highlightedPath, selectedKeys, watchedKeys, newKeys, pinnedKeys, progressMap,
                    showDetails, thumbnailState, layoutModeState, playbackState, progressState, 0
                )
                // In list mode one lazy item is added per folder, and its key and content type are
                // derived per index from the folders list.
                content.items(count, itemKey, itemType, ComposableLambdaImpl(itemContent, true, 802480018))
            }
        }
        // The divider only appears between two non-empty sections, so a view with just folders or
        // just media has none.
        if (!folders.isEmpty() && !mediaItems.isEmpty()) {
            content.item("section_divider", content = BrowserTopBarKt.sectionDividerContent)
        }
        if (!mediaItems.isEmpty()) {
            val header = UnifiedExplorerContentKtExternalSyntheticLambda10(1, mediaItems)
            content.item("media_header", content = ComposableLambdaImpl(header, true, 1457479087))
            // Media follows the same grid-or-list choice as folders but chunks by mediaColumns, so
            // the two sections can have different row widths; for example, 10 media at 4 columns
            // give rows of 4, 4 and 2.
            if (layoutModeState.value == gridMode) {
                val columns = mediaColumns
                val rows = mediaItems.chunked(columns)
                val rowKeyFactory = AddToPlaylistDialogKtExternalSyntheticLambda17(0.toByte(), 17)
                val rowCount = rows.size
                val rowKey = ContinuationCallback(6, rowKeyFactory, rows)
                val rowType = BlockedShortsScreenContentLambda3Items3(6, rows)
                val rowContent = UnifiedExplorerContentLambda18Part3Items5(
                    rows, columns, selectionMode, onItemClick, onItemLongClick, onSelectionToggle, uiSettings,
                    onItemAction, highlightedPath, selectedKeys, watchedKeys, newKeys, pinnedKeys, progressMap,
                    showDetails, thumbnailState, layoutModeState, playbackState, progressState, 2
                )
                content.items(rowCount, rowKey, rowType, ComposableLambdaImpl(rowContent, true, 2039820996))
            } else {
                val keyFactory = DomainModuleKtExternalSyntheticLambda0(28)
                val count = mediaItems.size
                val itemKey = BlockedShortsScreenContentLambda3Items3(keyFactory, mediaItems, 3)
                val itemType = BlockedShortsScreenContentLambda3Items3(4, mediaItems)
                val itemContent = UnifiedExplorerContentLambda18Part2Items4(
                    mediaItems, selectionMode, onItemClick, onItemLongClick, onSelectionToggle, uiSettings,
                    onItemAction, highlightedPath, selectedKeys, watchedKeys, newKeys, pinnedKeys, progressMap,
                    showDetails, thumbnailState, layoutModeState, playbackState, progressState, 1
                )
                content.items(count, itemKey, itemType, ComposableLambdaImpl(itemContent, true, 802480018))
            }
        }
        // Returns Unit because the builder is used only for its effect on the list content.
        return Unit
    }
}
