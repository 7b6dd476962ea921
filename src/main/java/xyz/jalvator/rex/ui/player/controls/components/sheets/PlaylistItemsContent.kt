/*
 * Supplies the body of the playlist LazyColumn as a function object. Invoking it with a
 * LazyListScope adds one item per entry in itemsState and hands each row to PlaylistItemsItem.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color

internal class PlaylistItemsContent(
	private val itemsState: androidx.compose.runtime.State<List<PlaylistItem>>,
	private val reorderState: sh.calvin.reorderable.ReorderableLazyListState,
	private val selectedIndexes: androidx.compose.runtime.snapshots.SnapshotStateList<Int>,
	private val context: android.content.Context,
	private val onItemClick: (PlaylistItem) -> Unit,
	private val isM3UPlaylist: Boolean,
	private val accentColor: Color,
	private val isReorderMode: androidx.compose.runtime.MutableState<Boolean>,
	private val thumbnailCache: androidx.compose.runtime.MutableState<LRUBitmapCache>,
	private val isSelectionMode: androidx.compose.runtime.MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {

	/**
	 * LazyColumn rejects duplicate keys, so the item.index and uri pair must be unique per entry.
	 */
	override fun invoke(scope: LazyListScope) {
		// The list is read once, so the key lambda and every row index into the same snapshot.
		val items = itemsState.value
		scope.items(
			count = items.size,
			// Keys match the ones used by the reorderable items
			key = { index -> "${items[index].index}_${items[index].uri}" },
		) { index ->
			PlaylistItemsItem(
				items,
				reorderState,
				selectedIndexes,
				context,
				onItemClick,
				isM3UPlaylist,
				accentColor,
				isReorderMode,
				thumbnailCache,
				isSelectionMode,
			).Content(this, index)
		}
	}
}
