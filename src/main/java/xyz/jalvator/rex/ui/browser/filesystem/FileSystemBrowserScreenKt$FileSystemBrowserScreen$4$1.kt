/*
 * Coroutine body that publishes the file system browser's selection and permission state to
 * MainScreen's shared holders. It acts only when FileSystemBrowserScreen$lambda$9 reads true from
 * isAtRootDelegate. It then works out whether only videos are selected and writes that result, the
 * selection mode, the shared video manager, the navigation bar flag and the denied flag. It never
 * suspends, and an exception while writing is logged instead of propagated.
 */
package xyz.jalvator.rex.ui.browser.filesystem

import android.util.Log
import androidx.compose.runtime.State
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import kotlin.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.ui.browser.MainScreen
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

class `FileSystemBrowserScreenKt$FileSystemBrowserScreen$4$1`(
    val videoSelectionManager: SelectionManager,
    val folderSelectionManager: SelectionManager,
    val isInSelectionMode: Boolean,
    val permissionState: PermissionState,
    val isAtRootDelegate: State<*>,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return `FileSystemBrowserScreenKt$FileSystemBrowserScreen$4$1`(
            videoSelectionManager,
            folderSelectionManager,
            isInSelectionMode,
            permissionState,
            isAtRootDelegate,
            completion,
        ) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1 as CoroutineScope, p2 as Continuation<*>) as
            `FileSystemBrowserScreenKt$FileSystemBrowserScreen$4$1`
        // invokeSuspend always completes without suspending, so invoke can run it directly and
        // return Unit.
        lambda.invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        ResultKt.throwOnFailure(result)
        if (BreadcrumbNavigationKt.`FileSystemBrowserScreen$lambda$9`(isAtRootDelegate)) {
            try {
                // Only videos are selected when no folder is selected alongside them
                val onlyVideosSelected =
                    videoSelectionManager.isInSelectionMode && !folderSelectionManager.isInSelectionMode
                // Other screens get the video manager only when videos alone are selected;
                // otherwise they get null.
                val sharedVideoSelectionManager = if (!onlyVideosSelected) null else videoSelectionManager
                MainScreen._isInSelectionModeShared.value = isInSelectionMode
                MainScreen._onlyVideosSelected.value = onlyVideosSelected
                MainScreen._sharedVideoSelectionManager.value = sharedVideoSelectionManager
                // The navigation bar is hidden only in selection mode with only videos selected,
                // so a mix of videos and folders keeps it shown.
                MainScreen._shouldHideNavigationBar.value = isInSelectionMode && onlyVideosSelected
                // Any Denied status sets the flag, and
                // FileSystemBrowserScreenKt$$ExternalSyntheticLambda50 reads it to hide the menu
                // toggle.
                val isPermissionDenied = permissionState.status is PermissionStatus.Denied
                MainScreen._isPermissionDenied.value = isPermissionDenied
            } catch (e: Exception) {
                Log.e("FileSystemBrowserScreen", "Failed to update MainScreen state", e)
            }
        }
        return Unit
    }
}
