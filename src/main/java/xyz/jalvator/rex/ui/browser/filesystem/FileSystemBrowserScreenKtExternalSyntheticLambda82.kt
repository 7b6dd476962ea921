/*
 * Renders the browser's main list area when the composer decides to run it. It loads the
 * empty-folder title and message, and keeps four callback objects in remembered slots. Each
 * callback is rebuilt only when the selection managers or click handlers it holds change. It then
 * passes these callbacks and the captured browser state to UnifiedExplorerContent. When the
 * composer skips, the previous output is kept as it is.
 */
package xyz.jalvator.rex.ui.browser.filesystem

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.`SnapshotKt$$ExternalSyntheticLambda0`

import coil.size.Dimension

import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.components.UnifiedExplorerContent
import xyz.jalvator.rex.ui.browser.search.SearchScreenExternalSyntheticLambda38
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

class FileSystemBrowserScreenKtExternalSyntheticLambda82(val items: List<*>, val isInSelectionMode: Boolean, val isAtRoot: Boolean, val uiSettings: UiSettings, val videoSelectionManager: SelectionManager, val folderSelectionManager: SelectionManager, val onItemClick: Function1<*, *>, val onItemLongClick: Function1<*, *>, val onSelectAll: Function1<*, *>, val onSelectNone: Function1<*, *>, val currentPath: MutableState<*>, val onBack: Function1<*, *>, val appBarState: TopAppBarState, val isSearchActive: Boolean, val title: String, val selectedVideoIds: Set<*>, val selectedFolderIds: Set<*>, val expandedIds: Set<*>, val hiddenIds: Set<*>, val thumbnails: Map<*, *>, val isLoading: Boolean, val listKey: Any?, val breadcrumbs: List<*>, val listState: LazyListState) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        // The low two bits of changed decide whether the body runs or the whole group is skipped
        // with skipToGroupEnd.
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            // Weight 1 with fill true makes the explorer take up the space its parent leaves over.
            val modifier = LayoutWeightElement(1f, true)
            val emptyFolder = Dimension.stringResource(R.string.empty_folder_title, composer)
            val emptyFolder2 = Dimension.stringResource(R.string.empty_folder_message, composer)
            // Each callback is remembered and only recreated when its captured values change
            val selectionChanged = composer.changed(videoSelectionManager) or composer.changed(folderSelectionManager)
            // rememberedValue hands out slots in call order, so the four remember blocks must keep
            // this order; moving or adding one makes each block read another block's stored
            // callback.
            var onVideoSelection = composer.rememberedValue()
            // Composer.Empty marks the first composition, when nothing is stored yet, so a
            // callback is always built once even if no key has changed.
            if (selectionChanged || onVideoSelection == Composer.Empty) {
                // This callback and the one at the folder step are built from the same two
                // managers but with different trailing ints (1 and 2), and each is stored in its
                // own slot.
                onVideoSelection = SearchScreenExternalSyntheticLambda38(videoSelectionManager, folderSelectionManager, 1)
                composer.updateRememberedValue(onVideoSelection)
            }
            val clickChanged = composer.changed(onItemClick) or composer.changed(onItemLongClick)
            var onItemAction = composer.rememberedValue()
            if (clickChanged || onItemAction == Composer.Empty) {
                onItemAction = `SnapshotKt$$ExternalSyntheticLambda0`(onItemClick, onItemLongClick, 2)
                composer.updateRememberedValue(onItemAction)
            }
            val selectChanged = composer.changed(onSelectAll) or composer.changed(onSelectNone)
            var onSelectAction = composer.rememberedValue()
            if (selectChanged || onSelectAction == Composer.Empty) {
                onSelectAction = `SnapshotKt$$ExternalSyntheticLambda0`(onSelectAll, onSelectNone, 3)
                composer.updateRememberedValue(onSelectAction)
            }
            // These are the same keys as the first check, but they must be read again: every
            // composer.changed call uses up its own slot, and dropping this pair would misalign
            // the slots that follow.
            val folderChanged = composer.changed(videoSelectionManager) or composer.changed(folderSelectionManager)
            var onFolderSelection = composer.rememberedValue()
            if (folderChanged || onFolderSelection == Composer.Empty) {
                onFolderSelection = SearchScreenExternalSyntheticLambda38(videoSelectionManager, folderSelectionManager, 2)
                composer.updateRememberedValue(onFolderSelection)
            }
            // The stored callbacks are cast to Function1<Any?, Unit> without a check, and the
            // nulls and trailing integers are fixed values passed in UnifiedExplorerContent's
            // parameter order.
            UnifiedExplorerContent(items, isInSelectionMode, isAtRoot, uiSettings, onVideoSelection as Function1<Any?, Unit>, onItemAction as Function1<Any?, Unit>, onSelectAction as Function1<Any?, Unit>, onFolderSelection as Function1<Any?, Unit>, modifier, emptyFolder, emptyFolder2, null, currentPath, onBack, appBarState, isSearchActive, title, selectedVideoIds, selectedFolderIds, null, expandedIds, hiddenIds, thumbnails, isLoading, listKey, null, true, false, null, breadcrumbs, listState, null, true, composer, 0, 12582912, 873469952, 10)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
