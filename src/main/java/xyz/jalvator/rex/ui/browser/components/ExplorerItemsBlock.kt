/*
 * Renders one row of a lazy explorer list by index, turning list-level callbacks and settings into
 * per-item handlers for ExplorerItemCard. An instance holds the whole item list and shared sets
 * and is invoked once per index. Each call looks up the item and picks click behaviour from
 * selection mode and layout settings. It reads the State values at compose time, so changes to
 * them recompose the row.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import xyz.jalvator.rex.preferences.MediaLayoutMode
import xyz.jalvator.rex.preferences.UiSettings

/**
 * Implements the lazy item content function type, so an instance can be handed straight to a lazy
 * list as the per-index composable.
 */
private class ExplorerItemsBlock(
    private val items: List<Any>,
    private val isInSelectionMode: Boolean,
    private val onToggleSelection: (Any) -> Unit,
    private val onClick: (Any) -> Unit,
    private val isSelected: (Any) -> Boolean,
    private val uiSettings: UiSettings,
    private val onLongClick: (Any) -> Unit,
    private val recentlyPlayedFilePath: String?,
    private val recentlyPlayedPaths: Set<String>,
    private val playedFolderPaths: Set<String>,
    private val newVideoIds: Set<Long>,
    private val watchedVideoIds: Set<Long>,
    private val videoPlaybackProgress: Map<Long, Float>,
    private val showSections: Boolean,
    private val tapThumbnailToSelect: State<Boolean>,
    private val mediaLayoutMode: State<MediaLayoutMode>,
    private val showSubtitleIndicator: State<Boolean>,
    private val showAudioFiles: State<Boolean>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items; a list count larger than items.size throws here.
        val item = items[index]
        // Keyed remember keeps the same lambda across recompositions until selection mode, a
        // callback or the item changes. For example, with isInSelectionMode true a tap calls
        // onToggleSelection(item), and with it false the same tap calls onClick(item).
        val effectiveOnClick = remember(isInSelectionMode, onToggleSelection, item, onClick) {
            {
                if (isInSelectionMode) onToggleSelection(item) else onClick(item)
            }
        }
        // Outside grid layout and selection mode, a thumbnail tap can toggle selection.
        val effectiveOnThumbClick =
            if (tapThumbnailToSelect.value && mediaLayoutMode.value != MediaLayoutMode.GRID && !isInSelectionMode) {
                remember(onToggleSelection, item) { { onToggleSelection(item) } }
            } else {
                // Null means no separate thumbnail handler is passed to the card.
                null
            }
        ExplorerItemCard(
            item = item,
            isSelection = isSelected(item),
            showExtension = showSubtitleIndicator.value,
            showResolution = false,
            showFps = 1,
            uiSettings = uiSettings,
            onClick = effectiveOnClick,
            onLongClick = remember(onLongClick, item) { { onLongClick(item) } },
            onThumbClick = effectiveOnThumbClick,
            recentlyPlayedFilePath = recentlyPlayedFilePath,
            recentlyPlayedPaths = recentlyPlayedPaths,
            playedFolderPaths = playedFolderPaths,
            newVideoIds = newVideoIds,
            watchedVideoIds = watchedVideoIds,
            videoPlaybackProgress = videoPlaybackProgress,
            showSectionsEnabled = showSections,
            showMediaInfo = showAudioFiles.value,
        )
    }
}
