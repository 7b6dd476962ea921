/*
 * Renders the media library screen body: a video list narrowed by the active search, a selection
 * dock that slides in while selection is active, and the dialogs and sheets that act on the
 * selection. All state is owned by the caller. This class reads the State values and writes the
 * MutableState flags, so an overlay opens when its flag is set to true (or its value to non-null)
 * and closes when it is reset. Video clicks and long clicks go through the selection manager, and
 * playback and link opening go to the hosting MainActivity. Sort choices are written to
 * preferences rather than kept in local state.
 */
package xyz.jalvator.rex.ui.browser.medialibrary

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.MainActivity
import xyz.jalvator.rex.feature.webshare.WebShareSheet
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.SortOrder
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.preferences.VideoSortType
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.dialogs.AddToPlaylistDialog
import xyz.jalvator.rex.ui.browser.dialogs.DeleteConfirmationDialog
import xyz.jalvator.rex.ui.browser.dialogs.RenameDialog
import xyz.jalvator.rex.ui.browser.dialogs.VideoSortDialog
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.sheets.MarkAsBottomSheet
import xyz.jalvator.rex.ui.browser.sheets.MediaInfoSheet
import xyz.jalvator.rex.ui.browser.sheets.MultiSelectionInfoSheet
import xyz.jalvator.rex.ui.browser.sheets.PlayLinkSheet
import xyz.jalvator.rex.ui.browser.videolist.VideoListContent
import xyz.jalvator.rex.ui.browser.videolist.VideoWithPlaybackInfo
import xyz.jalvator.rex.ui.motion.RexMotion
import xyz.jalvator.rex.utils.media.collectAsState

/**
 * Inner body of the media library: renders the video list with the floating selection dock,
 * followed by the dialogs and sheets driven by the given states.
 */
private class MediaLibraryContentBody(
    private val videos: List<VideoWithPlaybackInfo>,
    private val searchQuery: MutableState<String>,
    private val isSearching: MutableState<Boolean>,
    private val listState: MutableState<LazyListState?>,
    private val gridState: MutableState<LazyGridState?>,
    private val topAppBarState: TopAppBarState,
    private val showPlaybackInfo: State<Boolean>,
    private val showThumbnails: State<Boolean>,
    private val uiSettings: State<UiSettings>,
    private val folderName: State<String>,
    private val hiddenIds: State<Set<String>>,
    private val selectionActive: State<Boolean>,
    private val sortType: State<VideoSortType>,
    private val sortOrder: State<SortOrder>,
    private val items: State<List<Any>>,
    private val preferences: BrowserPreferences,
    private val selectionManager: SelectionManager,
    private val scope: CoroutineScope,
    private val model: MediaLibraryViewModel,
    private val context: Context,
    private val sortDialogVisible: MutableState<Boolean>,
    private val deleteDialogVisible: MutableState<Boolean>,
    private val renameDialogVisible: MutableState<Boolean>,
    private val addToPlaylistVisible: MutableState<Boolean>,
    private val markAsSheetVisible: MutableState<Boolean>,
    private val playLinkSheetVisible: MutableState<Boolean>,
    private val mediaInfoUri: MutableState<Uri?>,
    private val multiSelectionInfo: MutableState<Triple<Int, Long, Long>?>,
    private val webShareVisible: MutableState<Boolean>,
) {
    // Composable entry point that takes the scaffold's padding; every State read below is done
    // here, so changes to any of them recompose the body.
    @Composable
    operator fun invoke(values: PaddingValues) {
        // The auto-scroll preference is collected as Compose state so the list always receives its
        // latest value.
        val autoScroll by preferences.autoScrollToLastPlayed.collectAsState()

        // If searching, filter videos
        val displayVideos =
            if (isSearching.value) {
                // While searching, a blank query gives an empty list rather than every video, so
                // opening search with "" or "  " shows nothing until a non-space character is
                // typed.
                if (searchQuery.value.isBlank()) {
                    emptyList()
                } else {
                    // Case-insensitive substring match on the display name only; for example,
                    // query "cat" matches "My CAT clip.mp4" but not a video whose path alone
                    // contains "cat".
                    videos.filter {
                        it.video.displayName.contains(
                            searchQuery.value,
                            ignoreCase = true,
                        )
                    }
                }
            } else {
                // Outside search, the full list is passed through unchanged.
                videos
            }

        // The Box lets the selection dock be aligned to the bottom centre on top of the list.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // Bottom padding is forced to zero so the list runs under the bottom edge and the
            // dock, while start, end and top follow the scaffold insets resolved for the current
            // layout direction. The search query is passed only while searching and is null
            // otherwise. If the context is not a MainActivity, a plain click outside selection
            // mode does nothing.
            VideoListContent(
                sourceKey = "media_library",
                videos = displayVideos,
                showPlaybackInfo = showPlaybackInfo.value,
                showThumbnails = showThumbnails.value,
                uiSettings = uiSettings.value,
                listState = listState,
                folderPath = folderName.value,
                hiddenIds = hiddenIds.value,
                isRecentlyPlayedSection = false,
                autoScroll = autoScroll,
                onRefresh = { model.refresh() },
                selectionManager = selectionManager,
                onVideoClick = { video ->
                    if (selectionManager.isSelectionMode) {
                        // In selection mode a tap only toggles the video's membership instead of
                        // starting playback.
                        selectionManager.toggle(video)
                    } else {
                        (context as? MainActivity)?.playVideo(video)
                    }
                },
                onVideoLongClick = { video ->
                    if (!selectionManager.isSelectionMode) {
                        // A long click first enters selection mode if needed and then toggles, so
                        // the pressed video becomes selected as the mode starts.
                        selectionManager.enterSelectionMode()
                    }
                    selectionManager.toggle(video)
                },
                onRemoveFromRecentlyPlayed = null,
                gridState = gridState,
                modifier =
                    Modifier.padding(
                        PaddingValues(
                            start = values.calculateStartPadding(LocalLayoutDirection.current),
                            top = values.calculateTopPadding(),
                            end = values.calculateEndPadding(LocalLayoutDirection.current),
                            bottom = 0.dp,
                        ),
                    ),
                isSelectionActive = selectionActive.value,
                videoSortType = sortType.value,
                videoSortOrder = sortOrder.value,
                searchQuery = if (isSearching.value) searchQuery.value else null,
                subFolderCounts = null,
                videoDurations = null,
                adaptiveItems = items.value,
                topAppBarState = topAppBarState,
            )

            // The dock's visibility follows selectionActive, and its enter and exit transitions
            // come from RexMotion built with the current context.
            androidx.compose.animation.AnimatedVisibility(
                visible = selectionActive.value,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = RexMotion.dockEnter(LocalContext.current),
                exit = RexMotion.dockExit(LocalContext.current),
            ) {
                // The dock buttons perform no action themselves; they only raise the rename,
                // delete, add-to-playlist and mark-as flags, which the blocks below react to on
                // the next recomposition.
                SelectionDockContainer {
                    VideoSelectionDockContent(
                        onRename = { renameDialogVisible.value = true },
                        onDelete = { deleteDialogVisible.value = true },
                        onAddToPlaylist = { addToPlaylistVisible.value = true },
                        onMarkAs = { markAsSheetVisible.value = true },
                    )
                }
            }
        }

        // The dialog shows the current sortType and sortOrder state and persists every change
        // straight through the preference setters.
        if (sortDialogVisible.value) {
            VideoSortDialog(
                isOpen = sortDialogVisible.value,
                onDismiss = { sortDialogVisible.value = false },
                sortType = sortType.value,
                sortOrder = sortOrder.value,
                onSortTypeChange = { preferences.videoSortType.set(it) },
                onSortOrderChange = { preferences.videoSortOrder.set(it) },
            )
        }

        // On confirm, deletion is delegated to the selection manager before the dialog closes;
        // selectedCount supplies both the count and the quantity for the plural title.
        if (deleteDialogVisible.value) {
            DeleteConfirmationDialog(
                isOpen = deleteDialogVisible.value,
                onDismiss = { deleteDialogVisible.value = false },
                onConfirm = {
                    selectionManager.deleteSelected()
                    deleteDialogVisible.value = false
                },
                title = R.plurals.item_type_video_plural,
                itemsCount = selectionManager.selectedCount,
            )
        }

        if (renameDialogVisible.value) {
            // The rename is prefilled with the first selected item's display name; with nothing
            // selected, nothing is drawn while the flag stays true.
            val target = selectionManager.selectedItems.firstOrNull()
            if (target != null) {
                val currentName = target.displayName
                RenameDialog(
                    isOpen = renameDialogVisible.value,
                    onDismiss = { renameDialogVisible.value = false },
                    onConfirm = { newName ->
                        selectionManager.renameSelected(newName)
                        renameDialogVisible.value = false
                    },
                    currentName = currentName,
                    itemType = R.string.item_type_video,
                )
            }
        }

        // Marking runs with the given scope and model, and the selection is cleared only in
        // onComplete, after the selection manager reports completion.
        if (markAsSheetVisible.value) {
            MarkAsBottomSheet(
                onDismiss = { markAsSheetVisible.value = false },
                onMarkAs = { seen ->
                    selectionManager.markAsSeen(
                        seen = seen,
                        scope = scope,
                        model = model,
                        onComplete = {
                            selectionManager.clear()
                        },
                    )
                },
            )
        }

        // Unlike the guarded dialogs above, this sheet is always composed and its isOpen parameter
        // decides visibility; the entered link goes to the activity only when the context is a
        // MainActivity.
        PlayLinkSheet(
            isOpen = playLinkSheetVisible.value,
            onDismiss = { playLinkSheetVisible.value = false },
            onOpenLink = { link ->
                (context as? MainActivity)?.openLink(link)
            },
        )

        // Always composed and controlled by isOpen; once a playlist is chosen, the selection is
        // cleared and the model is refreshed so the list reflects the change.
        AddToPlaylistDialog(
            isOpen = addToPlaylistVisible.value,
            videoUris = selectionManager.selectedItems,
            onDismiss = { addToPlaylistVisible.value = false },
            onPlaylistSelected = {
                selectionManager.clear()
                model.refresh()
            },
        )

        // A non-null URI is the open signal for the info sheet, and dismissing resets it to null.
        mediaInfoUri.value?.let { uri ->
            MediaInfoSheet(
                uri = uri,
                onDismiss = { mediaInfoUri.value = null },
            )
        }

        // The Triple is unpacked as count, total bytes and total milliseconds; for example, (3,
        // 1500000000, 5400000) describes three items totalling 1.5 GB and 90 minutes.
        multiSelectionInfo.value?.let { (total, sizeBytes, durationMs) ->
            MultiSelectionInfoSheet(
                totalCount = total,
                totalSizeBytes = sizeBytes,
                totalDurationMs = durationMs,
                onDismiss = { multiSelectionInfo.value = null },
            )
        }

        // The share sheet receives the selected items as they are at composition time.
        if (webShareVisible.value) {
            WebShareSheet(
                selectedUris = selectionManager.selectedItems,
                onDismiss = { webShareVisible.value = false },
            )
        }
    }
}
