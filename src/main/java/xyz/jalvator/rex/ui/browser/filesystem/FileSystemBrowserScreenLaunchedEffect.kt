/*
 * Copies the browser's selection and permission state into shared MainScreen fields so the
 * enclosing screen can react. It does this only when the browser is at its root, and a failure is
 * logged instead of being thrown.
 */
package xyz.jalvator.rex.ui.browser.filesystem

import android.util.Log

import androidx.compose.runtime.State

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

import xyz.jalvator.rex.ui.browser.MainScreen
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

@OptIn(ExperimentalPermissionsApi::class)
class FileSystemBrowserScreenLaunchedEffect(
  val videoSelectionManager: SelectionManager<*, *>,
  val folderSelectionManager: SelectionManager<*, *>,
  val isInSelectionMode: Boolean,
  val permissionState: PermissionState,
  val isAtRoot: State<Boolean>,
) {
  // Publishes selection and permission state to MainScreen while the browser is at its root
  suspend fun invokeSuspend() {
    // When not at the root, nothing is written, so MainScreen keeps whatever values were last
    // published.
    if (isAtRoot.value) {
      try {
        val videosInSelectionMode = videoSelectionManager.isInSelectionMode
        // This is true only when the video manager is selecting and the folder manager is not; a
        // mixed selection gives false.
        val onlyVideosSelected =
          videosInSelectionMode && !folderSelectionManager.isInSelectionMode
        // The shared manager is exposed only for a videos-only selection, and is null otherwise.
        val sharedSelectionManager = if (onlyVideosSelected) videoSelectionManager else null
        // This uses the captured isInSelectionMode flag, which is not read from either manager.
        MainScreen._isInSelectionModeShared.value = isInSelectionMode
        MainScreen._onlyVideosSelected.value = onlyVideosSelected
        MainScreen._sharedVideoSelectionManager.value = sharedSelectionManager
        // The navigation bar is hidden only if the captured flag and onlyVideosSelected are both
        // true.
        MainScreen._shouldHideNavigationBar.value = isInSelectionMode && onlyVideosSelected
        MainScreen._isPermissionDenied.value = permissionState.status is PermissionStatus.Denied
      } catch (e: Exception) {
        Log.e("FileSystemBrowserScreen", "Failed to update MainScreen state", e)
      }
    }
  }
}
