/*
 * Builds the pieces of a folder's video list screen: its top bar, its play button, its content
 * with every dialog and sheet, and the handler for the system folder picker's result. Nearly all
 * UI state is hoisted: the caller owns the MutableState flags, the top bar and the selection bar
 * set them, and VideoListContent reads them to decide which dialog to compose. The
 * SelectionManager is shared by every part and is the single source of which videos a command acts
 * on. A copy or move first records isMoveOperation and then opens either the app's own
 * FolderPickerDialog or the system picker, whose answer arrives in handleFolderPickerResult; both
 * paths later read that flag, so it must be set before either picker opens.
 */
package xyz.jalvator.rex.ui.browser.videolist

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.DriveFileMove
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material.icons.filled.ViewComfy
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.MediaLayoutMode
import xyz.jalvator.rex.preferences.SortOrder
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.preferences.VideoSortType
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.LocalNavigationBarHeight
import xyz.jalvator.rex.ui.browser.cards.VideoCard
import xyz.jalvator.rex.ui.browser.components.BrowserTopBar
import xyz.jalvator.rex.ui.browser.components.SelectionOverflowAction
import xyz.jalvator.rex.ui.browser.dialogs.AddToPlaylistDialog
import xyz.jalvator.rex.ui.browser.dialogs.DeleteConfirmationDialog
import xyz.jalvator.rex.ui.browser.dialogs.FileOperationProgressDialog
import xyz.jalvator.rex.ui.browser.dialogs.FileRenameDialog
import xyz.jalvator.rex.ui.browser.dialogs.FolderPickerDialog
import xyz.jalvator.rex.ui.browser.dialogs.VideoSortDialog
import xyz.jalvator.rex.ui.browser.dialogs.gridColumnsFor
import xyz.jalvator.rex.ui.browser.filesystem.SelectionActionBar
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.sheets.MarkVideosAsSheet
import xyz.jalvator.rex.ui.browser.sheets.MediaInfoSheet
import xyz.jalvator.rex.ui.browser.sheets.MultiSelectionInfoSheet
import xyz.jalvator.rex.ui.browser.states.EmptyState
import xyz.jalvator.rex.utils.media.CopyPasteOps
import xyz.jalvator.rex.utils.media.MediaUtils
import java.io.File

/** The folder's name with a back arrow, or the selection with its commands. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun VideoListTopBar(
  selectionManager: SelectionManager<Video, Long>,
  videoList: List<VideoWithPlaybackInfo>,
  coroutineScope: CoroutineScope,
  context: Context,
  bucketDisplayName: String,
  backStack: NavBackStack<NavKey>,
  showDeleteDialog: MutableState<Boolean>,
  screen: VideoListScreen,
  hidePlayFabShowInHeader: Boolean,
  clipboardManager: ClipboardManager,
  showMediaInfoDialog: MutableState<Boolean>,
  mediaInfoVideo: MutableState<Video?>,
  mediaInfoText: MutableState<String?>,
  showRenameDialog: MutableState<Boolean>,
  showPlaylistDialog: MutableState<Boolean>,
) {
  // The header's play button appears only when hidePlayFabShowInHeader is set and the list has
  // videos, which is one of the cases where VideoListFab returns early, so the two play controls
  // are never shown together. The back action uses removeLastOrNull, so it does nothing on an
  // empty back stack.
  BrowserTopBar(
    title = bucketDisplayName,
    isInSelectionMode = selectionManager.isInSelectionMode,
    selectedCount = selectionManager.selectedCount,
    totalCount = videoList.size,
    onBackClick = { backStack.removeLastOrNull() },
    onCancelSelection = { selectionManager.clear() },
    showPlayButton = hidePlayFabShowInHeader && videoList.isNotEmpty(),
    onPlayClick = { coroutineScope.launch { playFirstVideoOrRecent(videoList, context) } },
    onDeleteClick = { showDeleteDialog.value = true },
    canRename = selectionManager.isSingleSelection,
    onRenameClick = { showRenameDialog.value = true },
    onSelectAll = { selectionManager.selectAll() },
    onInvertSelection = { selectionManager.invertSelection() },
    onDeselectAll = { selectionManager.clear() },
    onAddToPlaylistClick = { showPlaylistDialog.value = true },
    selectionActions =
      listOf(
        // one video shows its media info, several their count, size and length
        SelectionOverflowAction(Icons.Filled.Info, stringResource(R.string.info)) {
          // singleOrNull gives null for no selection or for two or more videos; a null here makes
          // VideoListContent open MultiSelectionInfoSheet instead of MediaInfoSheet.
          mediaInfoVideo.value = selectionManager.selectedItems.singleOrNull()
          showMediaInfoDialog.value = true
        },
        SelectionOverflowAction(Icons.Filled.Share, stringResource(R.string.generic_share)) {
          // Shares every selected video; the selection is left as it is afterwards.
          MediaUtils.shareVideos(context, selectionManager.selectedItems)
        },
      ),
  )
}

/** Plays the folder's last played video, or its first; hidden while selecting or scrolling down. */
@Composable
internal fun VideoListFab(
  videoList: List<VideoWithPlaybackInfo>,
  hidePlayFabShowInHeader: Boolean,
  isFabExpanded: MutableState<Boolean>,
  selectionManager: SelectionManager<Video, Long>,
  isFabVisible: MutableState<Boolean>,
  coroutineScope: CoroutineScope,
  context: Context,
) {
  // Nothing is composed in four cases: the play control lives in the header, the folder is empty,
  // videos are being selected, or the caller has hidden the button. For example, with 12 videos,
  // no selection, the header option off and isFabVisible true, the button shows.
  if (hidePlayFabShowInHeader || videoList.isEmpty() || selectionManager.isInSelectionMode || !isFabVisible.value) return
  // The bottom padding equals the navigation bar's height, which lifts the button above that bar.
  FloatingActionButton(
    onClick = { coroutineScope.launch { playFirstVideoOrRecent(videoList, context) } },
    modifier = Modifier.padding(bottom = LocalNavigationBarHeight.current),
  ) {
    Icon(Icons.Filled.PlayArrow, contentDescription = stringResource(R.string.play))
  }
}

/**
 * Copies or moves the chosen videos into the folder picked in the system's folder picker, then
 * clears the selection; [fileOperationInProgress] names the operation while it runs.
 */
internal fun handleFolderPickerResult(
  treeUri: Uri?,
  selectionManager: SelectionManager<Video, Long>,
  fileOperationInProgress: MutableState<String?>,
  screen: VideoListScreen,
  isMoveOperation: MutableState<Boolean>,
  coroutineScope: CoroutineScope,
  context: Context,
) {
  // A null uri means the picker was closed without a choice; the selection is kept so the user can
  // try again.
  if (treeUri == null) return
  val videos = selectionManager.selectedItems
  if (videos.isEmpty()) return
  // The mode is read once, before the coroutine starts, so a later change to isMoveOperation
  // cannot switch a copy that is already running into a move.
  val move = isMoveOperation.value
  // Setting the label before launching makes VideoListContent's progress dialog count as open at
  // once, because its isOpen also checks this value for non-null.
  fileOperationInProgress.value = if (move) "move" else "copy"
  coroutineScope.launch {
    try {
      if (move) CopyPasteOps.moveFiles(context, videos, treeUri) else CopyPasteOps.copyFiles(context, videos, treeUri)
    } finally {
      // This runs in finally, so the label is reset and the selection cleared whether the copy or
      // move finishes, throws or is cancelled.
      fileOperationInProgress.value = null
      selectionManager.clear()
    }
  }
}

/**
 * The folder's videos under the top bar: the sort button, then the videos as rows or
 * as a grid. A tap plays a video (or, while selecting, chooses it); a long press chooses it.
 * While choosing, a bar at the bottom copies, moves or marks the chosen videos; the dialogs of
 * the top bar's commands (rename, delete, add to playlist, info) are composed here too.
 */
@Composable
internal fun VideoListContent(
  paddingValues: PaddingValues,
  browserPreferences: BrowserPreferences,
  showDeleteDialog: MutableState<Boolean>,
  showRenameDialog: MutableState<Boolean>,
  selectionManager: SelectionManager<Video, Long>,
  showCopyDialog: MutableState<Boolean>,
  coroutineScope: CoroutineScope,
  viewModel: VideoListViewModel,
  showFolderPickerDialog: MutableState<Boolean>,
  isMoveOperation: MutableState<Boolean>,
  context: Context,
  fileOperationInProgress: MutableState<String?>,
  operationProgress: CopyPasteOps.FileOperationProgress?,
  showFileOperationDialog: MutableState<Boolean>,
  showSortDialog: MutableState<Boolean>,
  showMoveDialog: MutableState<Boolean>,
  screen: VideoListScreen,
  videoList: List<VideoWithPlaybackInfo>,
  showPlaylistDialog: MutableState<Boolean>,
  isFabVisible: MutableState<Boolean>,
  listState: LazyListState,
  gridState: LazyGridState,
  isLoading: Boolean,
  videos: List<Video>,
  uiSettings: UiSettings,
  lastPlayedInFolderPath: String?,
  recentlyPlayedFilePath: String?,
  recentlyPlayedFilePaths: List<String>,
  recentlyPlayedPaths: Set<String>,
  videosWereDeletedOrMoved: Boolean,
  showSelectionActions: MutableState<Boolean>,
  sortType: VideoSortType,
  sortOrder: SortOrder,
  folderPickerLauncher: ManagedActivityResultLauncher<Uri?, Uri?>,
  showSettingsSheet: MutableState<Boolean>,
  selectedTabIndex: MutableIntState,
  mediaInfoVideo: MutableState<Video?>,
  mediaInfoText: MutableState<String?>,
  showMediaInfoDialog: MutableState<Boolean>,
) {
  // Each preference is collected as state, so changing the layout, column counts or size chip in
  // settings recomposes the list at once.
  val layoutMode by browserPreferences.mediaLayoutMode.collectAsState()
  val portraitColumns by browserPreferences.videoGridColumnsPortrait.collectAsState()
  val landscapeColumns by browserPreferences.videoGridColumnsLandscape.collectAsState()
  val showSizeChip by browserPreferences.showSizeChip.collectAsState()
  // The column count comes from the portrait and landscape preferences together; the grid and
  // every card below use this one value.
  val columns = gridColumnsFor(portraitColumns, landscapeColumns)
  // The bottom padding is the navigation bar's height plus 90 dp, e.g. 48 + 90 = 138 dp, so the
  // last row can scroll clear of the bottom bars.
  val bottomPadding = LocalNavigationBarHeight.current + 90.dp
  val onClick = VideoListItemClickHandler(selectionManager, context, 0)
  var showMarkAsSheet by remember { mutableStateOf(false) }

  Box(Modifier.fillMaxSize().padding(top = paddingValues.calculateTopPadding())) {
    when {
      // The spinner shows only while loading with nothing to list yet; once any item has arrived,
      // the list is shown even if loading goes on.
      isLoading && videoList.isEmpty() ->
        CircularProgressIndicator(Modifier.align(Alignment.Center))
      // Reached only when loading has finished and the list is still empty.
      videoList.isEmpty() ->
        EmptyState(
          icon = Icons.Filled.VideoLibrary,
          title = stringResource(R.string.no_videos_in_folder),
          message = stringResource(R.string.no_videos_in_folder_desc),
        )
      else ->
        androidx.compose.foundation.layout.Column(Modifier.fillMaxSize()) {
          Row(
            Modifier.fillMaxWidth().padding(start = 16.dp, end = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
          ) {
            Spacer(Modifier.weight(1f))
            IconButton(onClick = { showSortDialog.value = true }) {
              Icon(Icons.Filled.ViewComfy, contentDescription = stringResource(R.string.sort))
            }
          }
          // A single card lambda serves both layouts; the grid flag sets isGridMode and passes the
          // column count, and list rows always get 1. isNew is true only when the video was never
          // played, is not flagged old and unplayed, and showUnplayedOldVideoLabel is on.
          val card: @Composable (VideoWithPlaybackInfo, Boolean) -> Unit = { item, grid ->
            val video = item.video
            VideoCard(
              video = video,
              onClick = { onClick(video) },
              uiSettings = uiSettings,
              isRecentlyPlayed = video.path == lastPlayedInFolderPath,
              onLongClick = { selectionManager.toggle(video) },
              isSelected = selectionManager.isSelected(video.id),
              progress = item.progressPercentage,
              isNew = item.isNeverPlayed && !item.isOldAndUnplayed && uiSettings.showUnplayedOldVideoLabel,
              isOldlyPlayed = item.isWatched,
              onThumbnailClick = null,
              isGridMode = grid,
              gridColumns = if (grid) columns else 1,
              showFileSize = showSizeChip,
            )
          }
          // The grid size is coerced to at least 1 because GridCells.Fixed needs a positive count,
          // so a preference of 0 gives one column.
          if (layoutMode == MediaLayoutMode.GRID) {
            LazyVerticalGrid(
              columns = GridCells.Fixed(columns.coerceAtLeast(1)),
              state = gridState,
              contentPadding = PaddingValues(start = 8.dp, end = 8.dp, bottom = bottomPadding),
              modifier = Modifier.fillMaxSize(),
            ) {
              // Items are keyed by video id, which keeps each card's state attached to its video
              // when the list is reordered; lazy layouts reject duplicate keys, so ids must be
              // unique within the list.
              items(videoList, key = { it.video.id }) { card(it, true) }
            }
          } else {
            LazyColumn(
              state = listState,
              contentPadding = PaddingValues(start = 8.dp, end = 8.dp, bottom = bottomPadding),
              modifier = Modifier.fillMaxSize(),
            ) {
              items(videoList, key = { it.video.id }) { card(it, false) }
            }
          }
        }
    }
  }

  // The selection bar sits in its own full-size box drawn over the list and is aligned to the
  // bottom; it leaves as soon as selection mode ends.
  if (selectionManager.isInSelectionMode) {
    Box(Modifier.fillMaxSize()) {
      // Copy and move take the destination from the folder picker: this app's own with access to
      // all files, else the system's (its answer goes to handleFolderPickerResult)
      val copyOrMove = { move: Boolean ->
        isMoveOperation.value = move
        if (CopyPasteOps.hasManageStoragePermission()) showFolderPickerDialog.value = true else folderPickerLauncher.launch(null)
      }
      // Copy and move share copyOrMove and differ only in the flag they record; mark-as opens a
      // sheet local to this composable.
      SelectionActionBar(
        listOf(
          SelectionOverflowAction(Icons.Filled.ContentCopy, stringResource(R.string.copy)) { copyOrMove(false) },
          SelectionOverflowAction(Icons.Filled.DriveFileMove, stringResource(R.string.move)) { copyOrMove(true) },
          SelectionOverflowAction(Icons.Filled.CheckCircle, stringResource(R.string.mark_as)) { showMarkAsSheet = true },
        ),
        Modifier.align(Alignment.BottomCenter),
      )
    }
  }

  VideoSortDialog(isOpen = showSortDialog.value, onDismiss = { showSortDialog.value = false })
  // The dialog is always composed and opened by its flag; the names and the count are read from
  // the selection on each recomposition.
  DeleteConfirmationDialog(
    isOpen = showDeleteDialog.value,
    onDismiss = { showDeleteDialog.value = false },
    onConfirm = { selectionManager.deleteSelected() },
    itemType = R.plurals.item_type_video_plural,
    itemCount = selectionManager.selectedCount,
    itemNames = selectionManager.selectedItems.map { it.displayName },
  )
  // Renaming needs exactly one selected video; if the selection grows to two while the flag is
  // still set, the dialog disappears but the flag stays true.
  val renamed = selectionManager.selectedItems.singleOrNull()
  if (showRenameDialog.value && renamed != null) {
    FileRenameDialog(renamed.displayName, onDismiss = { showRenameDialog.value = false }) { newName ->
      selectionManager.renameSelected(newName)
      showRenameDialog.value = false
    }
  }
  // The picker opens in the folder that holds the first selected video, or without a start path
  // when nothing is selected.
  FolderPickerDialog(
    isOpen = showFolderPickerDialog.value,
    initialPath = selectionManager.selectedItems.firstOrNull()?.path?.let { File(it).parent },
    onDismiss = { showFolderPickerDialog.value = false },
    onFolderSelected = { destination ->
      showFolderPickerDialog.value = false
      showFileOperationDialog.value = true
      val chosen = selectionManager.selectedItems
      coroutineScope.launch {
        // The selection is captured before the launch, and the move flag is read when the
        // coroutine runs; refreshData follows so the list shows the result of the copy or move.
        if (isMoveOperation.value) CopyPasteOps.moveFiles(context, chosen, destination) else CopyPasteOps.copyFiles(context, chosen, destination)
        viewModel.refreshData()
      }
    },
  )
  // The progress dialog needs a progress object, and it is open while either the app's picker
  // started an operation or handleFolderPickerResult's label is set.
  if (operationProgress != null) {
    FileOperationProgressDialog(
      isOpen = showFileOperationDialog.value || fileOperationInProgress.value != null,
      operationType = if (isMoveOperation.value) CopyPasteOps.OperationType.Move else CopyPasteOps.OperationType.Copy,
      progress = operationProgress,
      onCancel = { viewModel.cancelOperation() },
      onDismiss = {
        showFileOperationDialog.value = false
        selectionManager.clear()
      },
    )
  }
  // A successful add clears the selection and refreshes the list, so its playlist state is
  // current.
  AddToPlaylistDialog(
    isOpen = showPlaylistDialog.value,
    selectedVideos = selectionManager.selectedItems,
    onDismiss = { showPlaylistDialog.value = false },
    onSuccess = {
      selectionManager.clear()
      viewModel.refreshData()
    },
  )
  // After the videos are marked, the selection is cleared and the data reloaded, so the new labels
  // appear on the cards.
  if (showMarkAsSheet) {
    MarkVideosAsSheet(selectionManager.selectedItems, coroutineScope, onDismiss = { showMarkAsSheet = false }) {
      selectionManager.clear()
      viewModel.refreshData()
    }
  }
  // One stored video opens that video's sheet; otherwise the sheet totals the selection, e.g. two
  // videos of 10 MB and 20 MB are shown as 2 files and 30 MB.
  if (showMediaInfoDialog.value) {
    val closeInfo = { showMediaInfoDialog.value = false }
    val single = mediaInfoVideo.value
    val chosen = selectionManager.selectedItems
    if (single != null) MediaInfoSheet(single.uri, onDismiss = closeInfo)
    else MultiSelectionInfoSheet(chosen.size, chosen.sumOf { it.size }, chosen.sumOf { it.duration }, onDismiss = closeInfo, selectionType = "file")
  }
}
