/*
 * Renders the explorer's scrolling content inside a caller's Box, picking one of three lazy
 * layouts and then overlaying a fast scrollbar. When folders are shown, items are sorted with
 * pinned entries first, split into folders and videos, and passed to a mixed list with separate
 * column counts. Otherwise the layout mode picks either a fixed-column grid or a drag-reorderable
 * list over the unsplit items. All three layouts use the same padding rule: wide screens get no
 * side padding and a fixed bottom gap when media is present, and narrow screens take their bottom
 * inset from the footer state. The scrollbar is drawn after the content so it sits on top, and it
 * is bound to whichever scroll state the active layout uses.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import sh.calvin.reorderable.rememberReorderableLazyListState
import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.preferences.MediaLayoutMode
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedItem
import xyz.jalvator.rex.ui.browser.videolist.VideoWithPlaybackInfo

/**
 * Takes every input as a constructor parameter so the content can be built once and then called
 * like a function. The State parameters are read inside invoke, so a change to any of them
 * recomposes the content. containerWidth is written during layout, and gridItemSize is handed to
 * the grid content.
 */
class UnifiedExplorerContentLambda(
    private val showFolders: Boolean,
    private val items: List<Any>,
    private val pinnedKeys: List<Any>,
    private val isCompact: Boolean,
    private val isWide: Boolean,
    private val backgroundColor: Color,
    private val listState: LazyListState,
    private val isReorderEnabled: Boolean,
    private val onReorder: (Int, Int) -> Unit,
    private val mediaItems: List<Any>,
    private val gridState: LazyGridState,
    private val hasMedia: Boolean,
    private val columnsCompactA: State<Int>,
    private val columnsWideA: State<Int>,
    private val columnsCompactB: State<Int>,
    private val columnsWideB: State<Int>,
    private val layoutMode: State<MediaLayoutMode>,
    private val isSelectionMode: Boolean,
    private val onFileClick: (Any) -> Unit,
    private val onItemLongClick: (Any) -> Unit,
    private val headerHeight: State<*>,
    private val onLongClick: (Any) -> Unit,
    private val scrollState: State<*>,
    private val itemDisplayState: State<*>,
    private val settings: UiSettings,
    private val onAction: (Any) -> Unit,
    private val currentPath: String,
    private val selectedFolders: Set<Any>,
    private val selectedFiles: Set<Any>,
    private val expandedKeys: Set<Any>,
    private val hiddenKeys: Set<Any>,
    private val thumbnails: Map<*, *>,
    private val blockedKeys: HashSet<*>,
    private val footerState: State<Dp>,
    private val columnCount: Int,
    private val gridCount: Int,
    private val containerWidth: MutableIntState,
    private val gridItemSize: MutableIntState,
    private val modifier: Modifier,
) {
    // Needs the BoxScope because the scrollbar is placed with BoxScope.align, which is only
    // available inside a Box's content scope.
    @Composable
    operator fun invoke(scope: BoxScope) {
        // With folders shown, a LazyColumn is always used, even when layoutMode is GRID; the
        // choice between grid and list only applies when showFolders is false.
        if (showFolders) {
            // Pinned entries come first; the result is split into folders and playable videos
            val (folders, videos) =
                remember(items, pinnedKeys) {
                    // The keys compared against pinnedKeys come from getUniqueKey on each item.
                    val sorted = items.sortPinnedFirst(pinnedKeys) { getUniqueKey() }
                    // Both filters keep the sorted order, so pinned entries stay ahead within each
                    // group. An item that matches neither filter is left out of this view.
                    val folders = sorted.filter { it is VideoFolder || it is FileSystemItem.Folder }
                    val videos =
                        sorted.filter {
                            it is Video ||
                                it is VideoWithPlaybackInfo ||
                                it is FileSystemItem.VideoFile ||
                                it is RecentlyPlayedItem.VideoItem
                        }
                    // Returned as a Pair so the remember result can be destructured into folders
                    // and videos, recomputed only when items or pinnedKeys change.
                    folders to videos
                }
            // Folders use the A column states and videos use the B states, and each pair is chosen
            // by isCompact rather than isWide. Reading .value here recomposes the content when a
            // column preference changes.
            val folderColumns = if (isCompact) columnsCompactA.value else columnsWideA.value
            val videoColumns = if (isCompact) columnsCompactB.value else columnsWideB.value
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .then(
                            if (isWide) {
                                // Only the wide layout paints the background; on narrow screens
                                // whatever is behind the Box shows through.
                                Modifier.background(backgroundColor, RectangleShape)
                            } else {
                                Modifier
                            },
                        ),
            ) {
                // This list has no onGloballyPositioned, so containerWidth is not updated while
                // folders are shown.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding =
                        PaddingValues(
                            start = if (isWide) 0.dp else 8.dp,
                            top = if (isWide) 0.dp else 8.dp,
                            end = if (isWide) 0.dp else 8.dp,
                            bottom =
                                if (isWide) {
                                    // Wide layout reserves 80dp at the bottom only when hasMedia
                                    // is true, for example 80dp with media present and 0dp
                                    // without. Narrow layout uses the current footerState height
                                    // instead.
                                    if (hasMedia) 80.dp else 0.dp
                                } else {
                                    footerState.value
                                },
                        ),
                    verticalArrangement =
                        Arrangement.spacedBy(
                            if (isWide) 3.dp else 2.dp,
                        ),
                ) {
                    // Folders and videos are passed as separate lists, each with its own column
                    // count, together with the shared selection, expansion, hidden and thumbnail
                    // data.
                    mixedExplorerItems(
                        folders,
                        folderColumns,
                        videos,
                        videoColumns,
                        layoutMode,
                        isSelectionMode,
                        onFileClick,
                        onItemLongClick,
                        onLongClick,
                        isWide,
                        settings,
                        onAction,
                        currentPath,
                        selectedFolders,
                        selectedFiles,
                        expandedKeys,
                        hiddenKeys,
                        thumbnails,
                        showFolders,
                        blockedKeys,
                        headerHeight,
                        scrollState,
                        itemDisplayState,
                    )
                }
            }
        } else {
            // The grid is used only when layoutMode is GRID and folders are hidden.
            if (layoutMode.value == MediaLayoutMode.GRID) {
                Box(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .background(backgroundColor, RectangleShape),
                ) {
                    // Cell count is fixed at columnCount. On each placement the measured pixel
                    // width is stored in containerWidth. Spacing here is 4dp on both axes for
                    // narrow screens, compared with 2dp between list rows, and 3dp for wide
                    // screens in both cases.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(columnCount),
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .onGloballyPositioned { containerWidth.intValue = it.size.width },
                        state = gridState,
                        contentPadding =
                            PaddingValues(
                                start = if (isWide) 0.dp else 8.dp,
                                top = if (isWide) 0.dp else 8.dp,
                                end = if (isWide) 0.dp else 8.dp,
                                bottom =
                                    if (isWide) {
                                        // Same bottom-padding rule as the folder list, so
                                        // switching layouts keeps the content clear of the footer.
                                        if (hasMedia) 80.dp else 0.dp
                                    } else {
                                        footerState.value
                                    },
                            ),
                        verticalArrangement =
                            Arrangement
                                .spacedBy(if (isWide) 3.dp else 4.dp),
                        horizontalArrangement =
                            Arrangement
                                .spacedBy(if (isWide) 3.dp else 4.dp),
                    ) {
                        // Receives the unsplit items, the mutable gridItemSize and gridCount,
                        // which is passed separately from the columnCount used for the cells.
                        gridExplorerItems(
                            isWide,
                            items,
                            columnCount,
                            isSelectionMode,
                            onFileClick,
                            onItemLongClick,
                            onLongClick,
                            settings,
                            onAction,
                            currentPath,
                            selectedFolders,
                            selectedFiles,
                            expandedKeys,
                            hiddenKeys,
                            thumbnails,
                            showFolders,
                            blockedKeys,
                            headerHeight,
                            layoutMode,
                            scrollState,
                            itemDisplayState,
                            gridItemSize,
                            gridCount,
                        )
                    }
                }
            } else {
                // The drag callback is always registered, but when isReorderEnabled is false a
                // move is ignored and onReorder is never called. The reorderable state wraps the
                // same listState the LazyColumn below uses, so dragging and scrolling track the
                // same list.
                val reorderableState =
                    rememberReorderableLazyListState(listState) { from, to ->
                        if (isReorderEnabled) {
                            // Forwards the list positions of the dragged entry and its target; for
                            // example, dragging from position 2 to position 5 calls onReorder(2,
                            // 5).
                            onReorder(from.index, to.index)
                        }
                    }
                Box(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .then(
                                if (isWide) {
                                    // The background follows the same wide-only rule as the folder
                                    // list, unlike the grid, which always paints it.
                                    Modifier.background(backgroundColor, RectangleShape)
                                } else {
                                    Modifier
                                },
                            ),
                ) {
                    // containerWidth is updated here as in the grid, so it reflects whichever of
                    // these two layouts is on screen.
                    LazyColumn(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .onGloballyPositioned { containerWidth.intValue = it.size.width },
                        state = listState,
                        contentPadding =
                            PaddingValues(
                                start = if (isWide) 0.dp else 8.dp,
                                top = if (isWide) 0.dp else 8.dp,
                                end = if (isWide) 0.dp else 8.dp,
                                bottom =
                                    if (isWide) {
                                        if (hasMedia) 80.dp else 0.dp
                                    } else {
                                        footerState.value
                                    },
                            ),
                        verticalArrangement =
                            Arrangement.spacedBy(
                                if (isWide) 3.dp else 2.dp,
                            ),
                    ) {
                        // This is the only branch that passes the caller's modifier and the
                        // reorderable state down to the item content.
                        reorderableExplorerItems(
                            items,
                            isWide,
                            showFolders,
                            isSelectionMode,
                            onFileClick,
                            onItemLongClick,
                            isReorderEnabled,
                            reorderableState,
                            modifier,
                            headerHeight,
                            layoutMode,
                            onLongClick,
                            settings,
                            onAction,
                            currentPath,
                            selectedFolders,
                            selectedFiles,
                            expandedKeys,
                            hiddenKeys,
                            thumbnails,
                            blockedKeys,
                            scrollState,
                            itemDisplayState,
                            gridCount,
                        )
                    }
                }
            }
        }
        // The fast scrollbar is only shown for long lists
        if (mediaItems.size > 20) {
            // The threshold counts mediaItems, not items. For example, 21 media items show the
            // scrollbar and 20 hide it. The scrollbar's wide-screen bottom padding of 96dp or 16dp
            // is larger than the content's 80dp or 0dp.
            FastScrollbar(
                with(scope) { Modifier.align(Alignment.CenterEnd) }
                    .fillMaxHeight()
                    .padding(
                        top = 8.dp,
                        bottom =
                            if (isWide) {
                                if (hasMedia) 96.dp else 16.dp
                            } else {
                                footerState.value
                            },
                    ),
                if (layoutMode.value ==
                    MediaLayoutMode.GRID &&
                    !showFolders
                ) {
                    // The same condition that selected the grid branch above decides here, so the
                    // list state is withheld exactly when no LazyColumn was composed.
                    null
                } else {
                    listState
                },
                if (layoutMode.value ==
                    MediaLayoutMode.GRID &&
                    !showFolders
                ) {
                    // The grid state is passed only in that same case, so exactly one of the two
                    // scroll states is non-null for any combination of layoutMode and showFolders.
                    gridState
                } else {
                    null
                },
                MaterialTheme.colorScheme.primary,
            )
        }
    }
}
