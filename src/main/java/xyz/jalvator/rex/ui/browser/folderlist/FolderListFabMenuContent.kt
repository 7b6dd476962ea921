/*
 * Builds the three entries of a floating action button menu: one that runs the activity result
 * launcher, one that loads videos, and one that opens a dialog. Each entry's click handler, text
 * and icon are chosen by classId. Each handler is a callable object built inside remember and
 * keyed on the dependencies it captures. All three handlers receive the shared menuState, and the
 * dialog handler also gets dialogState.
 */
package xyz.jalvator.rex.ui.browser.folderlist

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.FloatingActionButtonMenuItem
import androidx.compose.material3.FloatingActionButtonMenuScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.ui.browser.MainScreenStateAction
import xyz.jalvator.rex.ui.browser.filesystem.BreadcrumbNavigationKt
import xyz.jalvator.rex.ui.browser.medialibrary.MediaLibraryContentKt
import xyz.jalvator.rex.ui.player.controls.PlayerSheetsLaunchAction

// classId picks the menu entries: 0 folder list, 1 file system, anything else media library.
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
class FolderListFabMenuContent(
    private final val launcher: ManagedActivityResultLauncher<String?, Uri?>,
    private final val scope: CoroutineScope,
    private final val context: Context,
    private final val menuState: MutableState<Boolean>,
    private final val dialogState: MutableState<Boolean>,
    private final val classId: Int,
) {
    /**
     * Declared as an operator so callers can invoke an instance like a composable function,
     * passing the menu scope the items are added to.
     */
    @Composable
    final operator fun invoke(
        menuScope: FloatingActionButtonMenuScope,
    ) {
        // Keyed on the launcher alone, so this handler is rebuilt only when the launcher changes.
        // The code passed with it depends on classId: 0 gives 2, 1 gives 1, anything else gives 3.
        val onLaunch = remember(
            this.launcher,
        ) {
            PlayerSheetsLaunchAction(
                this.menuState,
                this.launcher,
                when (classId) {
                    0 -> 2
                    1 -> 1
                    else -> 3
                },
            )
        }
        // Items appear in the order they are emitted here: the launcher entry first, then the
        // video entry, then the dialog entry.
        menuScope.FloatingActionButtonMenuItem(
            onClick = onLaunch,
            text = when (classId) {
                0 -> FolderListScreenKt.launcherItemText
                1 -> BreadcrumbNavigationKt.launcherItemText
                else -> MediaLibraryContentKt.launcherItemText
            },
            icon = when (classId) {
                0 -> FolderListScreenKt.launcherItemIcon
                1 -> BreadcrumbNavigationKt.launcherItemIcon
                else -> MediaLibraryContentKt.launcherItemIcon
            },
        )
        // Keyed on scope and context, the two values this handler captures that may change.
        // classId is passed through unchanged, and FolderListVideoAction maps it to its own code.
        val onOpen = remember(
            this.scope,
            this.context,
        ) {
            FolderListVideoAction(
                this.menuState,
                this.scope,
                this.context,
                this.classId,
            )
        }
        menuScope.FloatingActionButtonMenuItem(
            onClick = onOpen,
            text = when (classId) {
                0 -> FolderListScreenKt.videoItemText
                1 -> BreadcrumbNavigationKt.videoItemText
                else -> MediaLibraryContentKt.videoItemText
            },
            icon = when (classId) {
                0 -> FolderListScreenKt.videoItemIcon
                1 -> BreadcrumbNavigationKt.videoItemIcon
                else -> MediaLibraryContentKt.videoItemIcon
            },
        )
        // Has no keys, so the handler is built at first composition and then reused. Its code
        // follows classId: 0 gives 3, 1 gives 2, anything else gives 4.
        val onDialog = remember {
            MainScreenStateAction(
                this.menuState,
                this.dialogState,
                when (classId) {
                    0 -> 3
                    1 -> 2
                    else -> 4
                },
            )
        }
        // The text and icon are taken from the holder object that matches classId, the same way as
        // for the two entries above.
        menuScope.FloatingActionButtonMenuItem(
            onClick = onDialog,
            text = when (classId) {
                0 -> FolderListScreenKt.dialogItemText
                1 -> BreadcrumbNavigationKt.dialogItemText
                else -> MediaLibraryContentKt.dialogItemText
            },
            icon = when (classId) {
                0 -> FolderListScreenKt.dialogItemIcon
                1 -> BreadcrumbNavigationKt.dialogItemIcon
                else -> MediaLibraryContentKt.dialogItemIcon
            },
        )
    }
}
