/*
 * Holds every argument of one UnifiedExplorerContent call so the whole explorer can be drawn again
 * from just a composer. invoke ignores its incoming flags and forwards the captured changed value
 * with its lowest bit set. content repeats the call with the 29 stored arguments. These include
 * the callbacks, selection and status sets, thumbnail map, layoutMode state and the preserved list
 * and grid states. The same state objects are handed back on each call, so a repeated call works
 * against the states captured when this object was created.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import xyz.jalvator.rex.preferences.MediaLayoutMode
import xyz.jalvator.rex.preferences.UiSettings

// Recomposes UnifiedExplorerContent with the captured arguments
class UnifiedExplorerContentExternalSyntheticLambda3(
    val items: List<Any>,
    val splitByType: Boolean,
    val settings: UiSettings,
    val onFolderClick: (Any) -> Unit,
    val onVideoClick: (Any) -> Unit,
    val onSelect: (Any) -> Unit,
    val onLongPress: (Any) -> Unit,
    val modifier: Modifier,
    val currentPath: String?,
    val title: String,
    val icon: ImageVector?,
    val layoutMode: MutableState<MediaLayoutMode>,
    val onNavigate: (Any) -> Unit,
    val loading: Boolean,
    val emptyMessage: String?,
    val selectedFolders: Set<Any>,
    val selectedVideos: Set<Any>,
    val expandedFolders: Set<Any>,
    val checkedFolders: Set<Any>,
    val finishedFolders: Set<Any>,
    val thumbnails: Map<Any, Any?>,
    val isRefreshing: Boolean,
    val header: Any?,
    val currentPlayingVideoPath: Int?,
    val showResumeChip: Boolean,
    val showRemoveSelection: Boolean,
    val onReorder: (Int, Int) -> Unit,
    val preservedListState: LazyListState,
    val preservedGridState: LazyGridState,
    val changed: Int,
    val changed1: Int,
    val changed2: Int,
    val defaultMask: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The flags argument goes unused. Only changed, with its lowest bit forced on, is passed to
     * content.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // The composable lambda is compiled to a function taking the composer and change flags
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }

    /**
     * The arguments are passed by name, so the call stays correct even though the fields are
     * stored in a different order from the parameters. The nullable fields (currentPath, icon,
     * emptyMessage, header, currentPlayingVideoPath) are passed through as they are.
     */
    private val content: @Composable () -> Unit = {
        UnifiedExplorerContent(
            items = items,
            splitByType = splitByType,
            settings = settings,
            onFolderClick = onFolderClick,
            onVideoClick = onVideoClick,
            onSelect = onSelect,
            onLongPress = onLongPress,
            modifier = modifier,
            currentPath = currentPath,
            title = title,
            icon = icon,
            layoutMode = layoutMode,
            onNavigate = onNavigate,
            loading = loading,
            emptyMessage = emptyMessage,
            selectedFolders = selectedFolders,
            selectedVideos = selectedVideos,
            expandedFolders = expandedFolders,
            checkedFolders = checkedFolders,
            finishedFolders = finishedFolders,
            thumbnails = thumbnails,
            isRefreshing = isRefreshing,
            header = header,
            currentPlayingVideoPath = currentPlayingVideoPath,
            showResumeChip = showResumeChip,
            showRemoveSelection = showRemoveSelection,
            onReorder = onReorder,
            preservedListState = preservedListState,
            preservedGridState = preservedGridState
        )
    }
}
