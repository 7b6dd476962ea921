/*
 * Gives the playlist sheet a full-size surface with 16 dp rounded top corners and square bottom
 * corners. It passes every constructor value unchanged to PlaylistSheetContent and draws that
 * inside. The MutableState and SnapshotStateList values travel as references, so mode flags, query
 * and selection changed by the content are seen by every holder of the same objects.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class PlaylistSheetSurface(
	private val modifier: Modifier,
	private val items: kotlinx.collections.immutable.ImmutableList<PlaylistItem>,
	private val listState: androidx.compose.foundation.lazy.LazyListState,
	private val itemsState: androidx.compose.runtime.State<List<PlaylistItem>>,
	private val reorderState: sh.calvin.reorderable.ReorderableLazyListState,
	private val context: android.content.Context,
	private val onItemClick: (PlaylistItem) -> Unit,
	private val isM3UPlaylist: Boolean,
	private val accentColor: Color,
	private val onAction: (List<Int>) -> Unit,
	private val selectedIndexes: androidx.compose.runtime.snapshots.SnapshotStateList<Int>,
	private val searchQuery: androidx.compose.runtime.MutableState<String>,
	private val isSelectionMode: androidx.compose.runtime.MutableState<Boolean>,
	private val isReorderMode: androidx.compose.runtime.MutableState<Boolean>,
	private val isSearchActive: androidx.compose.runtime.MutableState<Boolean>,
	private val itemCount: Int,
	private val thumbnailCache: androidx.compose.runtime.MutableState<LRUBitmapCache>,
) {

	@Composable
	fun Content(onDismiss: () -> Unit) {
		// A transparent color with zero tonal elevation means the surface paints no background of
		// its own; its shape still bounds the content to the rounded top.
		Surface(
			modifier = Modifier.fillMaxSize(),
			shape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp),
			color = Color.Transparent,
			tonalElevation = 0.dp,
		) {
			// All arguments are positional, so their order must match PlaylistSheetContent's
			// constructor exactly. Several neighbours share a type, such as the three
			// MutableState<Boolean> flags, and a swap would still compile.
			PlaylistSheetContent(
				modifier,
				items,
				listState,
				itemsState,
				reorderState,
				context,
				onItemClick,
				isM3UPlaylist,
				accentColor,
				onAction,
				selectedIndexes,
				searchQuery,
				isSelectionMode,
				isReorderMode,
				isSearchActive,
				itemCount,
				thumbnailCache,
			).Content()
		}
	}
}
