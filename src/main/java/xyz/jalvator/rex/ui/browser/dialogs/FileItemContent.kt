/*
 * Renders one entry of a lazy file list. It looks up the file by index and marks it selected when
 * its absolute path is in the shared selection. FileItem gets a FileToggleAction as its click
 * handler.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import java.io.File

/** Lazy list item content for one file of the picker. */
class FileItemContent(
    val items: List<File>,
    val multiSelect: Boolean,
    val confirmed: MutableState<Boolean>,
    val selectedFiles: MutableState<List<String>>,
    val onFileSelected: (String) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val file = items[index]
        // Reading selectedFiles.value here makes this item recompose whenever the selection list
        // changes.
        val isSelected = selectedFiles.value.contains(file.absolutePath)
        // The keys are the state holders, not their values, so the handler survives selection
        // changes and reads current values at click time.
        val onClick = remember(multiSelect, confirmed, file, selectedFiles, onFileSelected) {
            FileToggleAction(multiSelect, file, onFileSelected, confirmed, selectedFiles)
        }
        FileItem(file, onClick, null, multiSelect, isSelected)
    }
}
