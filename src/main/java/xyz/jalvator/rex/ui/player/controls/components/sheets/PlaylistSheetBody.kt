/*
 * Lays out the playlist sheet: a header row whose controls depend on which mode flag is set, then
 * either an empty-state message or a lazy list of rows. The header checks selection mode first,
 * then reorder mode, then search, so only one set of controls shows even when several flags are
 * true. The mode flags, the search text and selectedIndexes are state holders passed in from
 * outside. The buttons here only flip them, and the rows read the same holders to change their own
 * look.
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
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Reorder
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import xyz.jalvator.rex.preview.R

/**
 * Playlist sheet content; kind 0 wraps it in a transparent surface with rounded top corners.
 */
private class PlaylistSheetBody(
    private val modifier: Modifier,
    private val items: ImmutableList<PlaylistItem>,
    private val listState: LazyListState,
    private val playlistState: State<List<PlaylistItem>>,
    private val reorderState: sh.calvin.reorderable.ReorderableLazyListState,
    private val context: android.content.Context,
    private val onItemClick: (PlaylistItem) -> Unit,
    private val isM3UPlaylist: Boolean,
    private val accentColor: Color,
    private val onPlaySelected: (List<Int>) -> Unit,
    private val selectedIndexes: SnapshotStateList<Int>,
    private val searchQuery: MutableState<String>,
    private val isInSelectionMode: MutableState<Boolean>,
    private val isReorderMode: MutableState<Boolean>,
    private val isSearching: MutableState<Boolean>,
    private val totalCount: Int,
    private val thumbnailCache: MutableState<LRUBitmapCache>,
    private val kind: Int,
) {
    /**
     * Kind 0 wraps the content in a full-size transparent Surface shaped with 16 dp top corners;
     * every other value draws the content directly with no surface.
     */
    @Composable
    operator fun invoke() {
        when (kind) {
            0 ->
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                    color = androidx.compose.ui.graphics.Color.Transparent,
                ) { Content() }
            else -> Content()
        }
    }

    /**
     * Header and list draw from different sources: the now-playing lookup scans items, while the
     * empty check, the count fallback and the rows all come from playlistState.
     */
    @Composable
    private fun Content() {
        // Null when no entry is marked playing, which switches the default header from now-playing
        // text to a plain item count.
        val currentItem = items.find { it.isPlaying }
        // The 8 dp bottom padding follows fillMaxSize, so it insets the content inside the full
        // area instead of shrinking the column's size.
        Column(
            modifier =
                modifier
                    .fillMaxSize()
                    .padding(bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // SpaceBetween pushes the trailing buttons to the right edge; the leading Row in each
            // branch takes weight 1, so it fills only the width the buttons leave.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Branch order sets precedence: selection beats reorder, and reorder beats search,
                // so a set flag lower down stays hidden until the flags above it are cleared.
                when {
                    isInSelectionMode.value -> {
                        Row(
                            modifier = Modifier.weight(1f),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Cancelling clears selectedIndexes as well as the flag, so the next
                            // long press starts from an empty selection.
                            IconButton(
                                onClick = {
                                    isInSelectionMode.value = false
                                    selectedIndexes.clear()
                                },
                            ) {
                                Icon(Icons.Default.Close, "Cancel")
                            }
                            // selectedIndexes is a snapshot list, so this count recomposes as rows
                            // add indexes to it.
                            Text(
                                text = stringResource(R.string.playlist_selected_count, selectedIndexes.size),
                                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                                color = MaterialTheme.colorScheme.onSurface,
                            )
                        }
                        // Hands a copy of the indexes to onPlaySelected before clearing, so the
                        // callback keeps its own list after the shared one is emptied; the button
                        // stays disabled while nothing is selected.
                        IconButton(
                            onClick = {
                                onPlaySelected(selectedIndexes.toList())
                                isInSelectionMode.value = false
                                selectedIndexes.clear()
                            },
                            enabled = selectedIndexes.isNotEmpty(),
                        ) {
                            Icon(Icons.Default.PlayArrow, "Play")
                        }
                    }

                    // Reorder header shows only a title and an exit button; the rows switch to
                    // drag handles by reading the same flag.
                    isReorderMode.value -> {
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
                        // Leaving only resets the flag, after which the rows compose as selectable
                        // rows again.
                        IconButton(onClick = { isReorderMode.value = false }) {
                            Icon(Icons.Default.Reorder, "Exit Reorder")
                        }
                    }

                    // Search header: every keystroke is written into searchQuery, and this class
                    // only stores the text; it does not filter items itself.
                    isSearching.value -> {
                        // The decorationBox draws the bare field with no placeholder or border,
                        // and singleLine keeps Enter from adding a line break.
                        BasicTextField(
                            value = searchQuery.value,
                            onValueChange = { searchQuery.value = it },
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 12.dp),
                            textStyle = MaterialTheme.typography.bodyMedium.copy(
                                color = MaterialTheme.colorScheme.onSurface,
                            ),
                            singleLine = true,
                            decorationBox = { innerTextField -> innerTextField() },
                        )
                        // Clears the query before hiding the field, so a search reopened later
                        // starts empty.
                        IconButton(
                            onClick = {
                                searchQuery.value = ""
                                isSearching.value = false
                            },
                        ) {
                            Icon(Icons.Default.Close, "Cancel")
                        }
                    }

                    else -> {
                        // Default header: the left side shows either the playing position or a
                        // plain count, depending on currentItem.
                        Row(
                            modifier = Modifier.weight(1f),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            if (currentItem != null) {
                                // Turns the 0-based position of the first playing entry into the
                                // 1-based number shown; an entry at position 4 displays as 5, and
                                // -1 would display as 1.
                                val nowPlayingIndex =
                                    items
                                        .indexOfFirst { param ->
                                            param.isPlaying
                                        }.let { if (it != -1) it + 1 else 1 }
                                Text(
                                    text = stringResource(R.string.playlist_now_playing),
                                    style = MaterialTheme.typography.titleMedium.copy(
                                        color = accentColor,
                                        fontWeight = FontWeight.Bold,
                                    ),
                                )
                                Text(
                                    text = "•",
                                    style = MaterialTheme.typography.bodyMedium,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                )
                                // Shows the position out of totalCount, a value passed in by the
                                // caller rather than counted from items.
                                Text(
                                    text =
                                        stringResource(
                                            R.string.playlist_items_count,
                                            nowPlayingIndex,
                                            totalCount,
                                        ),
                                    style = MaterialTheme.typography.bodyMedium,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                )
                            } else {
                                // With nothing playing, the first number is playlistState's size,
                                // so it matches totalCount only when the caller's total equals the
                                // loaded list.
                                Text(
                                    text =
                                        stringResource(
                                            R.string.playlist_items_count,
                                            playlistState.value.size,
                                            totalCount,
                                        ),
                                    style = MaterialTheme.typography.bodyMedium,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                )
                            }
                        }
                        // Search and reorder are entered only from this default header, so neither
                        // can be started while another mode's header is showing.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            IconButton(onClick = { isSearching.value = true }) {
                                Icon(Icons.Default.Search, "Search")
                            }
                            IconButton(onClick = { isReorderMode.value = true }) {
                                Icon(Icons.Default.Reorder, "Reorder")
                            }
                        }
                    }
                }
            }

            // An empty playlistState replaces the list with a centred message, which takes the
            // remaining height through weight 1.
            if (playlistState.value.isEmpty()) {
                Box(
                    modifier =
                        Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(R.string.playlist_no_items),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            } else {
                // Weight 1 gives the list the height left under the header, so it scrolls inside
                // the sheet instead of pushing the header away.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    state = listState,
                ) {
                    // Receives the state holders themselves, not their current values, together
                    // with the LazyListScope of this column.
                    PlaylistItemsContent(
                        itemsState = playlistState,
                        reorderState = reorderState,
                        selectedIndexes = selectedIndexes,
                        context = context,
                        onItemClick = onItemClick,
                        isM3UPlaylist = isM3UPlaylist,
                        accentColor = accentColor,
                        isReorderMode = isReorderMode,
                        thumbnailCache = thumbnailCache,
                        isSelectionMode = isInSelectionMode,
                    ).invoke(this)
                }
            }
        }
    }
}
