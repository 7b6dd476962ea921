package app.lanrito.mpvex.ui.browser.videolist

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.MutableState

import app.lanrito.mpvex.utils.media.CopyPasteOps

/**
 * Copies or moves files to a given SAF tree URI.
 *
 * @param context The Android context.
 * @param selectedVideos The list of files/videos to copy or move.
 * @param treeUri The SAF tree URI of the destination folder.
 * @param operationType The state holding the operation to perform (copy or move).
 */
suspend fun copyOrMoveFilesToTreeUri(
  context: Context,
  selectedVideos: ArrayList<VideoFolder.Video>,
  treeUri: Uri,
  operationType: MutableState<CopyPasteOps.OperationType>,
) {
  // The tree URI is passed unchanged to the matching CopyPasteOps call. The state is read once,
  // and any value other than Copy or Move does nothing.
  when (operationType.value) {
    is CopyPasteOps.OperationType.Copy -> CopyPasteOps.copyFilesToTreeUri(context, selectedVideos, treeUri)
    is CopyPasteOps.OperationType.Move -> CopyPasteOps.moveFilesToTreeUri(context, selectedVideos, treeUri)
  }
}
