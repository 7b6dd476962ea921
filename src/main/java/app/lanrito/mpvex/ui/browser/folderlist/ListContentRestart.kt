/*
 * Captures the arguments of one ListContent call so the composition can rerun it when that scope
 * is invalidated. invoke casts its first argument to the composer, ignores the second, and replays
 * the stored values with changed flags computed from 1.
 */
package app.lanrito.mpvex.ui.browser.folderlist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater

import app.lanrito.mpvex.preferences.UiSettings
import app.lanrito.mpvex.ui.browser.selection.SelectionManager

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// Re-runs ListContent when its scope is recomposed.
class ListContentRestart(
    @JvmField val folders: List<*>?,
    @JvmField val videos: List<*>?,
    @JvmField val settings: UiSettings?,
    @JvmField val query: String?,
    @JvmField val selectedKeys: Set<*>?,
    @JvmField val showHeaders: Boolean,
    @JvmField val topPadding: Float,
    @JvmField val listState: LazyListState?,
    @JvmField val bottomPadding: Float,
    @JvmField val selectionManager: SelectionManager?,
    @JvmField val onFolderClick: Function1<*, *>?,
    @JvmField val onFolderLongClick: Function1<*, *>?,
    // The changed flags are not kept; the restart always passes 1.
    changed: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        val updateChangedFlags = Updater.updateChangedFlags(1)
        // topPadding and bottomPadding fill the two Float slots around listState.
        // FolderListBoxContent passes spacing and the scroll value in those same slots, so this
        // order must be kept if ListContent's parameters change.
        FolderListScreenKt.ListContent_121YqSk(folders, videos, settings, query, selectedKeys, showHeaders, topPadding,
            listState, bottomPadding, selectionManager, onFolderClick, onFolderLongClick, composer,
            updateChangedFlags)
        return Unit
    }
}
