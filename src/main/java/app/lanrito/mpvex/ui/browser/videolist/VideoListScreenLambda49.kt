/*
 * Starts a copy or a move of media by first recording which operation is pending and then opening
 * a destination picker. Ids 0 and 1 record Copy, and 2 and any other id record Move. The operation
 * type is set before either picker opens. When CopyPasteOps.canUseDirectFileOperations() returns
 * true, only the visibility flag changes; otherwise the activity-result launcher is started with a
 * null input.
 */
package app.lanrito.mpvex.ui.browser.videolist

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.lanrito.mpvex.utils.media.CopyPasteOps
import app.lanrito.mpvex.utils.media.CopyPasteOps.OperationType

/**
 * Both MutableState holders are written in place, so whoever holds those states sees the new
 * values.
 */
class VideoListScreenLambda49(private val operationTypeState: MutableState<OperationType?>, private val pickerVisibleState: MutableState<Boolean>, private val launcher: ManagedActivityResultLauncher<Uri?, Uri?>, private val classId: Int) : Function0<Unit> {
  override fun invoke() {
    when (this.classId) {
      0 -> {
        operationTypeState.value = OperationType.Copy
        when {
          // The in-app picker is shown by setting the flag, and the launcher is not called on this
          // path.
          CopyPasteOps.canUseDirectFileOperations() -> pickerVisibleState.value = true
          else -> launcher.launch(null)
        }
      }
      1 -> {
        operationTypeState.value = OperationType.Copy
        when {
          CopyPasteOps.canUseDirectFileOperations() -> pickerVisibleState.value = true
          else -> launcher.launch(null)
        }
      }
      2 -> {
        operationTypeState.value = OperationType.Move
        when {
          CopyPasteOps.canUseDirectFileOperations() -> pickerVisibleState.value = true
          else -> launcher.launch(null)
        }
      }
      else -> {
        operationTypeState.value = OperationType.Move
        when {
          CopyPasteOps.canUseDirectFileOperations() -> pickerVisibleState.value = true
          else -> launcher.launch(null)
        }
      }
    }
  }
}
