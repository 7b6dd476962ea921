/*
 * Shows the play history as a lazy list of SelectableListRow entries for videos and for playlists
 * played from. The caller owns the selection manager and the isInSelectionMode flag. A tap either
 * toggles selection or hands off to onPlayVideo or onOpenStream, so this code neither plays nor
 * navigates by itself. Headlines follow the file-extension and name-line settings, and the video
 * whose path equals lastRecentlyPlayedFilePath is drawn bold in the primary color.
 */
package xyz.jalvator.rex.ui.browser.recentlyplayed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistPlay
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation3.runtime.NavKey
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.LocalNavigationBarHeight
import xyz.jalvator.rex.ui.browser.components.ContentSurfaceContainer
import xyz.jalvator.rex.ui.browser.playlist.PlaylistDetailScreen
import xyz.jalvator.rex.ui.browser.playlist.SelectableListRow
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.states.EmptyState

/**
 * The history list: a tap plays a video ([onPlayVideo]) or opens a playlist ([onOpenStream] with
 * its screen), or toggles the entry in selection mode; a long press starts a selection. The file
 * played last is marked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecentItemsContent(
  recentItems: List<RecentlyPlayedItem>,
  playlistRepository: PlaylistRepository,
  uiSettings: UiSettings,
  lastRecentlyPlayedFilePath: String?,
  selectionManager: SelectionManager<RecentlyPlayedItem, RecentlyPlayedItem>,
  onPlayVideo: (Video) -> Unit,
  onOpenStream: (NavKey) -> Unit,
  modifier: Modifier,
  isInSelectionMode: Boolean,
  listState: LazyListState,
  gridState: LazyGridState,
  isRefreshing: MutableState<Boolean>,
  onRefresh: (Any?) -> Unit,
  topAppBarState: TopAppBarState = rememberTopAppBarState(),
) {
  ContentSurfaceContainer(bottomPadding = LocalNavigationBarHeight.current, modifier = modifier) {
    if (recentItems.isEmpty()) {
      EmptyState(
        Icons.Filled.Movie,
        stringResource(R.string.no_recently_played_items),
        stringResource(R.string.no_recently_played_items_message),
      )
      // Returning here keeps the empty state as the container's only content, so no list is
      // composed.
      return@ContentSurfaceContainer
    }
    LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
      // Keys join the path or playlist id with the timestamp, so the same file played at two times
      // gives two distinct keys: "video_/movies/a.mkv_42" and "video_/movies/a.mkv_97".
      items(recentItems, key = { recentItemKey(it) }) { item ->
        val selected = selectionManager.isSelected(item)
        // Selection mode is read from the isInSelectionMode parameter, not from the selection
        // manager, so the caller must keep the two in step.
        val onClick = {
          if (isInSelectionMode) {
            selectionManager.toggle(item)
          } else {
            when (item) {
              is RecentlyPlayedItem.VideoItem -> onPlayVideo(item.video)
              is RecentlyPlayedItem.PlaylistItem -> onOpenStream(PlaylistDetailScreen(item.playlist.id))
            }
          }
        }
        // Only video entries can be marked; a playlist entry never counts as the last played file.
        val isLast = item is RecentlyPlayedItem.VideoItem && item.video.path == lastRecentlyPlayedFilePath
        // The headline drops only the last extension when extensions are hidden: "clip.final.mp4"
        // shows as "clip.final", and a name with no dot shows unchanged. Unlimited name lines set
        // maxLines to Int.MAX_VALUE instead of 2.
        SelectableListRow(
          selected = selected,
          icon = if (item is RecentlyPlayedItem.PlaylistItem) Icons.AutoMirrored.Filled.PlaylistPlay else Icons.Filled.Movie,
          onClick = onClick,
          onLongClick = { selectionManager.toggle(item) },
          headline = {
            Text(
              when (item) {
                is RecentlyPlayedItem.VideoItem ->
                  if (uiSettings.showFileExtension) item.video.displayName else item.video.displayName.substringBeforeLast('.')
                is RecentlyPlayedItem.PlaylistItem -> item.playlist.name
              },
              maxLines = if (uiSettings.unlimitedNameLines) Int.MAX_VALUE else 2,
              overflow = TextOverflow.Ellipsis,
              fontWeight = if (isLast) FontWeight.Bold else null,
              color = if (isLast) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            )
          },
          supporting =
            when (item) {
              is RecentlyPlayedItem.VideoItem -> item.video.durationFormatted
              is RecentlyPlayedItem.PlaylistItem -> if (item.videoCount == 1) "1 video" else "${item.videoCount} videos"
            },
        )
      }
    }
  }
}

/**
 * The "video_" and "playlist_" prefixes keep a video key from matching a playlist key that happens
 * to share the same text.
 */
private fun recentItemKey(item: RecentlyPlayedItem): String =
  when (item) {
    is RecentlyPlayedItem.VideoItem -> "video_" + item.video.path + "_" + item.timestamp
    is RecentlyPlayedItem.PlaylistItem -> "playlist_" + item.playlist.id + "_" + item.timestamp
  }
