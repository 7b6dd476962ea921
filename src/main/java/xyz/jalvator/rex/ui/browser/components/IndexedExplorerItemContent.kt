/*
 * Supplies per-row content for a lazy list as an object that Compose calls with a row index. Each
 * call looks up the media item, builds remembered click, long-click and select-press callbacks
 * from the injected lambdas, reads the preference states, and passes everything to
 * ExplorerItemCard.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.preferences.MediaLayoutMode
import xyz.jalvator.rex.preferences.UiSettings

/**
 * Per-item composition for indexed explorer lists.
 */
internal class IndexedExplorerItemContent(
    private val items: List<MediaItem>,
    private val isInSelectionMode: Boolean,
    private val onToggleSelection: (MediaItem) -> Unit,
    private val onClick: (MediaItem) -> Unit,
    private val useContentSurface: Boolean,
    private val isSelected: (MediaItem) -> Boolean,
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
) : @androidx.compose.runtime.Composable (androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit) {
    @androidx.compose.runtime.Composable
    override fun invoke(
        scope: androidx.compose.foundation.lazy.LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items, or the list lookup throws IndexOutOfBoundsException.
        val item = items[index]
        val selectionMode = isInSelectionMode
        val onToggle = onToggleSelection
        val onClickAction = onClick
        // Keyed on mode, both callbacks and the item, so the same lambda is reused across
        // recompositions until one changes. In selection mode a tap toggles selection; otherwise
        // it calls onClick.
        val itemClick =
            androidx.compose.runtime.remember(selectionMode, onToggle, item, onClickAction) {
                if (selectionMode) {
                    { onToggle(item) }
                } else {
                    { onClickAction(item) }
                }
            }
        // Non-null only when tap-to-select is on, the layout is not GRID and no selection is
        // active. For example, LIST layout with the setting on and nothing selected yields a
        // toggle callback, while an active selection yields null.
        val onSelectPress =
            if (tapThumbnailToSelect.value &&
                mediaLayoutMode.value != MediaLayoutMode.GRID &&
                !selectionMode
            ) {
                androidx.compose.runtime.remember<() -> Unit>(onToggle, item) { { onToggle(item) } }
            } else {
                null
            }

        // Reading each State's value here makes a preference change recompose the card. The 2 dp
        // rounded shape is passed only when useContentSurface is set, otherwise null.
        ExplorerItemCard(
            item,
            isSelected(item),
            showSubtitleIndicator.value,
            false,
            1,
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
            if (useContentSurface) RoundedCornerShape(2.dp) else null,
        )
    }
}
