/*
 * Calls MultiSelectionInfoSheet again with the stored arguments, so the sheet can be recomposed
 * from its own parameters.
 */
package xyz.jalvator.rex.ui.browser.sheets

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater

// Recomposition entry for MultiSelectionInfoSheet
class MediaInfoSheetLambda8(
    private val count: Int,
    private val totalSize: Long,
    private val totalLength: Long,
    private val onDismiss: () -> Unit,
    private val title: String,
    private val value: Int,
    private val value2: Int
) : Function2<Any?, Any?, Unit> {
    /**
     * p2 is not read. value or 1 sets the lowest flag bit before updateChangedFlags, so 6 becomes
     * 7, and value2 passes through unchanged.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as GapComposer
        MultiSelectionInfoSheet(
            count,
            totalSize,
            totalLength,
            onDismiss,
            title,
            composer,
            Updater.updateChangedFlags(value or 1),
            value2
        )
    }
}
