/*
 * Copies the paths of the selected folders and videos to the clipboard as one newline-separated
 * text and shows a short toast. Both indexes do exactly the same thing.
 */
package xyz.jalvator.rex.ui.browser.search

import android.content.Context
import android.widget.Toast

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preview.R

// Several callbacks share this class; [index] picks the one to run.
class SearchScreenLambda28(
  val selectedFolders: ArrayList<FileSystemItem.Folder>,
  val selectedVideos: ArrayList<Video>,
  val clipboardManager: ClipboardManager,
  val context: Context,
  val index: Int
) : () -> Any? {
  override fun invoke(): Any? {
    when (index) {
      0 -> {
        // Folder paths come first, then video paths, each in list order; a folder /a and a video
        // /a/v.mp4 give "/a\n/a/v.mp4".
        val overallPaths = ArrayList<String>()
        for (folder in selectedFolders) {
          overallPaths.add(folder.path)
        }
        for (video in selectedVideos) {
          overallPaths.add(video.path)
        }
        // When both lists are empty, the clipboard keeps its old content and no toast appears.
        if (overallPaths.isNotEmpty()) {
          clipboardManager.setText(AnnotatedString(overallPaths.joinToString("\n")))
          // The toast uses the copied_to_clipboard string resource and appears only after setText
          // has been called.
          Toast.makeText(
            context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT
          ).show()
        }
      }

      else -> {
        val overallPaths = ArrayList<String>()
        for (folder in selectedFolders) {
          overallPaths.add(folder.path)
        }
        for (video in selectedVideos) {
          overallPaths.add(video.path)
        }
        if (overallPaths.isNotEmpty()) {
          clipboardManager.setText(AnnotatedString(overallPaths.joinToString("\n")))
          Toast.makeText(
            context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT
          ).show()
        }
      }
    }
    return Unit
  }
}
