/*
 * Runs one of twenty-one callbacks, chosen by classId, using four untyped captured values that
 * each branch casts to the types it needs. Instances are used as a plain () -> Unit, so whoever
 * builds one must pass the values in the positional order its branch expects. A wrong order or
 * type fails with ClassCastException only when the action is invoked, not when it is constructed.
 * Branch 0 temporarily redirects a GapComposer's change list and reader to replay movable content,
 * and restores them in finally blocks. The other branches update Compose state, launch coroutines,
 * or call app repositories and preferences.
 */
package androidx.compose.runtime

import android.content.Context
import android.content.Intent

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.composer.gapbuffer.SlotReader
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.scene.SceneInfo
import androidx.navigationevent.compose.NavigationEventState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import xyz.jalvator.rex.database.MpvExDatabase
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.domain.browser.PathComponent
import xyz.jalvator.rex.domain.thumbnail.ThumbnailRepository
import xyz.jalvator.rex.jellyfin.preferences.JellyfinPreferences
import xyz.jalvator.rex.jellyfin.remote.JellyfinRemoteClient
import xyz.jalvator.rex.jellyfin.remote.JellyfinRemoteService
import xyz.jalvator.rex.preferences.AdvancedPreferences
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.ui.browser.folderlist.FolderListViewModel
import xyz.jalvator.rex.ui.browser.playlist.PlaylistDetailViewModel
import xyz.jalvator.rex.ui.browser.playlist.PlaylistViewModel
import xyz.jalvator.rex.ui.browser.search.SearchScreen
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.mediainfo.MediaInfoActivity
import xyz.jalvator.rex.utils.media.MediaLibraryEvents
import xyz.jalvator.rex.utils.media.MediaUtils

/**
 * Shared action holder: runs the action selected by [classId] with the four captured values.
 */
class GapComposerAction(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val classId: Int,
) : () -> Unit {
    /**
     * Each call dispatches on classId alone and keeps no state between calls, so invoking the same
     * instance again repeats all of its side effects.
     */
    override fun invoke() {
        when (classId) {
            0 -> {
                // Branch 0 replays movable content from reference into changeList, reading from
                // slots instead of the composer's own reader. It saves the composer's state, swaps
                // in the replay values, runs the lambda, and then restores everything in reverse
                // order.
                val composer = first as GapComposer
                val changeList: ChangeList = second as ChangeList
                val slots = third as SlotReader
                val reference = fourth as MovableContentStateReference
                val writer = composer.changeListWriter
                val previousChangeList = writer.changeList
                // The writer's change list is swapped first so that every change the lambda
                // records lands in changeList. previousChangeList is put back in the outer
                // finally, even if composition throws.
                writer.changeList = changeList
                val savedReader = composer.reader
                val savedNodeCountOverrides = composer.nodeCountOverrides
                val savedProviderUpdates = composer.providerUpdates
                try {
                    // nodeCountOverrides and providerUpdates are cleared so the replayed content
                    // does not inherit values from the composition in progress. The saved copies
                    // are restored afterwards.
                    composer.nodeCountOverrides = null
                    composer.providerUpdates = null
                    composer.reader = slots
                    val savedImplicitRootStart = writer.implicitRootStart
                    try {
                        // implicitRootStart is forced off only around the lambda call. Its own
                        // inner finally restores it before the outer restore runs.
                        writer.implicitRootStart = false
                        composer.invokeMovableContentLambda(
                            reference.content, reference.locals, reference.parameter, true
                        )
                    } finally {
                        writer.implicitRootStart = savedImplicitRootStart
                    }
                } finally {
                    composer.reader = savedReader
                    composer.nodeCountOverrides = savedNodeCountOverrides
                    composer.providerUpdates = savedProviderUpdates
                    writer.changeList = previousChangeList
                }
            }

            // Branch 1 restarts an infinite Float animation only when the initial or target value
            // differs from what state already holds. For example, with state at 0f to 1f, invoking
            // with 0f and 1f does nothing, while 0f and 2f rebuilds the animation.
            1 -> {
                val initialValue = first as Float
                val state = second as InfiniteTransition.TransitionAnimationState<Float, AnimationVector1D>
                val targetValue = third as Float
                val animationSpec = fourth as InfiniteRepeatableSpec<Float>
                if (initialValue != state.initialValue || targetValue != state.targetValue) {
                    state.initialValue = initialValue
                    state.targetValue = targetValue
                    // The new TargetBasedAnimation gets a null initial velocity, so the run starts
                    // from rest instead of carrying velocity over from the previous animation.
                    state.animation = TargetBasedAnimation(
                        animationSpec = animationSpec,
                        typeConverter = Float.VectorConverter,
                        initialValue = initialValue,
                        targetValue = targetValue,
                        initialVelocityVector = null
                    )
                    // Setting refreshChildNeededState, clearing isFinished and setting
                    // startOnTheNextFrame together make the parent transition pick up this child
                    // and start it on the next frame.
                    state.transition.refreshChildNeededState.value = true
                    state.isFinished = false
                    state.startOnTheNextFrame = true
                }
            }

            // Branch 2 handles a dismiss request on a sheet. If the sheet is expanded and has a
            // partially expanded anchor, it moves to that anchor, the animatable goes to 0f, and
            // onDismissRequest is not called. Otherwise the sheet is hidden.
            2 -> {
                val sheetState: SheetState = first as SheetState
                val scope = second as CoroutineScope
                val animatable = third as Animatable<Float, AnimationVector1D>
                val onDismissRequest = fourth as () -> Unit
                if (sheetState.currentValue == SheetValue.Expanded &&
                    sheetState.anchoredDraggableState.anchors.hasPositionFor(SheetValue.PartiallyExpanded)
                ) {
                    scope.launch { sheetState.partialExpand() }
                    scope.launch { animatable.animateTo(0f) }
                } else {
                    // onDismissRequest runs from invokeOnCompletion and only if the sheet is no
                    // longer visible. A hide that ends with the sheet still showing therefore
                    // reports no dismissal.
                    scope.launch { sheetState.hide() }
                        .invokeOnCompletion { if (!sheetState.isVisible) onDismissRequest() }
                }
            }

            // Branch 3 copies the current, back and forward scene info into the navigation event
            // state's three state holders.
            3 -> {
                val state = first as NavigationEventState<SceneInfo, SceneInfo>
                val currentScene: SceneInfo = second as SceneInfo
                val previousScenes: List<SceneInfo> = third as List<SceneInfo>
                val nextScenes: List<SceneInfo> = fourth as List<SceneInfo>
                state.currentInfoState.value = currentScene
                state.backInfoState.value = previousScenes
                state.forwardInfoState.value = nextScenes
            }

            // Branch 4 turns the field's text into a query via createKey. A null result runs no
            // search and leaves expanded unchanged; otherwise onSearch gets the query and expanded
            // becomes false.
            4 -> {
                val createKey = first as (String) -> Any?
                val onSearch = second as (Any) -> Unit
                val textFieldValue = third as MutableState<TextFieldValue>
                val expanded = fourth as MutableState<Boolean>
                // Only annotatedString.text is passed on, so the value's styling spans and
                // selection are ignored.
                val query = createKey.invoke(textFieldValue.value.annotatedString.text)
                if (query != null) {
                    onSearch.invoke(query)
                    expanded.value = false
                }
            }

            // Branch 5 stores the edited device name. If the remote flag is set in the regular
            // preferences (false when the key is absent), it disconnects the client and starts the
            // service with the START_REMOTE action.
            5 -> {
                val jellyfinPrefs = first as JellyfinPreferences
                val client = second as JellyfinRemoteClient
                val context = third as Context
                val deviceNameField = fourth as MutableState<String>
                // Example: the input `  My "TV"  ` becomes `My 'TV'`, because whitespace is
                // trimmed at both ends and each double quote is replaced by a single quote.
                val sanitizedName = deviceNameField.value
                    .trim()
                    .replace("\"", "'")
                jellyfinPrefs.deviceName = sanitizedName.ifBlank { "" }
                if (jellyfinPrefs.getRegularPrefs().getBoolean("jellyfin_enable_remote", false)) {
                    // client.disconnect is called before the start intent is built and sent.
                    client.disconnect()
                    val startIntent = Intent(context, JellyfinRemoteService::class.java).apply {
                        action = "xyz.jalvator.rex.jellyfin.START_REMOTE"
                    }
                    // startForegroundService needs API level 26 or higher, and the started service
                    // must then call startForeground within the platform's time limit.
                    context.startForegroundService(startIntent)
                }
            }

            // Branch 6 pushes a SearchScreen onto the back stack. While refreshing is true the
            // initial query is null; otherwise initialPath's value is cast to String?, which
            // throws ClassCastException for a non-string value. The initial folder is the last
            // path component's name, or null when the path list is empty.
            6 -> {
                val backstack = first as NavBackStack<NavKey>
                val refreshing = second as State<Boolean>
                val initialPath = third as State<*>
                val currentPath = fourth as State<List<PathComponent>>
                backstack.add(
                    SearchScreen(
                        initialQuery = if (refreshing.value) null else {
                            initialPath.value as String?
                        },
                        initialFolder = currentPath.value.lastOrNull()?.name
                    )
                )
            }

            // Branch 7 resets the folder screen: it turns off recentlyPlayedOnly, clears edit mode
            // and the folder selection, then calls refresh with false.
            7 -> {
                val recentlyPlayedOnly = first as MutableState<Boolean>
                val editMode = second as MutableState<Any?>
                val foldersSelectionManager = third as SelectionManager
                val folderListViewModel = fourth as FolderListViewModel
                recentlyPlayedOnly.value = false
                editMode.value = null
                foldersSelectionManager.clear()
                folderListViewModel.refresh(false)
            }

            // Branch 8 keeps played links most recent first without repeating the URL. For
            // example, [b, a, c] with url a becomes [b, c] after remove and [a, b, c] after the
            // insert. remove drops only the first match.
            8 -> {
                val url = first as String
                val browserPreferences = second as BrowserPreferences
                val context = third as Context
                val playedNetworkLinks = fourth as State<List<String>>
                val recentLinks = playedNetworkLinks.value.toMutableList()
                recentLinks.remove(url)
                recentLinks.add(0, url)
                // The list is stored as one newline-joined string before playFile is called, so
                // the link is saved even if playback then throws.
                browserPreferences.playedNetworkLinks.set(recentLinks.joinToString(separator = "\n"))
                MediaUtils.playFile(url, context, "network_stream")
            }

            // Branch 9 launches the removal on scope, so invoke returns before the selected items
            // are removed.
            9 -> {
                val scope = first as CoroutineScope
                val playlistDetailViewModel = second as PlaylistDetailViewModel
                val context = third as Context
                val selectionManager = fourth as SelectionManager
                scope.launch {
                    playlistDetailViewModel.removeSelected(context, selectionManager)
                }
            }

            // Branch 10 resets like branch 7 but clears both the folders and the playlists
            // selection managers, and it does not refresh.
            10 -> {
                val initialOnly = first as MutableState<Boolean>
                val foldersEditMode = second as MutableState<Any?>
                val foldersSelectionManager = third as SelectionManager
                val playlistsSelectionManager = fourth as SelectionManager
                initialOnly.value = false
                foldersEditMode.value = null
                foldersSelectionManager.clear()
                playlistsSelectionManager.clear()
            }

            // Branch 11 acts only on a trimmed, non-blank URL that passes isURLValid; otherwise
            // nothing happens. The save runs in a launched coroutine, so onPlayUrl and onDismiss
            // run before it finishes.
            11 -> {
                val scope = first as CoroutineScope
                val onPlayUrl = second as (String) -> Unit
                val onDismiss = third as () -> Unit
                val urlField = fourth as MutableState<String>
                val validUrl = urlField.value.trim()
                if (validUrl.isNotBlank() && MediaUtils.isURLValid(validUrl)) {
                    scope.launch { MediaUtils.saveRecentUrl(validUrl) }
                    onPlayUrl(validUrl)
                    onDismiss()
                }
            }

            // Branch 12 scrolls forward one page only while prefetching is on and the current page
            // index is below the prefetched list size. For example, page 2 with 5 items scrolls to
            // page 3, while page 5 with 5 items does nothing.
            12 -> {
                val shortPagerState = first as PagerState
                val scope = second as CoroutineScope
                val arePrefetchedVideosEnabled = third as State<Boolean>
                val prefetchedVideos = fourth as MutableState<List<*>>
                if (arePrefetchedVideosEnabled.value &&
                    shortPagerState.currentPage < prefetchedVideos.value.size
                ) {
                    scope.launch {
                        shortPagerState.animateScrollToPage(shortPagerState.currentPage + 1)
                    }
                }
            }

            // Branch 13 expects the confirmation state to hold a playlist. It reads and clears
            // that state synchronously, then deletes by id and calls loadStats in order inside one
            // coroutine, so stats load only after deletePlaylist returns.
            13 -> {
                val scope = first as CoroutineScope
                val deleteConfirmationPlaylist = second as MutableState<PlaylistEntity?>
                val playlistRepository = third as PlaylistRepository
                val manager = fourth as PlaylistViewModel
                val playlistToDelete = deleteConfirmationPlaylist.value!!
                deleteConfirmationPlaylist.value = null
                scope.launch {
                    playlistRepository.deletePlaylist(playlistToDelete.id)
                    manager.loadStats()
                }
            }

            // Branch 14 clears showCreateDialog, copies the playlist's name into newPlaylistName,
            // and stores the playlist itself in playlistToDelete.
            14 -> {
                val playlist = first as PlaylistEntity
                val showCreateDialog = second as MutableState<Any?>
                val newPlaylistName = third as MutableState<String>
                val playlistToDelete = fourth as MutableState<PlaylistEntity>
                showCreateDialog.value = null
                newPlaylistName.value = playlist.name
                playlistToDelete.value = playlist
            }

            // Branch 15 runs exportMediaInfo in a coroutine on scope and passes both state holders
            // through unchanged.
            15 -> {
                val scope = first as CoroutineScope
                val selectedFile = second as MediaInfoActivity
                val menuExpanded = third as MutableState<Any?>
                val showSkipDialog = fourth as MutableState<Any?>
                scope.launch {
                    selectedFile.exportMediaInfo(menuExpanded, showSkipDialog)
                }
            }

            // Branch 16 turns edit mode off and calls openSourcesSheet with false synchronously,
            // then animates the animatable to 0f in a launched coroutine.
            16 -> {
                val openSourcesSheet = first as (Boolean) -> Unit
                val coroutineScope = second as CoroutineScope
                val editMode = third as MutableState<Boolean>
                val sheetState = fourth as Animatable<Float, AnimationVector1D>
                editMode.value = false
                openSourcesSheet(false)
                coroutineScope.launch { sheetState.animateTo(0f) }
            }

            // Branches 17 to 19 share one shape: work is launched on Dispatchers.IO and its result
            // is written into the given MutableState when it returns. Until then the state keeps
            // its old value.
            17 -> {
                val coroutineScope = first as CoroutineScope
                val context = second as Context
                val advancedPreferences = third as AdvancedPreferences
                val mediaInfoRetriever = fourth as MutableState<Any?>
                coroutineScope.launch(Dispatchers.IO) {
                    mediaInfoRetriever.value = advancedPreferences.loadConfig(context)
                }
            }

            18 -> {
                val coroutineScope = first as CoroutineScope
                val cloneRecord = second as ThumbnailRepository
                val context = third as Context
                val clonedLoader = fourth as MutableState<Any?>
                coroutineScope.launch(Dispatchers.IO) {
                    clonedLoader.value = cloneRecord.clearThumbnails(context)
                }
            }

            19 -> {
                val coroutineScope = first as CoroutineScope
                val mpvDb = second as MpvExDatabase
                val context = third as Context
                val listState = fourth as MutableState<Any?>
                coroutineScope.launch(Dispatchers.IO) {
                    listState.value = mpvDb.exportToFile(context)
                }
            }

            // Branch 20 empties the blacklisted folders, clears isRefreshing and notifies library
            // listeners synchronously. The index refresh starts on Dispatchers.IO only after those
            // steps.
            20 -> {
                val advancedPrefs = first as FoldersPreferences
                val coroutineScope = second as CoroutineScope
                val isRefreshing = third as MutableState<Boolean>
                val indexer = fourth as HybridMediaIndexRepository
                advancedPrefs.blacklistedFolders.set(emptySet())
                isRefreshing.value = false
                MediaLibraryEvents.notifyChanged()
                coroutineScope.launch(Dispatchers.IO) {
                    indexer.refresh()
                }
            }

            else -> {
                // Every classId other than 0 through 20, negative ones included, lands here. The
                // flag turns false at once, and the state's value is read inside the IO coroutine,
                // so shareFile gets the value current at that moment rather than at invocation.
                val coroutineScope = first as CoroutineScope
                val supabaseSession = second as MutableState<Boolean>
                val supabaseHandler = third as Context
                val supabaseListener = fourth as State<*>
                supabaseSession.value = false
                coroutineScope.launch(Dispatchers.IO) {
                    MediaUtils.shareFile(supabaseHandler, supabaseListener.value)
                }
            }
        }
    }
}
