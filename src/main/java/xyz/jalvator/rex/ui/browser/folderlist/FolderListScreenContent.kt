/*
 * Draws the folder browser screen: the folder list when storage permission is granted, or a
 * permission prompt when it is denied, plus the sheets and dialogs the screen can open over it.
 * State comes in through the constructor as Compose State handles shared with the caller. Buttons
 * flip these flags, and the matching dialog shows on the next recomposition. Copy and move run in
 * steps: the bottom bar stores the operation in pendingOperation and opens the folder picker, the
 * picked path starts the paste in a coroutine, and dismissing the progress dialog clears the
 * operation and the selection. Sort choices are written to the stored preferences, and rename,
 * delete, mark-as and share act on the items held by the selection manager.
 */
package xyz.jalvator.rex.ui.browser.folderlist

import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.FolderSortType
import xyz.jalvator.rex.preferences.MediaLayoutMode
import xyz.jalvator.rex.preferences.SortOrder
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.components.BrowserBottomBar
import xyz.jalvator.rex.ui.browser.dialogs.DeleteConfirmationDialog
import xyz.jalvator.rex.ui.browser.dialogs.FileOperationProgressDialog
import xyz.jalvator.rex.ui.browser.dialogs.FolderPickerDialog
import xyz.jalvator.rex.ui.browser.dialogs.FolderSortDialog
import xyz.jalvator.rex.ui.browser.dialogs.RenameDialog
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.sheets.MarkAsBottomSheet
import xyz.jalvator.rex.ui.browser.sheets.MultiSelectionInfoSheet
import xyz.jalvator.rex.ui.browser.sheets.PlayLinkSheet
import xyz.jalvator.rex.ui.browser.states.PermissionDeniedState
import xyz.jalvator.rex.ui.browser.videolist.VideoListScreen
import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.utils.media.CopyPasteOps

/**
 * Holds the handles and values for one build of the screen. The MutableState fields are two-way:
 * this class writes them to open and close dialogs, and the caller sees the same values. Plain
 * values such as sortType, sortOrder, folders and columns are fixed per instance, so a change to
 * them needs a new instance.
 */
class FolderListScreenContent(
    private val showPlayLink: MutableState<Boolean>,
    private val context: Context,
    private val showSortDialog: MutableState<Boolean>,
    private val sortType: FolderSortType,
    private val sortOrder: SortOrder,
    private val preferences: BrowserPreferences,
    private val scope: CoroutineScope,
    private val selectionManager: SelectionManager,
    private val showFolderPicker: MutableState<Boolean>,
    private val progressVisible: MutableState<Boolean>,
    private val model: FolderListViewModel,
    private val pendingOperation: MutableState<CopyPasteOps.OperationType?>,
    private val showRenameDialog: MutableState<Boolean>,
    private val showDeleteDialog: MutableState<Boolean>,
    private val permissionState: PermissionState,
    private val folders: List<VideoFolder>,
    private val columns: Int,
    private val contentSpacing: Dp,
    private val listState: LazyListState,
    private val gridState: LazyGridState,
    private val highlightedItem: MutableState<String?>,
    private val backStack: NavBackStack<NavKey>,
    private val folderListState: State<List<VideoFolder>>,
    private val isRefreshing: State<Boolean>,
    private val uiSettings: State<UiSettings>,
    private val showThumbnails: State<Boolean>,
    private val showDuration: State<Boolean>,
    private val showNames: State<Boolean>,
    private val searchText: MutableState<String>,
    private val selectedIds: State<Set<String>>,
    private val hiddenIds: State<Set<String>>,
    private val pinnedIds: State<Set<String>>,
    private val layoutMode: MutableState<MediaLayoutMode>,
    private val isSearching: State<Boolean>,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val showBottomSheet: MutableState<Boolean>,
    private val operationProgress: State<CopyPasteOps.FileOperationProgress?>,
    private val selectionInfo: MutableState<Triple<Int, Long, Long>?>,
) {
    // Being an operator, an instance is called like a function with the scaffold's padding. Each
    // .value read below subscribes this composable to that state, so a change to any of them
    // recomposes it.
    @Composable
    operator fun invoke(scaffoldPadding: PaddingValues) {
            // Only the top inset is applied. The bottom bar and sheets below are drawn outside
            // this box, so they can overlay the list.
            Box(modifier = Modifier.padding(top = scaffoldPadding.calculateTopPadding()).fillMaxSize()) {
                // The when covers both statuses, Granted and the Denied class. After a permission
                // grant, the status change recomposes this into the list branch.
                when (permissionState.status) {
                    PermissionStatus.Granted -> {
                        // The key joins the sort type and order names with a colon, so type A with
                        // order B gives "A:B". Any change to either yields a new key for the list
                        // content.
                        FolderListContent(
                            folders = folders,
                            items = folderListState.value,
                            isRefreshing = isRefreshing.value,
                            uiSettings = uiSettings.value,
                            showThumbnails = showThumbnails.value,
                            showDuration = showDuration.value,
                            showNames = showNames.value,
                            searchText = searchText.value,
                            selectedFolderIds = selectedIds.value,
                            hiddenFolderIds = hiddenIds.value,
                            pinnedFolderIds = pinnedIds.value,
                            layoutMode = layoutMode.value,
                            columns = columns,
                            isSearching = isSearching.value,
                            contentSpacing = contentSpacing,
                            listState = listState,
                            gridState = gridState,
                            highlightedItem = highlightedItem,
                            selectionManager = selectionManager,
                            key = "${sortType.name}:${sortOrder.name}",
                            onRefresh = { model.refresh() },
                            onFolderClick = { folder ->
                                if (selectionManager.isInSelectionMode) {
                                    // In selection mode a tap toggles the folder in or out of the
                                    // selection. Otherwise it pushes a VideoListScreen onto the
                                    // back stack with the folder's bucketId and name. A long-click
                                    // toggles in either mode.
                                    selectionManager.toggle(folder)
                                } else {
                                    backStack.add(VideoListScreen(bucketId = folder.bucketId, name = folder.name))
                                }
                            },
                            onFolderLongClick = { selectionManager.toggle(it) },
                        )
                    }

                    is PermissionStatus.Denied -> {
                        // The callback passed as storagePermissionNames launches the system
                        // permission request for permissionState.
                        PermissionDeniedState(
                            storagePermissionNames = { permissionState.launchPermissionRequest() },
                            modifier = Modifier,
                        )
                    }
                }
            }

            // Shown whether or not permission is granted. A played URL is handed straight to
            // PlayerActivity.startFromUrl. The sort dialog after it writes changes to the
            // preferences only, so the new sortType and sortOrder reach this screen through its
            // constructor.
            PlayLinkSheet(
                isOpen = showPlayLink.value,
                onDismiss = { showPlayLink.value = false },
                onPlay = { url -> PlayerActivity.startFromUrl(context, url) },
            )

            // Folder Sort Dialog
            FolderSortDialog(
                isOpen = showSortDialog.value,
                onDismiss = { showSortDialog.value = false },
                currentSortType = sortType,
                currentSortOrder = sortOrder,
                onSortTypeChange = { preferences.folderSortType.set(it) },
                onSortOrderChange = { preferences.folderSortOrder.set(it) },
            )

            // The full-size box lets the bar align to the bottom center. The offset lambda returns
            // the full height, so the bar slides fully in from below and out again over 200 ms
            // while selection mode lasts.
            Box(modifier = Modifier.fillMaxSize()) {
                AnimatedVisibility(
                    visible = selectionManager.isInSelectionMode,
                    enter = slideInVertically(animationSpec = tween(200)) { it },
                    exit = slideOutVertically(animationSpec = tween(200)) { it },
                    modifier = Modifier.align(Alignment.BottomCenter),
                ) {
                    // Copy and Move both open the folder picker and record which operation to run,
                    // because the picker callback reads pendingOperation to decide what to paste.
                    // Rename is offered only for a single selection, matching the rename dialog's
                    // own check.
                    BrowserBottomBar(
                        isSelectionMode = true,
                        onCopyClick = {
                            showFolderPicker.value = true
                            pendingOperation.value = CopyPasteOps.OperationType.COPY
                        },
                        onMoveClick = {
                            showFolderPicker.value = true
                            pendingOperation.value = CopyPasteOps.OperationType.MOVE
                        },
                        onShareClick = { selectionManager.shareSelected(launcher) },
                        onRenameClick = { showRenameDialog.value = true },
                        onDeleteClick = { showDeleteDialog.value = true },
                        showRename = selectionManager.isSingleSelection,
                        onMarkAsClick = { showBottomSheet.value = true },
                    )
                }
            }

            // Mark-as sheet for the current selection
            if (showBottomSheet.value) {
                // Marking runs inside a coroutine on scope, with the chosen flag passed to
                // markSelectedAs for the current selection.
                MarkAsBottomSheet(
                    onDismiss = { showBottomSheet.value = false },
                    onVideo =
                        { isVideo ->
                            scope.launch {
                                selectionManager.markSelectedAs(context, isVideo)
                            }
                        },
                )
            }

            // ========= FOLDER PICKER =========
            FolderPickerDialog(
                isOpen = showFolderPicker.value,
                onDismiss = { showFolderPicker.value = false },
                onFolderSelected = { selectedPath ->
                    showFolderPicker.value = false
                    val operation = pendingOperation.value
                    if (operation != null) {
                        // The paste is started only when an operation was recorded. Picking a
                        // folder with a null pendingOperation just closes the picker.
                        scope.launch {
                            // toList takes a snapshot of the selection when the paste starts, so
                            // the folders passed to the paste are fixed at that point.
                            val selectedFolders = selectionManager.selectedItems.toList()
                            // The progress dialog is shown before pasteFolders starts, so progress
                            // from operationProgress is visible while the paste runs.
                            progressVisible.value = true
                            model.pasteFolders(context, selectedFolders, selectedPath, operation)
                        }
                    }
                },
            )

            // ========= PROGRESS DIALOG =========
            if (pendingOperation.value != null) {
                // Drawn only while pendingOperation is non-null, which is why the !! below holds
                // in this composition. Dismissing hides the dialog, drops the operation, clears
                // the selection and refreshes the model.
                FileOperationProgressDialog(
                    isOpen = progressVisible.value,
                    operation = pendingOperation.value!!,
                    progress = operationProgress.value,
                    onCancel = {},
                    onDismiss = {
                        progressVisible.value = false
                        pendingOperation.value = null
                        selectionManager.clear()
                        model.refresh()
                    },
                    onMerge = null,
                )
            }

            // Rename dialog for folders (only when a single item is selected)
            if (showRenameDialog.value && selectionManager.isSingleSelection) {
                // firstOrNull guards against an empty selection, so no rename dialog appears if
                // the selection is empty at this point.
                val folder = selectionManager.selectedItems.firstOrNull()
                if (folder != null) {
                    RenameDialog(
                        isOpen = true,
                        onDismiss = { showRenameDialog.value = false },
                        onConfirm = { newName ->
                            scope.launch {
                                // renameFolder returns a Result. Success clears the selection, and
                                // failure shows a toast. The dialog flag is reset right after the
                                // launch, so the dialog closes without waiting for the rename to
                                // finish.
                                model
                                    .renameFolder(context, folder, newName)
                                    .onSuccess { selectionManager.clear() }
                                    .onFailure {
                                        // The toast shows the exception's message after a fixed
                                        // prefix.
                                        android.widget.Toast
                                            .makeText(context, "Rename failed: ${it.message}", android.widget.Toast.LENGTH_LONG)
                                            .show()
                                    }
                            }
                            showRenameDialog.value = false
                        },
                        currentName = folder.name,
                        itemTypeResId = R.string.item_type_folder,
                    )
                }
            }

            // ========= DELETE DIALOG =========
            DeleteConfirmationDialog(
                isOpen = showDeleteDialog.value,
                onDismiss = { showDeleteDialog.value = false },
                onConfirm = { selectionManager.deleteSelected() },
                itemType = R.plurals.item_type_folder_plural,
                itemCount = selectionManager.selectedCount,
                itemNames = selectionManager.selectedItems.map { it.name },
            )

            // Selection info bottom sheet
            selectionInfo.value?.let { (count, bytes, duration) ->
                MultiSelectionInfoSheet(
                    selectedCount = count,
                    selectedSize = bytes,
                    selectedDuration = duration,
                    onDismiss = { selectionInfo.value = null },
                    itemType = "folder",
                )
            }
    }
}
