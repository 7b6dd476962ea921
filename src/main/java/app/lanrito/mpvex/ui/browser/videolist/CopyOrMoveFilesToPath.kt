package app.lanrito.mpvex.ui.browser.videolist

import android.content.Context

import androidx.compose.runtime.MutableState

import app.lanrito.mpvex.utils.media.CopyPasteOps

/**
 * Copies or moves files to a given folder path.
 *
 * @param context The Android context.
 * @param selectedVideos The list of files/videos to copy or move.
 * @param destinationPath The path of the folder to copy/move files to.
 * @param operationType The state holding the operation to perform (copy or move).
 */
suspend fun copyOrMoveFilesToPath(context: Context, selectedVideos: ArrayList<VideoFolder.Video>, destinationPath: String, operationType: MutableState<CopyPasteOps.OperationType>) {
  // The state is read once per call, so a later change does not affect a run already started. A
  // value that is neither Copy nor Move does nothing.
  when (operationType.value) {
    is CopyPasteOps.OperationType.Copy -> CopyPasteOps.copyFiles(context, selectedVideos, destinationPath,)
    is CopyPasteOps.OperationType.Move -> CopyPasteOps.moveFiles(context, selectedVideos, destinationPath,)
  }
}
