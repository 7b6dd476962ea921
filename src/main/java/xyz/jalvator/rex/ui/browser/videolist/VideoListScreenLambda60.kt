/*
 * Copies the selected videos to the clipboard as newline-joined text and then shows a short
 * confirmation toast. Code 0 copies their names without extension, and any other code copies their
 * full paths.
 */
package xyz.jalvator.rex.ui.browser.videolist

import android.content.Context
import android.widget.Toast
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import xyz.jalvator.rex.preview.R

internal class VideoListScreenLambda60(
  private val selectedVideos: ArrayList<VideoItem>,
  private val clipboardManager: ClipboardManager,
  private val context: Context,
  private val classId: Int,
) : Function0<Unit> {
  override operator fun invoke() {
    when (classId) {
      0 -> {
        // The joined text has no trailing newline. An empty selection copies an empty string and
        // still shows the toast.
        val names = selectedVideos.joinToString("\n") { it.nameWithoutExtension }
        clipboardManager.setText(AnnotatedString(names))
        Toast.makeText(context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
      }
      else -> {
        val paths = selectedVideos.joinToString("\n") { it.path }
        clipboardManager.setText(AnnotatedString(paths))
        Toast.makeText(context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
      }
    }
  }
}
