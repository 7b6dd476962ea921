/*
 * Applies one fixed FolderViewMode and then trims the navigation back stack to its root entry. The
 * mode comes from classId alone: 0, 3 and 6 select AlbumView, 1, 4 and 7 select FileManager, and
 * 2, 5 and every other id select MediaLibrary. The preference is always written before the stack
 * is trimmed. invoke takes no arguments, so running the same instance again has the same effect.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.FolderViewMode

// Switches the folder view mode and pops the back stack down to its root entry.
class SortDialogFolderViewModeReset(
    private val preferences: BrowserPreferences,
    private val stack: NavBackStack<NavKey>,
    private val classId: Int
) : () -> Unit {

    override fun invoke() {
        when (classId) {
            0 -> {
                preferences.folderViewMode.set(FolderViewMode.AlbumView)
                // Removes the top entry until one remains. A stack of four entries loses three,
                // while a stack of one or zero entries is left as is, so the loop never empties
                // the stack.
                while (stack.size > 1) {
                    stack.removeLastOrNull()
                }
            }
            1 -> {
                preferences.folderViewMode.set(FolderViewMode.FileManager)
                while (stack.size > 1) {
                    stack.removeLastOrNull()
                }
            }
            2 -> {
                preferences.folderViewMode.set(FolderViewMode.MediaLibrary)
                while (stack.size > 1) {
                    stack.removeLastOrNull()
                }
            }
            3 -> {
                preferences.folderViewMode.set(FolderViewMode.AlbumView)
                while (stack.size > 1) {
                    stack.removeLastOrNull()
                }
            }
            4 -> {
                preferences.folderViewMode.set(FolderViewMode.FileManager)
                while (stack.size > 1) {
                    stack.removeLastOrNull()
                }
            }
            5 -> {
                preferences.folderViewMode.set(FolderViewMode.MediaLibrary)
                while (stack.size > 1) {
                    stack.removeLastOrNull()
                }
            }
            6 -> {
                preferences.folderViewMode.set(FolderViewMode.AlbumView)
                while (stack.size > 1) {
                    stack.removeLastOrNull()
                }
            }
            7 -> {
                preferences.folderViewMode.set(FolderViewMode.FileManager)
                while (stack.size > 1) {
                    stack.removeLastOrNull()
                }
            }
            else -> {
                // Any id outside 0 to 7 falls through to MediaLibrary.
                preferences.folderViewMode.set(FolderViewMode.MediaLibrary)
                while (stack.size > 1) {
                    stack.removeLastOrNull()
                }
            }
        }
    }
}
