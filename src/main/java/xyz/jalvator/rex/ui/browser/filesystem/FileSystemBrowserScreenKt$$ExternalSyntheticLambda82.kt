/*
 * Replays FileSystemBrowserContent__4mGV3c with a fixed set of arguments captured at construction.
 * Each field holds one argument in the order the function takes it. These are the list state,
 * items, folder map, selections, loading flag, settings, scroll state, search text, root flag,
 * filters and flags, selected path and sets, videos-only flag and top padding. After them come six
 * callbacks, both selection managers, the modifier, the selection mode and the sort order. Calling
 * invoke with a composer composes the same content again in that composer.
 */
package xyz.jalvator.rex.ui.browser.filesystem

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

class `FileSystemBrowserScreenKt$$ExternalSyntheticLambda82`(
    val listState: LazyListState,
    val items: List<*>,
    val folderMap: Map<*, *>,
    val selectedVideos: Set<*>,
    val selectedFolders: Set<*>,
    val isLoading: Boolean,
    val settings: UiSettings,
    val scrollState: MutableState<*>,
    val searchValue: String,
    val isAtRoot: Boolean,
    val showHiddenList: List<*>,
    val showHiddenFiles: Boolean,
    val showSortSheet: Boolean,
    val showSearchBar: Boolean,
    val pathValue: String,
    val selectedFolderSet2: Set<*>,
    val selectedVideoSet2: Set<*>,
    val videosOnly: Boolean,
    val topPadding: Float,
    val onSelectionChanged: Function1<*, *>,
    val onVideoClick: Function1<*, *>,
    val onVideoMenuClick: Function1<*, *>,
    val onFolderClick: Function1<*, *>,
    val onFolderMenuClick: Function1<*, *>,
    val onRecentlyPlayedClick: Function1<*, *>,
    val videoSelectionManager: SelectionManager,
    val folderSelectionManager: SelectionManager,
    val modifier: Modifier,
    val isInSelectionMode: Boolean,
    val sortOrder: Any,
    changed: Int,
) : (Any, Any) -> Unit {
    /**
     * Only the composer argument is used; p2 is ignored.
     */
    override fun invoke(p1: Any, p2: Any) {
        val `$composer` = p1 as GapComposer
        // The change bits come from a constant rather than from p2, so the content gets the same
        // flags on every call.
        val `$changed` = Updater.updateChangedFlags(0xc00001)
        BreadcrumbNavigationKt.FileSystemBrowserContent__4mGV3c(
            listState,
            items,
            folderMap,
            selectedVideos,
            selectedFolders,
            isLoading,
            settings,
            scrollState,
            searchValue,
            isAtRoot,
            showHiddenList,
            showHiddenFiles,
            showSortSheet,
            showSearchBar,
            pathValue,
            selectedFolderSet2,
            selectedVideoSet2,
            videosOnly,
            topPadding,
            onSelectionChanged,
            onVideoClick,
            onVideoMenuClick,
            onFolderClick,
            onFolderMenuClick,
            onRecentlyPlayedClick,
            videoSelectionManager,
            folderSelectionManager,
            modifier,
            isInSelectionMode,
            sortOrder,
            `$composer`,
            `$changed`,
        )
    }
}
