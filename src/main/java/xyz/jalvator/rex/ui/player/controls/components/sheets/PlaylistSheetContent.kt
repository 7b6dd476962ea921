/*
 * Draws the playlist sheet as a header row above either an empty message or a lazy list of
 * entries. The header switches among four forms by precedence: selection, then reorder, then
 * search, then normal. Three shared MutableState flags decide the form. Header buttons set and
 * clear these flags, and a long press on a row also turns selection on. Selected entries live in
 * selectedIndexes as item.index values, and the delete button hands a copy of them to onAction.
 * The list body is built by PlaylistItemsContent, which gets the same flags so rows follow the
 * current mode.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.preview.R

internal class PlaylistSheetContent(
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
	fun Content() {
		Column(
			modifier = modifier.fillMaxSize().padding(bottom = 8.dp),
		) {
			// currentItem is the first entry flagged isPlaying; the normal header uses the
			// now-playing form only when such an entry exists.
			val currentItem = items.firstOrNull { it.isPlaying }
			Row(
				modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
				horizontalArrangement = Arrangement.SpaceBetween,
				verticalAlignment = Alignment.CenterVertically,
			) {
				// Selection is tested first, so when selection and another flag are both true the
				// selection header wins.
				if (isSelectionMode.value) {
					Row(
						modifier = Modifier.weight(1f),
						horizontalArrangement = Arrangement.spacedBy(8.dp),
						verticalAlignment = Alignment.CenterVertically,
					) {
						// Cancel clears the selected set before leaving the mode, so the next long
						// press starts from an empty selection.
						IconButton(
							onClick = remember {
								{
									selectedIndexes.clear()
									isSelectionMode.value = false
								}
							},
						) {
							Icon(Icons.Default.Close, contentDescription = null)
						}
						Text(
							text = stringResource(R.string.playlist_selected_count, selectedIndexes.size),
							color = MaterialTheme.colorScheme.onSurface,
							style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
						)
					}
					// Delete passes a toList copy and only then clears the shared list, so
					// onAction keeps its values. For example, selected [3, 7] reaches onAction as
					// [3, 7], and the set is empty afterwards. The button is enabled only while
					// something is selected.
					IconButton(
						onClick = remember(onAction) {
							{
								onAction(selectedIndexes.toList())
								selectedIndexes.clear()
								isSelectionMode.value = false
							}
						},
						enabled = selectedIndexes.isNotEmpty(),
					) {
						// The tint switches to the error color under the same condition that
						// enables the button.
						Icon(
							Icons.Default.Delete,
							contentDescription = null,
							tint = if (selectedIndexes.isNotEmpty()) {
								MaterialTheme.colorScheme.error
							} else {
								LocalContentColor.current
							},
						)
					}
				} else if (isReorderMode.value) {
					Row(
						modifier = Modifier.weight(1f),
						horizontalArrangement = Arrangement.spacedBy(8.dp),
						verticalAlignment = Alignment.CenterVertically,
					) {
						Text(
							text = stringResource(R.string.playlist_reorder),
							style = MaterialTheme.typography.titleMedium.copy(
								color = accentColor,
								fontWeight = FontWeight.Bold,
							),
						)
					}
					// Done only clears isReorderMode; nothing in this header commits or reverts an
					// order.
					IconButton(onClick = remember { { isReorderMode.value = false } }) {
						Icon(Icons.Default.Check, contentDescription = null)
					}
				} else if (isSearchActive.value) {
					// Each keystroke writes straight into the shared searchQuery; nothing in this
					// class filters items by it.
					BasicTextField(
						value = searchQuery.value,
						onValueChange = remember(searchQuery) { { query: String -> searchQuery.value = query } },
						modifier = Modifier.weight(1f).padding(end = 12.dp),
						textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurface),
						singleLine = true,
						decorationBox = { innerTextField ->
							Box(contentAlignment = Alignment.CenterStart) {
								innerTextField()
							}
						},
					)
					// Closing search empties the query before hiding the field, so reopening it
					// starts blank.
					IconButton(
						onClick = remember(searchQuery) {
							{
								searchQuery.value = ""
								isSearchActive.value = false
							}
						},
					) {
						Icon(Icons.Default.Close, contentDescription = null)
					}
				} else {
					Row(
						modifier = Modifier.weight(1f),
						horizontalArrangement = Arrangement.spacedBy(8.dp),
						verticalAlignment = Alignment.CenterVertically,
					) {
						if (currentItem != null) {
							// The position shown is 1-based and counted in items: an entry playing
							// at list index 4 reads as 5 against itemCount.
							val currentIndex = items.indexOfFirst { it.isPlaying }
							val position = if (currentIndex != -1) currentIndex + 1 else 1
							Text(
								text = stringResource(R.string.playlist_now_playing),
								style = MaterialTheme.typography.titleMedium.copy(
									color = accentColor,
									fontWeight = FontWeight.Bold,
								),
							)
							Text(
								text = "\u2022",
								color = MaterialTheme.colorScheme.onSurfaceVariant,
								style = MaterialTheme.typography.bodyMedium,
							)
							Text(
								text = stringResource(R.string.playlist_items_count, position, itemCount),
								color = MaterialTheme.colorScheme.onSurfaceVariant,
								style = MaterialTheme.typography.bodyMedium,
							)
						} else {
							// With nothing playing, the first number is the size of itemsState
							// rather than a position, for example 12 against an itemCount of 40.
							Text(
								text = stringResource(R.string.playlist_items_count, itemsState.value.size, itemCount),
								color = MaterialTheme.colorScheme.onSurfaceVariant,
								style = MaterialTheme.typography.bodyMedium,
							)
						}
					}
					Row(
						horizontalArrangement = Arrangement.spacedBy(4.dp),
						verticalAlignment = Alignment.CenterVertically,
					) {
						// Search and reorder buttons only set their flags; the matching header
						// branch above takes over on the next recomposition.
						IconButton(onClick = remember { { isSearchActive.value = true } }) {
							Icon(Icons.Default.Search, contentDescription = null)
						}
						IconButton(onClick = remember { { isReorderMode.value = true } }) {
							Icon(Icons.Default.SwapVert, contentDescription = null)
						}
					}
				}
			}
			// Emptiness is judged on itemsState, not items, so the message shows whenever the
			// displayed list is empty.
			if (itemsState.value.isEmpty()) {
				Box(
					modifier = Modifier.weight(1f).fillMaxWidth(),
					contentAlignment = Alignment.Center,
				) {
					Text(
						text = stringResource(R.string.playlist_no_items),
						color = MaterialTheme.colorScheme.onSurfaceVariant,
						style = MaterialTheme.typography.bodyMedium,
					)
				}
			} else {
				// Weight gives the list all remaining height, so the header row keeps its natural
				// size.
				LazyColumn(
					modifier = Modifier.weight(1f).fillMaxWidth(),
					state = listState,
					content = remember(itemsState, reorderState, context, onItemClick, isM3UPlaylist, accentColor) {
						PlaylistItemsContent(
							itemsState,
							reorderState,
							selectedIndexes,
							context,
							onItemClick,
							isM3UPlaylist,
							accentColor,
							isReorderMode,
							thumbnailCache,
							isSelectionMode,
						)
					},
				)
			}
		}
	}
}
