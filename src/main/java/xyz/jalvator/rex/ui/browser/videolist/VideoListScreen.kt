/*
 * Defines the navigation destination for one video folder and its Compose UI. Content gets a
 * ViewModel scoped per bucket, collects its flows along with the sort, layout and player
 * preferences, and sorts the videos. It then wires the result into a Scaffold with a top bar, a
 * FAB and the main content. Dialog flags, selection state and both scroll positions live here and
 * are passed down as mutable state objects, so the child composables change them in place. The
 * scroll logic saves each layout's position, jumps once to the folder's last played video, and
 * carries the position across layout switches.
 */
package xyz.jalvator.rex.ui.browser.videolist

import android.app.Application
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.MediaLayoutMode
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.ui.browser.LocalNavigationBarHeight
import xyz.jalvator.rex.ui.browser.fab.FabScrollHelper
import xyz.jalvator.rex.ui.browser.selection.rememberSelectionManager
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.utils.media.CopyPasteOps
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract
import xyz.jalvator.rex.utils.sort.sortVideos

/**
 * bucketId both keys the ViewModel and goes to its factory; folderName only serves as the title
 * when no loaded video supplies a bucket display name.
 */
@Serializable
data class VideoListScreen(
    val bucketId: String,
    val folderName: String,
) : Screen {
    @Composable
    override fun Content() {
        val context = LocalContext.current
        val coroutineScope = rememberCoroutineScope()
        val backStack = LocalBackStack.current
        val clipboardManager = LocalClipboardManager.current
        val browserPreferences = koinInject<BrowserPreferences>()
        val playerPreferences = koinInject<PlayerPreferences>()
        val folderNavigationLifecycleOwner = LocalLifecycleOwner.current
        val navigationBarHeight = LocalNavigationBarHeight.current
        // Use custom ViewModel factory with bucketId parameter
        val application = context.applicationContext as Application
        // Fails at once when no owner is provided, because the ViewModel below has to be stored in
        // one.
        val localViewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // Reuses the owner's default creation extras when it offers them, so the custom factory
        // gets the same extras a default lookup would; otherwise empty extras are passed.
        val extras =
            (localViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        // The key contains bucketId, so each folder gets its own instance in the shared store.
        // Without it, a second folder would get back the first folder's ViewModel, because the
        // factory only runs when no instance exists for the key.
        val viewModel: VideoListViewModel =
            viewModel(
                key = "VideoListViewModel_$bucketId",
                viewModelStoreOwner = localViewModelStoreOwner,
                factory = VideoListViewModel.factory(application, bucketId),
                extras = extras,
            )

        // These flows are collected without initial values, which collectAsState allows only for
        // StateFlow, so each read gives the current value and recomposes on change.
        val videos by viewModel.videos.collectAsState()
        val videosWithPlaybackInfo by viewModel.videosWithPlaybackInfo.collectAsState()
        val isLoading by viewModel.isLoading.collectAsState()
        val uiSettings by viewModel.uiSettings.collectAsState()

        val recentlyPlayedFilePath by viewModel.recentlyPlayedFilePath.collectAsState()
        val recentlyPlayedPaths by viewModel.recentlyPlayedPaths.collectAsState()

        val recentlyPlayedFilePaths by viewModel.recentlyPlayedFilePaths.collectAsState()
        val lastPlayedInFolderPath by viewModel.lastPlayedInFolderPath.collectAsState()
        val playlistMode by playerPreferences.playlistMode.collectAsState()
        val videosWereDeletedOrMoved by viewModel.videosWereDeletedOrMoved.collectAsState()

        // Get sort preferences
        val sortType by browserPreferences.videoSortType.collectAsState()
        val sortOrder by browserPreferences.videoSortOrder.collectAsState()

        // Sort videos before using them
        val sortedVideosWithInfo =
            remember(videosWithPlaybackInfo, sortType, sortOrder) {
                // Recomputed only when the list or either sort preference changes. The id map lets
                // each Video returned by sortVideos, which works on bare videos, be matched back
                // to its playback info.
                val videoMap = videosWithPlaybackInfo.associateBy { it.video.id }
                val sortedVideos =
                    videosWithPlaybackInfo
                        .map { it.video }
                        .let { unsortedVideos ->
                            sortVideos(
                                unsortedVideos,
                                sortType,
                                sortOrder,
                            )
                        }

                // A sorted video missing from the map gets a default entry. With duplicate ids,
                // associateBy keeps the last entry, so every copy receives that entry's info.
                sortedVideos.map { video ->
                    videoMap[video.id] ?: VideoWithPlaybackInfo(
                        video, null, null,
                        false, false, true,
                    )
                }
            }
        val videoList = sortedVideosWithInfo

        // Selection state
        val selectionManager =
            rememberSelectionManager(
                videoList.map { it.video },
                { it.id },
                { items, _ -> viewModel.deleteVideos(items) },
                { video, newName -> viewModel.renameVideo(video, newName) },
                { viewModel.refresh() },
            )

        val showPlaylistDialog = remember { mutableStateOf(false) }
        // Unlike the playlist flag above, these flags use rememberSaveable, so an open delete,
        // rename, copy, move or folder picker dialog comes back after a configuration change.
        val showDeleteDialog = rememberSaveable { mutableStateOf(false) }
        val showRenameDialog = rememberSaveable { mutableStateOf(false) }
        val showCopyDialog = rememberSaveable { mutableStateOf(false) }
        val showMoveDialog = rememberSaveable { mutableStateOf(false) }
        val showFolderPickerDialog = rememberSaveable { mutableStateOf(false) }
        val fileOperationInProgress = remember { mutableStateOf<String?>(null) }
        // Records whether the pending folder pick is for a move rather than a copy; being
        // saveable, it outlives recreation while the picker activity is in front.
        val isMoveOperation = rememberSaveable { mutableStateOf(false) }
        val operationProgress by CopyPasteOps.operationProgress.collectAsState()

        // Folder picker for the copy/move destination
        val folderPickerLauncher =
            rememberLauncherForActivityResult(
                contract = OpenDocumentTreeContract(),
            ) { treeUri ->
                handleFolderPickerResult(
                    treeUri,
                    selectionManager,
                    fileOperationInProgress,
                    this@VideoListScreen,
                    isMoveOperation,
                    coroutineScope,
                    context,
                )
            }

        val showFileOperationDialog = rememberSaveable { mutableStateOf(false) }
        val showSortDialog = rememberSaveable { mutableStateOf(false) }
        val selectedTabIndex = remember { mutableIntStateOf(0) }

        // Prefers the bucket name carried by the first video and falls back to the navigation
        // argument, for example while the list is still empty.
        val bucketDisplayName = videos.firstOrNull()?.bucketDisplayName ?: folderName

        val mediaInfoVideo = remember { mutableStateOf<Video?>(null) }
        val mediaInfoText = remember { mutableStateOf<String?>(null) }
        val isFabVisible = remember { mutableStateOf(true) }
        val isFabExpanded = remember { mutableStateOf(false) }
        val autoScrollToLastPlayed by browserPreferences.autoScrollToLastPlayed.collectAsState()
        val mediaLayoutMode by browserPreferences.mediaLayoutMode.collectAsState()
        val appearancePreferences = koinInject<AppearancePreferences>()
        val hidePlayFabShowInHeader by appearancePreferences.hidePlayFabShowInHeader.collectAsState()

        // Saved scroll positions of the list and grid layouts
        val listScrollIndex = rememberSaveable { mutableIntStateOf(0) }
        val listScrollOffset = rememberSaveable { mutableIntStateOf(0) }
        val gridScrollIndex = rememberSaveable { mutableIntStateOf(0) }
        val gridScrollOffset = rememberSaveable { mutableIntStateOf(0) }

        // Reset per last played file so the jump to it happens once
        val hasAutoScrolledList = rememberSaveable(lastPlayedInFolderPath ?: "") { mutableStateOf(false) }
        val hasAutoScrolledGrid = rememberSaveable(lastPlayedInFolderPath ?: "") { mutableStateOf(false) }

        // Start at the saved position, or at the last played video of this folder
        val listInitialIndex =
            if (listScrollIndex.intValue > 0) {
                // A nonzero saved index always wins. Index 0 counts as no saved position, so only
                // then may the one-time jump to the last played video apply.
                listScrollIndex.intValue
            } else if (autoScrollToLastPlayed &&
                !hasAutoScrolledList.value &&
                lastPlayedInFolderPath != null &&
                videoList.isNotEmpty()
            ) {
                // indexOfFirst gives -1 for a path that is not in the list, and coerceAtLeast
                // turns that into 0. Example: last played at position 12, saved index 0 and flag
                // unset, so the list starts at 12.
                videoList.indexOfFirst { it.video.path == lastPlayedInFolderPath }.coerceAtLeast(0)
            } else {
                // Reached only when the saved index is 0 and no jump applies, so the list starts
                // at the top.
                listScrollIndex.intValue
            }
        // Same choice against the grid's own saved index and flag, so each layout decides
        // independently.
        val gridInitialIndex =
            if (gridScrollIndex.intValue > 0) {
                gridScrollIndex.intValue
            } else if (autoScrollToLastPlayed &&
                !hasAutoScrolledGrid.value &&
                lastPlayedInFolderPath != null &&
                videoList.isNotEmpty()
            ) {
                videoList.indexOfFirst { it.video.path == lastPlayedInFolderPath }.coerceAtLeast(0)
            } else {
                gridScrollIndex.intValue
            }

        // The initial index and offset are only used when the state is first created; a restored
        // state keeps its saved position, and later changes to listInitialIndex move nothing. That
        // is why the effect further down requests the jump once the data has arrived.
        val listState = rememberLazyListState(listInitialIndex, listScrollOffset.intValue)
        val gridState = rememberLazyGridState(gridInitialIndex, gridScrollOffset.intValue)

        // Save scroll position when it changes
        LaunchedEffect(
            listState.firstVisibleItemIndex,
            listState.firstVisibleItemScrollOffset,
        ) {
            // Keyed on index and offset, so it reruns on each scroll step and copies the position
            // into the saveable states.
            listScrollIndex.intValue = listState.firstVisibleItemIndex
            listScrollOffset.intValue = listState.firstVisibleItemScrollOffset
            // The guard matters on the first composition: an empty list at index 0 would otherwise
            // set the flag and cancel the pending jump to the last played video.
            if (videoList.isNotEmpty()) hasAutoScrolledList.value = true
        }

        LaunchedEffect(
            gridState.firstVisibleItemIndex,
            gridState.firstVisibleItemScrollOffset,
        ) {
            gridScrollIndex.intValue = gridState.firstVisibleItemIndex
            gridScrollOffset.intValue = gridState.firstVisibleItemScrollOffset
            // Same guard for the grid, for the same reason.
            if (videoList.isNotEmpty()) hasAutoScrolledGrid.value = true
        }

        // Apply the jump to the last played video once the videos and the last played file have
        // loaded; a request, as the layout not shown is never laid out to scroll.
        LaunchedEffect(videoList.isNotEmpty(), lastPlayedInFolderPath != null) {
            // Keyed on two booleans, it reruns only when videos appear or the last played path
            // becomes known, not on every list change. Example: last played at index 12 with both
            // flags unset, so both layouts request item 12 and both flags turn true, and later
            // reruns skip.
            if (autoScrollToLastPlayed && lastPlayedInFolderPath != null && videoList.isNotEmpty()) {
                val index = videoList.indexOfFirst { it.video.path == lastPlayedInFolderPath }.coerceAtLeast(0)
                if (!hasAutoScrolledList.value) {
                    listState.requestScrollToItem(index)
                    hasAutoScrolledList.value = true
                }
                if (!hasAutoScrolledGrid.value) {
                    gridState.requestScrollToItem(index)
                    hasAutoScrolledGrid.value = true
                }
            }
        }

        // Keep the position when switching between list and grid layout
        LaunchedEffect(Unit) {
            // Launched once, but snapshotFlow still sees each new mode because the delegated value
            // is read from its State inside the block. drop(1) skips the mode current at launch,
            // so only real switches scroll.
            snapshotFlow { mediaLayoutMode }.drop(1).collect { mode ->
                coroutineScope.launch {
                    // The newly shown layout scrolls to the other layout's first visible item;
                    // both show the same items in the same order, so list index 7 becomes grid
                    // index 7.
                    if (mode == MediaLayoutMode.GRID) {
                        gridState.scrollToItem(listState.firstVisibleItemIndex)
                    } else {
                        listState.scrollToItem(gridState.firstVisibleItemIndex)
                    }
                }
            }
        }

        FabScrollHelper.trackScrollForFabVisibility(
            listState,
            if (mediaLayoutMode == MediaLayoutMode.GRID) gridState else null,
            isFabVisible,
            false,
            { },
        )

        val showSelectionActions = remember { mutableStateOf(false) }
        val showSettingsSheet = remember { mutableStateOf(false) }
        val showMediaInfoDialog = remember { mutableStateOf(false) }

        // Close the selection actions once selection mode ends
        val isInSelectionMode = selectionManager.isInSelectionMode()
        // Reading the mode into a local during composition makes it the effect key, so the effect
        // reruns on each enter and exit; the actions panel is closed only on exit.
        LaunchedEffect(isInSelectionMode) {
            if (!selectionManager.isInSelectionMode()) {
                showSelectionActions.value = false
            }
        }

        // Handle back button when in selection mode
        BackHandler(enabled = selectionManager.isInSelectionMode()) {
            // Enabled only during selection, so a back press first clears the selection and leaves
            // other back handling to later presses.
            selectionManager.clearSelection()
        }

        // Check for deleted or moved videos on resume
        DisposableEffect(folderNavigationLifecycleOwner) {
            // The check runs on every ON_RESUME. That includes the one dispatched right after
            // adding the observer if the owner is already resumed. onDispose removes the observer,
            // so a new lifecycle owner does not leave the old one notified.
            val observer =
                LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        viewModel.checkForVideosDeletedOrMoved()
                    }
                }
            folderNavigationLifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                folderNavigationLifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

        // The top bar, FAB and content receive the state objects themselves, so they share and
        // change the same dialog, selection and FAB flags. All arguments are positional, so their
        // order must match each parameter list.
        Scaffold(
            topBar = {
                VideoListTopBar(
                    selectionManager,
                    videoList,
                    coroutineScope,
                    context,
                    bucketDisplayName,
                    backStack,
                    showDeleteDialog,
                    this@VideoListScreen,
                    hidePlayFabShowInHeader,
                    clipboardManager,
                    showMediaInfoDialog,
                    mediaInfoVideo,
                    mediaInfoText,
                    showRenameDialog,
                    showPlaylistDialog,
                )
            },
            floatingActionButton = {
                VideoListFab(
                    videoList,
                    hidePlayFabShowInHeader,
                    isFabExpanded,
                    selectionManager,
                    isFabVisible,
                    coroutineScope,
                    context,
                )
            },
            content = { paddingValues ->
                VideoListContent(
                    paddingValues,
                    browserPreferences,
                    showDeleteDialog,
                    showRenameDialog,
                    selectionManager,
                    showCopyDialog,
                    coroutineScope,
                    viewModel,
                    showFolderPickerDialog,
                    isMoveOperation,
                    context,
                    fileOperationInProgress,
                    operationProgress,
                    showFileOperationDialog,
                    showSortDialog,
                    showMoveDialog,
                    this@VideoListScreen,
                    videoList,
                    showPlaylistDialog,
                    isFabVisible,
                    listState,
                    gridState,
                    isLoading,
                    videos,
                    uiSettings,
                    lastPlayedInFolderPath,
                    recentlyPlayedFilePath,
                    recentlyPlayedFilePaths,
                    recentlyPlayedPaths,
                    videosWereDeletedOrMoved,
                    showSelectionActions,
                    sortType,
                    sortOrder,
                    folderPickerLauncher,
                    showSettingsSheet,
                    selectedTabIndex,
                    mediaInfoVideo,
                    mediaInfoText,
                    showMediaInfoDialog,
                )
            },
        )
    }

    companion object
}
