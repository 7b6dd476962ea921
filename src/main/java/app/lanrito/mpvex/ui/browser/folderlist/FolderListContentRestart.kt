/*
 * Holds every argument of one FolderListContent call so the composition can rerun that call when
 * its scope is invalidated. invoke takes the composer from its first argument, ignores the second,
 * and forwards the stored values in their original order with newly computed changed flags. The
 * values are captured at construction, so a restart replays the arguments of the composition that
 * created this object, not newer ones.
 */
package app.lanrito.mpvex.ui.browser.folderlist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater

import app.lanrito.mpvex.preferences.MediaLayoutMode
import app.lanrito.mpvex.preferences.UiSettings
import app.lanrito.mpvex.ui.browser.selection.SelectionManager

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// Re-runs FolderListContent when its scope is recomposed.
class FolderListContentRestart(
    @JvmField val folders: List<*>?,
    @JvmField val videos: List<*>?,
    @JvmField val settings: UiSettings?,
    @JvmField val query: String?,
    @JvmField val selectedKeys: Set<*>?,
    @JvmField val isSearching: Boolean,
    @JvmField val searchText: String?,
    @JvmField val isRefreshing: Boolean,
    @JvmField val showHeaders: Boolean,
    @JvmField val layoutMode: MediaLayoutMode?,
    @JvmField val columns: Int,
    @JvmField val showThumbnails: Boolean,
    @JvmField val spacing: Float,
    @JvmField val listState: LazyListState?,
    @JvmField val gridState: LazyGridState?,
    @JvmField val scrollFlag: MutableState<*>?,
    @JvmField val selectionManager: SelectionManager?,
    @JvmField val onFolderClick: Function1<*, *>?,
    @JvmField val onFolderLongClick: Function1<*, *>?,
    @JvmField val onVideoClick: Function1<*, *>?,
    // The changed flags are not kept; the restart always passes 1.
    changed: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        // The flags are derived from the constant 1, not from the constructor's changed value, so
        // every rerun passes the same flags.
        val updateChangedFlags = Updater.updateChangedFlags(1)
        // The argument order must match FolderListContent exactly. Both scroll states and the
        // scrollFlag state object are passed through unchanged, along with the layout mode, column
        // count and thumbnail flag.
        FolderListScreenKt.FolderListContent_hCGDo6Y(folders, videos, settings, query, selectedKeys, isSearching,
            searchText, isRefreshing, showHeaders, layoutMode, columns, showThumbnails, spacing, listState, gridState,
            scrollFlag, selectionManager, onFolderClick, onFolderLongClick, onVideoClick, composer, updateChangedFlags)
        return Unit
    }
}
