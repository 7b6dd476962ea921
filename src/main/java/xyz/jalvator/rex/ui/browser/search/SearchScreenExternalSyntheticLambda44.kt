/*
 * Puts the paths of the given folders and videos on the clipboard as newline-separated text and
 * shows a short confirmation toast. It does nothing when both lists are empty. The lists are read
 * when invoked, not when the object is built, and both classId values behave the same.
 */
package xyz.jalvator.rex.ui.browser.search

import android.content.Context
import android.widget.Toast

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

import java.util.ArrayList

import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preview.R

// Copies the paths of the selected folders and videos to the clipboard, one per line.
class SearchScreenExternalSyntheticLambda44(
    val folders: ArrayList<FileSystemItem.Folder>,
    val videos: ArrayList<Video>,
    val clipboardManager: ClipboardManager,
    val context: Context,
    val classId: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                // Folder paths come first, then video paths, each in list order.
                val pathsToCopy = folders.map { it.path } + videos.map { it.path }
                if (pathsToCopy.isNotEmpty()) {
                    // There is no trailing newline: paths /a and /b become the two-line text /a
                    // then /b.
                    clipboardManager.setText(AnnotatedString(pathsToCopy.joinToString("\n")))
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, R.string.copied_to_clipboard, 0).show()
                }
                return Unit
            }
            else -> {
                val pathsToCopy2 = folders.map { it.path } + videos.map { it.path }
                if (pathsToCopy2.isNotEmpty()) {
                    clipboardManager.setText(AnnotatedString(pathsToCopy2.joinToString("\n")))
                    Toast.makeText(context, R.string.copied_to_clipboard, 0).show()
                }
                return Unit
            }
        }
    }
}
