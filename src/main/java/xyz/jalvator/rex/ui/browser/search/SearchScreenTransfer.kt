/*
 * Copies or moves the selected videos and folders into one target directory, drawing on two
 * selection managers and a shared progress-dialog flag. For folder moves it first tries a plain
 * rename. If the rename fails, it collects the folder's videos and moves them into a folder of the
 * same name under the target. The flag is set to true only when work goes beyond quick renames,
 * and closing it is left to the caller.
 */
package xyz.jalvator.rex.ui.browser.search

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.ui.browser.filesystem.FileSystemBrowserViewModel
import xyz.jalvator.rex.ui.browser.filesystem.collectVideosRecursively
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.utils.media.CopyPasteOps

class SearchScreenTransfer(
    private val context: Context,
    private val targetPath: String,
    private val progressDialogOpen: MutableState<Boolean>,
    private val operation: CopyPasteOps.OperationType,
    private val videoSelectionManager: SelectionManager,
    private val folderSelectionManager: SelectionManager,
    private val model: FileSystemBrowserViewModel? = null,
) {
    /**
     * Loose videos go straight into targetPath, while each selected folder is rebuilt as
     * targetPath/folder.name; for example "/sdcard/Movies" plus "Trip" gives
     * "/sdcard/Movies/Trip".
     */
    suspend fun transferFolders() {
        val selectedVideos = videoSelectionManager.getSelectedItems()
        val selectedFolders = folderSelectionManager.getSelectedItems()

        // With nothing selected it returns before the dialog opens and before either selection is
        // cleared.
        if (selectedVideos.isEmpty() && selectedFolders.isEmpty()) return

        progressDialogOpen.value = true

        when (operation) {
            is CopyPasteOps.OperationType.Copy -> {
                if (selectedVideos.isNotEmpty()) {
                    CopyPasteOps.copyFiles(context, selectedVideos, targetPath)
                }
                // Folder contents are gathered on the IO dispatcher, and the destination folder is
                // created only when the folder holds at least one video.
                selectedFolders.forEach { folder ->
                    val videos = withContext(Dispatchers.IO) {
                        CopyPasteOps.collectVideos(context, folder.path)
                    }
                    if (videos.isNotEmpty()) {
                        val dest = java.io.File(targetPath, folder.name)
                        dest.mkdirs()
                        CopyPasteOps.copyFiles(context, videos, dest.absolutePath)
                    }
                }
            }
            is CopyPasteOps.OperationType.Move -> {
                if (selectedVideos.isNotEmpty()) {
                    CopyPasteOps.moveFiles(context, selectedVideos, targetPath)
                }
                selectedFolders.forEach { folder ->
                    val dest = java.io.File(targetPath, folder.name)
                    // renameTo returns false when the rename cannot happen, for example across
                    // filesystems; only then does the per-video fallback run.
                    if (!java.io.File(folder.path).renameTo(dest)) {
                        val videos = withContext(Dispatchers.IO) {
                            CopyPasteOps.collectVideos(context, folder.path)
                        }
                        if (videos.isNotEmpty()) {
                            dest.mkdirs()
                            CopyPasteOps.moveFiles(context, videos, dest.absolutePath)
                        }
                    }
                }
            }
        }

        // Both selections are cleared only after every copy or move above has returned.
        folderSelectionManager.clear()
        videoSelectionManager.clear()
    }

    /**
     * In selection mode it acts on the video manager's items as folders; otherwise it sends the
     * folder manager's items flat into targetPath.
     */
    suspend fun transferSearchResults() {
        if (videoSelectionManager.isInSelectionMode) {
            // Selection mode: fast rename for Move, collect+copy for Copy
            val selectedItems = videoSelectionManager.getSelectedItems()
            if (selectedItems.isEmpty()) return
            when (operation) {
                is CopyPasteOps.OperationType.Move -> {
                    // Folders whose rename failed are gathered first so the dialog opens only when
                    // at least one slow fallback is needed.
                    val failed = mutableListOf<FileSystemItem.Folder>()
                    selectedItems.forEach { folder ->
                        val dest = java.io.File(targetPath, folder.name)
                        if (!java.io.File(folder.path).renameTo(dest)) failed += folder
                    }
                    if (failed.isNotEmpty()) {
                        progressDialogOpen.value = true
                        failed.forEach { folder ->
                            val videos = collectVideosRecursively(context, folder.path)
                            if (videos.isNotEmpty()) {
                                val dest = java.io.File(targetPath, folder.name)
                                dest.mkdirs()
                                CopyPasteOps.moveFiles(context, videos, dest.absolutePath)
                            }
                        }
                    } else {
                        // This branch needs a non-null model; constructing without one makes an
                        // all-rename move throw here.
                        val vm = model!!
                        // The moved flag is set and the selection cleared before refresh, so the
                        // refreshed listing follows the move.
                        vm._itemsWereDeletedOrMoved.value = true
                        videoSelectionManager.clear()
                        vm.refresh(false)
                    }
                }
                is CopyPasteOps.OperationType.Copy -> {
                    // A copy always goes through per-video collection, because a rename cannot
                    // duplicate a folder.
                    progressDialogOpen.value = true
                    selectedItems.forEach { folder ->
                        val videos = collectVideosRecursively(context, folder.path)
                        if (videos.isNotEmpty()) {
                            val dest = java.io.File(targetPath, folder.name)
                            dest.mkdirs()
                            CopyPasteOps.copyFiles(context, videos, dest.absolutePath)
                        }
                    }
                }
            }
        } else {
            // Not in selection mode: copy/move the items selected in the other manager directly
            val selectedVideos = folderSelectionManager.getSelectedItems()
            // An empty selection returns before the dialog flag is touched.
            if (selectedVideos.isEmpty()) return
            progressDialogOpen.value = true
            when (operation) {
                is CopyPasteOps.OperationType.Copy ->
                    CopyPasteOps.copyFiles(context, selectedVideos, targetPath)
                is CopyPasteOps.OperationType.Move ->
                    CopyPasteOps.moveFiles(context, selectedVideos, targetPath)
            }
        }
    }
}
