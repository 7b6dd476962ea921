/*
 * Compose pieces of the media library screen: the videos tab, the selection dock and a developer
 * dialog. The videos tab filters the list by the search query and uses the filtered order as the
 * play queue. It also reports to the caller whether its list or its grid has scrolled past the
 * first item. The dock builds its commands only from the flags and callbacks it receives. The
 * developer dialog rebuilds the media index through the injected repository.
 */
package xyz.jalvator.rex.ui.browser.medialibrary

import android.widget.Toast
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DriveFileRenameOutline
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.compose.koinInject
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preferences.SortOrder
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.preferences.VideoSortType
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.LocalNavigationBarHeight
import xyz.jalvator.rex.ui.browser.components.SelectionOverflowAction
import xyz.jalvator.rex.ui.browser.components.UnifiedExplorerContent
import xyz.jalvator.rex.ui.browser.filesystem.SelectionActionBar
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.videolist.VideoWithPlaybackInfo

/**
 * The library's videos, those whose name holds [searchQuery] while searching. A tap plays the
 * video with the shown list queued ([onVideoClick]), a long press chooses it. [onHideHeaderChange]
 * hears whether the list is scrolled away from its top.
 */
@Composable
fun VideosTabContent(
  videos: List<Video>,
  videosWithPlaybackInfo: List<VideoWithPlaybackInfo>,
  isLoading: Boolean,
  hasLoaded: Boolean,
  layoutMode: UiSettings,
  recentlyPlayedFilePath: String?,
  pinnedPaths: List<String>,
  onVideoClick: (Video, List<Video>) -> Unit,
  selectionManager: SelectionManager<Video, Long>,
  searchQuery: String,
  continueWatchingPaths: List<String>,
  onDeleteVideo: (Video) -> Unit,
  onCreatePlaylist: (List<Video>) -> Unit,
  onAddToPlaylistClick: (List<Video>) -> Unit,
  onRenameClick: (Video) -> Unit,
  onPinToggleClick: (Video) -> Unit,
  sortType: VideoSortType,
  sortOrder: SortOrder,
  onSortTypeChanged: (VideoSortType) -> Unit,
  onSortOrderChanged: (SortOrder) -> Unit,
  onHideHeaderChange: (Boolean) -> Unit,
) {
  // A blank query, whether empty or only spaces, shows every video. Otherwise the display name
  // must contain the query in any case; for example, "cat" keeps "Cats.mp4" and drops "Dog.mp4".
  val shown =
    if (searchQuery.isBlank()) videosWithPlaybackInfo
    else videosWithPlaybackInfo.filter { it.video.displayName.contains(searchQuery, ignoreCase = true) }
  // The queue is the filtered list in its shown order, so a tap during a search queues only the
  // videos the search left visible.
  val queue = shown.map { it.video }
  val listState = rememberLazyListState()
  val gridState = rememberLazyGridState()
  // True once either the list or the grid has moved past its first item. derivedStateOf notifies
  // readers only when this boolean flips, not on every scroll offset. Both scroll states are
  // remembered here, so they start over whenever this composable re-enters composition.
  val scrolled by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 || gridState.firstVisibleItemIndex > 0 } }
  // Runs once at start with the current value, then again on each flip, so the caller hears only
  // changes and never a stream of repeats.
  LaunchedEffect(scrolled) { onHideHeaderChange(scrolled) }
  // Items pass through the shared explorer as a general type, so each callback casts back to
  // VideoWithPlaybackInfo, and selection is tracked by video id. The loading indicator shows only
  // until the first load has finished, so a later reload keeps the old list on screen. The bottom
  // padding is the navigation bar height plus 90 dp.
  UnifiedExplorerContent(
    items = shown,
    uiSettings = layoutMode,
    onItemClick = { item -> (item as VideoWithPlaybackInfo).video.let { onVideoClick(it, queue) } },
    isLoading = isLoading && !hasLoaded,
    onItemLongClick = { item -> selectionManager.toggle((item as VideoWithPlaybackInfo).video) },
    isInSelectionMode = selectionManager.isInSelectionMode,
    isSelected = { item -> selectionManager.isSelected((item as VideoWithPlaybackInfo).video.id) },
    emptyTitle = stringResource(R.string.no_videos_in_folder),
    emptyMessage = stringResource(R.string.no_videos_in_folder_desc),
    emptyIcon = Icons.Filled.VideoLibrary,
    recentlyPlayedFilePath = recentlyPlayedFilePath,
    contentPadding = PaddingValues(start = 8.dp, end = 8.dp, bottom = LocalNavigationBarHeight.current + 90.dp),
    listState = listState,
    gridState = gridState,
  )
}

/** The commands on the chosen videos, docked at the bottom while choosing: rename (one video), delete, add to playlist, mark as. */
@Composable
fun MediaLibrarySelectionDock(
  canRename: Boolean,
  onRename: () -> Unit,
  onDelete: () -> Unit,
  onAddToPlaylist: () -> Unit,
  onMarkAs: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // listOfNotNull drops the rename entry when canRename is false, leaving three commands instead
  // of four. The order is always rename, delete, add to playlist, then mark as.
  SelectionActionBar(
    listOfNotNull(
      if (canRename) SelectionOverflowAction(Icons.Filled.DriveFileRenameOutline, stringResource(R.string.rename), onRename) else null,
      SelectionOverflowAction(Icons.Filled.Delete, stringResource(R.string.delete), onDelete),
      SelectionOverflowAction(Icons.AutoMirrored.Filled.PlaylistAdd, stringResource(R.string.add_to_playlist), onAddToPlaylist),
      SelectionOverflowAction(Icons.Filled.CheckCircle, stringResource(R.string.mark_as), onMarkAs),
    ),
    modifier,
  )
}

/** The library's developer options: rebuilding the media index (a full rescan of the library folders). */
@Composable
fun MediaLibraryDevOptionsDialog(onDismiss: () -> Unit) {
  // The click handler calls refresh() and then, as soon as it returns, shows the done toast and
  // dismisses the dialog. The confirm button only dismisses.
  val index = koinInject<HybridMediaIndexRepository>()
  val context = LocalContext.current
  AlertDialog(
    onDismissRequest = onDismiss,
    title = { Text("Developer options") },
    text = {
      TextButton(
        onClick = {
          index.refresh()
          Toast.makeText(context, R.string.pref_rebuild_media_index_done, Toast.LENGTH_SHORT).show()
          onDismiss()
        },
      ) { Text(stringResource(R.string.pref_rebuild_media_index_title)) }
    },
    confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.generic_cancel)) } },
  )
}
