/*
 * Builds the body of the folder-browser screen as a composable lambda object. Given the scaffold
 * padding, it shows the folder list or a permission prompt, then draws the play-link sheet, the
 * sort dialog, the selection toolbar, and the copy/move, rename, delete, mark-as and info overlays
 * on top of it. All screen state comes in through the constructor as State or MutableState
 * holders. Reading `.value` inside invoke ties recomposition to those holders, and the callbacks
 * write them to open or close each overlay. Copy and move run in a fixed order: the toolbar
 * records the operation, the picker starts it, and the progress dialog's finish callback resets
 * everything.
 */
package xyz.jalvator.rex.ui.browser.folderlist

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

import com.google.accompanist.permissions.ExperimentalPermissionsApi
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
import xyz.jalvator.rex.ui.motion.RexMotion
import xyz.jalvator.rex.utils.media.CopyPasteOps

@OptIn(ExperimentalPermissionsApi::class)
class FolderListScaffoldContent(
    val playLinkVisibleState: MutableState<Boolean>,
    val context: Context,
    val sortDialogVisibleState: MutableState<Boolean>,
    val sortType: FolderSortType,
    val sortOrder: SortOrder,
    val browserPreferences: BrowserPreferences,
    val coroutineScope: CoroutineScope,
    val selectionManager: SelectionManager,
    val folderPickerVisibleState: MutableState<Boolean>,
    val progressDialogVisibleState: MutableState<Boolean>,
    val viewModel: FolderListViewModel,
    val pendingOperationState: MutableState<CopyPasteOps.OperationType?>,
    val renameVisibleState: MutableState<Boolean>,
    val deleteVisibleState: MutableState<Boolean>,
    val permissionState: PermissionState,
    val folders: List<VideoFolder>,
    val gridColumns: Int,
    val gridSpacing: Dp,
    val listState: LazyListState,
    val gridState: LazyGridState,
    val scrollTarget: MutableState<FilterChipScrollTarget?>,
    val backStack: NavBackStack<NavKey>,
    val topAppBarState: TopAppBarState,
    val visibleFolders: State<List<VideoFolder>>,
    val showHiddenFolders: State<Boolean>,
    val uiSettings: State<UiSettings>,
    val showThumbnails: State<Boolean>,
    val showDuration: State<Boolean>,
    val showProgress: State<Boolean>,
    val searchQuery: MutableState<String>,
    val hiddenFolders: State<Set<String>>,
    val pinnedFolders: State<Set<String>>,
    val favoriteFolders: State<Set<String>>,
    val layoutMode: MutableState<MediaLayoutMode>,
    val showLabels: State<Boolean>,
    val recentFolders: MutableState<List<String>>,
    val pickFolderLauncher: ManagedActivityResultLauncher<Uri?, Uri?>,
    val bottomSheetVisibleState: MutableState<Boolean>,
    val operationProgress: State<CopyPasteOps.FileOperationProgress?>,
    val multiSelectionInfo: MutableState<Triple<Int, Long, Long>?>,
) : @Composable (PaddingValues) -> Unit {

    // Called on each composition with the scaffold's inner padding. The first Box holds the main
    // content, and everything after it is drawn as overlays in the order written.
    @Composable
    override fun invoke(padding: PaddingValues) {
        // Only the top padding is applied, so the list sits below the app bar but still reaches
        // the bottom edge of the screen.
        Box(
            modifier = Modifier
                .padding(top = padding.calculateTopPadding())
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // PermissionStatus has only Granted and Denied, so these two branches cover every
            // case. When the status changes, recomposition swaps between the list and the prompt.
            when (permissionState.status) {
                PermissionStatus.Granted -> {
                    // Arguments are positional and must match FolderListContent's parameter order.
                    // The sort key joins the enum names of sortType and sortOrder with a colon, so
                    // changing either one gives a different key string.
                    FolderListContent(
                        folders,
                        visibleFolders.value,
                        uiSettings.value,
                        searchQuery.value,
                        pinnedFolders.value,
                        hiddenFolders.value,
                        favoriteFolders.value,
                        showThumbnails.value,
                        showDuration.value,
                        showProgress.value,
                        layoutMode.value,
                        gridColumns,
                        showLabels.value,
                        gridSpacing,
                        listState,
                        gridState,
                        scrollTarget,
                        selectionManager,
                        showHiddenFolders.value,
                        { viewModel.refresh() },
                        { folder: VideoFolder ->
                            if (selectionManager.isInSelectionMode) {
                                // While selection mode is active, a tap adds or removes the folder
                                // instead of opening it.
                                selectionManager.toggle(folder)
                            } else {
                                // Outside selection mode, a tap pushes a VideoListScreen for the
                                // folder's bucket id and name onto the navigation back stack.
                                backStack.add(VideoListScreen(folder.bucketId, folder.name))
                            }
                        },
                        { folder: VideoFolder -> selectionManager.toggle(folder) },
                        sortType.name + ":" + sortOrder.name,
                        recentFolders.value,
                        topAppBarState,
                    )
                }

                is PermissionStatus.Denied -> {
                    // The retry callback asks the permission library to show the system request
                    // again. The new result comes back through permissionState.status.
                    PermissionDeniedState(
                        { permissionState.launchPermissionRequest() },
                        Modifier,
                    )
                }
            }
        }

        // The sheet stays composed at all times, and its visibility follows playLinkVisibleState.
        // Dismissing it only clears that flag.
        PlayLinkSheet(
            playLinkVisibleState.value,
            { playLinkVisibleState.value = false },
            { url: String ->
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.packageName)
                // setPackage limits the VIEW intent to this app's own package, so the link opens
                // in this app rather than another handler.
                context.startActivity(intent)
            },
            null,
        )

        // Choices are written straight to BrowserPreferences. The sortType and sortOrder shown
        // here are values fixed at construction, so the dialog reflects a new choice only after
        // the caller builds this object again.
        FolderSortDialog(
            sortDialogVisibleState.value,
            { sortDialogVisibleState.value = false },
            sortType,
            sortOrder,
            { type: FolderSortType -> browserPreferences.folderSortType.set(type) },
            { order: SortOrder -> browserPreferences.folderSortOrder.set(order) },
        )

        // This second full-size Box ignores the scaffold padding, which lets the toolbar anchor to
        // the true bottom of the screen.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Selection toolbar docked at the bottom while items are selected
            AnimatedVisibility(
                visible = selectionManager.isInSelectionMode,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = RexMotion.dockEnter(LocalContext.current),
                exit = RexMotion.dockExit(LocalContext.current),
            ) {
                // Copy and Move record the pending operation before opening the folder picker,
                // because the picker's callback reads pendingOperationState to decide what to run.
                FolderMultiSelectToolbar(
                    onCopy = {
                        pendingOperationState.value = CopyPasteOps.OperationType.COPY
                        folderPickerVisibleState.value = true
                    },
                    onMove = {
                        pendingOperationState.value = CopyPasteOps.OperationType.MOVE
                        folderPickerVisibleState.value = true
                    },
                    onRename = { renameVisibleState.value = true },
                    onDelete = { deleteVisibleState.value = true },
                    onMarkAs = { bottomSheetVisibleState.value = true },
                    selectionManager = selectionManager,
                )
            }
        }

        // The mark-as sheet is composed only while its flag is set, so it leaves the composition
        // entirely when dismissed.
        if (bottomSheetVisibleState.value) {
            MarkAsBottomSheet(
                { bottomSheetVisibleState.value = false },
                { newCategory ->
                    coroutineScope.launch {
                        // The category change runs in the caller's coroutine scope. Nothing here
                        // clears the selection or refreshes the list afterwards.
                        selectionManager.markSelectedAs(context, newCategory)
                    }
                },
            )
        }

        // The picker closes as soon as a destination is chosen, whether or not an operation is
        // pending.
        FolderPickerDialog(
            visible = folderPickerVisibleState.value,
            onDismissRequest = { folderPickerVisibleState.value = false },
            onFolderSelected = { destination: String ->
                folderPickerVisibleState.value = false
                val operation = pendingOperationState.value
                if (operation != null) {
                    // The progress dialog is shown before the coroutine starts. If no operation is
                    // pending, choosing a destination only closes the picker.
                    progressDialogVisibleState.value = true
                    coroutineScope.launch {
                        // The selected items are read at the moment the coroutine is launched.
                        // Progress comes back through operationProgress, not through a return
                        // value.
                        viewModel.performFileOperation(
                            context,
                            operation,
                            selectionManager.getSelectedItems(),
                            destination,
                        )
                    }
                }
            },
        )

        // The dialog stays composed while an operation is pending, and progressDialogVisibleState
        // separately controls whether it shows. The non-null check on this line is what the !!
        // below relies on.
        if (pendingOperationState.value != null) {
            FileOperationProgressDialog(
                progressDialogVisibleState.value,
                pendingOperationState.value!!,
                operationProgress.value,
                { CopyPasteOps.cancelOperation() },
                {
                    // The finish callback hides the dialog, clears the pending operation, empties
                    // the selection and reloads the folders, which puts the screen back in its
                    // idle state.
                    progressDialogVisibleState.value = false
                    pendingOperationState.value = null
                    selectionManager.clear()
                    viewModel.refresh()
                },
                null,
            )
        }

        // Renaming needs exactly one selected item. If the selection changes while
        // renameVisibleState is still true, the dialog disappears but the flag stays set.
        if (renameVisibleState.value && selectionManager.isSingleSelection) {
            // The single selected item is cast to VideoFolder. If the selection is empty, folder
            // is null and no dialog is drawn.
            val folder = selectionManager.getSelectedItems().firstOrNull() as VideoFolder?
            if (folder != null) {
                RenameDialog(
                    true,
                    { renameVisibleState.value = false },
                    { newName: String ->
                        renameVisibleState.value = false
                        // The dialog closes first, and the rename then runs in the background
                        // using the folder path captured when the dialog was composed.
                        coroutineScope.launch {
                            val success = viewModel.renameFolder(
                                context = context,
                                oldFolderPath = folder.path,
                                newFolderName = newName,
                            )
                            // The list is refreshed and the selection cleared only on success. On
                            // failure the selection stays, so the user can try again.
                            if (success) {
                                viewModel.refresh()
                                selectionManager.clear()
                            }
                        }
                    },
                    folder.name,
                    R.string.item_type_folder,
                )
            }
        }

        // The count and names are recomputed on every recomposition, and each selected item is
        // cast to VideoFolder to read its name. Confirming calls deleteSelected on the selection
        // manager.
        DeleteConfirmationDialog(
            deleteVisibleState.value,
            { deleteVisibleState.value = false },
            { selectionManager.deleteSelected() },
            R.plurals.item_type_folder_plural,
            selectionManager.getSelectedCount(),
            selectionManager.getSelectedItems().map { (it as VideoFolder).name },
        )

        // The triple holds the count, size and duration, in that order. The sheet is shown only
        // while it is non-null, and dismissing it sets it back to null.
        val info = multiSelectionInfo.value
        if (info != null) {
            val (count, size, duration) = info
            MultiSelectionInfoSheet(
                count,
                size,
                duration,
                { multiSelectionInfo.value = null },
                "folder",
            )
        }
    }
}
