/*
 * Stores every argument of UnifiedExplorerContent plus four Int flag words. When it is invoked
 * with a GapComposer, it calls UnifiedExplorerContent again with exactly those stored values and
 * that composer. The same explorer content can therefore be drawn again later from the saved
 * inputs, without the caller building them a second time. The flag words travel with the arguments
 * and are adjusted only at call time.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.preferences.UiSettings

/**
 * Each property is read only inside invoke, in declaration order. Adding a parameter to
 * UnifiedExplorerContent means adding a field here and passing it in the matching position.
 * changedFlags through changedFlags3 are the four trailing Int words that this call expects.
 */
class UnifiedExplorerContentComposable(
    val items: List<Any>,
    val showSections: Boolean,
    val isLandscape: Boolean,
    val settings: UiSettings,
    val onItemClick: (Any) -> Unit,
    val onItemLongClick: (Any) -> Unit,
    val onToggleSelection: (Any) -> Unit,
    val onFolderClick: (VideoFolder) -> Unit,
    val modifier: Modifier,
    val title: String,
    val subtitle: String,
    val icon: ImageVector,
    val hasAutoScrolled: MutableState<Boolean>,
    val onSortChange: (String) -> Unit,
    val topAppBarState: TopAppBarState,
    val isSearchActive: Boolean,
    val searchQuery: String,
    val selectedItems: Set<Any>,
    val pinnedSet: Set<String>,
    val expandedFolders: Set<String>,
    val lastPlayedPaths: Set<String>,
    val hiddenPaths: Set<String>,
    val folderCounts: Map<String, Int>,
    val isLoading: Boolean,
    val emptyState: Any,
    val gridColumns: Int?,
    val showHeader: Boolean,
    val showFooter: Boolean,
    val onRefresh: @Composable () -> Unit,
    val pinnedPaths: List<String>,
    val listState: LazyListState,
    val gridState: LazyGridState,
    val isRefreshing: Boolean,
    val changedFlags: Int,
    val changedFlags1: Int,
    val changedFlags2: Int,
    val changedFlags3: Int
) : Function2<GapComposer, Int, Unit> {
    override operator fun invoke(composer: GapComposer, i: Int) {
        // The first flag word gets its lowest bit set, and then it and the second word both go
        // through Updater.updateChangedFlags. The third and fourth words are passed on unchanged,
        // so all four must stay in the callee's trailing parameter order.
        UnifiedExplorerContent(
            items,
            showSections,
            isLandscape,
            settings,
            onItemClick,
            onItemLongClick,
            onToggleSelection,
            onFolderClick,
            modifier,
            title,
            subtitle,
            icon,
            hasAutoScrolled,
            onSortChange,
            topAppBarState,
            isSearchActive,
            searchQuery,
            selectedItems,
            pinnedSet,
            expandedFolders,
            lastPlayedPaths,
            hiddenPaths,
            folderCounts,
            isLoading,
            emptyState,
            gridColumns,
            showHeader,
            showFooter,
            onRefresh,
            pinnedPaths,
            listState,
            gridState,
            isRefreshing,
            composer,
            Updater.updateChangedFlags(changedFlags or 1),
            Updater.updateChangedFlags(changedFlags1),
            changedFlags2,
            changedFlags3
        )
    }
}
