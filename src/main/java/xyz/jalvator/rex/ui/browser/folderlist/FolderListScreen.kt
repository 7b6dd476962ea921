/*
 * Shows the top-level folder browser, switching between an album-style folder list built from
 * media folders, a file-system browser and a media library according to a stored preference. For
 * the album view, it gathers folders and play history from FolderListViewModel and display
 * settings from Koin-injected preferences, then sorts the folders. It also keeps separate scroll
 * positions for the list and grid layouts and wires one selection manager into the top bar, FAB,
 * folder cards and dialogs. Dialog visibility flags are created here and passed down as
 * MutableState holders, so child composables open and close dialogs by writing the shared flags.
 * Folders are refreshed on every resume, after a granted storage permission and after selection
 * operations complete.
 */
package xyz.jalvator.rex.ui.browser.folderlist

import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.AdvancedPreferences
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.FolderSortType
import xyz.jalvator.rex.preferences.FolderViewMode
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.preferences.MediaLayoutMode
import xyz.jalvator.rex.preferences.SortOrder
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.ui.browser.LocalNavigationBarHeight
import xyz.jalvator.rex.ui.browser.fab.FabScrollHelper
import xyz.jalvator.rex.ui.browser.filesystem.FileSystemBrowserRootScreen
import xyz.jalvator.rex.ui.browser.medialibrary.MediaLibraryContent
import xyz.jalvator.rex.ui.browser.selection.rememberSelectionManager
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.utils.media.CopyPasteOps
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract
import xyz.jalvator.rex.utils.permission.PermissionUtils
import xyz.jalvator.rex.utils.sort.SortUtils

/**
 * Serializable singleton screen, so it can sit in the back stack as a plain value with no
 * constructor arguments.
 */
@Serializable
object FolderListScreen : Screen {
  @Composable
  override fun Content() {
    val browserPreferences = koinInject<BrowserPreferences>()
    val folderViewMode by browserPreferences.folderViewMode.collectAsState()
    val folderSortType by browserPreferences.folderSortType.collectAsState()
    val folderSortOrder by browserPreferences.folderSortOrder.collectAsState()

    // Each view mode renders an entirely different composable, so state held inside one branch,
    // such as scroll position, is dropped when the mode switches.
    when (folderViewMode) {
      FolderViewMode.AlbumView -> MediaStoreFolderListContent(folderSortType, folderSortOrder)
      FolderViewMode.FileManager -> FileSystemBrowserRootScreen.Content()
      FolderViewMode.MediaLibrary -> MediaLibraryContent()
    }
  }

  /**
   * Album-style folder screen: reads the view model and preferences, derives sorted folders and
   * scroll positions, and hosts the top bar, FAB, content and dialogs in a Scaffold.
   */
  @OptIn(ExperimentalPermissionsApi::class)
  @Composable
  fun MediaStoreFolderListContent(folderSortType: FolderSortType, folderSortOrder: SortOrder) {
    val context = LocalContext.current
    val backstack = LocalBackStack.current
    val coroutineScope = rememberCoroutineScope()
    val clipboardManager = LocalClipboardManager.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // The view model factory takes the Application, so the context is cast; this assumes the
    // application context is an Application subclass, as it is on Android.
    val application = context.applicationContext as Application
    val folderListViewModel: FolderListViewModel =
      viewModel(
        factory = FolderListViewModel.factory(application),
      )

    val browserPreferencesFromKoin = koinInject<BrowserPreferences>()
    val gesturePreferencesFromKoin = koinInject<GesturePreferences>()
    val foldersPreferencesFromKoin = koinInject<FoldersPreferences>()
    val advancedPreferencesFromKoin = koinInject<AdvancedPreferences>()
    val appearancePreferencesFromKoin = koinInject<AppearancePreferences>()

    val hidePlayFabShowInHeader by
      appearancePreferencesFromKoin.hidePlayFabShowInHeader.collectAsState()

    // Each collectAsState read below recomposes this function when the matching view model flow
    // emits.
    val videoFolders by folderListViewModel.videoFolders.collectAsState()
    val foldersWithNewCount by folderListViewModel.foldersWithNewCount.collectAsState()
    val uiSettings by folderListViewModel.uiSettings.collectAsState()
    val recentlyPlayedFilePath by folderListViewModel.recentlyPlayedFilePath.collectAsState()
    val recentlyPlayedVideoPaths by folderListViewModel.recentlyPlayedPaths.collectAsState()
    val recentlyPlayedFilePaths by folderListViewModel.recentlyPlayedFilePaths.collectAsState()
    val playedFolderPaths by folderListViewModel.playedFolderPaths.collectAsState()
    val isLoading by folderListViewModel.isLoading.collectAsState()
    val hasCompletedInitialLoad by folderListViewModel.hasCompletedInitialLoad.collectAsState()
    val foldersWereDeleted by folderListViewModel.foldersWereDeleted.collectAsState()

    val mediaLayoutMode by browserPreferencesFromKoin.mediaLayoutMode.collectAsState()
    val folderGridColumnsPortrait by
      browserPreferencesFromKoin.folderGridColumnsPortrait.collectAsState()
    val folderGridColumnsLandscape by
      browserPreferencesFromKoin.folderGridColumnsLandscape.collectAsState()
    val configuration = LocalConfiguration.current
    // Any orientation other than landscape, including undefined, falls back to the portrait column
    // count.
    val gridColumns =
      when (configuration.orientation) {
        Configuration.ORIENTATION_LANDSCAPE -> folderGridColumnsLandscape
        else -> folderGridColumnsPortrait
      }
    val showSubtitleIndicator by browserPreferencesFromKoin.showSubtitleIndicator.collectAsState()
    val tapThumbnailToSelect by gesturePreferencesFromKoin.tapThumbnailToSelect.collectAsState()
    val enableRecentlyPlayed by advancedPreferencesFromKoin.enableRecentlyPlayed.collectAsState()
    val showAudioFilesFromKoin by browserPreferencesFromKoin.showAudioFiles.collectAsState()
    val autoScrollToLastPlayed by browserPreferencesFromKoin.autoScrollToLastPlayed.collectAsState()

    // Scroll position state
    val lastFirstVisibleItemIndex = rememberSaveable { mutableIntStateOf(0) }
    val lastFirstVisibleItemScrollOffset = rememberSaveable { mutableIntStateOf(0) }
    val gridFirstVisibleItemIndex = rememberSaveable { mutableIntStateOf(0) }
    val gridFirstVisibleItemScrollOffset = rememberSaveable { mutableIntStateOf(0) }

    // Track if user has manually scrolled the list (to disable auto-scroll after manual scroll)
    val hasManuallyScrolled = rememberSaveable(recentlyPlayedFilePath ?: "") {
      mutableStateOf(false)
    }
    // Same for the grid layout
    val hasManuallyScrolledGrid = rememberSaveable(recentlyPlayedFilePath ?: "") {
      mutableStateOf(false)
    }

    // Sort folders based on type and order
    val sortedFolders =
      remember(videoFolders, showAudioFilesFromKoin, folderSortType, folderSortOrder) {
        SortUtils.sortFolders(videoFolders, folderSortType, folderSortOrder, showAudioFilesFromKoin)
      }

    // Calculate initial scroll position
    val initialListScrollIndex =
      if (lastFirstVisibleItemIndex.intValue > 0) {
        lastFirstVisibleItemIndex.intValue
      } else if (autoScrollToLastPlayed && !hasManuallyScrolled.value && recentlyPlayedFilePath != null && sortedFolders.isNotEmpty()) {
        // File.parent returns null for a path with no parent, so the root "/" is used instead.
        val parentFolderPath = java.io.File(recentlyPlayedFilePath!!).parent ?: "/"
        val folderIndex = sortedFolders.indexOfFirst { it.path == parentFolderPath }
        if (folderIndex >= 0) folderIndex else 0
      } else {
        lastFirstVisibleItemIndex.intValue
      }

    // Same choice as for the list, but it uses the grid's saved index and its own manual-scroll
    // flag.
    val initialGridScrollIndex =
      if (gridFirstVisibleItemIndex.intValue > 0) {
        gridFirstVisibleItemIndex.intValue
      } else if (autoScrollToLastPlayed && !hasManuallyScrolledGrid.value && recentlyPlayedFilePath != null && sortedFolders.isNotEmpty()) {
        val parentFolderPath = java.io.File(recentlyPlayedFilePath!!).parent ?: "/"
        val folderIndex = sortedFolders.indexOfFirst { it.path == parentFolderPath }
        if (folderIndex >= 0) folderIndex else 0
      } else {
        gridFirstVisibleItemIndex.intValue
      }

    // rememberLazyListState applies the initial index only when the state is first created, so
    // later changes to initialListScrollIndex do not move an existing list.
    val folderListState =
      rememberLazyListState(
        initialFirstVisibleItemIndex = initialListScrollIndex,
        initialFirstVisibleItemScrollOffset = lastFirstVisibleItemScrollOffset.intValue,
      )

    val folderGridState =
      rememberLazyGridState(
        initialFirstVisibleItemIndex = initialGridScrollIndex,
        initialFirstVisibleItemScrollOffset = gridFirstVisibleItemScrollOffset.intValue,
      )

    // Plain remember, not saveable, so the first run of the sort effect after each new composition
    // is always skipped.
    val isInitialSort = remember { mutableStateOf(true) }

    // Reset the scroll position when the sort changes, but not on the first composition
    LaunchedEffect(folderSortType.name, folderSortOrder.name) {
      if (isInitialSort.value) {
        isInitialSort.value = false
        return@LaunchedEffect
      }
      lastFirstVisibleItemIndex.intValue = 0
      gridFirstVisibleItemIndex.intValue = 0
      // Only the layout currently shown is scrolled; the hidden one keeps its state but its saved
      // index has already been zeroed.
      if (mediaLayoutMode == MediaLayoutMode.GRID) {
        folderGridState.scrollToItem(0)
      } else {
        folderListState.scrollToItem(0)
      }
    }

    // Reruns on every index or offset change and copies the live position into the saveable
    // holders. Any position past the very top sets the manual-scroll flag, including one reached
    // by restore or auto-scroll.
    LaunchedEffect(folderListState.firstVisibleItemIndex, folderListState.firstVisibleItemScrollOffset) {
      lastFirstVisibleItemIndex.intValue = folderListState.firstVisibleItemIndex
      lastFirstVisibleItemScrollOffset.intValue = folderListState.firstVisibleItemScrollOffset
      if (folderListState.firstVisibleItemIndex > 0 || folderListState.firstVisibleItemScrollOffset > 0) {
        hasManuallyScrolled.value = true
      }
    }
    // Grid counterpart of the list tracking effect above, writing only the grid holders and flag.
    LaunchedEffect(folderGridState.firstVisibleItemIndex, folderGridState.firstVisibleItemScrollOffset) {
      gridFirstVisibleItemIndex.intValue = folderGridState.firstVisibleItemIndex
      gridFirstVisibleItemScrollOffset.intValue = folderGridState.firstVisibleItemScrollOffset
      if (folderGridState.firstVisibleItemIndex > 0 || folderGridState.firstVisibleItemScrollOffset > 0) {
        hasManuallyScrolledGrid.value = true
      }
    }

    // Scroll the newly shown layout to the top when the layout mode is switched
    LaunchedEffect(Unit) {
      // snapshotFlow reads the state-backed layout mode, and drop(1) skips its current value, so
      // only real switches scroll to the top.
      snapshotFlow { mediaLayoutMode }
        .drop(1)
        .collect { mode ->
          coroutineScope.launch {
            if (mode == MediaLayoutMode.GRID) {
              folderGridState.scrollToItem(0)
            } else {
              folderListState.scrollToItem(0)
            }
          }
        }
    }

    val nBarHeight = LocalNavigationBarHeight.current

    // Flags made with rememberSaveable survive rotation and process recreation; those made with
    // plain remember reset to closed or null.
    val showCreateFolderDialog = remember { mutableStateOf(false) }
    val showSortDialog = rememberSaveable { mutableStateOf(false) }
    val showScanSubtitlesDialog = rememberSaveable { mutableStateOf(false) }
    val showPlayLinkDialog = remember { mutableStateOf(false) }
    val showPasteConfirmDialog = remember { mutableStateOf(false) }
    val showSubtitleOffsetDialog = rememberSaveable { mutableStateOf(false) }
    val isMoveOperation = rememberSaveable { mutableStateOf(false) }
    val copyMoveDestination = remember { mutableStateOf<String?>(null) }
    val showCopyMoveConfirmDialog = rememberSaveable { mutableStateOf(false) }
    val backgroundToastMessage = remember { mutableStateOf<String?>(null) }
    val showDeleteDialog = remember { mutableStateOf(false) }

    // Progress comes from the shared CopyPasteOps object, not from the view model, so it reflects
    // an operation started from any screen.
    val operationProgress by CopyPasteOps.operationProgress.collectAsState()

    val isFabVisible = remember { mutableStateOf(true) }
    val isFabMenuExpanded = remember { mutableStateOf(false) }

    // Folder picker launcher
    val folderPickerLauncher =
      rememberLauncherForActivityResult(
        contract = OpenDocumentTreeContract(3),
      ) { uri ->
        if (uri != null) {
          context.contentResolver.takePersistableUriPermission(
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION,
          )
        }
      }

    // Selection state manager
    val selectionManager =
      rememberSelectionManager(
        items = sortedFolders,
        getId = { it.bucketId },
        onDeleteItems = { folders, _ -> folderListViewModel.deleteFolders(folders) },
        onOperationComplete = { folderListViewModel.refresh() },
      )

    // Destination picker for copy / move of the selected folders
    val createFolderPickerLauncher =
      rememberLauncherForActivityResult(
        contract = OpenDocumentTreeContract(0),
      ) { uri ->
        if (uri != null) {
          copyMoveDestination.value = uri.toString()
          coroutineScope.launch {
            // performOperation suspends until the copy or move returns. The selection is cleared
            // only after that, so the operation reads the selected items before they are dropped.
            CopyPasteOps.performOperation(
              context,
              selectionManager.getSelectedItems(),
              uri,
              isMoveOperation.value,
            )
            selectionManager.clear()
          }
        }
      }

    // A manual refresh runs once the permission is granted, so the folders load right after the
    // user accepts.
    val permissionState =
      PermissionUtils.handleStoragePermission(
        onPermissionGranted = { folderListViewModel.manualRefresh() },
      )

    // This runs once when the screen is first composed, and asks if the permission is not granted.
    LaunchedEffect(Unit) {
      if (!permissionState.status.isGranted) {
        permissionState.launchPermissionRequest()
      }
    }

    // Refresh folders whenever the screen is resumed
    DisposableEffect(lifecycleOwner) {
      val observer =
        LifecycleEventObserver { _, event ->
          if (event == Lifecycle.Event.ON_RESUME) {
            folderListViewModel.refresh()
          }
        }
      lifecycleOwner.lifecycle.addObserver(observer)
      onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
    // offset change.
    val isListScrolled = remember { derivedStateOf { folderListState.firstVisibleItemIndex > 0 } }
    val isGridScrolled = remember { derivedStateOf { folderGridState.firstVisibleItemIndex > 0 } }
    // Only the scroll state of the layout currently shown decides whether back scrolls up.
    val isScrolledDown =
      if (mediaLayoutMode == MediaLayoutMode.GRID) isGridScrolled.value else isListScrolled.value

    // Back closes the FAB menu, then the selection, then scrolls back to the top
    BackHandler(
      enabled = selectionManager.isInSelectionMode() || isFabMenuExpanded.value || isScrolledDown,
    ) {
      when {
        isFabMenuExpanded.value -> isFabMenuExpanded.value = false
        selectionManager.isInSelectionMode() -> selectionManager.clear()
        isScrolledDown ->
          coroutineScope.launch {
            if (mediaLayoutMode == MediaLayoutMode.GRID) {
              folderGridState.animateScrollToItem(0)
            } else {
              folderListState.animateScrollToItem(0)
            }
          }
      }
    }

    // The grid state is passed only in grid mode, so in list mode FAB visibility follows the list
    // state alone.
    FabScrollHelper.trackScrollForFabVisibility(
      folderListState,
      if (mediaLayoutMode == MediaLayoutMode.GRID) folderGridState else null,
      isFabVisible,
      isFabMenuExpanded.value,
      { isFabVisible.value = it },
    )

    // The top bar and FAB receive the same selection manager and dialog flags as the content, so
    // an action in one area shows in the others.
    Scaffold(
      topBar = {
        FolderListTopBar(
          selectionManager = selectionManager,
          coroutineScope = coroutineScope,
          context = context,
          showAudioFiles = showAudioFilesFromKoin,
          foldersPreferences = foldersPreferencesFromKoin,
          viewModel = folderListViewModel,
          clipboardManager = clipboardManager,
          showSortDialog = showSortDialog,
          backstack = backstack,
          videoFolders = videoFolders,
          hidePlayFabShowInHeader = hidePlayFabShowInHeader,
          backgroundToastMessage = backgroundToastMessage,
          showDeleteDialog = showDeleteDialog,
        )
      },
      floatingActionButton = {
        FolderListFab(
          bottomPadding = nBarHeight,
          isExpanded = isFabMenuExpanded,
          hidePlayFabShowInHeader = hidePlayFabShowInHeader,
          isInSelectionMode = selectionManager.isInSelectionMode(),
          isVisible = isFabVisible.value,
          coroutineScope = coroutineScope,
          context = context,
          folderPickerLauncher = folderPickerLauncher,
          showPlayLinkDialog = showPlayLinkDialog,
        )
      },
    ) { paddingValues ->
      Box(
        modifier = Modifier.fillMaxSize().padding(paddingValues),
        contentAlignment = Alignment.Center,
      ) {
        // The spinner shows only before the first load completes; later reloads keep the content
        // visible and show pull-to-refresh progress instead.
        if (isLoading && !hasCompletedInitialLoad) {
          // Show loading indicator during initial load
          xyz.jalvator.rex.ui.player.LoadingIndicator(
            message = "Loading folders...",
          )
        } else if (sortedFolders.isEmpty() && hasCompletedInitialLoad) {
          // Show empty message only after initial load is complete
          EmptyContentMessage(
            isInSelectionMode = selectionManager.isInSelectionMode(),
            onRefresh = { folderListViewModel.manualRefresh() },
          )
        } else {
          // isRefreshing follows the view model's loading flag, so both a pull and a resume
          // refresh show the indicator here.
          PullRefreshBox(
            isRefreshing = isLoading,
            onRefresh = { folderListViewModel.manualRefresh() },
          ) {
            // Grid and list get the same data and callbacks; they differ only in scroll state,
            // column count and padding.
            if (mediaLayoutMode == MediaLayoutMode.GRID) {
              FolderCardsGrid(
                folders = sortedFolders,
                foldersWithNewVideos = foldersWithNewCount,
                playedFolderPaths = playedFolderPaths,
                folderGridState = folderGridState,
                gridColumns = gridColumns,
                backstack = backstack,
                coroutineScope = coroutineScope,
                contentPadding =
                  PaddingValues(
                    start = 8.dp,
                    end = 8.dp,
                    top = 8.dp,
                    bottom = 90.dp + nBarHeight,
                  ),
                uiSettings = uiSettings,
                tapThumbnailToSelect = tapThumbnailToSelect,
                lastPlayedFilePath = recentlyPlayedFilePath,
                isSelected = { selectionManager.isSelected(it.bucketId) },
                selectedCount = selectionManager.getSelectionCount(),
                onFolderClick =
                  if (selectionManager.isInSelectionMode()) {
                    { folder -> selectionManager.toggle(folder) }
                  } else null,
                onFolderLongClick = { folder -> selectionManager.toggle(folder) },
              )
            } else {
              // List counterpart of the grid above, with wider 16dp padding and the list scroll
              // state.
              FolderCardsList(
                folders = sortedFolders,
                foldersWithNewVideos = foldersWithNewCount,
                playedFolderPaths = playedFolderPaths,
                folderListState = folderListState,
                backstack = backstack,
                coroutineScope = coroutineScope,
                contentPadding =
                  PaddingValues(
                    start = 16.dp,
                    end = 16.dp,
                    top = 16.dp,
                    bottom = 90.dp + nBarHeight,
                  ),
                uiSettings = uiSettings,
                tapThumbnailToSelect = tapThumbnailToSelect,
                lastPlayedFilePath = recentlyPlayedFilePath,
                isSelected = { selectionManager.isSelected(it.bucketId) },
                selectedCount = selectionManager.getSelectionCount(),
                onFolderClick =
                  if (selectionManager.isInSelectionMode()) {
                    { folder -> selectionManager.toggle(folder) }
                  } else null,
                onFolderLongClick = { folder -> selectionManager.toggle(folder) },
              )
            }
          }
        }
      }

      // Placed inside the Scaffold content after the Box, so dialogs draw above the folder
      // content. Each dialog reads and clears its own flag through the MutableState holders passed
      // here.
      FolderListDialogs(
        context = context,
        coroutineScope = coroutineScope,
        viewModel = folderListViewModel,
        browserPreferences = browserPreferencesFromKoin,
        selectionManager = selectionManager,
        permissionState = permissionState,
        folderSortType = folderSortType,
        folderSortOrder = folderSortOrder,
        folders = sortedFolders,
        autoScrollToLastPlayed = autoScrollToLastPlayed,
        foldersWereDeleted = foldersWereDeleted,
        recentlyPlayedFilePath = recentlyPlayedFilePath,
        recentlyPlayedFilePaths = recentlyPlayedFilePaths,
        recentlyPlayedVideoPaths = recentlyPlayedVideoPaths,
        showPlayLinkDialog = showPlayLinkDialog,
        showSortDialog = showSortDialog,
        showSubtitleOffsetDialog = showSubtitleOffsetDialog,
        showScanSubtitlesDialog = showScanSubtitlesDialog,
        showCreateFolderDialog = showCreateFolderDialog,
        showPasteConfirmDialog = showPasteConfirmDialog,
        showCopyMoveConfirmDialog = showCopyMoveConfirmDialog,
        isMoveOperation = isMoveOperation,
        copyMoveDestination = copyMoveDestination,
        createFolderPickerLauncher = createFolderPickerLauncher,
        operationProgress = operationProgress,
        backgroundToastMessage = backgroundToastMessage,
        showDeleteDialog = showDeleteDialog,
      )
    }
  }
}
