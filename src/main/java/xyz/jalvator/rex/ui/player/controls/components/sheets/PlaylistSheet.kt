/*
 * The playlist sheet: the player's playlist in PlaylistSheetSurface (header with search, reorder
 * and selection; the rows). A tap plays an entry, a drag in reorder mode moves it, the selection's
 * delete removes entries. Each row is a PlaylistTrackListItem: thumbnail, title, duration and
 * resolution, the progress of the entry playing.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Audiotrack
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import sh.calvin.reorderable.rememberReorderableLazyListState
import xyz.jalvator.rex.presentation.components.PlayerSheet
import xyz.jalvator.rex.preview.R

/**
 * The search text, selection, modes and thumbnail cache are remembered here and handed to
 * PlaylistSheetSurface. They last across recompositions while the sheet is shown and start fresh
 * when it leaves composition.
 */
@Composable
fun PlaylistSheet(
  playlist: ImmutableList<PlaylistItem>,
  onDismissRequest: () -> Unit,
  onItemClick: (PlaylistItem) -> Unit,
  onItemMove: (Int, Int) -> Unit,
  onItemRemove: (List<Int>) -> Unit,
  totalCount: Int,
  isM3UPlaylist: Boolean,
  modifier: Modifier = Modifier,
) {
  val context = LocalContext.current
  val searchQuery = remember { mutableStateOf("") }
  // The rows show the entries whose title holds the search text; the header counts them all.
  val shown = playlist.filter { searchQuery.value.isBlank() || it.title.contains(searchQuery.value.trim(), ignoreCase = true) }
  // The reorder callback below is captured once. Reading the filtered list through this updated
  // state makes a drag use the list as it is now, not as it was when the search text was first
  // read.
  val itemsState = rememberUpdatedState(shown)
  val listState = rememberLazyListState()
  // from.index and to.index are positions in the filtered rows, so they are mapped to each entry's
  // own playlist index. For example, if the search shows playlist entries 3 and 7 at rows 0 and 1,
  // dragging row 0 onto row 1 calls onItemMove(3, 7).
  val reorderState =
    rememberReorderableLazyListState(listState) { from, to ->
      onItemMove(itemsState.value[from.index].index, itemsState.value[to.index].index)
    }
  // A snapshot state list, so adding or removing a selected index recomposes the rows that show
  // check boxes.
  val selectedIndexes = remember { mutableStateListOf<Int>() }
  val isSelectionMode = remember { mutableStateOf(false) }
  val isReorderMode = remember { mutableStateOf(false) }
  val isSearchActive = remember { mutableStateOf(false) }
  // One cache instance is created per sheet and shared by every row. Its size limit keeps at most
  // 50 thumbnails.
  val thumbnailCache = remember { mutableStateOf(LRUBitmapCache()) }
  PlayerSheet(onDismissRequest = onDismissRequest, modifier = modifier, title = stringResource(R.string.playlists)) { dismiss ->
    PlaylistSheetSurface(
      Modifier, playlist, listState, itemsState, reorderState, context, onItemClick, isM3UPlaylist,
      MaterialTheme.colorScheme.primary, onItemRemove, selectedIndexes, searchQuery, isSelectionMode, isReorderMode,
      isSearchActive, totalCount, thumbnailCache,
    ).Content(dismiss)
  }
}

/**
 * One playlist entry: its thumbnail (none for audio or an m3u playlist), title, duration and
 * resolution, and the progress of the entry that plays; in selection mode a check box.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun PlaylistTrackListItem(
  item: PlaylistItem,
  context: Context,
  cache: LRUBitmapCache,
  onClick: () -> Unit,
  inSelectionMode: Boolean = false,
  isSelected: Boolean = false,
  onLongClick: () -> Unit = {},
  isM3UPlaylist: Boolean = false,
  accentColor: Color = MaterialTheme.colorScheme.primary,
  modifier: Modifier = Modifier,
) {
  // The path is the key, or the URI's string when the path is blank. The remembered state, the
  // loading effect and the cache all use this same key.
  val key = item.path.ifBlank { item.uri.toString() }
  // Audio entries and entries of an m3u playlist get no thumbnail, only the fallback icon.
  val skipThumbnail = item.isAudio || isM3UPlaylist
  // With access order, a get on the LinkedHashMap reorders its entries, so even this read mutates
  // the map and is done under the cache's lock. A thumbnail already cached shows on the first
  // frame.
  val thumbnail = remember(key) { mutableStateOf<Bitmap?>(synchronized(cache) { cache[key] }) }
  // Runs once per key and is cancelled and restarted when the row shows another entry. It receives
  // the thumbnail state so it can set the bitmap it loads.
  LaunchedEffect(key) { loadPlaylistTrackThumbnail(skipThumbnail, cache, key, context, item, thumbnail) }
  // The entry that plays gets an accent tint at 12% alpha; other rows stay transparent. Padding
  // after the click modifier keeps the padded area inside the touch target.
  Row(
    modifier =
      modifier
        .fillMaxWidth()
        .combinedClickable(onClick = onClick, onLongClick = onLongClick)
        .background(if (item.isPlaying) accentColor.copy(alpha = 0.12f) else Color.Transparent)
        .padding(horizontal = 16.dp, vertical = 8.dp),
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Ticking the box reports through onLongClick, the same path as a long press on the row.
    if (inSelectionMode) Checkbox(checked = isSelected, onCheckedChange = { onLongClick() })
    Box(
      modifier = Modifier.size(96.dp, 54.dp).clip(RoundedCornerShape(8.dp)).background(MaterialTheme.colorScheme.surfaceContainerHighest),
      contentAlignment = Alignment.Center,
    ) {
      val bitmap = thumbnail.value
      // Until a bitmap is loaded, or when none is, the box shows an audio or film icon instead.
      if (bitmap != null) {
        Image(bitmap.asImageBitmap(), contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.size(96.dp, 54.dp))
      } else {
        Icon(if (item.isAudio) Icons.Filled.Audiotrack else Icons.Filled.Movie, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
      }
    }
    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
      Text(
        item.title,
        color = if (item.isPlaying) accentColor else MaterialTheme.colorScheme.onSurface,
        fontWeight = if (item.isPlaying) FontWeight.Bold else FontWeight.Normal,
        style = MaterialTheme.typography.bodyMedium,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
      )
      Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // Each label is built only when its field is not blank. The flag is false under the
        // duration check and true under the resolution check.
        if (item.duration.isNotBlank()) PlaylistItemLabel(item, accentColor, false).Content()
        if (item.resolution.isNotBlank()) PlaylistItemLabel(item, accentColor, true).Content()
      }
      // Only the playing entry with progress above 0 shows a bar. progressPercent runs from 0 to
      // 100, so 37.5 becomes a 0.375 fraction.
      if (item.isPlaying && item.progressPercent > 0f) {
        LinearProgressIndicator(progress = { item.progressPercent / 100f }, modifier = Modifier.fillMaxWidth(), color = accentColor)
      }
    }
  }
}
