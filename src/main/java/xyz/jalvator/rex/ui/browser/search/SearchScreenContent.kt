/*
 * Renders the search results screen and every selection action that can be taken on them. The
 * constructor receives the screen's state holders, selection managers, view model and coroutine
 * scope, and invoke reads them during composition. Clicks and long presses go to two selection
 * managers, one for folders and one for videos, so they drive the shared selection. The bottom
 * bar's buttons only set MutableState flags, and the dialogs and sheets below it are shown or
 * hidden by those flags. Copy and move are two-step: a button records the operation type and opens
 * the folder picker, whose callback starts the operation, and the progress dialog later resets
 * that type.
 */
package xyz.jalvator.rex.ui.browser.search

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation3.runtime.NavBackStack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.instance.NoClass
import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.feature.webshare.WebShareSheet
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.components.BrowserBottomBar
import xyz.jalvator.rex.ui.browser.components.UnifiedExplorerContent
import xyz.jalvator.rex.ui.browser.dialogs.AddToPlaylistDialog
import xyz.jalvator.rex.ui.browser.dialogs.DeleteConfirmationDialog
import xyz.jalvator.rex.ui.browser.dialogs.FileOperationProgressDialog
import xyz.jalvator.rex.ui.browser.dialogs.FolderPickerDialog
import xyz.jalvator.rex.ui.browser.dialogs.RenameDialog
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.sheets.MarkAsBottomSheet
import xyz.jalvator.rex.ui.browser.sheets.MediaInfoSheet
import xyz.jalvator.rex.ui.browser.sheets.MultiSelectionInfoSheet
import xyz.jalvator.rex.ui.motion.RexMotion
import xyz.jalvator.rex.utils.media.CopyPasteOps
import xyz.jalvator.rex.utils.media.MediaUtils

/**
 * Search results together with the selection bar and all dialogs and sheets
 * that act on the current selection.
 */
class SearchScreenContent(
    val folderSelection: SelectionManager<FileSystemItem.Folder, String>,
    val videoSelection: SelectionManager<Video, String>,
    val isGridMode: Boolean,
    val backStack: NavBackStack,
    val context: Context,
    val showRenameDialog: MutableState<Boolean>,
    val scope: CoroutineScope,
    val viewModel: SearchViewModel,
    val showDeleteDialog: MutableState<Boolean>,
    val deleteCount: Int,
    val showFolderPicker: MutableState<Boolean>,
    val screen: SearchScreen,
    val showProgressDialog: MutableState<Boolean>,
    val operationType: MutableState<CopyPasteOps.OperationType?>,
    val showPlaylistDialog: MutableState<Boolean>,
    val results: MutableState<List<FileSystemItem>>,
    val isLoading: State<Boolean>,
    val uiSettings: State<UiSettings>,
    val query: State<String>,
    val searchQuery: State<String>,
    val selectedCategories: State<Set<String>>,
    val availableCategories: State<Set<String>>,
    val sortMode: State<Set<String>>,
    val activeFilters: State<Set<String>>,
    val mediaInfo: State<Map<String, String>>,
    val showBottomBar: MutableState<Boolean>,
    val settingsFlag: Boolean,
    val launcher: ManagedActivityResultLauncher<*, *>,
    val showMarkAsSheet: MutableState<Boolean>,
    val progress: State<CopyPasteOps.FileOperationProgress>,
    val mediaInfoUri: MutableState<Uri?>,
    val multiSelectionInfo: MutableState<Triple<Int, Long, Long>?>,
    val multiSelectionInfoTitle: MutableState<String>,
    val showWebShareSheet: MutableState<Boolean>,
) {
    // Being an operator, invoke lets a holder call the instance like a function; each
    // recomposition rebuilds the callbacks from the current state holders.
    @Composable
    operator fun invoke() {
        // Reading each .value here subscribes this composition to the state, so a change to
        // results, loading or settings recomposes the screen; skeleton and contents are always
        // opposite.
        val videos = results.value
        val showSkeleton = isLoading.value
        val showContents = !isLoading.value
        val settings = uiSettings.value
        // Outside selection mode a folder tap does nothing; inside it, either manager being in
        // selection mode is enough to toggle the folder.
        val onFolderClick = { folder: FileSystemItem.Folder ->
            if (folderSelection.isInSelectionMode || videoSelection.isInSelectionMode) {
                folderSelection.toggleSelection(folder)
            }
        }
        // A video tap toggles selection whenever folders or videos are being selected, and
        // otherwise plays the file directly.
        val onVideoClick = { video: Video ->
            if (folderSelection.isInSelectionMode || videoSelection.isInSelectionMode) {
                videoSelection.toggleSelection(video)
            } else {
                MediaUtils.playFile(video, context)
            }
        }
        // Long presses toggle in either mode, unlike taps.
        val onFolderLongClick = { folder: FileSystemItem.Folder ->
            folderSelection.toggleSelection(folder)
        }
        val onVideoLongClick = { video: Video ->
            videoSelection.toggleSelection(video)
        }
        // isBlank treats a whitespace-only query as empty, so "  " shows the empty-search prompt
        // rather than the no-results text.
        val emptyTitle =
            if (query.value.isBlank()) {
                stringResource(R.string.search_empty_title)
            } else {
                stringResource(R.string.search_no_results_title)
            }
        val emptyMessage =
            if (query.value.isBlank()) {
                stringResource(R.string.search_empty_message)
            } else {
                stringResource(R.string.search_no_results_message)
            }
        // Arguments are positional, so their order must match UnifiedExplorerContent's parameter
        // list exactly; the literal nulls and booleans are fixed for search.
        UnifiedExplorerContent(
            videos,
            showSkeleton,
            showContents,
            settings,
            onFolderClick,
            onVideoClick,
            onFolderLongClick,
            onVideoLongClick,
            null,
            emptyTitle,
            emptyMessage,
            NoClass.getSearch(),
            null,
            null,
            null,
            isGridMode,
            searchQuery.value,
            selectedCategories.value,
            availableCategories.value,
            null,
            sortMode.value,
            activeFilters.value,
            mediaInfo.value,
            false,
            null,
            null,
            true,
            false,
            null,
            null,
            null,
            null,
            true,
        )
        // The full-size Box gives the bar a parent to align to bottom center, and
        // AnimatedVisibility plays the dock enter and exit motion whenever showBottomBar changes.
        Box(modifier = Modifier.fillMaxSize()) {
            AnimatedVisibility(
                visible = showBottomBar.value,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = RexMotion.dockEnter(LocalContext.current),
                exit = RexMotion.dockExit(LocalContext.current),
            ) {
                // Copy and Move both store the operation type before opening the picker, because
                // the picker's select callback reads operationType to decide what to run.
                BrowserBottomBar(
                    folderSelection = folderSelection,
                    videoSelection = videoSelection,
                    settingsFlag = settingsFlag,
                    launcher = launcher,
                    onCopyClick = {
                        operationType.value = CopyPasteOps.OperationType.Copy
                        showFolderPicker.value = true
                    },
                    onMoveClick = {
                        operationType.value = CopyPasteOps.OperationType.Move
                        showFolderPicker.value = true
                    },
                    onRenameClick = { showRenameDialog.value = true },
                    onDeleteClick = { showDeleteDialog.value = true },
                    onAddToPlaylistClick = { showPlaylistDialog.value = true },
                    onMarkAsClick = { showMarkAsSheet.value = true },
                )
            }
        }
        // Folder selection is checked before video selection, so with one folder and one video
        // both selected only the folder rename dialog opens.
        if (showRenameDialog.value) {
            if (folderSelection.isSingleSelection) {
                val folder = folderSelection.selectedItems.firstOrNull()
                if (folder != null) {
                    RenameDialog(
                        true,
                        { showRenameDialog.value = false },
                        { newName: String ->
                            showRenameDialog.value = false
                            // The dialog closes at once, but the selection is cleared only after
                            // renameFolder returns inside the coroutine.
                            scope.launch {
                                viewModel.renameFolder(context, folder, newName)
                                folderSelection.clearSelection()
                            }
                        },
                        folder.name,
                        R.string.item_type_folder,
                    )
                }
            } else if (videoSelection.isSingleSelection) {
                val video = videoSelection.selectedItems.firstOrNull()
                if (video != null) {
                    // Only the base name is edited; the extension is shown separately
                    val baseName = video.displayName.substringBeforeLast('.', video.displayName)
                    val extension = ".${video.displayName.substringAfterLast('.', "")}"
                    RenameDialog(
                        true,
                        { showRenameDialog.value = false },
                        { newName: String ->
                            videoSelection.renameSelected(newName)
                            showRenameDialog.value = false
                        },
                        baseName,
                        R.string.item_type_file,
                        if (extension == ".") null else extension,
                    )
                }
            }
        }
        // Order matters: the mixed case must be tested first, since it also satisfies the
        // folder-only condition.
        val itemType =
            when {
                folderSelection.isInSelectionMode && videoSelection.isInSelectionMode -> R.plurals.item_type_item_plural
                folderSelection.isInSelectionMode -> R.plurals.item_type_folder_plural
                else -> R.plurals.item_type_video_plural
            }
        // The dialog is always composed and its visibility comes from showDeleteDialog;
        // deleteCount comes from the caller rather than from the two selections.
        DeleteConfirmationDialog(
            showDeleteDialog.value,
            { showDeleteDialog.value = false },
            {
                // Both managers delete their own items, so a mixed selection removes folders and
                // videos in one confirmation.
                folderSelection.deleteSelected()
                videoSelection.deleteSelected()
                showDeleteDialog.value = false
            },
            itemType,
            deleteCount,
            folderSelection.selectedItems.map { it.name } + videoSelection.selectedItems.map { it.displayName },
        )
        FolderPickerDialog(
            visible = showFolderPicker.value,
            initialPath = screen.initialPath ?: "",
            onDismiss = { showFolderPicker.value = false },
            onFolderSelect = { destination: String ->
                showFolderPicker.value = false
                val type = operationType.value
                if (type != null) {
                    // The progress dialog is turned on before the coroutine starts. The selections
                    // are copied with toList so the operation works on a fixed snapshot, and the
                    // selection stays in place until the progress dialog's finish callback clears
                    // it.
                    showProgressDialog.value = true
                    scope.launch {
                        CopyPasteOps.performOperation(
                            context,
                            folderSelection.selectedItems.toList(),
                            videoSelection.selectedItems.toList(),
                            destination,
                            type,
                        )
                    }
                }
            },
        )
        // The progress dialog is composed only while an operation type exists. This check is what
        // keeps the non-null assertion below from failing during this composition.
        if (operationType.value != null) {
            FileOperationProgressDialog(
                showProgressDialog.value,
                operationType.value!!,
                progress.value,
                { CopyPasteOps.cancelOperation() },
                {
                    // Finishing clears operationType, which removes this dialog from composition
                    // on the next pass, and clears both selections.
                    showProgressDialog.value = false
                    operationType.value = null
                    videoSelection.clearSelection()
                    folderSelection.clearSelection()
                },
                null,
            )
        }
        // Only the video selection goes to the playlist dialog; success clears it, while a dismiss
        // keeps it.
        AddToPlaylistDialog(
            showPlaylistDialog.value,
            videoSelection.selectedItems,
            { showPlaylistDialog.value = false },
            {
                videoSelection.clearSelection()
                showPlaylistDialog.value = false
            },
            null,
        )
        if (showMarkAsSheet.value) {
            MarkAsBottomSheet(
                { showMarkAsSheet.value = false },
                { watched: Boolean ->
                    val selectedVideos = videoSelection.selectedItems.toList()
                    val selectedFolders = folderSelection.selectedItems.toList()
                    scope.launch {
                        MediaUtils.markAs(context, selectedVideos, selectedFolders, watched)
                    }
                    videoSelection.clearSelection()
                    folderSelection.clearSelection()
                    showMarkAsSheet.value = false
                },
            )
        }
        // Copying the state value to a local lets the null check smart-cast it; dismissing the
        // sheet sets the URI back to null, which removes the sheet.
        val uri = mediaInfoUri.value
        if (uri != null) {
            MediaInfoSheet(uri, { mediaInfoUri.value = null })
        }
        val info = multiSelectionInfo.value
        if (info != null) {
            // The triple holds the selected count, total size and total duration in that order,
            // matching the sheet's first three parameters.
            val (selectedCount, totalSize, totalDuration) = info
            MultiSelectionInfoSheet(
                selectedCount,
                totalSize,
                totalDuration,
                { multiSelectionInfo.value = null },
                multiSelectionInfoTitle.value,
            )
        }
        // Dismissing the share sheet also clears the video selection, so the bar's selection state
        // ends with the share.
        if (showWebShareSheet.value) {
            WebShareSheet(
                videos = videoSelection.selectedItems,
                onDismiss = {
                    showWebShareSheet.value = false
                    videoSelection.clearSelection()
                },
            )
        }
    }
}
