/*
 * Filters files by classId: 0 rejects names starting with a dot, 1 keeps only such visible
 * directories, and any other value keeps names starting with custom_profile_avatar.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import java.io.File
import java.io.FileFilter

class FilePickerDialogLambda16(private val classId: Int) : FileFilter {
    override fun accept(file: File): Boolean = when (classId) {
        0 -> !file.name.startsWith(".")
        1 -> file.isDirectory && !file.name.startsWith(".")
        2 -> file.name.startsWith("custom_profile_avatar")
        else -> file.name.startsWith("custom_profile_avatar")
    }
}
