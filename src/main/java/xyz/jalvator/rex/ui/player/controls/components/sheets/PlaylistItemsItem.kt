/*
 * Builds one row of the playlist list, choosing its form from isReorderMode. In reorder mode it is
 * a PlaylistTrackRow wrapped in ReorderableItem; otherwise it is a selectable
 * PlaylistTrackListItem. Selection uses item.index, not the row position in items.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import sh.calvin.reorderable.ReorderableItem

internal class PlaylistItemsItem(
	private val items: List<PlaylistItem>,
	private val reorderState: sh.calvin.reorderable.ReorderableLazyListState,
	private val selectedIndexes: androidx.compose.runtime.snapshots.SnapshotStateList<Int>,
	private val context: android.content.Context,
	private val onItemClick: (PlaylistItem) -> Unit,
	private val isM3UPlaylist: Boolean,
	private val accentColor: Color,
	private val isReorderMode: androidx.compose.runtime.MutableState<Boolean>,
	private val thumbnailCache: androidx.compose.runtime.MutableState<LRUBitmapCache>,
	private val isSelectionMode: androidx.compose.runtime.MutableState<Boolean>,
) {

	@Composable
	fun Content(scope: LazyItemScope, index: Int) {
		val item = items[index]
		if (isReorderMode.value) {
			// This key must equal the key given to the LazyColumn item, or the reorder state
			// cannot match the row it drags.
			val key = "${item.index}_${item.uri}"
			with(scope) {
				ReorderableItem(reorderState, key = key) {
					PlaylistTrackRow(
						item,
						context,
						onItemClick,
						isM3UPlaylist,
						accentColor,
						thumbnailCache,
					).Content(this)
				}
			}
		} else {
			// Reading the snapshot list during composition makes this row recompose when its index
			// is added or removed.
			val isSelected = selectedIndexes.contains(item.index)
			val cache = thumbnailCache.value
			val onClick: () -> Unit = remember(onItemClick, item) { { onItemClick(item) } }
			val selectionMode = isSelectionMode.value
			// Long press enters selection mode and toggles this item's selection
			val onLongClick: () -> Unit = remember(item) {
				{
					// For example, with selectedIndexes [2], a long press on the entry with index
					// 2 leaves [], and isSelectionMode stays true.
					isSelectionMode.value = true
					if (selectedIndexes.contains(item.index)) {
						selectedIndexes.remove(item.index)
					} else {
						selectedIndexes.add(item.index)
					}
				}
			}
			PlaylistTrackListItem(
				item,
				context,
				cache,
				onClick,
				selectionMode,
				isSelected,
				onLongClick,
				isM3UPlaylist,
				accentColor,
			)
		}
	}
}
