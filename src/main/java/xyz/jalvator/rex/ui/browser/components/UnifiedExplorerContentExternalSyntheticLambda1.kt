/*
 * Shows the explorer items inside a Box in one of three layouts, then overlays a fast scrollbar
 * when the full item list is long. With splitByType set, items are sorted into a folder group and
 * a video group inside one LazyColumn. Otherwise layoutMode picks either a fixed-column grid or a
 * plain list that can be reordered by drag. Each layout's item builder is wrapped in remember,
 * keyed on every value it captures, so a new builder is made only when one of those values
 * changes. The split list and the plain list share listState, while only the grid uses gridState.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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

// Box content showing the explorer items as a list or grid, with a fast scrollbar for long lists
class UnifiedExplorerContentExternalSyntheticLambda1(
    val splitByType: Boolean,
    val items: List<Any>,
    val usePrimaryColumnCounts: Boolean,
    val listState: LazyListState,
    val layoutMode: MutableState<MediaLayoutMode>,
    val showSelection: Boolean,
    val onFolderClick: (Any) -> Unit,
    val onVideoClick: (Any) -> Unit,
    val selectionState: MutableState<Any>,
    val onSelect: (Any) -> Unit,
    val menuState: MutableState<Any>,
    val settings: UiSettings,
    val onLongPress: (Any) -> Unit,
    val currentPath: String,
    val selectedFolders: Set<Any>,
    val selectedVideos: Set<Any>,
    val checkedFolders: Set<Any>,
    val finishedFolders: Set<Any>,
    val thumbnails: Map<Any, Any?>,
    val playbackState: MutableState<Any>,
    val gridColumns: Int,
    val gridState: LazyGridState,
    val reorderEnabled: Boolean,
    val onReorder: (Int, Int) -> Unit,
    val allItems: List<Any>,
    val primaryFolderColumns: MutableState<Int>,
    val secondaryFolderColumns: MutableState<Int>,
    val primaryVideoColumns: MutableState<Int>,
    val secondaryVideoColumns: MutableState<Int>,
    val bottomPadding: State<Dp>
) : Function3<BoxScope, Composer, Int, Unit> {
    /**
     * Passes the Box scope, composer and change flags straight to content, with no changes.
     */
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // The composable lambda is compiled to a function taking the composer and change flags
        @Suppress("UNCHECKED_CAST")
        (content as (BoxScope, Composer, Int) -> Unit)(scope, composer, changed)
    }

    /**
     * The layout is emitted before the scrollbar, so the scrollbar is drawn later in the same Box
     * and sits on top of the list or grid.
     */
    private val content: @Composable BoxScope.() -> Unit = {
        if (this@UnifiedExplorerContentExternalSyntheticLambda1.splitByType) {
            // In split mode, any item that matches neither the folder types nor the video types
            // below is left out of both groups. For example, [VideoFolder, Video, X] gives one
            // folder and one video, and X is not shown.
            val folders = items.filter { it is VideoFolder || it is FileSystemItem.Folder }
            val videos = items.filter {
                // Four item types count as videos: plain Video, VideoWithPlaybackInfo,
                // FileSystemItem.VideoFile and RecentlyPlayedItem.VideoItem.
                it is Video || it is VideoWithPlaybackInfo ||
                    it is FileSystemItem.VideoFile || it is RecentlyPlayedItem.VideoItem
            }
            // The column counts come from the primary or the secondary state pair. For example,
            // usePrimaryColumnCounts = true with primaryFolderColumns = 3 gives folderCols = 3.
            // Because .value is read during composition, changing either state recomposes this
            // content.
            val folderCols = if (usePrimaryColumnCounts) primaryFolderColumns.value else secondaryFolderColumns.value
            val videoCols = if (usePrimaryColumnCounts) primaryVideoColumns.value else secondaryVideoColumns.value
            // The bottom padding is read from bottomPadding on every composition, so the last rows
            // stay clear of whatever that padding allows for.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(start = 8.dp, top = 8.dp, end = 8.dp, bottom = bottomPadding.value),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                content = remember(
                    folders, layoutMode, folderCols, showSelection, onFolderClick, onVideoClick,
                    selectionState, onSelect, menuState, settings, onLongPress, currentPath,
                    selectedFolders, selectedVideos, checkedFolders, finishedFolders, thumbnails,
                    splitByType, playbackState, videos, videoCols
                ) {
                    // The split builder gets both groups and their own column counts, but no
                    // reorder arguments, so in split mode items cannot be dragged to a new place.
                    UnifiedExplorerContentExternalSyntheticLambda6(
                        folders,
                        folderCols,
                        videos,
                        videoCols,
                        layoutMode,
                        showSelection,
                        onFolderClick,
                        onVideoClick,
                        onSelect,
                        settings,
                        onLongPress,
                        currentPath,
                        selectedFolders,
                        selectedVideos,
                        checkedFolders,
                        finishedFolders,
                        thumbnails,
                        splitByType,
                        selectionState,
                        menuState,
                        playbackState
                    )
                }
            )
        } else if (layoutMode.value == MediaLayoutMode.GRID) {
            // In grid mode every item uses the same gridColumns count, not the separate folder and
            // video counts used in split mode. Spacing is 4.dp both ways, where the lists use
            // 2.dp.
            LazyVerticalGrid(
                columns = GridCells.Fixed(gridColumns),
                modifier = Modifier.fillMaxSize(),
                state = gridState,
                contentPadding = PaddingValues(start = 8.dp, top = 8.dp, end = 8.dp, bottom = bottomPadding.value),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                content = remember(
                    items, showSelection, onFolderClick, onVideoClick, selectionState, layoutMode,
                    onSelect, menuState, gridColumns, settings, onLongPress, currentPath,
                    selectedFolders, selectedVideos, checkedFolders, finishedFolders, thumbnails,
                    splitByType, playbackState
                ) {
                    // This builder gets the items as one unsplit list and uses gridColumns for its
                    // layout.
                    UnifiedExplorerContentExternalSyntheticLambda7(
                        items,
                        showSelection,
                        onFolderClick,
                        onVideoClick,
                        onSelect,
                        gridColumns,
                        settings,
                        onLongPress,
                        currentPath,
                        selectedFolders,
                        selectedVideos,
                        checkedFolders,
                        finishedFolders,
                        thumbnails,
                        splitByType,
                        selectionState,
                        layoutMode,
                        menuState,
                        playbackState
                    )
                }
            )
        } else {
            // The reorder state wraps the same listState that the LazyColumn below uses, so drag
            // positions match the list's own scroll and layout. It is created only in this branch.
            val reorderState = rememberReorderableLazyListState(
                lazyListState = listState,
                onMove = remember(reorderEnabled, onReorder) {
                    // The move handler bundles the reorderEnabled flag with onReorder, and it is
                    // built again only when one of the two changes.
                    UnifiedExplorerContentReorderState(reorderEnabled, onReorder)
                }
            )
            // reorderState is among the remember keys, so a new reorder state also gives a new
            // item builder that holds it.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(start = 8.dp, top = 8.dp, end = 8.dp, bottom = bottomPadding.value),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                content = remember(
                    items, showSelection, onFolderClick, onVideoClick, selectionState, layoutMode,
                    reorderEnabled, reorderState, onSelect, menuState, settings, onLongPress, currentPath,
                    selectedFolders, selectedVideos, checkedFolders, finishedFolders, thumbnails,
                    splitByType, playbackState
                ) {
                    // Only this builder gets reorderEnabled and reorderState, so drag reordering
                    // is possible only in the plain list layout.
                    UnifiedExplorerContentExternalSyntheticLambda8(
                        items,
                        showSelection,
                        onFolderClick,
                        onVideoClick,
                        reorderEnabled,
                        reorderState,
                        onSelect,
                        settings,
                        onLongPress,
                        currentPath,
                        selectedFolders,
                        selectedVideos,
                        checkedFolders,
                        finishedFolders,
                        thumbnails,
                        splitByType,
                        selectionState,
                        layoutMode,
                        menuState,
                        playbackState
                    )
                }
            )
        }
        val shouldShowFastScrollbar = allItems.size > 20
        if (shouldShowFastScrollbar) {
            // The threshold counts allItems, not the items shown. For example, 21 items show the
            // scrollbar and 20 do not. The scrollbar follows the grid only when the grid layout is
            // really showing, that is GRID without splitByType. In split mode it follows listState
            // even when layoutMode is GRID, because split mode always renders a LazyColumn.
            FastScrollbar(
                modifier = Modifier.align(Alignment.CenterEnd)
                    .fillMaxHeight(1.0f)
                    .padding(top = 8.dp, bottom = bottomPadding.value),
                listState = if (layoutMode.value == MediaLayoutMode.GRID && !splitByType) null else listState,
                gridState = if (layoutMode.value == MediaLayoutMode.GRID && !splitByType) gridState else null,
                thumbColor = MaterialTheme.colorScheme.primary
            )
        }
    }
}
