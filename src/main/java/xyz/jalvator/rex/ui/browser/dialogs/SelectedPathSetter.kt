/*
 * Callback that writes the folder's absolute path into the shared selectedPath state; both variant
 * branches make the same write.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.runtime.MutableState
import java.io.File

class SelectedPathSetter(
    val folder: File,
    val selectedPath: MutableState<String>,
    val variant: Int,
) : () -> Unit {

    override fun invoke() {
        when (variant) {
            0 -> selectedPath.value = folder.absolutePath
            else -> selectedPath.value = folder.absolutePath
        }
    }
}
