/*
 * Holds the arguments of one RenameDialog call and, when invoked with a composer as p1, calls
 * RenameDialog again with those same arguments; p2 is ignored and both classId branches do exactly
 * the same thing.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater

// Restarts RenameDialog with the captured arguments when its scope recomposes.
class RenameDialogLambda0(
    val showRenameDialog: Boolean,
    val onDismiss: Function0<Unit>,
    val onConfirm: Function1<String, Unit>,
    val originalName: String,
    val titleRes: Int,
    val renameError: String,
    val changed: Int,
    val default: Int,
    val classId: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val changedFlags = changed
        return when (classId) {
            0 -> {
                val composer = p1 as GapComposer
                // The stored changed flags get bit 0 set before Updater.updateChangedFlags
                // processes them, so 6 becomes 7 and 7 stays 7; default is handed on unchanged.
                val updateChangedFlags = Updater.updateChangedFlags(changedFlags or 1)
                SortDialogKt.RenameDialog(showRenameDialog, onDismiss, onConfirm, originalName, titleRes, renameError, composer, updateChangedFlags, default)
                Unit
            }
            else -> {
                val composer = p1 as GapComposer
                val updateChangedFlags = Updater.updateChangedFlags(changedFlags or 1)
                SortDialogKt.RenameDialog(showRenameDialog, onDismiss, onConfirm, originalName, titleRes, renameError, composer, updateChangedFlags, default)
                Unit
            }
        }
    }
}
