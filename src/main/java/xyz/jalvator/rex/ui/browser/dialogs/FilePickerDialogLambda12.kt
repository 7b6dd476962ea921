/*
 * Draws one folder row for a File: classId 0 calls FolderItem and any other value calls
 * PickerFolderItem, passing the file, callback and modifier through unchanged.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

import java.io.File

import kotlin.Unit

class FilePickerDialogLambda12(
    private val file: File,
    private val function: () -> Unit,
    private val modifier: Modifier,
    // Passed by callers but not read here
    flags: Int,
    private val classId: Int
) : (GapComposer, Int) -> Unit {
    override fun invoke(composer: GapComposer, changed: Int) {
        when (classId) {
            // The received changed mask is dropped in favour of updateChangedFlags(1).
            0 -> FolderItem(file, function, modifier, composer, Updater.updateChangedFlags(1))
            else -> PickerFolderItem(file, function, modifier, composer, Updater.updateChangedFlags(1))
        }
    }
}
