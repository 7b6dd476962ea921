/*
 * Lays out one playlist entry for reorder mode: the entry fills the width left beside a 48 dp drag
 * handle. The handle modifier comes from the ReorderableCollectionItemScope given to Content.
 * Content must therefore run inside a ReorderableItem, as PlaylistItemsItem does. No selection is
 * offered in this form.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import sh.calvin.reorderable.ReorderableCollectionItemScope

internal class PlaylistTrackRow(
	private val item: PlaylistItem,
	private val context: Context,
	private val onItemClick: (PlaylistItem) -> Unit,
	private val isM3UPlaylist: Boolean,
	private val accentColor: Color,
	private val thumbnailCache: MutableState<LRUBitmapCache>,
) {

	@Composable
	fun Content(scope: ReorderableCollectionItemScope) {
		Row(
			modifier = Modifier.fillMaxWidth(),
			verticalAlignment = Alignment.CenterVertically,
		) {
			Box(
				modifier = Modifier.weight(1.0f),
			) {
				// The cache is read during composition, so assigning a new value to thumbnailCache
				// recomposes the row with it.
				val cache = thumbnailCache.value
				// The click lambda is remembered on onItemClick and item, giving the list item a
				// stable callback across recompositions.
				val onClick: () -> Unit = remember(onItemClick, item) { { onItemClick(item) } }
				PlaylistTrackListItem(
					item,
					context,
					cache,
					onClick,
					isM3UPlaylist = isM3UPlaylist,
					accentColor = accentColor,
				)
			}
			// Dragging is driven by the handle modifier, so the button itself does nothing on click
			IconButton(
				onClick = {},
				modifier = with(scope) { Modifier.size(48.dp).draggableHandle() },
			) {
				DragHandleIcon(accentColor).Content()
			}
		}
	}
}
