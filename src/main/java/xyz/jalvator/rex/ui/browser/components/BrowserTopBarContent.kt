/*
 * Chooses the top bar body for an animated transition. When targetState is true it composes
 * SelectionTopBar with the selection counts and callbacks; otherwise it composes NormalTopBar with
 * the title, navigation callbacks and tabs. All values are fixed at construction, and each call
 * only decides which of the two bars to emit.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.GapComposer

class BrowserTopBarContent(val selectedCount: Int, val totalCount: Int,
    val onClearSelection: () -> Unit, val onSelectAll: () -> Unit,
    val onCopy: (() -> Unit)?, val isSelectAllEnabled: Boolean,
    val onMove: (() -> Unit)?, val onDelete: (() -> Unit)?,
    val onShare: (() -> Unit)?, val onRename: (() -> Unit)?,
    val onDownload: (() -> Unit)?, val menuItems: List<*>,
    val canMove: Boolean, val canDelete: Boolean,
    val title: String, val onNavigationClick: (() -> Unit)?,
    val onSearchClick: (() -> Unit)?, val onSortClick: (() -> Unit)?,
    val onOverflowClick: (() -> Unit)?, val onHomeClick: (() -> Unit)?,
    val tabs: List<*>, val tabContent: Function3<*, *, *, *>?,
    val showTabs: Boolean,
) : Function4<AnimatedContentScope, Boolean, GapComposer, Int, Unit> {
    override fun invoke(animatedContentScope: AnimatedContentScope, targetState: Boolean, composer: GapComposer, changed: Int) {
        var flags = changed
        // Records whether the target state changed since the last composition.
        if ((flags and 0x30) == 0) {
            // 32 marks targetState as changed and 16 as unchanged; the check runs only when the
            // caller passed no information for this parameter, that is, when bits 0x30 are clear.
            flags = flags or if (composer.changed(targetState)) 32 else 16
        }
        // Skips only when targetState is known to be unchanged and no forced-recomposition bit is
        // set.
        if (composer.shouldExecute((flags and 0x91) != 144, flags and 1)) {
            // Each branch has its own group key, so switching bars replaces the content instead of
            // reusing slots across them. Passing 0 flags makes each callee compare its own
            // arguments.
            if (targetState) {
                composer.startReplaceGroup(-1042826138); BrowserTopBarKt.SelectionTopBar(selectedCount, totalCount, onClearSelection, onSelectAll, onCopy, isSelectAllEnabled, onMove, onDelete, onShare, onRename, onDownload, menuItems, canMove, canDelete, composer, 0); composer.end(false)
            } else {
                composer.startReplaceGroup(-1042177370); BrowserTopBarKt.NormalTopBar(title, onNavigationClick, onSearchClick, onSortClick, onOverflowClick, onHomeClick, tabs, tabContent, showTabs, composer, 0); composer.end(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
