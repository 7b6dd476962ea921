/*
 * Supplies per-cell content for a lazy grid as an object that Compose calls with a cell index. It
 * resolves the item, builds remembered tap, long-press and select-press callbacks, and calls
 * ExplorerItemCard with true and the configured column count instead of the list variant's false
 * and 1, and with no shape argument.
 */
package xyz.jalvator.rex.ui.browser.components

import xyz.jalvator.rex.preferences.MediaLayoutMode
import xyz.jalvator.rex.preferences.UiSettings

/**
 * Per-item composition for grid explorer lists.
 */
internal class ExplorerItemContent(
    private val items: List<MediaItem>,
    private val isInSelectionMode: Boolean,
    private val onToggleSelection: (MediaItem) -> Unit,
    private val onClick: (MediaItem) -> Unit,
    private val isSelected: (MediaItem) -> Boolean,
    private val columns: Int,
    private val uiSettings: UiSettings,
    private val onLongClick: (MediaItem) -> Unit,
    private val recentlyPlayedFilePath: String?,
    private val recentlyPlayedPaths: Set<String>,
    private val playedFolderPaths: Set<String>,
    private val newVideoIds: Set<String>,
    private val watchedVideoIds: Set<String>,
    private val videoPlaybackProgress: Map<String, Float>,
    private val showSections: Boolean,
    private val pinnedPathSet: HashSet<String>,
    private val tapThumbnailToSelect: androidx.compose.runtime.State<Boolean>,
    private val mediaLayoutMode: androidx.compose.runtime.State<MediaLayoutMode>,
    private val showSubtitleIndicator: androidx.compose.runtime.State<Boolean>,
    private val showAudioFiles: androidx.compose.runtime.State<Boolean>,
) : @androidx.compose.runtime.Composable (androidx.compose.foundation.lazy.grid.LazyGridItemScope.(Int) -> Unit) {
    @androidx.compose.runtime.Composable
    override fun invoke(
        scope: androidx.compose.foundation.lazy.grid.LazyGridItemScope,
        index: Int,
    ) {
        // Throws IndexOutOfBoundsException if the index falls outside items.
        val item = items[index]
        val selectionMode = isInSelectionMode
        // The lambda is rebuilt only when the mode, either callback or the item changes. In
        // selection mode a tap toggles selection; otherwise it calls onClick.
        val itemClick =
            androidx.compose.runtime.remember(selectionMode, onToggleSelection, item, onClick) {
                if (selectionMode) {
                    { onToggleSelection(item) }
                } else {
                    { onClick(item) }
                }
            }
        // The same three conditions gate this as in the list variant. With the setting on, a
        // non-GRID layout and no active selection, a toggle callback is created; any other
        // combination passes null.
        val onSelectPress =
            if (tapThumbnailToSelect.value &&
                mediaLayoutMode.value != MediaLayoutMode.GRID &&
                !selectionMode
            ) {
                androidx.compose.runtime
                    .remember<() -> Unit>(onToggleSelection, item) { { onToggleSelection(item) } }
            } else {
                null
            }

        // Each State is read inside this composition, so a change to the subtitle-indicator or
        // audio-file setting recomposes the card with the new value.
        ExplorerItemCard(
            item,
            isSelected(item),
            showSubtitleIndicator.value,
            true,
            columns,
            uiSettings,
            itemClick,
            androidx.compose.runtime.remember(onLongClick, item) { { onLongClick(item) } },
            onSelectPress,
            recentlyPlayedFilePath,
            recentlyPlayedPaths,
            playedFolderPaths,
            newVideoIds,
            watchedVideoIds,
            videoPlaybackProgress,
            showSections,
            showAudioFiles.value,
            pinnedPathSet,
        )
    }
}
