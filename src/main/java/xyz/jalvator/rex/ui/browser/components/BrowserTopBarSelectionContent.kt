/*
 * Re-runs SelectionTopBar with the arguments captured at construction, so this bar can be
 * recomposed on its own without its caller.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater

class BrowserTopBarSelectionContent(val selectedCount: Int, val totalCount: Int,
    val onClearSelection: () -> Unit, val onSelectAll: () -> Unit,
    val onCopy: (() -> Unit)?, val isSelectAllEnabled: Boolean,
    val onMove: (() -> Unit)?, val onDelete: (() -> Unit)?,
    val onShare: (() -> Unit)?, val onRename: (() -> Unit)?,
    val onDownload: (() -> Unit)?, val menuItems: List<*>,
    val canMove: Boolean, val canDelete: Boolean, changed: Int,
) : Function2<GapComposer, Int, Unit> {
    override fun invoke(composer: GapComposer, flags: Int) {
        // The incoming flags are ignored. The flags passed are built from 1, the force bit, so the
        // callee recomposes instead of skipping.
        BrowserTopBarKt.SelectionTopBar(selectedCount, totalCount, onClearSelection, onSelectAll, onCopy, isSelectAllEnabled, onMove, onDelete, onShare, onRename, onDownload, menuItems, canMove, canDelete, composer, Updater.updateChangedFlags(1))
    }
}
