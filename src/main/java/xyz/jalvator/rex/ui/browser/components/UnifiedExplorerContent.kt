/*
 * Renders a mixed list of library folders, file-system folders and three kinds of video item as
 * lazy rows or as a lazy grid. The top-level helpers reduce the mixed item types to what the lazy
 * layouts need: videoOf turns every video wrapper into its Video, getItemId builds the lazy key,
 * and pinnedKeyOf gives the path used for pinning. UnifiedExplorerContent resolves the layout and
 * column count from its arguments or the injected BrowserPreferences, puts folders before videos,
 * and routes taps according to selection mode. ExplorerItem then picks the card that matches each
 * item's runtime type.
 */
package xyz.jalvator.rex.ui.browser.components

import android.text.format.Formatter
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.FolderOff
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import org.koin.compose.koinInject
import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.MediaLayoutMode
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.ui.browser.cards.BaseMediaCard
import xyz.jalvator.rex.ui.browser.cards.FolderCard
import xyz.jalvator.rex.ui.browser.cards.VideoCard
import xyz.jalvator.rex.ui.browser.dialogs.gridColumnsFor
import xyz.jalvator.rex.ui.browser.states.EmptyState
import xyz.jalvator.rex.ui.browser.videolist.VideoWithPlaybackInfo

/** The video an explorer item plays, if it is one. */
fun videoOf(item: Any?): Video? =
  when (item) {
    is Video -> item
    is VideoWithPlaybackInfo -> item.video
    is FileSystemItem.VideoFile -> item.video
    else -> null
  }

/** A stable key of an explorer item for lazy lists: its path, or the URI of a video without one. */
fun getItemId(item: Any?): String =
  when (item) {
    is VideoFolder -> "folder:" + item.path
    is FileSystemItem.Folder -> "folder:" + item.path
    else -> videoOf(item)?.let { "video:" + it.path.ifBlank { it.uri.toString() } } ?: "item:" + item.hashCode()
  }

/** The path an item is pinned under, or null for items that cannot be pinned. */
fun pinnedKeyOf(item: Any?): String? =
  when (item) {
    is VideoFolder -> item.path
    is FileSystemItem.Folder -> item.path
    else -> videoOf(item)?.let { it.path.ifBlank { it.uri.toString() } }
  }

/**
 * The browser's list of folders and videos (library folders, file-system entries, videos with or
 * without playback info) as rows, or as a grid in grid layout, folders first. A tap opens an item
 * through [onItemClick] (while selecting it toggles it), a long press [onItemLongClick]s it. With no
 * items it shows [emptyTitle] and [emptyMessage], or a progress indicator while [isLoading].
 * [mediaLayoutMode] and [gridColumns] default to the browser settings.
 */
@Composable
fun UnifiedExplorerContent(
  items: List<Any>,
  uiSettings: UiSettings,
  onItemClick: (Any) -> Unit,
  modifier: Modifier = Modifier,
  isLoading: Boolean = false,
  onItemLongClick: (Any) -> Unit = {},
  onToggleSelection: (Any) -> Unit = onItemLongClick,
  isInSelectionMode: Boolean = false,
  isSelected: (Any) -> Boolean = { false },
  emptyTitle: String = "",
  emptyMessage: String = "",
  emptyIcon: ImageVector = Icons.Filled.FolderOff,
  recentlyPlayedFilePath: String? = null,
  mediaLayoutMode: MediaLayoutMode? = null,
  gridColumns: Int? = null,
  contentPadding: PaddingValues = PaddingValues(),
  listState: LazyListState = rememberLazyListState(),
  gridState: LazyGridState = rememberLazyGridState(),
  footer: (@Composable () -> Unit)? = null,
) {
  // BrowserPreferences comes from Koin, and its preferences are collected as state, so changing
  // the stored layout or column count recomposes this list.
  val preferences = koinInject<BrowserPreferences>()
  // An explicit mediaLayoutMode wins; the stored preference is only read when the argument is
  // null.
  val layout = mediaLayoutMode ?: preferences.mediaLayoutMode.collectAsState().value
  // Both stored column counts are collected here and handed to gridColumnsFor below; an explicit
  // gridColumns argument takes their place.
  val portrait by preferences.videoGridColumnsPortrait.collectAsState()
  val landscape by preferences.videoGridColumnsLandscape.collectAsState()
  val columns = gridColumns ?: gridColumnsFor(portrait, landscape)
  // Folders come first, then videos, each group keeping its incoming order. For example [v1, f1,
  // v2, f2] becomes [f1, f2, v1, v2]. Any item that is neither a folder nor yields a Video from
  // videoOf matches neither filter and is dropped, so the empty checks below count only drawable
  // items.
  val sorted = items.filter { it is VideoFolder || it is FileSystemItem.Folder } + items.filter { videoOf(it) != null }
  // In selection mode a tap toggles the item instead of opening it. Long presses always go to
  // onItemLongClick, which is also the default toggle.
  val click: (Any) -> Unit = { if (isInSelectionMode) onToggleSelection(it) else onItemClick(it) }

  Box(modifier.fillMaxSize()) {
    when {
      // The spinner shows only when nothing is drawable yet; items already present stay visible
      // while isLoading is true. This branch must come before the plain empty check.
      sorted.isEmpty() && isLoading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
      sorted.isEmpty() -> EmptyState(emptyIcon, emptyTitle, emptyMessage)
      // Any layout other than GRID falls through to the list branch.
      layout == MediaLayoutMode.GRID ->
        LazyVerticalGrid(
          columns = GridCells.Fixed(columns.coerceAtLeast(1)),
          state = gridState,
          contentPadding = contentPadding,
          modifier = Modifier.fillMaxSize(),
        ) {
          // Lazy layouts need unique keys, so sorted must not hold two entries that getItemId maps
          // to the same key. For example, a Video and a VideoWithPlaybackInfo with the same path
          // both become "video:" plus that path.
          items(sorted, key = { getItemId(it) }) { item ->
            ExplorerItem(item, uiSettings, true, columns, click, onItemLongClick, isSelected(item), recentlyPlayedFilePath)
          }
          // maxLineSpan makes the footer fill a whole row below the grid instead of taking a
          // single cell.
          if (footer != null) item(span = { GridItemSpan(maxLineSpan) }) { footer() }
        }
      else ->
        LazyColumn(state = listState, contentPadding = contentPadding, modifier = Modifier.fillMaxSize()) {
          // Rows are drawn as non-grid cards with a column count of 1.
          items(sorted, key = { getItemId(it) }) { item ->
            ExplorerItem(item, uiSettings, false, 1, click, onItemLongClick, isSelected(item), recentlyPlayedFilePath)
          }
          // The footer is the last lazy item, so it scrolls with the list rather than staying
          // pinned.
          if (footer != null) item { footer() }
        }
    }
  }
}

/** One explorer entry drawn with the card of its kind. */
@Composable
private fun ExplorerItem(
  item: Any,
  uiSettings: UiSettings,
  grid: Boolean,
  columns: Int,
  onClick: (Any) -> Unit,
  onLongClick: (Any) -> Unit,
  selected: Boolean,
  recentlyPlayedFilePath: String?,
) {
  // Library folders use FolderCard, which is marked recently played when the played file's parent
  // path equals the folder path: "/a/b/c.mp4" gives "/a/b". A path without "/" gives "", which
  // matches only a folder with an empty path. File-system folders use BaseMediaCard with a folder
  // icon and a line such as "3 Items (1.2 GB)", or "1 Item" for a count of one. Name lines are
  // capped at 2 unless unlimitedNameLines is set.
  when (item) {
    is VideoFolder ->
      FolderCard(
        folder = item,
        onClick = { onClick(item) },
        uiSettings = uiSettings,
        isRecentlyPlayed = recentlyPlayedFilePath?.substringBeforeLast("/", "") == item.path,
        isFocused = false,
        isOldlyPlayed = false,
        onLongClick = { onLongClick(item) },
        isSelected = selected,
        onThumbnailClick = null,
        newVideoCount = item.newCount,
        isGridMode = grid,
        gridColumns = columns,
      )
    is FileSystemItem.Folder ->
      BaseMediaCard(
        title = item.name,
        placeholder = {
          Icon(Icons.Filled.Folder, null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(32.dp))
        },
        onClick = { onClick(item) },
        onLongClick = { onLongClick(item) },
        isSelected = selected,
        isGridMode = grid,
        gridColumns = columns,
        maxNameLines = if (uiSettings.unlimitedNameLines) Int.MAX_VALUE else 2,
        thumbnailWidth = 64.dp,
        aspectRatio = 1f,
        showThumbnailBackground = false,
        infoContent = {
          val count = item.videoCount
          Text(
            (if (count == 1) "1 Item" else "$count Items") +
              " (" + Formatter.formatShortFileSize(LocalContext.current, item.totalSize) + ")",
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
          )
        },
      )
    else -> {
      // A non-folder item without a Video draws nothing; items from UnifiedExplorerContent never
      // reach this return, because sorted holds only folders and videos.
      val video = videoOf(item) ?: return
      // Only VideoWithPlaybackInfo carries playback state, so other video kinds get a null
      // progress and are never marked as watched.
      val info = item as? VideoWithPlaybackInfo
      // A video counts as recently played only when its path matches recentlyPlayedFilePath
      // exactly.
      VideoCard(
        video = video,
        onClick = { onClick(item) },
        uiSettings = uiSettings,
        isRecentlyPlayed = video.path == recentlyPlayedFilePath,
        onLongClick = { onLongClick(item) },
        isSelected = selected,
        progress = info?.progressPercentage,
        isOldlyPlayed = info?.isWatched == true,
        onThumbnailClick = null,
        isGridMode = grid,
        gridColumns = columns,
        showFileSize = uiSettings.showSizeChip,
      )
    }
  }
}
