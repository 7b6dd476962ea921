/*
 * Builds the file-system browser's top bar from screen state: one composable call reads the root
 * flag, the path, the folder-list flag and two selection managers, and turns them into a title,
 * flags and click lambdas for BrowserTopBar. The code casts the items of selection to Video and
 * the items of other to FileSystemItem.Folder, so selection holds videos and other holds folders.
 * Each lambda is wrapped in remember, keyed on what it captures, so it is rebuilt only when those
 * inputs change. Sharing, playlist creation, the mini player and folder-list clicks run in
 * coroutines on scope, while selection changes run directly. Actions that the current place or
 * selection does not support are passed as null or left out of the overflow list.
 */
package xyz.jalvator.rex.ui.browser.filesystem

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.PictureInPictureAlt
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.core.net.toUri
import androidx.navigation3.runtime.NavBackStack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.browser.PathComponent
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.components.BrowserTopBar
import xyz.jalvator.rex.ui.browser.components.SelectionOverflowAction
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract

/**
 * Holds everything the top bar needs as constructor state. The State and MutableState fields are
 * read inside the composable call, so a change to any of them triggers recomposition and fresh
 * values. The plain values (showAll, showBack, the paddings) are fixed for the life of the
 * instance.
 */
class FileSystemBrowserScreenLambda10(
    private val scope: CoroutineScope,
    private val context: Context,
    private val stack: NavBackStack,
    private val selection: SelectionManager,
    private val showAll: Boolean,
    private val other: SelectionManager,
    private val listState: State<List<Any>>,
    private val showBack: Boolean,
    private val topPadding: Int,
    private val bottomPadding: Int,
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val dialogState: MutableState<Boolean>,
    private val isRootState: State<Boolean>,
    private val navState: State<Boolean>,
    private val pathState: State<List<PathComponent>>,
    private val folderListVisible: State<Boolean>,
    private val selectedFolderState: MutableState<Boolean>,
    private val selectionState: MutableState<Boolean>,
    private val selectionState2: MutableState<Boolean>,
    private val viewModel: FileSystemBrowserViewModel,
    private val clipboard: ClipboardManager,
    private val sortState: MutableState<Boolean>,
    private val pinnedPaths: State<List<String>>,
) {
    /**
     * Composes the bar once per recomposition. Every value and lambda is derived fresh from the
     * fields, and nothing is stored on the instance between calls.
     */
    @Composable
    operator fun invoke() {
        val isAtRootVal = isRootState.value
        val titleVal =
            if (isAtRootVal) {
                stringResource(R.string.app_name)
            } else {
                // Below root the title is the last path component's name. An empty path falls back
                // to the tree_view string instead of failing.
                pathState.value.lastOrNull()?.name ?: stringResource(R.string.tree_view)
            }
        // Picture-in-picture is offered only at root, where it mirrors the same flag as the title
        // choice.
        val showPiPVal = isRootState.value
        val onFolderListVal =
            if (isRootState.value && folderListVisible.value) {
                remember(scope, context) {
                    {
                        scope.launch {
                            // Posts a click with null as its argument. The call runs inside a
                            // coroutine on scope rather than in the click handler itself.
                            FolderListStateManager.postFolderClick(
                                null,
                            )
                        }
                        Unit
                    }
                }
            } else {
                null
            }
        val onNavLibraryClickVal =
            if (!isRootState.value) {
                remember(stack) {
                    {
                        stack.add(Routes.MAIN)
                        Unit
                    }
                }
            } else {
                null
            }
        // Shows the search select-all button only when the video manager reports single selection
        // and showAll is off.
        val showSearchSelectAllVal = selection.isSingleSelection() && !showAll
        val onSelectAllContentVal =
            if (selection.isInSelectionMode() && !other.isInSelectionMode()) {
                remember(selection) {
                    {
                        // Resets the three flags around the selectAll call. The two later branches
                        // leave selectedFolderState unchanged.
                        selectedFolderState.value = false
                        selection.selectAll()
                        selectionState.value = false
                        selectionState2.value = false
                    }
                }
            } else if (other.isInSelectionMode() && !selection.isInSelectionMode()) {
                remember(other, listState) {
                    {
                        // Takes only the Folder entries from the mixed list, so videos in the same
                        // list are never added to the folder manager.
                        other.selectAll(listState.value.filterIsInstance<FileSystemItem.Folder>())
                        selectionState.value = false
                        selectionState2.value = false
                    }
                }
            } else if (showAll) {
                remember(selection, other, listState) {
                    {
                        selection.selectAll(listState.value.filterIsInstance<Video>())
                        other.selectAll(listState.value.filterIsInstance<FileSystemItem.Folder>())
                        selectionState.value = false
                        selectionState2.value = false
                    }
                }
            } else {
                null
            }
        val onPictureInPictureMini =
            remember(scope, selection, other, context) {
                {
                    scope.launch {
                        // The mini player goes to MPVActivity when the video selection is
                        // non-empty and all videos, or when any folder is selected. For example,
                        // with both selections empty, all{} is true but isNotEmpty is false, so
                        // ExternalPlaybackActivity is used.
                        val isLocal = (selection.selectedItems.all { it is Video } && selection.selectedItems.isNotEmpty()) || other.selectedItems.isNotEmpty()
                        if (isLocal) MPVActivity.pictureInPictureMini(context) else ExternalPlaybackActivity.pictureInPictureMini(context)
                    }
                    Unit
                }
            }
        val onShareInThisAppVal =
            remember(showAll, scope, selection, other, context) {
                {
                    scope.launch {
                        // With showAll on, only the selected videos are shared, and nothing
                        // happens if there are none.
                        val currentShowAll = showAll
                        if (currentShowAll) {
                            val videos = selection.selectedItems.filterIsInstance<Video>()
                            if (videos.isNotEmpty()) {
                                context.shareVideos(videos)
                            }
                        } else {
                            // Combined starts from any Video entries in other, then adds the Video
                            // entries in selection.
                            val combined =
                                (
                                    other.selectedItems.filterIsInstance<Video>() +
                                        selection.selectedItems.filterIsInstance<Video>()
                                    )
                            if (combined.isNotEmpty()) {
                                val folderPaths = other.selectedItems.filterIsInstance<FileSystemItem.Folder>().map { it.path }
                                // A selected folder takes precedence over videos, and only the
                                // first one is shared. For example, two folders plus one video
                                // shares just the first folder's path as a URI.
                                if (folderPaths.isNotEmpty()) {
                                    context.shareFolders(folderPaths[0].toUri())
                                } else {
                                    context.shareVideos(combined)
                                }
                            } else {
                                // Reached when no videos are selected. It shares the first
                                // selected folder, if there is one.
                                val folders = other.selectedItems.filterIsInstance<FileSystemItem.Folder>()
                                if (folders.isNotEmpty()) {
                                    context.shareFolders(folders[0].path.toUri())
                                }
                            }
                        }
                    }
                    Unit
                }
            }
        val onShareAsWebVideoVal =
            remember {
                {
                    // Only sets sortState to true. Because remember has no keys, this one lambda
                    // is kept for the whole time the call stays in composition.
                    sortState.value = true
                }
            }
        val onBlackListFolder =
            if (other.isInSelectionMode() && !selection.isInSelectionMode()) {
                remember(viewModel, other, context) {
                    {
                        // Each selected folder becomes a BlacklistedFolder built from its path,
                        // name and lastModified.
                        val folders =
                            other.selectedItems.filterIsInstance<FileSystemItem.Folder>().map { folder ->
                                BlacklistedFolder(folder.path, folder.name, folder.lastModified)
                            }
                        if (folders.isNotEmpty()) {
                            viewModel.addFoldersToBlacklist(folders)
                            // The folder selection is cleared and the toast is shown only after
                            // the folders are handed to the view model. An empty selection does
                            // neither.
                            other.clear()
                            context.showToast(context.getString(R.string.toast_folders_blacklisted))
                        }
                        Unit
                    }
                }
            } else {
                null
            }
        val folderPaths = other.selectedItems.map { (it as FileSystemItem.Folder).path }.filter { it.isNotBlank() }
        val videoPaths = selection.selectedItems.map { (it as Video).path }.filter { it.isNotBlank() }
        // Blank paths are dropped, and distinct makes a path chosen twice count once for the
        // pinned check.
        val allPathsToPin = (folderPaths + videoPaths).distinct()
        val overflowSearchPinToTopAction =
            if (allPathsToPin.isNotEmpty()) {
                val pinnedSet = pinnedPaths.value.toSet()
                // Everything counts as pinned only if every selected path is already pinned. For
                // example, with A pinned and B not, the label reads pin_to_top, and a click pins
                // both.
                val isPinnedVal = allPathsToPin.all { it in pinnedSet }
                val pinLabel =
                    stringResource(
                        if (isPinnedVal) R.string.unpin_from_top else R.string.pin_to_top,
                    )
                SelectionOverflowAction(
                    icon = Icons.Default.PushPin,
                    label = pinLabel,
                    onClick =
                        remember(viewModel, folderPaths, videoPaths, isPinnedVal, other, selection) {
                            {
                                // Passes the undeduplicated lists with the inverse of the current
                                // state, then clears both selections so the bar leaves selection
                                // mode.
                                viewModel.setPinned(folderPaths + videoPaths, !isPinnedVal)
                                other.clear()
                                selection.clear()
                            }
                        },
                )
            } else {
                null
            }
        val selectedVideos = selection.selectedItems
        val selectedFolders = other.selectedItems
        val overflowSearchCopyPathAction =
            if (selectedVideos.isNotEmpty() || selectedFolders.isNotEmpty()) {
                val label =
                    when {
                        selectedVideos.isNotEmpty() && selectedFolders.isEmpty() -> stringResource(R.string.copy_video_path)
                        selectedFolders.isNotEmpty() && selectedVideos.isEmpty() -> stringResource(R.string.copy_folder_path)
                        else -> stringResource(R.string.copy_path)
                    }
                SelectionOverflowAction(
                    icon = Icons.Default.ContentCopy,
                    label = label,
                    onClick =
                        remember(selectedVideos, selectedFolders, clipboard, context) {
                            {
                                val paths =
                                    selectedVideos.map { (it as Video).path } +
                                        selectedFolders.map { (it as FileSystemItem.Folder).path }
                                if (paths.isNotEmpty()) {
                                    // Paths are joined with newlines, videos first, then folders.
                                    // For example, one video and one folder give two lines and the
                                    // plural toast.
                                    clipboard.setText(androidx.compose.ui.text.AnnotatedString(paths.joinToString("\n")))
                                    context.showToast(
                                        if (paths.size == 1) {
                                            context.getString(R.string.toast_path_copied)
                                        } else {
                                            context.getString(R.string.toast_paths_copied)
                                        },
                                    )
                                }
                                Unit
                            }
                        },
                )
            } else {
                null
            }
        val overflowActions =
            buildList {
                add(
                    SelectionOverflowAction(
                        icon = Icons.Default.PictureInPictureAlt,
                        label = stringResource(R.string.open_with_mini_player),
                        onClick = onPictureInPictureMini,
                    ),
                )
                add(
                    SelectionOverflowAction(
                        icon = OpenDocumentTreeContract.share,
                        label = stringResource(R.string.generic_share),
                        onClick = onShareInThisAppVal,
                    ),
                )
                // Shares the share icon with the entry before it. Only the label and the sortState
                // handler differ.
                add(
                    SelectionOverflowAction(
                        icon = OpenDocumentTreeContract.share,
                        label = stringResource(R.string.web_share_title),
                        onClick = onShareAsWebVideoVal,
                    ),
                )
                if (onBlackListFolder != null) {
                    add(
                        SelectionOverflowAction(
                            icon = Icons.Default.Block,
                            label = stringResource(R.string.pref_folders_blacklist),
                            onClick = onBlackListFolder,
                        ),
                    )
                }
                if (overflowSearchPinToTopAction != null) {
                    add(overflowSearchPinToTopAction)
                }
                if (overflowSearchCopyPathAction != null) {
                    add(overflowSearchCopyPathAction)
                }
            }
        // Fills both managers with no list argument, unlike the content-based select-all above.
        val onSelectAll =
            remember(other, selection) {
                {
                    other.selectAll()
                    selection.selectAll()
                }
            }
        val onStartPlaylistVal =
            remember(dialogState) {
                {
                    // Opens the dialog by setting dialogState; closing it is left to whoever owns
                    // that state.
                    dialogState.value = true
                }
            }
        // The check reads the State values at click time, so the remembered lambda never acts on
        // stale flags. For example, below root with a three-part path and navState false, the
        // click swaps this entry for the parent folder, the path's part before last.
        val onNavigateUpVal =
            remember(stack, isRootState, navState, pathState) {
                {
                    // Leave the screen only when there is no folder level left to go up to
                    if (isRootState.value || navState.value || pathState.value.size <= 1) {
                        stack.removeLastOrNull()
                    } else {
                        stack[stack.lastIndex] = FileSystemDirectoryScreen(pathState.value[pathState.value.size - 2].path)
                    }
                    Unit
                }
            }
        // Pops the current back-stack entry with no condition. removeLastOrNull does nothing on an
        // empty stack.
        val onNavigateToFolderVal =
            remember(stack) {
                {
                    stack.removeLastOrNull()
                    Unit
                }
            }
        val onSearchQueryChangeVal =
            remember(showAll, scope, other, selection, context) {
                {
                    scope.launch {
                        // Reads the constructor's showAll, which cannot change for this instance,
                        // so the branch is fixed once the lambda is built.
                        val showAudio = showAll
                        if (showAudio) {
                            val videos = selection.selectedItems.filterIsInstance<Video>()
                            if (videos.isNotEmpty()) {
                                try {
                                    val name =
                                        if (videos.size == 1) videos.first().displayName else "Playlist (${videos.size} videos)"
                                    PlaylistUtils.createLuaPlaylist(context, name, videos)
                                    // The selection is cleared only after the playlist call
                                    // returns. If it throws, the error is logged and the selection
                                    // stays for a retry.
                                    selection.clear()
                                } catch (e: Exception) {
                                    android.util.Log.e(
                                        "SearchScreenKt",
                                        "Error in onClick: ${e.message}",
                                        e,
                                    )
                                }
                            }
                        } else {
                            // With showAll off, only the selected folders are used. Videos in
                            // selection are ignored in this branch.
                            val folders = other.selectedItems.filterIsInstance<FileSystemItem.Folder>()
                            if (folders.isNotEmpty()) {
                                try {
                                    PlaylistUtils.createLuaPlaylistFromFolders(
                                        context,
                                        folders,
                                    )
                                    // As above, the folder selection is cleared only when playlist
                                    // creation does not throw.
                                    other.clear()
                                } catch (e: Exception) {
                                    android.util.Log.e(
                                        "SearchScreenKt",
                                        "Error in onClick: ${e.message}",
                                        e,
                                    )
                                }
                            }
                        }
                    }
                    Unit
                }
            }
        // Clears both managers. onEnterUrlVal below does the same and is wired to a different bar
        // callback.
        val onSyncHistoryVal =
            remember(other, selection) {
                {
                    other.clear()
                    selection.clear()
                }
            }
        val onNavigateToParentFolderVal =
            remember(other, selection) {
                {
                    // Inverts both managers independently, so videos and folders each flip within
                    // their own selection.
                    other.invertSelection()
                    selection.invertSelection()
                }
            }
        val onEnterUrlVal =
            remember(other, selection) {
                {
                    other.clear()
                    selection.clear()
                }
            }
        // Empty breadcrumbs and a null breadcrumb handler mean the bar shows only the title.
        // Delete, query-change and invert-selection are passed as null, so those controls get no
        // handler here.
        BrowserTopBar(
            title = titleVal,
            showBackButton = showBack,
            topPadding = topPadding,
            bottomPadding = bottomPadding,
            onSelectAll = onSelectAll,
            onInvertSelection = null,
            scrollBehavior = scrollBehavior,
            onNavLibraryClick = onNavLibraryClickVal,
            onSettingsClick = onStartPlaylistVal,
            onBackClick = onNavigateUpVal,
            onNavigateToFolder = onNavigateToFolderVal,
            onDeleteClick = null,
            onSearchQueryChange = null,
            showSearchSelectAllButton = showSearchSelectAllVal,
            onSearchSelectAllContent = onSelectAllContentVal,
            onVlcClick = onSearchQueryChangeVal,
            onFolderListClick = onFolderListVal,
            onCloseSearchVlcFloatingClick = onSyncHistoryVal,
            onCloseSearchNpvFloatingClick = onNavigateToParentFolderVal,
            onDClearSearchNpvFloatingClick = onEnterUrlVal,
            overflowActions = overflowActions,
            breadcrumbs = emptyList(),
            onBreadcrumbClick = null,
            isScrollable = false,
            isWebClick = false,
            showPiP = showPiPVal,
        )
    }
}
