/*
 * Takes the name typed into a rename dialog and applies it to the current selection through the
 * selection manager. Only then does it hide the dialog by setting its state to false.
 */
package xyz.jalvator.rex.ui.browser.search

import androidx.compose.runtime.MutableState
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

// Every variant renames the selection and closes the dialog
internal class SearchScreenRenameAction(
    private val selectionManager: SelectionManager<*, *>,
    private val dialogState: MutableState<Boolean>,
    variant: Int,
) : (String) -> Unit {

    override fun invoke(newName: String) {
        selectionManager.renameSelected(newName)
        dialogState.value = false
    }
}
