/*
 * Compose pieces of the folders tab: the top bar, the add button with its menu, the folder cards
 * as a list or a grid, the empty message, the pull-to-refresh wrapper and the dialogs. The list
 * and the grid share one card builder. It marks the folder that holds the last played file and
 * looks up each folder's new-video count by bucket id. It sends a tap either to the caller's click
 * callback or to the folder's video list on the back stack. Dialog visibility lives in
 * MutableState flags that the caller owns: the top bar and the add button raise them, and
 * FolderListDialogs reads them, so all of these must be handed the same state objects.
 */
package xyz.jalvator.rex.ui.browser.folderlist

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.CreateNewFolder
import androidx.compose.material.icons.filled.FolderOff
import androidx.compose.material.icons.filled.Link
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.FloatingActionButtonMenu
import androidx.compose.material3.FloatingActionButtonMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ToggleFloatingActionButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.FolderSortType
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.preferences.SortOrder
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.cards.FolderCard
import xyz.jalvator.rex.ui.browser.components.BrowserTopBar
import xyz.jalvator.rex.ui.browser.dialogs.DeleteConfirmationDialog
import xyz.jalvator.rex.ui.browser.dialogs.FolderSortDialog
import xyz.jalvator.rex.ui.browser.search.SearchScreen
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.sheets.PlayLinkSheet
import xyz.jalvator.rex.ui.browser.states.EmptyState
import xyz.jalvator.rex.ui.browser.videolist.VideoListScreen
import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.ui.preferences.PreferencesScreen
import xyz.jalvator.rex.utils.media.CopyPasteOps

/** The folders tab's top bar: the app name, or the selection with its commands. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FolderListTopBar(
  selectionManager: SelectionManager<VideoFolder, String>,
  coroutineScope: CoroutineScope,
  context: Context,
  showAudioFiles: Boolean,
  foldersPreferences: FoldersPreferences,
  viewModel: FolderListViewModel,
  clipboardManager: ClipboardManager,
  showSortDialog: MutableState<Boolean>,
  backstack: NavBackStack<NavKey>,
  videoFolders: List<VideoFolder>,
  hidePlayFabShowInHeader: Boolean,
  backgroundToastMessage: MutableState<String?>,
  showDeleteDialog: MutableState<Boolean>,
) {
  // The bar switches between the app title and the selection view based on the selection manager,
  // and it shows the selected count against the number of folders in videoFolders. Sort and delete
  // only raise their flags; the dialogs themselves are composed by FolderListDialogs. Search
  // pushes SearchScreen with both arguments null, and settings pushes the preferences screen onto
  // the same back stack.
  BrowserTopBar(
    title = stringResource(R.string.app_name),
    isInSelectionMode = selectionManager.isInSelectionMode,
    selectedCount = selectionManager.selectedCount,
    totalCount = videoFolders.size,
    onCancelSelection = { selectionManager.clear() },
    onSortClick = { showSortDialog.value = true },
    onDeleteClick = { showDeleteDialog.value = true },
    onSelectAll = { selectionManager.selectAll() },
    onInvertSelection = { selectionManager.invertSelection() },
    onDeselectAll = { selectionManager.clear() },
    onSearchClick = { backstack.add(SearchScreen(null, null)) },
    onSettingsClick = { backstack.add(PreferencesScreen) },
  )
}

/**
 * The add button of the folders tab: it opens a menu to add a folder through the system picker or
 * to play a link. Hidden while selecting or while scrolling down; the header's play setting leaves
 * it in place, as the folders header holds neither action.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
internal fun FolderListFab(
  bottomPadding: Dp,
  isExpanded: MutableState<Boolean>,
  hidePlayFabShowInHeader: Boolean,
  isInSelectionMode: Boolean,
  isVisible: Boolean,
  coroutineScope: CoroutineScope,
  context: Context,
  folderPickerLauncher: ManagedActivityResultLauncher<Uri?, Uri?>,
  showPlayLinkDialog: MutableState<Boolean>,
) {
  // Returning early takes the whole menu out of composition while selecting or when the caller
  // marks it not visible. isExpanded belongs to the caller and keeps its value across this, so the
  // menu comes back in whatever state it was left.
  if (isInSelectionMode || !isVisible) return
  FloatingActionButtonMenu(
    expanded = isExpanded.value,
    button = {
      ToggleFloatingActionButton(
        checked = isExpanded.value,
        onCheckedChange = { isExpanded.value = it },
      ) {
        // The toggle writes the new checked value straight into isExpanded, and the icon follows
        // that flag: Close while the menu is open, Add while it is closed.
        Icon(if (isExpanded.value) Icons.Filled.Close else Icons.Filled.Add, contentDescription = null)
      }
    },
    modifier = Modifier.padding(bottom = bottomPadding),
  ) {
    // Menu items are composed only while expanded, so a collapsed menu holds no items at all.
    if (!isExpanded.value) return@FloatingActionButtonMenu
    // Each item collapses the menu before it acts. This one launches the system folder picker with
    // a null input, meaning no starting location is suggested. The picked Uri goes to whatever
    // callback the caller registered with the launcher.
    FloatingActionButtonMenuItem(
      onClick = {
        isExpanded.value = false
        folderPickerLauncher.launch(null)
      },
      text = { Text(stringResource(R.string.create_folder)) },
      icon = { Icon(Icons.Filled.CreateNewFolder, contentDescription = null) },
    )
    // Collapses the menu and raises showPlayLinkDialog, which FolderListDialogs turns into the
    // link sheet.
    FloatingActionButtonMenuItem(
      onClick = {
        isExpanded.value = false
        showPlayLinkDialog.value = true
      },
      text = { Text("Play link") },
      icon = { Icon(Icons.Filled.Link, contentDescription = null) },
    )
  }
}

/** Opens [folder]'s video list unless [onFolderClick] takes the tap (selection mode). */
private fun openFolder(
  folder: VideoFolder,
  onFolderClick: ((VideoFolder) -> Unit)?,
  backstack: NavBackStack<NavKey>,
) {
  // When onFolderClick is non-null the caller handles the tap and nothing is pushed. Otherwise the
  // folder's video list is pushed, identified by its bucket id and name.
  if (onFolderClick != null) onFolderClick(folder) else backstack.add(VideoListScreen(folder.bucketId, folder.name))
}

/** Whether [lastPlayedFilePath] lies in [folder]. */
private fun holdsLastPlayed(folder: VideoFolder, lastPlayedFilePath: String?): Boolean =
  lastPlayedFilePath != null && File(lastPlayedFilePath).parent == folder.path

/** One folder's card; a tap on the thumbnail chooses it when [tapThumbnailToSelect] is set. */
@Composable
private fun FolderCardItem(
  folder: VideoFolder,
  grid: Boolean,
  columns: Int,
  uiSettings: UiSettings,
  lastPlayedFilePath: String?,
  selected: Boolean,
  tapThumbnailToSelect: Boolean,
  newCount: Int,
  onClick: () -> Unit,
  onLongClick: () -> Unit,
) {
  // isRecentlyPlayed compares the last played file's parent directory with the folder path as
  // plain strings, so /a/b/c.mp4 marks only the folder /a/b and not /a. isFocused and
  // isOldlyPlayed are always false here. With tapThumbnailToSelect set, a thumbnail tap runs the
  // long-press action; otherwise the card gets no thumbnail handler.
  FolderCard(
    folder = folder,
    onClick = onClick,
    uiSettings = uiSettings,
    isRecentlyPlayed = holdsLastPlayed(folder, lastPlayedFilePath),
    isFocused = false,
    isOldlyPlayed = false,
    onLongClick = onLongClick,
    isSelected = selected,
    onThumbnailClick = if (tapThumbnailToSelect) onLongClick else null,
    newVideoCount = newCount,
    isGridMode = grid,
    gridColumns = columns,
  )
}

/** The folders as rows with their video count and size. */
@Composable
internal fun FolderCardsList(
  folders: List<VideoFolder>,
  foldersWithNewVideos: List<FolderWithNewCount>,
  playedFolderPaths: Set<String>,
  folderListState: LazyListState,
  backstack: NavBackStack<NavKey>,
  coroutineScope: CoroutineScope,
  contentPadding: PaddingValues,
  uiSettings: UiSettings,
  tapThumbnailToSelect: Boolean,
  lastPlayedFilePath: String?,
  isSelected: (VideoFolder) -> Boolean,
  selectedCount: Int,
  onFolderClick: ((VideoFolder) -> Unit)?,
  onFolderLongClick: (VideoFolder) -> Unit,
) {
  // Maps bucket id to new-video count so each card finds its count directly. Folders missing from
  // foldersWithNewVideos get 0, and if two entries share a bucket id, associate keeps the last
  // one.
  val newCounts = foldersWithNewVideos.associate { it.folder.bucketId to it.newVideoCount }
  // A single column: every card is built with grid mode off and one column.
  LazyColumn(state = folderListState, contentPadding = contentPadding, modifier = Modifier.fillMaxSize()) {
    // Keying by bucket id ties each item's state and position to its folder when the order
    // changes. Two folders with the same bucket id would make the lazy list throw on the duplicate
    // key.
    items(folders, key = { it.bucketId }) { folder ->
      FolderCardItem(
        folder, false, 1, uiSettings, lastPlayedFilePath, isSelected(folder), tapThumbnailToSelect,
        newCounts[folder.bucketId] ?: 0, { openFolder(folder, onFolderClick, backstack) }, { onFolderLongClick(folder) },
      )
    }
  }
}

/** The folders as a grid of [gridColumns] columns. */
@Composable
internal fun FolderCardsGrid(
  folders: List<VideoFolder>,
  foldersWithNewVideos: List<FolderWithNewCount>,
  playedFolderPaths: Set<String>,
  folderGridState: LazyGridState,
  gridColumns: Int,
  backstack: NavBackStack<NavKey>,
  coroutineScope: CoroutineScope,
  contentPadding: PaddingValues,
  uiSettings: UiSettings,
  tapThumbnailToSelect: Boolean,
  lastPlayedFilePath: String?,
  isSelected: (VideoFolder) -> Boolean,
  selectedCount: Int,
  onFolderClick: ((VideoFolder) -> Unit)?,
  onFolderLongClick: (VideoFolder) -> Unit,
) {
  // The same bucket-id-to-count lookup as the list, with 0 when a folder has no entry.
  val newCounts = foldersWithNewVideos.associate { it.folder.bucketId to it.newVideoCount }
  // GridCells.Fixed rejects counts below 1, so coerceAtLeast(1) turns 0 or a negative gridColumns
  // into one column. The cards still receive the raw gridColumns value.
  LazyVerticalGrid(
    columns = GridCells.Fixed(gridColumns.coerceAtLeast(1)),
    state = folderGridState,
    contentPadding = contentPadding,
    modifier = Modifier.fillMaxSize(),
  ) {
    // Keyed by bucket id like the list. Each card is told it is in a grid and how many columns the
    // grid has.
    items(folders, key = { it.bucketId }) { folder ->
      FolderCardItem(
        folder, true, gridColumns, uiSettings, lastPlayedFilePath, isSelected(folder), tapThumbnailToSelect,
        newCounts[folder.bucketId] ?: 0, { openFolder(folder, onFolderClick, backstack) }, { onFolderLongClick(folder) },
      )
    }
  }
}

/** Shown when the scan found no folder with videos. */
@Composable
internal fun EmptyContentMessage(isInSelectionMode: Boolean, onRefresh: () -> Unit) {
  // While selecting, the action is null, so only the icon and message show. Otherwise a Refresh
  // text button calls onRefresh.
  EmptyState(
    icon = Icons.Filled.FolderOff,
    title = stringResource(R.string.no_video_folders_found),
    message = stringResource(R.string.no_video_folders_found_desc),
    action = if (isInSelectionMode) null else ({ TextButton(onClick = onRefresh) { Text("Refresh") } }),
  )
}

/** Pull down to refresh around the list. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PullRefreshBox(isRefreshing: Boolean, onRefresh: () -> Unit, content: @Composable () -> Unit) {
  // Pulling down calls onRefresh, and the indicator shows for as long as isRefreshing stays true,
  // so the caller must clear it when the reload ends. The inner full-size Box gives the content a
  // parent that fills the refresh area.
  PullToRefreshBox(isRefreshing = isRefreshing, onRefresh = onRefresh, modifier = Modifier.fillMaxSize()) {
    Box(Modifier.fillMaxSize()) { content() }
  }
}

/** The folders tab's dialogs and sheets, composed over the list in every state. */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun FolderListDialogs(
  context: Context,
  coroutineScope: CoroutineScope,
  viewModel: FolderListViewModel,
  browserPreferences: BrowserPreferences,
  selectionManager: SelectionManager<VideoFolder, String>,
  permissionState: PermissionState,
  folderSortType: FolderSortType,
  folderSortOrder: SortOrder,
  folders: List<VideoFolder>,
  autoScrollToLastPlayed: Boolean,
  foldersWereDeleted: Boolean,
  recentlyPlayedFilePath: String?,
  recentlyPlayedFilePaths: List<String>,
  recentlyPlayedVideoPaths: Set<String>,
  showPlayLinkDialog: MutableState<Boolean>,
  showSortDialog: MutableState<Boolean>,
  showSubtitleOffsetDialog: MutableState<Boolean>,
  showScanSubtitlesDialog: MutableState<Boolean>,
  showCreateFolderDialog: MutableState<Boolean>,
  showPasteConfirmDialog: MutableState<Boolean>,
  showCopyMoveConfirmDialog: MutableState<Boolean>,
  isMoveOperation: MutableState<Boolean>,
  copyMoveDestination: MutableState<String?>,
  createFolderPickerLauncher: ManagedActivityResultLauncher<Uri?, Uri?>,
  operationProgress: CopyPasteOps.FileOperationProgress?,
  backgroundToastMessage: MutableState<String?>,
  showDeleteDialog: MutableState<Boolean>,
) {
  // Each dialog shows itself from its own isOpen flag, so all three are composed on every pass
  // whatever their state. Dismissing clears the flag that the top bar or the add button raised.
  FolderSortDialog(isOpen = showSortDialog.value, onDismiss = { showSortDialog.value = false })
  // Confirming hands the deletion to the selection manager. The count and names are read from the
  // current selection each time this composes, so the text lists whatever is chosen while the
  // dialog is open.
  DeleteConfirmationDialog(
    isOpen = showDeleteDialog.value,
    onDismiss = { showDeleteDialog.value = false },
    onConfirm = { selectionManager.deleteSelected() },
    itemType = R.plurals.item_type_folder_plural,
    itemCount = selectionManager.selectedCount,
    itemNames = selectionManager.selectedItems.map { it.name },
  )
  // A played link starts the player activity directly from the URL text; dismissing clears
  // showPlayLinkDialog.
  PlayLinkSheet(
    isOpen = showPlayLinkDialog.value,
    onDismiss = { showPlayLinkDialog.value = false },
    onPlay = { url -> PlayerActivity.startFromUrl(context, url) },
  )
}
