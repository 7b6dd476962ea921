/*
 * Draws one playlist row for reorder mode: the normal track item fills the space on the left and a
 * 48 dp drag handle sits on the right. The handle needs the reorderable library's item scope, so
 * this must be invoked inside a ReorderableItem block, as PlaylistItemContent does. No selection
 * or long-press arguments are passed to the track item.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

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

/**
 * Playlist row shown in reorder mode, with a drag handle on the right.
 */
internal class ReorderableTrackItem(
    private val item: PlaylistItem,
    private val context: android.content.Context,
    private val onItemClick: (PlaylistItem) -> Unit,
    private val isM3UPlaylist: Boolean,
    private val accentColor: Color,
    private val thumbnailCache: MutableState<LRUBitmapCache>,
) {
    @Composable
    operator fun invoke(scope: ReorderableCollectionItemScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                // The cache is read from the shared state during composition, so replacing the
                // cache object recomposes this row with the new one.
                PlaylistTrackListItem(
                    item = item,
                    context = context,
                    cache = thumbnailCache.value,
                    onClick = remember(onItemClick, item) { PlaylistItemClick(onItemClick, item) },
                    isM3UPlaylist = isM3UPlaylist,
                    accentColor = accentColor,
                )
            }
            // The click does nothing, so tapping the handle has no effect. Dragging comes from
            // draggableHandle, which exists only on the item scope, hence the with(scope).
            IconButton(
                onClick = remember { PlaylistItemLongClick() },
                modifier = with(scope) { Modifier.size(48.dp).draggableHandle() },
            ) { DragHandleIcon(accentColor).invoke() }
        }
    }
}
