/*
 * Holds a folder picker dialog's modifier, open flag, path and both callbacks so they can be
 * passed around as one object; invoke hands all five, unchanged and in the same order, to
 * FolderPickerDialog whatever the variant.
 */
package app.lanrito.mpvex.ui.browser.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class FolderPickerDialogKtExternalSyntheticLambda0(
    val modifier: Modifier,
    val isOpen: Boolean,
    val path: String,
    val onDismiss: () -> Unit,
    val onSelect: (String) -> Unit,
    changed: Int,
    val variant: Int,
) {
    // Every variant recomposes the same folder picker dialog.
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> FolderPickerDialog(modifier, isOpen, path, onDismiss, onSelect)
            1 -> FolderPickerDialog(modifier, isOpen, path, onDismiss, onSelect)
            else -> FolderPickerDialog(modifier, isOpen, path, onDismiss, onSelect)
        }
    }
}
