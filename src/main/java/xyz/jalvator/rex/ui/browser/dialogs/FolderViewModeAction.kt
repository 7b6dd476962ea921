/*
 * Sets the browser's folder view mode, then calls navigateBack until the back stack holds one
 * entry. classId chooses the mode in a repeating cycle of three: 0, 3 and 6 give AlbumView; 1, 4
 * and 7 give FileManager; 2, 5 and every other value give MediaLibrary.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.navigation3.runtime.NavBackStack

import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.FolderViewMode
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract

class FolderViewModeAction(
  val minSize: BrowserPreferences,
  val str: NavBackStack,
  val classId: Int,
) : () -> Unit {
  override fun invoke() {
    when (classId) {
      0 ->
        run {
          minSize.folderViewMode.set(FolderViewMode.AlbumView)
          // The loop stops once base holds one entry, so the root stays, and with one or no
          // entries nothing is popped. It ends only if each navigateBack call removes an entry.
          while (str.base.size > 1) {
            OpenDocumentTreeContract.navigateBack(str)
          }
        }
      1 ->
        run {
          // Every branch repeats the same unwinding loop, and only the FolderViewMode differs.
          minSize.folderViewMode.set(FolderViewMode.FileManager)
          while (str.base.size > 1) {
            OpenDocumentTreeContract.navigateBack(str)
          }
        }
      2 ->
        run {
          minSize.folderViewMode.set(FolderViewMode.MediaLibrary)
          while (str.base.size > 1) {
            OpenDocumentTreeContract.navigateBack(str)
          }
        }
      3 ->
        run {
          minSize.folderViewMode.set(FolderViewMode.AlbumView)
          while (str.base.size > 1) {
            OpenDocumentTreeContract.navigateBack(str)
          }
        }
      4 ->
        run {
          minSize.folderViewMode.set(FolderViewMode.FileManager)
          while (str.base.size > 1) {
            OpenDocumentTreeContract.navigateBack(str)
          }
        }
      5 ->
        run {
          minSize.folderViewMode.set(FolderViewMode.MediaLibrary)
          while (str.base.size > 1) {
            OpenDocumentTreeContract.navigateBack(str)
          }
        }
      6 ->
        run {
          minSize.folderViewMode.set(FolderViewMode.AlbumView)
          while (str.base.size > 1) {
            OpenDocumentTreeContract.navigateBack(str)
          }
        }
      7 ->
        run {
          minSize.folderViewMode.set(FolderViewMode.FileManager)
          while (str.base.size > 1) {
            OpenDocumentTreeContract.navigateBack(str)
          }
        }
      else ->
        run {
          // This branch also handles classId 8 and above and all negative values.
          minSize.folderViewMode.set(FolderViewMode.MediaLibrary)
          while (str.base.size > 1) {
            OpenDocumentTreeContract.navigateBack(str)
          }
        }
    }
  }
}
