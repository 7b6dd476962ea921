/*
 * Stores the held file's parent path in the shared state, so /sdcard/Movies/a.mkv gives
 * /sdcard/Movies; a null file or a path with no parent stores null.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.runtime.MutableState

import java.io.File

class FilePickerDialogLambda0(
    private val file: File?,
    private val state: MutableState<String?>,
    private val classId: Int
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> state.value = file?.parent
            1 -> state.value = file?.parent
            else -> state.value = file?.parent
        }
    }
}
