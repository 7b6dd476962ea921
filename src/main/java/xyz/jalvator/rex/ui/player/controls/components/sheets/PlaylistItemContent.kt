/*
 * Renders one playlist row by index and uses the shared reorder flag to choose between a
 * drag-reorderable row and a clickable, selectable row. Both branches read the same item list,
 * thumbnail cache and accent colour. The selection branch also reads and writes the shared
 * selectedIndexes list and the selection-mode flag. A long press on any row therefore marks that
 * row and turns on selection mode for the whole sheet.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

/**
 * One playlist entry: a draggable row in reorder mode, a selectable row otherwise.
 */
internal class PlaylistItemContent(
    private val items: List<PlaylistItem>,
    private val reorderState: ReorderableLazyListState,
    private val selectedIndexes: SnapshotStateList<Int>,
    private val context: android.content.Context,
    private val onItemClick: (PlaylistItem) -> Unit,
    private val isM3UPlaylist: Boolean,
    private val accentColor: Color,
    private val isReorderMode: MutableState<Boolean>,
    private val thumbnailCache: MutableState<LRUBitmapCache>,
    private val isInSelectionMode: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        scope: androidx.compose.foundation.lazy.LazyItemScope,
        idx: Int,
    ) {
        // idx must be a valid position in items, because the List lookup throws
        // IndexOutOfBoundsException otherwise.
        val item = items[idx]
        // Reorder mode takes priority: while it is on, rows get no long-press handler and show no
        // selection state, even if selectedIndexes is not empty.
        when {
            isReorderMode.value ->
                with(scope) {
                    // The key joins the item's index and uri, so entries that share a uri at
                    // different indexes still get distinct keys; for example, index 3 with uri u
                    // gives "3_u".
                    ReorderableItem(reorderState, key = "${item.index}_${item.uri}") {
                        // Invoked with the ReorderableItem receiver as its scope, so the row's
                        // drag handle can attach to this item.
                        ReorderableTrackItem(
                            item = item,
                            context = context,
                            onItemClick = onItemClick,
                            isM3UPlaylist = isM3UPlaylist,
                            accentColor = accentColor,
                            thumbnailCache = thumbnailCache,
                        ).invoke(this)
                    }
                }
            else ->
                PlaylistTrackListItem(
                    item = item,
                    context = context,
                    cache = thumbnailCache.value,
                    onClick = remember(onItemClick, item) { PlaylistItemClick(onItemClick, item) },
                    inSelectionMode = isInSelectionMode.value,
                    isSelected = selectedIndexes.contains(item.index),
                    onLongClick = {
                        selectedIndexes.add(item.index)
                        isInSelectionMode.value = true
                    },
                    isM3UPlaylist = isM3UPlaylist,
                    accentColor = accentColor,
                )
        }
    }
}
