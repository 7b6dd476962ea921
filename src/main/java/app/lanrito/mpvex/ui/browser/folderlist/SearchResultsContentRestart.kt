/*
 * Captures the arguments of one SearchResultsContent call (folders, spacing, settings, click
 * callbacks, layout mode and column count) so the composition can rerun it when its scope is
 * invalidated.
 */
package app.lanrito.mpvex.ui.browser.folderlist

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater

import app.lanrito.mpvex.preferences.MediaLayoutMode
import app.lanrito.mpvex.preferences.UiSettings

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// Re-runs SearchResultsContent when its scope is recomposed.
class SearchResultsContentRestart(
    @JvmField val folders: List<*>?,
    @JvmField val spacing: Float,
    @JvmField val settings: UiSettings?,
    @JvmField val onFolderClick: Function1<*, *>?,
    @JvmField val onFolderLongClick: Function1<*, *>?,
    @JvmField val layoutMode: MediaLayoutMode?,
    @JvmField val columns: Int,
    // The changed flags are not kept; the restart always passes 1.
    changed: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        val updateChangedFlags = Updater.updateChangedFlags(1)
        // Replays the stored values in order with flags from Updater.updateChangedFlags(1). The
        // second invoke argument is unused, and no video list or selection state is passed.
        FolderListScreenKt.SearchResultsContent_RfXq3Jk(folders, spacing, settings, onFolderClick, onFolderLongClick,
            layoutMode, columns, composer, updateChangedFlags)
        return Unit
    }
}
