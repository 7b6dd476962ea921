/*
 * Click handler for one file. In multi-select mode it adds or removes the file's absolute path in
 * the shared selection list. Otherwise it hands the path straight to onFileSelected.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.runtime.MutableState
import java.io.File

class FileToggleAction(
    val multiSelect: Boolean,
    val file: File,
    val onFileSelected: (String) -> Unit,
    val confirmed: MutableState<Boolean>,
    val selectedFiles: MutableState<List<String>>,
) : () -> Unit {

    override fun invoke() {
        if (multiSelect) {
            // No toggling once the selection is confirmed
            if (!confirmed.value) {
                val absolutePath = file.absolutePath
                // Assigns a new list instead of mutating, so the state write is observed; minus
                // drops only the first matching entry.
                selectedFiles.value = if (selectedFiles.value.contains(absolutePath)) {
                    selectedFiles.value - absolutePath
                } else {
                    selectedFiles.value + absolutePath
                }
            }
        } else {
            onFileSelected(file.absolutePath)
        }
    }
}
