/*
 * Builds the file-system browser screen: FileSystemBrowserScreen gets a FileSystemBrowserViewModel
 * keyed by the path, collects its listing, loading, breadcrumb and playback flows, and keeps two
 * selection managers, one for folders keyed by path and one for videos keyed by id, which together
 * make up the selection mode. Taps on the top bar and the bottom selection bar only set local
 * flags and state. The dialogs and sheets composed after the Scaffold read those flags and the
 * selected items to rename, delete, copy or move, mark, add to a playlist or show info. Playing,
 * sharing and marking first expand chosen folders into their media files through
 * selectionWithFolderVideos and collectVideosRecursively. FileSystemBrowserContent lays out a
 * listing with BreadcrumbNavigation and BrowserItemRow, and selectionSummary feeds the multi-item
 * info sheet.
 */
package xyz.jalvator.rex.ui.browser.filesystem

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.DriveFileMove
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.compose.koinInject
import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.browser.PathComponent
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.UiPreferences
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.components.BrowserTopBar
import xyz.jalvator.rex.ui.browser.components.SelectionOverflowAction
import xyz.jalvator.rex.ui.browser.dialogs.AddToPlaylistDialog
import xyz.jalvator.rex.ui.browser.dialogs.DeleteConfirmationDialog
import xyz.jalvator.rex.ui.browser.dialogs.FileOperationProgressDialog
import xyz.jalvator.rex.ui.browser.dialogs.FolderPickerDialog
import xyz.jalvator.rex.ui.browser.dialogs.FolderSortDialog
import xyz.jalvator.rex.ui.browser.dialogs.RenameDialog
import xyz.jalvator.rex.ui.browser.search.SearchScreen
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.selection.rememberSelectionManager
import xyz.jalvator.rex.ui.browser.sheets.MarkAsBottomSheet
import xyz.jalvator.rex.ui.browser.sheets.MediaInfoSheet
import xyz.jalvator.rex.ui.browser.sheets.MultiSelectionInfoSheet
import xyz.jalvator.rex.ui.browser.states.EmptyState
import xyz.jalvator.rex.ui.preferences.PreferencesScreen
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.utils.media.CopyPasteOps
import xyz.jalvator.rex.utils.media.MediaUtils
import xyz.jalvator.rex.utils.media.PlaybackStateOps
import xyz.jalvator.rex.utils.permission.PermissionUtils
import xyz.jalvator.rex.utils.storage.MediaScanPolicy
import xyz.jalvator.rex.utils.storage.VideoScanUtils

/**
 * The file-system browser: the storage roots (or the one root's content) when [path] is null,
 * else the folder at [path] under a breadcrumb bar. Tapping a folder opens it as a new screen,
 * tapping a media file plays it; a long press selects, and the selection can be renamed, deleted,
 * copied or moved, added to a playlist, marked, shared or shown with its media info.
 */
@OptIn(ExperimentalPermissionsApi::class, ExperimentalMaterial3Api::class)
@Composable
fun FileSystemBrowserScreen(path: String?) {
  val context = LocalContext.current
  val backStack = LocalBackStack.current
  val scope = rememberCoroutineScope()
  // The key contains the path, so each opened folder gets its own view model, and a null path
  // always maps to the one "file_system_root" instance. The factory builds it from the
  // application, taken from the context, and the path.
  val viewModel =
    viewModel<FileSystemBrowserViewModel>(
      key = "file_system_${path ?: "root"}",
      factory = viewModelFactory { initializer { FileSystemBrowserViewModel(context.applicationContext as Application, path) } },
    )
  val browserPreferences = koinInject<BrowserPreferences>()
  val items by viewModel.items.collectAsState()
  val isLoadingNow by viewModel.isLoading.collectAsState()
  val hasLoaded by viewModel.hasLoaded.collectAsState()
  // Until the first listing arrives the spinner shows, not the empty-folder message.
  val isLoading = rememberUpdatedState(isLoadingNow || !hasLoaded)
  val breadcrumbs = viewModel.breadcrumbs.collectAsState()
  val currentPath = viewModel.currentPath.collectAsState()
  val uiPreferences = koinInject<UiPreferences>()
  // remember keyed on uiPreferences keeps one changes() flow across recompositions; get() supplies
  // the value shown until the flow first emits.
  val uiSettings = remember(uiPreferences) { uiPreferences.changes() }.collectAsState(uiPreferences.get())
  val playbackProgress = viewModel.videoFilesWithPlayback.collectAsState()
  val newVideoIds = viewModel.newVideoIds.collectAsState()
  val watchedVideoIds = viewModel.watchedVideoIds.collectAsState()
  val showHidden = browserPreferences.showHiddenFiles.collectAsState()
  // The sort type and order are read from the preferences once, on first composition, and then
  // held as local state that is passed down to the content.
  val sortType = remember { mutableStateOf(browserPreferences.folderSortType.get()) }
  val sortOrder = remember { mutableStateOf(browserPreferences.folderSortOrder.get()) }

  // Both lists are rebuilt on every recomposition from the current items: folders stay as rows,
  // while video rows are unwrapped to their Video, so the two managers hold ids of different types
  // (String paths and Long ids).
  val folders = items.filterIsInstance<FileSystemItem.Folder>()
  val videos = items.filterIsInstance<FileSystemItem.VideoFile>().map { it.video }
  // Folders are identified by path; the second argument of the delete callback is ignored and the
  // list goes straight to the view model.
  val folderSelectionManager =
    rememberSelectionManager<FileSystemItem.Folder, String>(
      items = folders,
      getId = { it.path },
      onDeleteItems = { list, _ -> viewModel.deleteFolders(list) },
      onRenameItem = { folder, name -> viewModel.renameFolder(folder, name) },
    )
  // Videos are identified by their media id, so two rows with the same id count as one selection.
  val videoSelectionManager =
    rememberSelectionManager<Video, Long>(
      items = videos,
      getId = { it.id },
      onDeleteItems = { list, _ -> viewModel.deleteVideos(list) },
      onRenameItem = { video, name -> viewModel.renameVideo(video, name) },
    )
  // Either manager holding a selection puts the whole screen into selection mode, so a mix of
  // folders and videos behaves as one selection in the bars and dialogs.
  val isInSelectionMode = folderSelectionManager.isInSelectionMode || videoSelectionManager.isInSelectionMode
  // The lambda given here asks the view model for a fresh listing.
  val permissionState = PermissionUtils.handleStoragePermission { viewModel.refresh() }
  // isAtRoot is a plain property of the view model, so it is re-read into this state on each
  // recomposition.
  val isAtRoot = rememberUpdatedState(viewModel.isAtRoot)

  // The effect restarts whenever selection mode, either selected count or the permission status
  // changes, cancelling the previous run.
  LaunchedEffect(isInSelectionMode, folderSelectionManager.selectedCount, videoSelectionManager.selectedCount, permissionState.status) {
    FileSystemBrowserScreenLaunchedEffect(videoSelectionManager, folderSelectionManager, isInSelectionMode, permissionState, isAtRoot)
      .invokeSuspend()
  }
  // Only active while selecting, so back first empties both selections and the screen is popped
  // only by a later back press.
  BackHandler(enabled = isInSelectionMode) {
    folderSelectionManager.clear()
    videoSelectionManager.clear()
  }

  // These flags use rememberSaveable and outlive a configuration change; the mark-as flag,
  // operation type, media-info uri and selection summary use remember and are reset by one.
  var showRenameDialog by rememberSaveable { mutableStateOf(false) }
  var showDeleteDialog by rememberSaveable { mutableStateOf(false) }
  var showAddToPlaylistDialog by rememberSaveable { mutableStateOf(false) }
  var showMarkAsSheet by remember { mutableStateOf(false) }
  var showFolderPicker by rememberSaveable { mutableStateOf(false) }
  var showSortDialog by rememberSaveable { mutableStateOf(false) }
  var showProgressDialog by rememberSaveable { mutableStateOf(false) }
  var operationType by remember { mutableStateOf<CopyPasteOps.OperationType?>(null) }
  var mediaInfoUri by remember { mutableStateOf<Uri?>(null) }
  // Holds count, total size and total duration exactly as selectionSummary builds them; null means
  // the summary sheet is closed.
  var selectionInfo by remember { mutableStateOf<Triple<Int, Long, Long>?>(null) }
  var selectionInfoType by remember { mutableStateOf("item") }
  // The progress comes from the CopyPasteOps object, not from this screen, and drives the progress
  // dialog below.
  val operationProgress by CopyPasteOps.operationProgress.collectAsState()

  // At the root the title is the app name; deeper it is the last breadcrumb's name, falling back
  // to the tree-view string while the breadcrumb list is still empty.
  val title =
    if (viewModel.isAtRoot) stringResource(R.string.app_name) else breadcrumbs.value.lastOrNull()?.name ?: stringResource(R.string.tree_view)
  val selectionBarActions =
    listOf(
      SelectionOverflowAction(Icons.Filled.Info, stringResource(R.string.info)) {
        // singleOrNull is null for zero or several videos, so the media sheet opens only for
        // exactly one video with no folder; two videos, or one video and one folder, go to the
        // summary sheet.
        val single = videoSelectionManager.selectedItems.singleOrNull()
        if (single != null && !folderSelectionManager.isInSelectionMode) {
          mediaInfoUri = single.uri
        } else {
          // The audio-files preference is read with get() at tap time, so the summary follows the
          // setting in force when Info is pressed.
          val (summary, kind) =
            selectionSummary(videoSelectionManager.selectedItems, folderSelectionManager.selectedItems, browserPreferences.showAudioFiles.get())
          selectionInfoType = kind
          selectionInfo = summary
        }
      },
      SelectionOverflowAction(Icons.Filled.ContentCopy, stringResource(R.string.copy)) {
        // Copy and move only record the operation and open the picker; nothing is copied or moved
        // until a destination is chosen in FolderPickerDialog's callback.
        operationType = CopyPasteOps.OperationType.Copy
        showFolderPicker = true
      },
      SelectionOverflowAction(Icons.Filled.DriveFileMove, stringResource(R.string.move)) {
        operationType = CopyPasteOps.OperationType.Move
        showFolderPicker = true
      },
      SelectionOverflowAction(Icons.AutoMirrored.Filled.PlaylistAdd, stringResource(R.string.add_to_playlist)) { showAddToPlaylistDialog = true },
      SelectionOverflowAction(Icons.Filled.CheckCircle, stringResource(R.string.mark_as)) { showMarkAsSheet = true },
    )
  // Sharing is offered in the top bar's selection actions rather than the bottom bar.
  val selectionActions =
    listOf(
      SelectionOverflowAction(Icons.Filled.Share, stringResource(R.string.generic_share)) {
        // Runs in the composition's scope, so leaving the screen cancels it; folder contents are
        // scanned on the IO dispatcher inside collectVideosRecursively before the share starts.
        scope.launch { MediaUtils.shareVideos(context, selectionWithFolderVideos(context, videoSelectionManager, folderSelectionManager)) }
      },
    )

  // The pinned behaviour keeps the bar in place while the list scrolls.
  val topAppBarState = rememberTopAppBarState()
  val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(topAppBarState)
  Scaffold(
    topBar = {
      BrowserTopBar(
        title = title,
        isInSelectionMode = isInSelectionMode,
        selectedCount = folderSelectionManager.selectedCount + videoSelectionManager.selectedCount,
        totalCount = items.size,
        // The root is the home tab's content in file-manager mode, with nothing to go back to.
        onBackClick = if (path != null) ({ backStack.removeLastOrNull() }) else null,
        onCancelSelection = {
          folderSelectionManager.clear()
          videoSelectionManager.clear()
        },
        scrollBehavior = scrollBehavior,
        // Sort (with the view mode), search and settings, as the folders view's bar offers them.
        onSortClick = { showSortDialog = true },
        onSearchClick = { backStack.add(SearchScreen(null, null)) },
        onSettingsClick = { backStack.add(PreferencesScreen) },
        onDeleteClick = { showDeleteDialog = true },
        canRename = folderSelectionManager.selectedCount + videoSelectionManager.selectedCount == 1,
        onRenameClick = { showRenameDialog = true },
        onPlaySelectionClick = {
          scope.launch {
            // The selection is cleared only after the folder scan and the playback call return, so
            // the items stay selected while folders are being expanded.
            playVideosAsPlaylist(context, selectionWithFolderVideos(context, videoSelectionManager, folderSelectionManager))
            folderSelectionManager.clear()
            videoSelectionManager.clear()
          }
        },
        onSelectAll = {
          folderSelectionManager.selectAll()
          videoSelectionManager.selectAll()
        },
        onInvertSelection = {
          folderSelectionManager.invertSelection()
          videoSelectionManager.invertSelection()
        },
        onDeselectAll = {
          folderSelectionManager.clear()
          videoSelectionManager.clear()
        },
        selectionActions = selectionActions,
      )
    },
  ) { padding ->
    FileSystemBrowserPaddedContent(
      permissionState = permissionState,
      listState = rememberLazyListState(),
      selectionState = remember { mutableStateOf(false) },
      topPadding = 0.dp,
      model = viewModel,
      isSelectionMode = isInSelectionMode,
      folderSelectionManager = folderSelectionManager,
      backStack = backStack,
      videoSelectionManager = videoSelectionManager,
      context = context,
      topAppBarState = topAppBarState,
      itemsState = remember { mutableStateOf<List<*>>(items) }.apply { value = items },
      playbackProgressState = playbackProgress,
      selectedFolderIdsState = rememberUpdatedState(folderSelectionManager.selectedIds),
      selectedVideoIdsState = rememberUpdatedState(videoSelectionManager.selectedIds),
      isLoadingState = isLoading,
      isRefreshingState = isLoading,
      uiSettingsState = uiSettings,
      currentPathState = currentPath,
      isAtRootState = isAtRoot,
      breadcrumbsState = breadcrumbs,
      showFoldersState = rememberUpdatedState(true),
      showVideosState = rememberUpdatedState(true),
      isEmptyState = rememberUpdatedState(items.isEmpty()),
      searchQueryState = remember { mutableStateOf("") },
      newVideoPathsState = newVideoIds,
      watchedVideoPathsState = watchedVideoIds,
      showHiddenState = showHidden,
      folderSortTypeState = sortType,
      sortOrderState = sortOrder,
      storageRootsState = rememberUpdatedState(emptyList<Any>()),
    )(padding)
    // The action bar is drawn over the listing, aligned to the bottom inside the same Scaffold
    // padding.
    if (isInSelectionMode) {
      Box(Modifier.fillMaxSize().padding(padding)) {
        SelectionActionBar(selectionBarActions, Modifier.align(Alignment.BottomCenter))
      }
    }
  }

  // Rename needs exactly one item: one folder with no video, or one video with no folder; any
  // other mix composes no dialog.
  if (showRenameDialog) {
    val folder = folderSelectionManager.selectedItems.singleOrNull()
    val video = videoSelectionManager.selectedItems.singleOrNull()
    if (folder != null && video == null) {
      RenameDialog(
        isOpen = true,
        onDismiss = { showRenameDialog = false },
        onConfirm = { newName ->
          folderSelectionManager.renameSelected(newName)
          showRenameDialog = false
        },
        currentName = folder.name,
        itemType = R.string.item_type_folder,
      )
    } else if (video != null && folder == null) {
      // For "clip.mp4" the extension is ".mp4" and the name shown is "clip"; for "README"
      // substringAfterLast gives "", the extension becomes "." and is passed as null, and the
      // whole name stays editable.
      val extension = "." + video.displayName.substringAfterLast('.', "")
      RenameDialog(
        isOpen = true,
        onDismiss = { showRenameDialog = false },
        onConfirm = { newName ->
          videoSelectionManager.renameSelected(newName)
          showRenameDialog = false
        },
        currentName = video.displayName.substringBeforeLast('.', video.displayName),
        itemType = R.string.item_type_file,
        fileExtension = if (extension == ".") null else extension,
      )
    }
  }

  // The sort dialog receives only the open flag and its dismiss handler.
  FolderSortDialog(isOpen = showSortDialog, onDismiss = { showSortDialog = false })

  // Confirming asks both managers to delete their selected items.
  DeleteConfirmationDialog(
    isOpen = showDeleteDialog,
    onDismiss = { showDeleteDialog = false },
    onConfirm = {
      folderSelectionManager.deleteSelected()
      videoSelectionManager.deleteSelected()
    },
    itemType =
      when {
        // Folders and videos both selected give the generic item plural, folders alone the folder
        // plural, anything else the video plural; two folders and one video give the item plural
        // with a count of three.
        folderSelectionManager.isInSelectionMode && videoSelectionManager.isInSelectionMode -> R.plurals.item_type_item_plural
        folderSelectionManager.isInSelectionMode -> R.plurals.item_type_folder_plural
        else -> R.plurals.item_type_video_plural
      },
    itemCount = folderSelectionManager.selectedCount + videoSelectionManager.selectedCount,
    itemNames = folderSelectionManager.selectedItems.map { it.name } + videoSelectionManager.selectedItems.map { it.displayName },
  )

  // The picker starts at the current folder only when that path is absolute (begins with "/");
  // otherwise it gets null.
  FolderPickerDialog(
    isOpen = showFolderPicker,
    initialPath = currentPath.value.takeIf { it.startsWith("/") },
    onDismiss = { showFolderPicker = false },
    onFolderSelected = { destination ->
      showFolderPicker = false
      val type = operationType
      if (type != null) {
        // The selection is copied into lists before launching, so later selection changes do not
        // alter the running operation; the selection is cleared only when the progress dialog is
        // dismissed.
        showProgressDialog = true
        val chosenFolders = folderSelectionManager.selectedItems.toList()
        val chosenVideos = videoSelectionManager.selectedItems.toList()
        scope.launch {
          CopyPasteOps.performOperation(context, chosenFolders, chosenVideos, destination, type)
          // refresh(true) runs after performOperation returns, so moved-out or copied-in files
          // show once the operation ends.
          viewModel.refresh(true)
        }
      }
    },
  )

  // The progress dialog exists only while an operation type is set; dismissing it resets the type
  // and clears both selections.
  operationType?.let { type ->
    FileOperationProgressDialog(
      isOpen = showProgressDialog,
      operationType = type,
      progress = operationProgress,
      onCancel = { CopyPasteOps.cancelOperation() },
      onDismiss = {
        showProgressDialog = false
        operationType = null
        folderSelectionManager.clear()
        videoSelectionManager.clear()
      },
    )
  }

  // Only directly selected videos go to the playlist dialog; chosen folders are not expanded here,
  // unlike share, play and mark.
  AddToPlaylistDialog(
    isOpen = showAddToPlaylistDialog,
    selectedVideos = videoSelectionManager.selectedItems,
    onDismiss = { showAddToPlaylistDialog = false },
    onSuccess = { videoSelectionManager.clear() },
  )

  // The sheet's composable is composed only while its flag is true.
  if (showMarkAsSheet) {
    MarkAsBottomSheet(
      onDismiss = { showMarkAsSheet = false },
      onConfirm = { state ->
        scope.launch {
          // The mark applies to the selected videos plus every media file found under the selected
          // folders, then the selection is cleared and the listing reloaded.
          PlaybackStateOps.markAs(context, selectionWithFolderVideos(context, videoSelectionManager, folderSelectionManager), state)
          folderSelectionManager.clear()
          videoSelectionManager.clear()
          viewModel.refresh(true)
        }
      },
    )
  }

  // A non-null uri opens the single-file info sheet; dismissing sets it back to null.
  mediaInfoUri?.let { uri -> MediaInfoSheet(uri = uri, onDismiss = { mediaInfoUri = null }) }
  selectionInfo?.let { (count, size, duration) ->
    MultiSelectionInfoSheet(count, size, duration, onDismiss = { selectionInfo = null }, selectionType = selectionInfoType)
  }
}

/**
 * The listing of the current folder: the breadcrumb bar below the root (with the folder path
 * setting on), then a spinner while the first load runs, the empty-folder message, or one row a
 * folder and media file.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FileSystemBrowserContent(
  listState: LazyListState,
  items: List<*>,
  playbackProgress: Map<*, *>,
  selectedFolderIds: Set<*>,
  selectedVideoIds: Set<*>,
  isLoading: Boolean,
  isRefreshing: Boolean,
  uiSettings: UiSettings,
  selectionState: MutableState<*>,
  currentPath: String,
  isAtRoot: Boolean,
  breadcrumbs: List<*>,
  showFolders: Boolean,
  showVideos: Boolean,
  isEmpty: Boolean,
  searchQuery: String,
  watchedVideoIds: Set<*>,
  newVideoIds: Set<*>,
  showHidden: Boolean,
  topPadding: Dp,
  onRefresh: suspend () -> Unit,
  onFolderClick: (FileSystemItem.Folder) -> Unit,
  onFolderLongClick: (FileSystemItem.Folder) -> Unit,
  onVideoClick: (Video) -> Unit,
  onVideoLongClick: (Video) -> Unit,
  onBreadcrumbClick: (String) -> Unit,
  folderSelectionManager: SelectionManager<FileSystemItem.Folder, String>,
  videoSelectionManager: SelectionManager<Video, Long>,
  modifier: Modifier,
  isSelectionMode: Boolean,
  sortKey: String,
  storageRoots: List<*>,
  topAppBarState: TopAppBarState,
) {
  // The tree-view path preference is collected here, so toggling it shows or hides the breadcrumb
  // bar without a reload.
  val showPath by koinInject<BrowserPreferences>().showTreeViewPath.collectAsState()
  Column(modifier.fillMaxSize().padding(top = topPadding)) {
    // The breadcrumb bar needs the setting on, a folder below the root and at least one path part.
    if (showPath && !isAtRoot && breadcrumbs.isNotEmpty()) {
      BreadcrumbNavigation(breadcrumbs.filterIsInstance<PathComponent>(), onBreadcrumbClick)
    }
    when {
      // The spinner shows only while loading with nothing to list; a refresh over an existing
      // listing keeps the rows on screen.
      isLoading && isEmpty ->
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
      isEmpty ->
        EmptyState(
          icon = Icons.Filled.FolderOpen,
          title = stringResource(R.string.empty_folder_title),
          message = stringResource(R.string.empty_folder_message),
        )
      else ->
        LazyColumn(Modifier.fillMaxSize(), state = listState) {
          // Rows are keyed by path, which LazyColumn requires to be unique among rows and uses to
          // keep item state across reorders.
          items(items.filterIsInstance<FileSystemItem>(), key = { it.path }) { item ->
            when (item) {
              is FileSystemItem.Folder ->
                if (showFolders) {
                  BrowserItemRow(
                    icon = Icons.Filled.Folder,
                    name = item.name,
                    details = pluralStringResource(R.plurals.item_type_video_plural, item.videoCount, item.videoCount),
                    isSelected = item.path in selectedFolderIds,
                    onClick = { onFolderClick(item) },
                    onLongClick = { onFolderLongClick(item) },
                  )
                }
              is FileSystemItem.VideoFile ->
                if (showVideos) {
                  val video = item.video
                  BrowserItemRow(
                    icon = Icons.Filled.Movie,
                    name = video.displayName,
                    details = listOf(video.durationFormatted, video.sizeFormatted).filter { it.isNotBlank() }.joinToString(" • "),
                    isSelected = video.id in selectedVideoIds,
                    onClick = { onVideoClick(video) },
                    onLongClick = { onVideoLongClick(video) },
                  )
                }
            }
          }
        }
    }
  }
}

/** The path of the current folder as a row of tappable parts; tapping one opens that folder. */
@Composable
fun BreadcrumbNavigation(breadcrumbs: List<PathComponent>, onBreadcrumbClick: (String) -> Unit) {
  // Horizontal scrolling lets a deep path stay on one line instead of wrapping.
  Row(
    Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    breadcrumbs.forEachIndexed { index, component ->
      val isLast = index == breadcrumbs.lastIndex
      // The last part is the open folder, so its button is disabled and drawn bold in the primary
      // colour.
      TextButton(onClick = { onBreadcrumbClick(component.path) }, enabled = !isLast) {
        Text(
          component.name,
          fontWeight = if (isLast) FontWeight.Bold else FontWeight.Normal,
          color = if (isLast) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
        )
      }
      // The chevron separates parts, so none follows the last one.
      if (!isLast) {
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
      }
    }
  }
}

/**
 * One list row: an icon, a name cut to two lines with an ellipsis, and a details line. A selected
 * row gets the secondary container colour, and combinedClickable routes a tap and a long press to
 * separate callbacks.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun BrowserItemRow(
  icon: ImageVector,
  name: String,
  details: String,
  isSelected: Boolean,
  onClick: () -> Unit,
  onLongClick: () -> Unit,
) {
  ListItem(
    headlineContent = { Text(name, maxLines = 2, overflow = TextOverflow.Ellipsis) },
    supportingContent = { Text(details) },
    leadingContent = { Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary) },
    colors =
      ListItemDefaults.colors(
        containerColor = if (isSelected) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surface,
      ),
    modifier = Modifier.combinedClickable(onClick = onClick, onLongClick = onLongClick),
  )
}

/**
 * The count, total size and total length of a selection of [videos] and [folders] (their audio
 * files counted with [showAudioFiles]), and its kind: "file", "folder" or "item" for both.
 */
internal fun selectionSummary(videos: List<Video>, folders: List<FileSystemItem.Folder>, showAudioFiles: Boolean): Pair<Triple<Int, Long, Long>, String> =
  Triple(
    videos.size + folders.size,
    videos.sumOf { it.size } + folders.sumOf { it.activeSize(showAudioFiles) },
    videos.sumOf { it.duration } + folders.sumOf { it.activeDuration(showAudioFiles) },
  ) to
    when {
      // An empty folder list gives "file" even when no videos are chosen either, so an empty
      // selection is reported as "file" with a count of zero.
      folders.isEmpty() -> "file"
      videos.isEmpty() -> "folder"
      else -> "item"
    }

/** The chosen videos followed by the media files inside the chosen folders, each once. */
private suspend fun selectionWithFolderVideos(
  context: Context,
  videoSelectionManager: SelectionManager<Video, Long>,
  folderSelectionManager: SelectionManager<FileSystemItem.Folder, String>,
): List<Video> {
  // Each chosen folder is scanned with its whole subtree, which suspends until the scan on the IO
  // dispatcher completes.
  val fromFolders = folderSelectionManager.selectedItems.flatMap { collectVideosRecursively(context, it.path) }
  // distinctBy keeps the first entry for each id, so directly chosen videos lead, and a video that
  // is also inside a chosen folder appears once, at its earlier place.
  return (videoSelectionManager.selectedItems + fromFolders).distinctBy { it.id }
}

/** The media files in the folder at [path] and in all its visible subfolders. */
suspend fun collectVideosRecursively(context: Context, path: String): List<Video> = withContext(Dispatchers.IO) {
  // The list starts with the media files VideoScanUtils finds in this folder itself, then grows
  // with each subfolder's result.
  val videos = VideoScanUtils.getVideosInFolder(context, path, MediaScanPolicy(false, false)).toMutableList()
  // listFiles is null for an unreadable path or a non-directory, which ends the recursion there.
  // Names starting with "." are skipped, so for /a holding b and .c the result is a's files, then
  // b's subtree, with .c left out.
  File(path).listFiles()?.filter { it.isDirectory && !it.name.startsWith(".") }?.forEach { videos += collectVideosRecursively(context, it.absolutePath) }
  videos
}

/** Plays [videos] as one playlist from the first. */
fun playVideosAsPlaylist(context: Context, videos: List<Video>) {
  // Playback starts at index 0 with the "file_browser" source tag; the list is passed on as given,
  // including when it is empty.
  MediaUtils.playPlaylist(videos, 0, context, "file_browser")
}

/** The actions on a selection, as a floating row of labelled buttons at the bottom of a list. */
@Composable
internal fun SelectionActionBar(actions: List<SelectionOverflowAction>, modifier: Modifier = Modifier) {
  // The extra-large shape and raised tonal elevation set the bar apart from the rows beneath it.
  Surface(
    modifier = modifier.fillMaxWidth().padding(12.dp),
    shape = MaterialTheme.shapes.extraLarge,
    color = MaterialTheme.colorScheme.surfaceContainerHigh,
    tonalElevation = 3.dp,
  ) {
    // The row scrolls horizontally, so actions that do not fit the width stay reachable.
    Row(Modifier.horizontalScroll(rememberScrollState()).padding(8.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
      actions.forEach { action ->
        TextButton(onClick = action.onClick) {
          // The icon has no content description because the label text beside it names the action.
          Icon(action.icon, contentDescription = null)
          Text(action.label, modifier = Modifier.padding(start = 4.dp))
        }
      }
    }
  }
}
