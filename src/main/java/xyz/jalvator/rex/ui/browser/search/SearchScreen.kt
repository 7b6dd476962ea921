/*
 * Builds the search screen: a query bar, mixed folder and video results, and the dialogs and
 * sheets that act on what is selected. A per-scope SearchViewModel supplies the query, results and
 * playback markers as flows, which are collected into Compose state. The results are split into
 * folders and videos, and each list gets its own selection manager. Together the two managers
 * drive one shared selection UI. Actions from the top bar and the result list only flip local
 * flags, and the dialogs at the bottom of Content are composed while their flag is set. Each
 * dialog clears the selections once its work is launched or dismissed.
 */
package xyz.jalvator.rex.ui.browser.search

import android.app.Application
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject
import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.feature.webshare.WebShareSheet
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.LocalNavigationBarHeight
import xyz.jalvator.rex.ui.browser.dialogs.AddToPlaylistDialog
import xyz.jalvator.rex.ui.browser.dialogs.DeleteConfirmationDialog
import xyz.jalvator.rex.ui.browser.dialogs.FileOperationProgressDialog
import xyz.jalvator.rex.ui.browser.dialogs.FolderPickerDialog
import xyz.jalvator.rex.ui.browser.dialogs.RenameDialog
import xyz.jalvator.rex.ui.browser.selection.rememberSelectionManager
import xyz.jalvator.rex.ui.browser.sheets.MarkAsBottomSheet
import xyz.jalvator.rex.ui.browser.sheets.MediaInfoSheet
import xyz.jalvator.rex.ui.browser.sheets.MultiSelectionInfoSheet
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.utils.media.CopyPasteOps
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract
import xyz.jalvator.rex.utils.media.PlaybackStateOps

/**
 * Serializable so the screen can be kept as a back stack entry; a null initialPath searches
 * without a folder scope and shows no folder name.
 */
@Serializable
data class SearchScreen(
  val initialPath: String? = null,
  val initialFolderName: String? = null,
) : Screen {
  @Composable
  override fun Content() {
    val context = LocalContext.current
    val backStack = LocalBackStack.current
    val coroutineScope = rememberCoroutineScope()
    val clipboardManager = LocalClipboardManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val navBarHeight = LocalNavigationBarHeight.current

    // The key gives each scope its own ViewModel instance, e.g. initialPath
    // "/storage/emulated/0/Movies" yields "search_/storage/emulated/0/Movies" while a null path
    // yields "search_all", so an unscoped search never reuses a folder search's state.
    val viewModel = viewModel<SearchViewModel>(
      key = "search_${initialPath ?: "all"}",
      factory = viewModelFactory {
        initializer {
          // The application context is passed, not the activity context, and initialPath fixes the
          // ViewModel's scope at creation.
          SearchViewModel(context.applicationContext as Application, initialPath)
        }
      },
    )

    val searchQuery by viewModel.searchQuery.collectAsState()
    val searchScope by viewModel.searchScope.collectAsState()
    val searchResults by viewModel.searchResults.collectAsState()
    val isSearchLoading by viewModel.isSearchLoading.collectAsState()
    val uiSettings by viewModel.uiSettings.collectAsState()
    val videoFilesWithPlayback by viewModel.videoFilesWithPlayback.collectAsState()
    val newVideoIds by viewModel.newVideoIds.collectAsState()
    val watchedVideoIds by viewModel.watchedVideoIds.collectAsState()
    val recentlyPlayedFilePath by viewModel.recentlyPlayedFilePath.collectAsState()
    val recentlyPlayedFilePaths by viewModel.recentlyPlayedFilePaths.collectAsState()
    val recentlyPlayedPaths by viewModel.recentlyPlayedPaths.collectAsState()
    // Audio visibility is read straight from the injected preferences rather than through the
    // ViewModel, and is only forwarded to the top bar.
    val browserPreferences = koinInject<BrowserPreferences>()
    val showAudioFiles by browserPreferences.showAudioFiles.collectAsState()

    // Results are partitioned by type so folders are tracked by path and videos by media id; each
    // manager sees only its own half of the list.
    val folders = searchResults.filterIsInstance<FileSystemItem.Folder>()
    val videos = searchResults.filterIsInstance<FileSystemItem.VideoFile>()
    val videoList = videos.map { it.video }
    val folderSelectionManager = rememberSelectionManager<FileSystemItem.Folder, String>(
      items = folders,
      getId = { it.path },
      onDeleteItems = { items, _ -> viewModel.deleteFolders(items) },
      onOperationComplete = { },
    )
    val videoSelectionManager = rememberSelectionManager<Video, Long>(
      items = videoList,
      getId = { it.id },
      onDeleteItems = { items, _ -> viewModel.deleteVideos(items) },
      onRenameItem = { video, newName -> viewModel.renameVideo(video, newName) },
      onOperationComplete = { },
    )

    // Combined selection state for unified UI
    val hasAnySelection = folderSelectionManager.isInSelectionMode || videoSelectionManager.isInSelectionMode
    // Counts add both managers, e.g. 2 selected folders and 3 selected videos show as 5 of
    // folders.size + videoList.size.
    val totalSelectedCount = folderSelectionManager.selectedCount + videoSelectionManager.selectedCount
    val totalItemCount = folders.size + videoList.size
    // Mixed means both managers are in selection mode at once; it decides the plural used by the
    // delete dialog.
    val isMixedSelection = folderSelectionManager.isInSelectionMode && videoSelectionManager.isInSelectionMode

    // This mirrors hasAnySelection but is written from an effect, so it changes one composition
    // after the selection does.
    var isSelectionModeActive by remember { mutableStateOf(false) }
    LaunchedEffect(hasAnySelection) {
      isSelectionModeActive = hasAnySelection
    }

    // Delete confirmation dialog
    var showDeleteDialog by rememberSaveable { mutableStateOf(false) }

    // Rename dialog state
    var showRenameDialog by rememberSaveable { mutableStateOf(false) }

    // Dialog flags use rememberSaveable and survive recreation, while the sheet, info and
    // operation-type state below uses remember and starts over.
    var showAddToPlaylistDialog by rememberSaveable { mutableStateOf(false) }

    // Mark-as sheet state
    var showMarkAsBottomSheet by remember { mutableStateOf(false) }

    // Web Share sheet state
    var showWebShareSheet by remember { mutableStateOf(false) }

    // Info sheet state
    var mediaInfoUri by remember { mutableStateOf<Uri?>(null) }
    // Holds the triple reported by the top bar's selection-info action; non-null means the
    // multi-selection sheet is open.
    var selectionInfo by remember { mutableStateOf<Triple<Int, Long, Long>?>(null) }
    var infoSelectionType by remember { mutableStateOf("item") }

    var showFolderChooser by rememberSaveable { mutableStateOf(false) }
    // Remembers whether the pending operation is a copy or a move between the chooser opening and
    // the destination being picked; the progress dialog reads it too.
    var currentOperationType by remember { mutableStateOf<CopyPasteOps.OperationType?>(null) }
    var showProgressDialog by rememberSaveable { mutableStateOf(false) }

    // File operation progress state
    val fileOperationProgress by CopyPasteOps.operationProgress.collectAsState()

    // Launcher for picking a destination tree via SAF
    val openDocumentTreeLauncher =
      rememberLauncherForActivityResult(OpenDocumentTreeContract()) { uri ->
        val operation = currentOperationType
        // A cancelled SAF picker returns a null uri, and nothing runs without a pending operation
        // type.
        if (uri != null && operation != null) {
          showProgressDialog = true
          coroutineScope.launch {
            // Only the selected videos are handed to CopyPasteOps; selected folders are just
            // cleared afterwards.
            val selectedVideos = videoSelectionManager.selectedItems
            if (operation == CopyPasteOps.OperationType.MOVE) {
              CopyPasteOps.moveFiles(context, selectedVideos, uri)
            } else {
              CopyPasteOps.copyFiles(context, selectedVideos, uri)
            }
            // Both selections are cleared inside the coroutine, after the move or copy call
            // returns, not when the picker closes.
            folderSelectionManager.clearSelection()
            videoSelectionManager.clearSelection()
          }
        }
      }

    // Request focus and open the keyboard when the screen opens
    LaunchedEffect(Unit) {
      // Runs once when Content enters composition, focusing the query field and raising the
      // keyboard.
      focusRequester.requestFocus()
      keyboardController?.show()
    }

    // Handle back key press during selection mode
    BackHandler {
      // Back is always intercepted: with a selection it only clears it, and otherwise it pops this
      // screen.
      if (hasAnySelection) {
        folderSelectionManager.clearSelection()
        videoSelectionManager.clearSelection()
      } else {
        backStack.removeLastOrNull()
      }
    }

    Scaffold(
      topBar = {
        SearchTopBar(
          viewModel = viewModel,
          searchQuery = searchQuery,
          searchScope = searchScope,
          initialFolderName = initialFolderName,
          focusRequester = focusRequester,
          keyboardController = keyboardController,
          clipboardManager = clipboardManager,
          folderSelectionManager = folderSelectionManager,
          videoSelectionManager = videoSelectionManager,
          hasAnySelection = hasAnySelection,
          isMixedSelection = isMixedSelection,
          showAudioFiles = showAudioFiles,
          totalSelectedCount = totalSelectedCount,
          totalItemCount = totalItemCount,
          coroutineScope = coroutineScope,
          context = context,
          onShowMediaInfo = { mediaInfoUri = it },
          onShowSelectionInfo = { info, type ->
            infoSelectionType = type
            selectionInfo = info
          },
          onShare = { showWebShareSheet = true },
          onBack = { backStack.removeLastOrNull() },
        )
      },
    ) { paddingValues ->
      SearchContent(
        paddingValues = paddingValues,
        searchResults = searchResults,
        isSearchLoading = isSearchLoading,
        uiSettings = uiSettings,
        searchQuery = searchQuery,
        recentlyPlayedFilePath = recentlyPlayedFilePath,
        recentlyPlayedFilePaths = recentlyPlayedFilePaths,
        recentlyPlayedPaths = recentlyPlayedPaths,
        newVideoIds = newVideoIds,
        watchedVideoIds = watchedVideoIds,
        videoFilesWithPlayback = videoFilesWithPlayback,
        isSelectionModeActive = isSelectionModeActive,
        isMixedSelection = isMixedSelection,
        hasAnySelection = hasAnySelection,
        folderSelectionManager = folderSelectionManager,
        videoSelectionManager = videoSelectionManager,
        backStack = backStack,
        context = context,
        openDocumentTreeLauncher = openDocumentTreeLauncher,
        onRename = { showRenameDialog = true },
        onDelete = { showDeleteDialog = true },
        onAddToPlaylist = { showAddToPlaylistDialog = true },
        onCopyOrMove = { type ->
          currentOperationType = type
          showFolderChooser = true
        },
        onMarkAs = { showMarkAsBottomSheet = true },
      )
    }

    // Rename dialog
    if (showRenameDialog) {
      // A single selected folder is checked first, so the video branch is used only when the
      // folder manager has no single selection.
      if (folderSelectionManager.isSingleSelection) {
        val singleFolder = folderSelectionManager.selectedItems.firstOrNull()
        if (singleFolder != null) {
          RenameDialog(
            isOpen = true,
            onDismiss = { showRenameDialog = false },
            onConfirm = { newName ->
              showRenameDialog = false
              coroutineScope.launch {
                // Folder renames go through the ViewModel with a context, while video renames go
                // through the selection manager, whose onRenameItem calls viewModel.renameVideo.
                viewModel.renameFolder(context, singleFolder, newName)
                folderSelectionManager.clearSelection()
              }
            },
            currentName = singleFolder.name,
            itemType = R.string.item_type_folder,
          )
        }
      } else if (videoSelectionManager.isSingleSelection) {
        val singleVideo = videoSelectionManager.selectedItems.firstOrNull()
        if (singleVideo != null) {
          // The extension is split off so only the base name is edited, e.g. "trip.part1.mp4"
          // gives baseName "trip.part1" and extension ".mp4".
          val baseName = singleVideo.displayName.substringBeforeLast('.', singleVideo.displayName)
          // With no dot, e.g. "clip", substringAfterLast returns "", so extension is "." and the
          // dialog gets a null fileExtension.
          val extension =
            "." + singleVideo.displayName.substringAfterLast('.', "")

          // The dialog returns only the edited base name, which is handed to renameSelected.
          RenameDialog(
            isOpen = true,
            onDismiss = { showRenameDialog = false },
            onConfirm = { newNameWithoutExt ->
              videoSelectionManager.renameSelected(newNameWithoutExt)
              showRenameDialog = false
            },
            currentName = baseName,
            itemType = R.string.item_type_file,
            fileExtension = if (extension == ".") null else extension,
          )
        }
      }
    }

    // Delete confirmation dialog
    DeleteConfirmationDialog(
      isOpen = showDeleteDialog,
      onDismiss = { showDeleteDialog = false },
      onConfirm = {
        folderSelectionManager.deleteSelected()
        videoSelectionManager.deleteSelected()
        showDeleteDialog = false
      },
      itemType = if (folderSelectionManager.isInSelectionMode &&
        videoSelectionManager.isInSelectionMode
      ) {
        // Both kinds selected uses the generic item plural, only folders uses the folder plural,
        // and any other case uses the video plural.
        R.plurals.item_type_item_plural
      } else if (folderSelectionManager.isInSelectionMode) {
        R.plurals.item_type_folder_plural
      } else {
        R.plurals.item_type_video_plural
      },
      itemCount = totalSelectedCount,
      itemNames = folderSelectionManager.selectedItems.map {
        // Names are listed folders first, then videos, using each video's displayName.
        it.name
      } +
        videoSelectionManager.selectedItems.map {
          it.displayName
        },
    )

    // Folder chooser dialog for file operations
    FolderPickerDialog(
      isOpen = showFolderChooser,
      initialPath = initialPath ?: "",
      onDismiss = { showFolderChooser = false },
      onFolderSelected = { folderPath ->
        showFolderChooser = false
        val operation = currentOperationType
        if (operation != null) {
          // Same flow as the SAF launcher, but the destination is a plain folder path chosen in
          // the in-app picker, which starts at initialPath or "" when unscoped.
          showProgressDialog = true
          coroutineScope.launch {
            val selectedVideos = videoSelectionManager.selectedItems
            if (operation == CopyPasteOps.OperationType.MOVE) {
              CopyPasteOps.moveFiles(context, selectedVideos, folderPath)
            } else {
              CopyPasteOps.copyFiles(context, selectedVideos, folderPath)
            }
            // Selections are cleared once the copy or move call has returned, while the progress
            // dialog stays open until dismissed.
            folderSelectionManager.clearSelection()
            videoSelectionManager.clearSelection()
          }
        }
      },
    )

    // The progress dialog is composed only while an operation type is set; its onDismiss resets
    // the type to null, which removes it.
    val operationType = currentOperationType
    if (operationType != null) {
      // Cancel only forwards to CopyPasteOps; closing the dialog and clearing the selections
      // happen in onDismiss.
      FileOperationProgressDialog(
        isOpen = showProgressDialog,
        operationType = operationType,
        progress = fileOperationProgress,
        onCancel = { CopyPasteOps.cancelOperation() },
        onDismiss = {
          showProgressDialog = false
          currentOperationType = null
          videoSelectionManager.clearSelection()
          folderSelectionManager.clearSelection()
        },
        null,
      )
    }

    // Only videos can be added to a playlist; on success the video selection is cleared and the
    // dialog closes.
    AddToPlaylistDialog(
      isOpen = showAddToPlaylistDialog,
      selectedVideos = videoSelectionManager.selectedItems,
      onDismiss = { showAddToPlaylistDialog = false },
      onSuccess = {
        videoSelectionManager.clearSelection()
        showAddToPlaylistDialog = false
      },
      null,
    )

    // The chosen watched flag is applied to the selected videos, and both selections are cleared
    // after the markAs call returns.
    if (showMarkAsBottomSheet) {
      MarkAsBottomSheet(
        onDismiss = { showMarkAsBottomSheet = false },
        onConfirm = { watched ->
          showMarkAsBottomSheet = false
          coroutineScope.launch {
            PlaybackStateOps.markAs(context, videoSelectionManager.selectedItems, watched)
            videoSelectionManager.clearSelection()
            folderSelectionManager.clearSelection()
          }
        },
      )
    }

    // A non-null uri set by the top bar opens the media info sheet; dismissing resets it to null.
    mediaInfoUri?.let { uri ->
      MediaInfoSheet(
        uri = uri,
        onDismiss = { mediaInfoUri = null },
      )
    }

    // The triple is destructured positionally, so its order must match what onShowSelectionInfo
    // passes.
    selectionInfo?.let { (itemCount, totalSize, latestModified) ->
      MultiSelectionInfoSheet(
        itemCount = itemCount,
        totalSize = totalSize,
        totalDuration = latestModified,
        onDismiss = { selectionInfo = null },
        selectionType = infoSelectionType,
      )
    }

    // Shares the file paths of the selected videos; dismissing clears only the video selection and
    // leaves any folder selection in place.
    if (showWebShareSheet) {
      WebShareSheet(
        videoFilePaths = videoSelectionManager.selectedItems.map { it.path },
        onDismiss = {
          showWebShareSheet = false
          videoSelectionManager.clearSelection()
        },
      )
    }
  }
}
