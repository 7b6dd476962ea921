/*
 * Renders the video list screen for one folder, together with the selection bar and every dialog
 * or sheet that can be opened from it. A single class receives state holders that are created and
 * owned outside it, and reads and writes them. Reading a `.value` during composition makes the
 * screen recompose when that state changes. A selection-bar button sets a `show...` flag. The
 * matching dialog then appears on the next composition and acts on the current `SelectionManager`
 * selection. Most dialogs clear that selection when they finish or are cancelled. Moving and
 * copying share one folder picker and one progress dialog, and `copyPasteType` tells them apart.
 */
package xyz.jalvator.rex.ui.browser.videolist

import android.content.Context
import android.net.Uri
import android.os.Environment

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.feature.webshare.WebShareSheet
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.SortOrder
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.preferences.VideoSortType
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.dialogs.AddToPlaylistDialog
import xyz.jalvator.rex.ui.browser.dialogs.DeleteConfirmationDialog
import xyz.jalvator.rex.ui.browser.dialogs.FileOperationProgressDialog
import xyz.jalvator.rex.ui.browser.dialogs.FolderPickerDialog
import xyz.jalvator.rex.ui.browser.dialogs.LoadingDialog
import xyz.jalvator.rex.ui.browser.dialogs.RenameDialog
import xyz.jalvator.rex.ui.browser.dialogs.VideoSortDialog
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.sheets.MarkAsBottomSheet
import xyz.jalvator.rex.ui.browser.sheets.MediaInfoSheet
import xyz.jalvator.rex.ui.browser.sheets.MultiSelectionInfoSheet
import xyz.jalvator.rex.ui.motion.RexMotion
import xyz.jalvator.rex.utils.media.CopyPasteOps
import xyz.jalvator.rex.utils.media.MediaFormatter

/**
 * The class keeps no state of its own. Every field is a handle held elsewhere, so a write here,
 * for example `showRenameDialog.value = false`, is seen by any other code holding the same state.
 */
private class VideoListScreenContent(
    private val preferences: BrowserPreferences,
    private val showSortDialog: MutableState<Boolean>,
    private val showDeleteDialog: MutableState<Boolean>,
    private val selectionManager: SelectionManager<Video, String>,
    private val showRenameDialog: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val viewModel: VideoListViewModel,
    private val showFolderPicker: MutableState<Boolean>,
    private val showFileOperation: MutableState<Boolean>,
    private val context: Context,
    private val copyPasteType: MutableState<CopyPasteOps.OperationType?>,
    private val fileOperationProgress: androidx.compose.runtime.State<CopyPasteOps.FileOperationProgress?>,
    private val isMovingToPrivateSpace: MutableState<Boolean>,
    private val showAlertDialog: MutableState<Boolean>,
    private val showAddToPlaylist: MutableState<Boolean>,
    private val screen: VideoListScreen,
    private val videos: List<Video>,
    private val videoFilter: MutableState<String>,
    private val contentState: MutableState<VideoListContentState>,
    private val listState: LazyListState,
    private val gridState: LazyGridState,
    private val topBarState: TopAppBarState,
    private val isRefreshing: androidx.compose.runtime.State<Boolean>,
    private val showFilters: androidx.compose.runtime.State<Boolean>,
    private val uiSettings: androidx.compose.runtime.State<UiSettings>,
    private val customTitle: MutableState<String?>,
    private val defaultTitle: androidx.compose.runtime.State<String?>,
    private val hiddenIds: androidx.compose.runtime.State<Set<Long>>,
    private val pinnedIds: androidx.compose.runtime.State<Set<Long>>,
    private val isGridView: androidx.compose.runtime.State<Boolean>,
    private val showSelectionBar: MutableState<Boolean>,
    private val sortType: MutableState<VideoSortType>,
    private val sortOrder: MutableState<SortOrder>,
    private val groupedVideos: MutableState<List<Pair<String, List<Video>>>>,
    private val launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    private val showBottomSheet: MutableState<Boolean>,
    private val selectedVideos: MutableState<List<Video>>,
    private val dialogCounter: MutableIntState,
    private val mediaInfoUri: MutableState<Uri?>,
    private val multiSelectionInfo: MutableState<Triple<Int, Long, Long>?>,
    private val showWebShare: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Collected as Compose state so that a change to the auto-scroll preference recomposes the
        // list without the screen being rebuilt.
        val helper = MediaFormatter.collectAsState(preferences.autoScrollToLastPlayed)
        Box(modifier = Modifier.fillMaxSize()) {
            // Only the top inset is applied, so the list runs to the bottom edge and the selection
            // bar is drawn over it. A custom title, when set, takes priority over the default one.
            VideoListContent(
                bucketId = screen.bucketId,
                videos = videos,
                isRefreshing = isRefreshing.value,
                showFilters = showFilters.value,
                uiSettings = uiSettings.value,
                videoFilter = videoFilter,
                screenTitle = customTitle.value ?: defaultTitle.value,
                pinnedVideoIds = pinnedIds.value,
                hiddenVideoIds = hiddenIds.value,
                isGridView = isGridView.value,
                autoScrollToLastPlayed = helper.value,
                onRefresh = { viewModel.refreshData() },
                selectionManager = selectionManager,
                onVideoClick = { video ->
                    if (selectionManager.isInSelectionMode) {
                        // In selection mode a tap only adds or removes the video, so opening a
                        // video is never mixed with selecting one.
                        selectionManager.toggle(video)
                    } else {
                        selectionManager.open(video, context)
                    }
                },
                onVideoSelect = { video -> selectionManager.toggle(video) },
                contentState = contentState,
                modifier = Modifier.padding(top = padding.calculateTopPadding()),
                showSelectionBar = showSelectionBar.value,
                sortType = sortType.value,
                sortOrder = sortOrder.value,
                groupedVideos = groupedVideos.value,
                listState = listState,
                gridState = gridState,
                topBarState = topBarState,
            )
            // The bar is aligned inside the same `Box` so that it floats above the list. Its slide
            // animations are taken from `RexMotion` using the current context.
            AnimatedVisibility(
                visible = showSelectionBar.value,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = RexMotion.dockEnter(LocalContext.current),
                exit = RexMotion.dockExit(LocalContext.current),
                content = {
                    VideoSelectionBar(
                        selectionManager = selectionManager,
                        onMoveToFolder = {
                            copyPasteType.value =
                                CopyPasteOps.OperationType.MOVE
                            showFolderPicker.value = true
                        },
                        onCopyToFolder = {
                            copyPasteType.value =
                                CopyPasteOps.OperationType.COPY
                            showFolderPicker.value = true
                        },
                        onDelete = { showDeleteDialog.value = true },
                        onRename = { showRenameDialog.value = true },
                        onAddToPlaylist = { showAddToPlaylist.value = true },
                        onWatchFolder = { showBottomSheet.value = true },
                        permissionLauncher = launcher,
                        modifier = Modifier,
                    )
                },
            )
        }
        // Sort changes are written to preferences, not to `sortType` or `sortOrder`. The dialog
        // only displays the current values of those two states.
        VideoSortDialog(
            isOpen = showSortDialog.value,
            onDismiss = { showSortDialog.value = false },
            videoSortType = sortType.value,
            videoSortOrder = sortOrder.value,
            onSortTypeChanged = { preferences.videoSortType.set(it) },
            onSortOrderChanged = { preferences.videoSortOrder.set(it) },
        )
        // The count and names come from the live selection, so the confirmation always shows what
        // `deleteSelected()` will act on.
        DeleteConfirmationDialog(
            isOpen = showDeleteDialog.value,
            itemType = R.plurals.item_type_video_plural,
            itemCount = selectionManager.selectedCount,
            itemNames = selectionManager.selectedItems.map { it.displayName },
            onDismiss = { showDeleteDialog.value = false },
            onConfirm = { selectionManager.deleteSelected() },
        )
        // The dialog is shown only when exactly one item is selected. If more are selected,
        // nothing is drawn even though the flag stays true.
        if (showRenameDialog.value && selectionManager.isSingleSelection) {
            val video =
                selectionManager.selectedItems.firstOrNull()
            if (video != null) {
                val currentName = video.displayName
                // Worked example: "clip.final.mp4" gives the name "clip.final" and the extension
                // ".mp4". "README" has no dot, so the name stays "README" and the extension
                // becomes "." (the empty default plus the dot), which is then turned into null.
                val currentNameWithoutExt = currentName.substringBeforeLast('.')
                val fileExtension =
                    ".${currentName.substringAfterLast('.', "")}"
                RenameDialog(
                    isOpen = true,
                    onDismiss = { showRenameDialog.value = false },
                    onConfirm = { newName ->
                        selectionManager.selectedItems.firstOrNull()?.let { item ->
                            selectionManager.rename(item, newName)
                        }
                    },
                    currentName = currentNameWithoutExt,
                    itemType = R.string.item_type_file,
                    fileExtension =
                        if (fileExtension == ".") {
                            null
                        } else {
                            fileExtension
                        },
                )
            }
        }
        // The sheet passes `scope` and `viewModel` through, so marking the folder as watched or
        // unwatched runs outside composition.
        if (showBottomSheet.value) {
            MarkAsBottomSheet(
                onDismiss = { showBottomSheet.value = false },
                onMarkFolder = { markAsWatched ->
                    selectionManager.markFolderAsWatchedState(
                        scope,
                        viewModel,
                        markAsWatched,
                    )
                },
            )
        }
        // This is recomputed on every composition. With no selected video it falls back to the
        // external storage root. For "/storage/emulated/0/Movies/a.mp4" the picker opens at
        // "/storage/emulated/0/Movies".
        val sourcePath =
            selectedVideos.value.firstOrNull()?.path
                ?.let { File(it).parent } ?: Environment.getExternalStorageDirectory().absolutePath
        FolderPickerDialog(
            title = null,
            isOpen = showFolderPicker.value,
            initialPath = sourcePath,
            onDismiss = { showFolderPicker.value = false },
            onFolderSelected = { destinationPath ->
                showFolderPicker.value = false
                val videosToMove = selectionManager.selectedItems
                val operationType = copyPasteType.value ?: CopyPasteOps.OperationType.MOVE
                copyPasteType.value = operationType
                showFileOperation.value = true
                scope.launch {
                    if (operationType == CopyPasteOps.OperationType.COPY) {
                        CopyPasteOps.copyFiles(context, videosToMove, destinationPath)
                    } else {
                        CopyPasteOps.moveFiles(context, videosToMove, destinationPath)
                    }
                }
                selectionManager.clear()
            },
        )
        // The type holder also acts as the gate for this dialog. The `!!` below relies on the null
        // check made here in the same composition.
        if (copyPasteType.value != null) {
            FileOperationProgressDialog(
                isOpen = showFileOperation.value,
                operationType = copyPasteType.value!!,
                progress = fileOperationProgress.value,
                onDismiss = {},
                onCancel = {
                    viewModel.cancelOperation()
                    showFileOperation.value = false
                    copyPasteType.value = null
                    selectionManager.clear()
                },
            )
        }
        // The dialog is shown only while `isMovingToPrivateSpace` is true. Nothing in this method
        // sets that flag.
        LoadingDialog(
            isOpen = isMovingToPrivateSpace.value,
            message = stringResource(R.string.moving_to_private_space),
        )
        // This is a plain notice with no action. Both dismissing it and pressing OK only clear its
        // flag.
        if (showAlertDialog.value) {
            AlertDialog(
                onDismissRequest = { showAlertDialog.value = false },
                confirmButton = {
                    TextButton(onClick = { showAlertDialog.value = false }) { Text("OK") }
                },
                title = {
                    Icon(
                        Icons.Default.Error,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.error,
                    )
                },
                text = {
                    Text(
                        "No folders available to move",
                        textAlign = TextAlign.Center,
                    )
                },
                icon = null,
                containerColor = AlertDialogDefaults.containerColor,
                iconContentColor = AlertDialogDefaults.iconContentColor,
                titleContentColor = AlertDialogDefaults.titleContentColor,
                textContentColor = AlertDialogDefaults.textContentColor,
                tonalElevation = AlertDialogDefaults.TonalElevation,
                modifier = Modifier,
            )
        }
        // On success the selection is cleared and the data is reloaded, so the list reflects the
        // playlist change.
        AddToPlaylistDialog(
            isOpen = showAddToPlaylist.value,
            selectedVideos = selectionManager.selectedItems,
            onDismiss = { showAddToPlaylist.value = false },
            onSuccess = {
                selectionManager.clear()
                viewModel.refreshData()
            },
        )
        // The value is copied to a local variable so it can be smart-cast to non-null for the
        // sheet. Dismissing the sheet sets the holder back to null.
        val uri = mediaInfoUri.value
        if (uri != null) {
            MediaInfoSheet(uri, onDismiss = { mediaInfoUri.value = null })
        }
        // The `Triple` is destructured in order as count, total size and total duration. A null
        // value means the sheet is not shown.
        multiSelectionInfo.value?.let { (count, totalSize, totalDuration) ->
            MultiSelectionInfoSheet(
                count = count,
                totalSize = totalSize,
                totalDuration = totalDuration,
                onDismiss = { multiSelectionInfo.value = null },
            )
        }
        // The sheet receives the current selection. Closing it only clears its flag and leaves the
        // selection as it is.
        if (showWebShare.value) {
            WebShareSheet(
                videos = selectionManager.selectedItems,
                onDismiss = { showWebShare.value = false },
            )
        }
    }
}
