/*
 * Shows the media library screen: it reads video lists, playback info, layout and sort settings
 * from MediaLibraryViewModel and the preferences, merges them into one sorted list with pinned
 * entries first, and hands that list to VideosTabContent. A selection manager built over the same
 * list feeds the top bar's selection actions (copy paths, pin toggle, add to playlist) and sends
 * delete and rename to the view model, which then refreshes. Local state flags control search,
 * dialogs, and whether the header and add button show, and the back handler clears selection
 * before it closes search. The library reloads each time the screen resumes, and the add button
 * opens a folder picker whose read grant is kept.
 */
package xyz.jalvator.rex.ui.browser.medialibrary

import android.app.Application
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.compose.koinInject
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.pinned.PinScope
import xyz.jalvator.rex.domain.pinned.PinnedItemRepositoryImpl
import xyz.jalvator.rex.domain.pinned.sortPinnedFirst
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.LocalMiniPlayerActive
import xyz.jalvator.rex.ui.browser.MainScreen
import xyz.jalvator.rex.ui.browser.LocalNavigationBarHeight
import xyz.jalvator.rex.ui.browser.components.BrowserTopBar
import xyz.jalvator.rex.ui.browser.components.rememberHeaderNestedScroll
import xyz.jalvator.rex.ui.browser.dialogs.AddToPlaylistDialog
import xyz.jalvator.rex.ui.browser.dialogs.DeleteConfirmationDialog
import xyz.jalvator.rex.ui.browser.dialogs.FileRenameDialog
import xyz.jalvator.rex.ui.browser.dialogs.VideoSortDialog
import xyz.jalvator.rex.ui.browser.sheets.MarkVideosAsSheet
import xyz.jalvator.rex.ui.browser.selection.rememberSelectionManager
import xyz.jalvator.rex.ui.browser.videolist.VideoWithPlaybackInfo
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MediaLibraryContent() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val backStack = LocalBackStack.current
    val browserPreferences = koinInject<BrowserPreferences>()
    val playerPreferences = koinInject<PlayerPreferences>()
    val appearancePreferences = koinInject<AppearancePreferences>()
    // This one setting drives two things: the top bar's play button, and whether a hidden header
    // also hides the add button.
    val hidePlayFabShowInHeader by appearancePreferences.hidePlayFabShowInHeader.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // A raw number from the navigation bar height, used later as dp bottom padding for the add
    // button while the mini player is active.
    val recentlyBottomNav = LocalNavigationBarHeight.current.value

    // ViewModel
    val videosViewModel: MediaLibraryViewModel =
        viewModel(factory = MediaLibraryViewModel.factory(context.applicationContext as Application))
    // Each collectAsState recomposes the screen whenever its flow emits, so a view model update
    // reaches the list without manual wiring.
    val videos by videosViewModel.videos.collectAsState()
    val videosWithPlaybackInfo by videosViewModel.videosWithPlaybackInfo.collectAsState()
    val isLoading by videosViewModel.isLoading.collectAsState()
    val hasLoaded by videosViewModel.hasLoaded.collectAsState()
    val mediaLayoutMode by videosViewModel.uiSettings.collectAsState()
    val recentlyPlayedFilePath by videosViewModel.recentlyPlayedFilePath.collectAsState()
    val continueWatchingPaths by videosViewModel.recentlyPlayedFilePaths.collectAsState()
    val sortType by browserPreferences.videoSortType.collectAsState()
    val sortOrder by browserPreferences.videoSortOrder.collectAsState()
    val pinnedItemRepository = koinInject<PinnedItemRepositoryImpl>()
    // The initial value is read directly from the repository, so the first frame already sorts
    // with the current pins instead of an empty set.
    val pinnedPaths by pinnedItemRepository.pinnedPaths(PinScope.MEDIA)
        .collectAsState(initial = pinnedItemRepository.getPinnedPaths(PinScope.MEDIA))

    // Combine videos with their playback info, sort them and put pinned ones first
    val sortedVideosWithPlaybackInfo = remember(videosWithPlaybackInfo, sortType, sortOrder, pinnedPaths) {
        // Every step here keys a video by its path, or by its URI string when the path is blank.
        // associateBy keeps the last entry per key, so with two entries for "/a.mp4" the second
        // one's playback info is used.
        val playbackById = videosWithPlaybackInfo.associateBy { it.video.path.ifBlank { it.video.uri.toString() } }
        // distinctBy keeps the first video per key before sorting, so each path or URI appears
        // only once in the final list.
        val sortedVideos = xyz.jalvator.rex.utils.sort.sortVideos(
            videosWithPlaybackInfo.map { it.video }.distinctBy { it.path.ifBlank { it.uri.toString() } },
            sortType,
            sortOrder
        )
        val raw = sortedVideos.map { video ->
            val key = video.path.ifBlank { video.uri.toString() }
            // If a sorted video has no entry under its key, it gets a default pairing marked as
            // watched.
            playbackById[key] ?: VideoWithPlaybackInfo(video, isWatched = true)
        }
        // Pinned paths are matched against the same path-or-URI key, so a URI-only video can only
        // be pinned by its URI string.
        raw.sortPinnedFirst(pinnedPaths) { it.video.path.ifBlank { it.video.uri.toString() } }
    }

    // Selection Manager
    val videoIds = sortedVideosWithPlaybackInfo.map { it.video }

    // Delete and rename go straight to the view model, and every finished operation triggers
    // refresh so the list matches storage. The second delete argument is ignored.
    val selectionManager = rememberSelectionManager(
        items = videoIds,
        getId = { it.id },
        onDeleteItems = { videosToDelete, _ -> videosViewModel.deleteVideos(videosToDelete) },
        onRenameItem = { video, newName -> videosViewModel.renameVideo(video, newName) },
        onOperationComplete = { videosViewModel.refresh() },
    )

    // Dialog states

    var showDeleteDialog by remember { mutableStateOf(false) }
    // Dialog flags made with rememberSaveable survive configuration changes, while the pending
    // videos below use plain remember and are lost if the screen is recreated.
    var showAddToPlaylistDialog by remember { mutableStateOf(false) }
    var showPinWarningDialog by rememberSaveable { mutableStateOf(false) }
    var showCreatePlaylistDialogVideos by rememberSaveable { mutableStateOf(false) }
    var showRenameDialog by rememberSaveable { mutableStateOf(false) }
    var pendingVideoForPlaylist by remember { mutableStateOf<Video?>(null) }
    var pendingVideosForAddToPlaylist by remember { mutableStateOf<List<Video>?>(null) }
    var searchQuery by rememberSaveable { mutableStateOf("") }
    var showSearch by rememberSaveable { mutableStateOf(false) }

    // Request focus and keyboard when search is opened
    val keyboardController = LocalSoftwareKeyboardController.current
    val searchFocusRequester = remember { FocusRequester() }
    val clipboardManager = LocalClipboardManager.current

    // Keyed on showSearch, this reruns on every toggle but only acts when search opens: it focuses
    // the field and then raises the keyboard.
    LaunchedEffect(showSearch) {
        if (showSearch) {
            searchFocusRequester.requestFocus()
            keyboardController?.show()
        }
    }

    //Header hide on scroll
    var hideHeader by remember { mutableStateOf(true) }
    var stickyHeader by remember { mutableStateOf(false) }

    val miniPlayerActive = LocalMiniPlayerActive.current

    // When the mini player goes away, the sticky flag is reset so it no longer keeps the add
    // button hidden.
    LaunchedEffect(miniPlayerActive) {
        if (!miniPlayerActive) stickyHeader = false
    }

    var showLinkDialog by remember { mutableStateOf(false) }

    // The picker result is null when the user cancels, and that case is ignored.
    val folderPicker = rememberLauncherForActivityResult(
        contract = OpenDocumentTreeContract(),
    ) { uri ->
        uri?.let {
            // Taking a persistable read grant keeps access to the chosen tree after the app
            // restarts, not just for this session.
            context.contentResolver.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    var showSortDialog by remember { mutableStateOf(false) }
    var showLayoutOverlay by remember { mutableStateOf(false) }
    var showDevOptionsDialog by remember { mutableStateOf(false) }
    var showMarkAsSheet by remember { mutableStateOf(false) }

    // Entering selection mode closes any open sort dialog, so the two never show together.
    LaunchedEffect(selectionManager.isInSelectionMode) {
        if (selectionManager.isInSelectionMode) {
            showSortDialog = false
        }
    }

    // Back is intercepted only while selection or search is active, and otherwise the normal back
    // navigation runs. Selection is cleared first, so with both active it takes two presses to
    // leave search, and leaving search also empties the query.
    BackHandler(enabled = selectionManager.isInSelectionMode || showSearch) {
        if (selectionManager.isInSelectionMode) {
            selectionManager.clear()
        } else {
            showSearch = false
            searchQuery = ""
        }
    }

    // Refresh the library whenever the screen comes back to the foreground
    DisposableEffect(lifecycleOwner) {
        // Only ON_RESUME matters here, so returning from the player or from another app reloads
        // the library.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                videosViewModel.refresh()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The observer is removed on dispose, and a new lifecycleOwner leads to a fresh
        // registration instead of a second observer on the old lifecycle.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    val topAppBarState = rememberTopAppBarState()
    // With exitUntilCollapsed, the bar collapses as content scrolls up and expands again only when
    // the list is back at its top. The scroll events reach it through rememberHeaderNestedScroll.
    val topAppBarScrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(topAppBarState)

    // A pure black theme background keeps a black container, and any other theme uses
    // surfaceContainer.
    Scaffold(
        modifier = Modifier.nestedScroll(
            rememberHeaderNestedScroll(topAppBarScrollBehavior),
        ),
        topBar = {
            BrowserTopBar(
                scrollBehavior = topAppBarScrollBehavior,
                isInSelectionMode = selectionManager.isInSelectionMode,
                selectedCount = selectionManager.selectedCount,
                totalCount = sortedVideosWithPlaybackInfo.size,
                onCancelSelection = { selectionManager.clear() },
                isSearching = showSearch,
                searchQuery = searchQuery,
                onSearchQueryChange = { searchQuery = it },
                searchFocusRequester = searchFocusRequester,
                onSearchClick = { showSearch = true },
                onSearchClose = {
                    showSearch = false
                    searchQuery = ""
                },
                showPlayButton = hidePlayFabShowInHeader,
                onSortClick = { showSortDialog = true },
                onDevOptionsClick = { showDevOptionsDialog = true },
                onCopyPathsClick = {
                    clipboardManager.setText(
                        AnnotatedString(selectionManager.selectedItems.joinToString("\n") { it.path })
                    )
                },
                isPinned = selectionManager.selectedItems.isNotEmpty() &&
                    selectionManager.selectedItems.all { it.path.ifBlank { it.uri.toString() } in pinnedPaths },
                onPinToggleClick = {
                    val selected = selectionManager.selectedItems
                    if (selected.isNotEmpty()) {
                        // The whole selection is toggled in one call, and then the selection is
                        // cleared. The bar shows the selection as pinned only if it is non-empty
                        // and every selected path is already pinned.
                        pinnedItemRepository.togglePinned(
                            PinScope.MEDIA,
                            selected.map { it.path.ifBlank { it.uri.toString() } }
                        )
                        selectionManager.clear()
                    }
                },
                onAddToPlaylistClick = {
                    pendingVideoForPlaylist = null
                    pendingVideosForAddToPlaylist = selectionManager.selectedItems
                    showAddToPlaylistDialog = true
                },
            )
        },
        floatingActionButton = {
            val shouldHideFAB = (hideHeader && !hidePlayFabShowInHeader) ||
                selectionManager.isInSelectionMode ||
                stickyHeader
            if (!shouldHideFAB) {
                // The button is hidden in selection mode, while the sticky header is set, or when
                // the header is hidden and the play button is not moved into the header. For
                // example, hideHeader true with the setting false hides it, while the same state
                // with the setting true shows it.
                FloatingActionButton(
                    onClick = { folderPicker.launch(null) },
                    modifier = Modifier.padding(bottom = if (miniPlayerActive) recentlyBottomNav.dp else 0.dp),
                ) {
                    Icon(Icons.Filled.Add, contentDescription = null)
                }
            }
        },
        containerColor =
            if (MaterialTheme.colorScheme.background == Color.Black)
                Color.Black
            else
                MaterialTheme.colorScheme.surfaceContainer

    ) { innerPadding ->

        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
        ) {
            // Both the plain list and the paired list come from the same sorted list, so their
            // indexes line up. For a single delete, onDeleteVideo makes the video the only one
            // chosen and asks for confirmation before deleting it.
            VideosTabContent(
                videos = sortedVideosWithPlaybackInfo.map { it.video },
                videosWithPlaybackInfo = sortedVideosWithPlaybackInfo,
                isLoading = isLoading,
                hasLoaded = hasLoaded,
                layoutMode = mediaLayoutMode,
                recentlyPlayedFilePath = recentlyPlayedFilePath,
                pinnedPaths = pinnedPaths,
                onVideoClick = { video, playlist ->
                    videosViewModel.playVideo(context, video, playlist)
                },
                selectionManager = selectionManager,
                searchQuery = searchQuery,
                continueWatchingPaths = continueWatchingPaths,
                onDeleteVideo = { video ->
                    selectionManager.clear()
                    selectionManager.toggle(video)
                    showDeleteDialog = true
                },
                onCreatePlaylist = { videos ->
                    pendingVideoForPlaylist = videos.firstOrNull()
                    showCreatePlaylistDialogVideos = true
                },
                onAddToPlaylistClick = { videos ->
                    if (videos.size == 1) {
                        // Exactly one pending source is set: a single video goes in
                        // pendingVideoForPlaylist, several go in the list, and the other is
                        // cleared so the dialog cannot see stale data.
                        pendingVideoForPlaylist = videos.first()
                        pendingVideosForAddToPlaylist = null
                    } else {
                        pendingVideoForPlaylist = null
                        pendingVideosForAddToPlaylist = videos
                    }
                    showAddToPlaylistDialog = true
                },
                onRenameClick = { video ->
                    selectionManager.clear()
                    selectionManager.toggle(video)
                    showRenameDialog = true
                },
                onPinToggleClick = { _ -> showPinWarningDialog = true },
                sortType = sortType,
                sortOrder = sortOrder,
                onSortTypeChanged = { browserPreferences.videoSortType.set(it) },
                onSortOrderChanged = { browserPreferences.videoSortOrder.set(it) },
                onHideHeaderChange = { hideHeader = it },
            )
            if (selectionManager.isInSelectionMode) {
                MediaLibrarySelectionDock(
                    canRename = selectionManager.isSingleSelection,
                    onRename = { showRenameDialog = true },
                    onDelete = { showDeleteDialog = true },
                    onAddToPlaylist = {
                        pendingVideoForPlaylist = null
                        pendingVideosForAddToPlaylist = selectionManager.selectedItems
                        showAddToPlaylistDialog = true
                    },
                    onMarkAs = { showMarkAsSheet = true },
                    modifier = Modifier.align(Alignment.BottomCenter),
                )
            }
        }
    }

    // While videos are chosen, the main screen's tab bar gives way to the selection's dock
    LaunchedEffect(selectionManager.isInSelectionMode) {
        MainScreen._isInSelectionModeShared.value = selectionManager.isInSelectionMode
        MainScreen._onlyVideosSelected.value = selectionManager.isInSelectionMode
        MainScreen._shouldHideNavigationBar.value = selectionManager.isInSelectionMode
    }

    VideoSortDialog(isOpen = showSortDialog, onDismiss = { showSortDialog = false }, showFolderViewMode = true)
    DeleteConfirmationDialog(
        isOpen = showDeleteDialog,
        onDismiss = { showDeleteDialog = false },
        onConfirm = { selectionManager.deleteSelected() },
        itemType = R.plurals.item_type_video_plural,
        itemCount = selectionManager.selectedCount,
        itemNames = selectionManager.selectedItems.map { it.displayName },
    )
    val renamed = selectionManager.selectedItems.singleOrNull()
    if (showRenameDialog && renamed != null) {
        FileRenameDialog(renamed.displayName, onDismiss = { showRenameDialog = false }) { newName ->
            selectionManager.renameSelected(newName)
            showRenameDialog = false
        }
    }
    AddToPlaylistDialog(
        isOpen = showAddToPlaylistDialog,
        selectedVideos = pendingVideosForAddToPlaylist ?: listOfNotNull(pendingVideoForPlaylist),
        onDismiss = { showAddToPlaylistDialog = false },
        onSuccess = {
            selectionManager.clear()
            videosViewModel.refresh()
        },
    )
    if (showMarkAsSheet) {
        MarkVideosAsSheet(selectionManager.selectedItems, scope, onDismiss = { showMarkAsSheet = false }) {
            selectionManager.clear()
            videosViewModel.refresh()
        }
    }
    if (showDevOptionsDialog) {
        MediaLibraryDevOptionsDialog(onDismiss = { showDevOptionsDialog = false })
    }
}
