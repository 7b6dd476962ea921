/*
 * Wraps a permission state as a no-argument callback that starts the system permission request
 * each time it runs.
 */
package xyz.jalvator.rex.ui.browser.folderlist

import com.google.accompanist.permissions.PermissionState

import kotlin.Unit
import kotlin.jvm.functions.Function0

@OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
class FolderListPermissionAction(
  val permissionState: PermissionState,
  val variant: Int
) : Function0<Unit> {

  override fun invoke() {
    permissionState.launchPermissionRequest()
  }
}
