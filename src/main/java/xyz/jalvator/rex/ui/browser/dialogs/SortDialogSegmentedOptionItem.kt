/*
 * Wraps one SegmentedOptionItem call so it can be replayed later with the same captured arguments;
 * invoke takes the composer as its first argument.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

// Recomposition entry that re-invokes SegmentedOptionItem with its captured arguments.
class SortDialogSegmentedOptionItem(
    private val scope: RowScope,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val icon: ImageVector,
    private val label: String,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val alpha: Float,
    private val changed: Int,
    private val defaultMask: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        // The lowest bit of the stored changed value is set before it goes through
        // Updater.updateChangedFlags, and defaultMask is passed on unchanged.
        val updated = Updater.updateChangedFlags(changed or 1)
        SegmentedOptionItem(
            scope,
            selected,
            onClick,
            icon,
            label,
            modifier,
            enabled,
            alpha,
            p1 as GapComposer,
            updated,
            defaultMask,
        )
    }
}
