/*
 * Holds every argument of FileSystemBrowserContent, so the composer can call it again with the
 * same values. On invoke it only swaps in the composer it receives and passes along a fixed set of
 * changed flags. No state is read or changed here beyond what the call itself does.
 */
package xyz.jalvator.rex.ui.browser.filesystem

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

class FileSystemBrowserScreenKtExternalSyntheticLambda83(val listState: LazyListState, val items: List<*>, val thumbnails: Map<*, *>, val selectedVideoIds: Set<*>, val selectedFolderIds: Set<*>, val isInSelectionMode: Boolean, val isAtRoot: Boolean, val uiSettings: UiSettings, val currentPath: MutableState<*>, val title: String, val isSearchActive: Boolean, val breadcrumbs: List<*>, val showHeader: Boolean, val showFooter: Boolean, val showFab: Boolean, val subtitle: String, val expandedIds: Set<*>, val hiddenIds: Set<*>, val isCompact: Boolean, val elevation: Float, val onItemClick: Function1<*, *>, val onItemLongClick: Function1<*, *>, val onNavigate: Function1<*, *>, val onBack: Function1<*, *>, val onSearch: Function1<*, *>, val onRefresh: Function1<*, *>, val videoSelectionManager: SelectionManager, val folderSelectionManager: SelectionManager, val modifier: Modifier, val showEmptyState: Boolean, val contentKey: Any?, val recentItems: List<*>, val appBarState: TopAppBarState, mask: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        p2 as Int
        // The flags come from a fixed constant through updateChangedFlags rather than from p2, so
        // every repeat call sends FileSystemBrowserContent the same flags.
        val changed = updateChangedFlags(100663297)
        // Many neighbouring parameters share a type (Boolean, Set, Function1, String), so swapping
        // two of them would still compile; the order must match FileSystemBrowserContent exactly.
        FileSystemBrowserContent(listState, items, thumbnails, selectedVideoIds, selectedFolderIds, isInSelectionMode, isAtRoot, uiSettings, currentPath, title, isSearchActive, breadcrumbs, showHeader, showFooter, showFab, subtitle, expandedIds, hiddenIds, isCompact, elevation, onItemClick, onItemLongClick, onNavigate, onBack, onSearch, onRefresh, videoSelectionManager, folderSelectionManager, modifier, showEmptyState, contentKey, recentItems, appBarState, composer, changed)
        return Unit
    }
}
