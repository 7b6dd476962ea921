/*
 * Renders the You screen's playlists shelf inside a lazy list item, as a grid of equal-width cards
 * or as a vertical list of cards, and shows an empty-state card when nothing is left after
 * capping. Playlists are read from state and capped before layout. Tapping a card pushes a
 * playlist detail destination onto the shared back stack. Long-pressing writes the playlist into
 * selectedPlaylist for the caller to act on.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistPlay
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.preferences.MediaLayoutMode
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.cards.PlaylistCard
import xyz.jalvator.rex.ui.browser.playlist.PlaylistDetailScreen
import xyz.jalvator.rex.ui.browser.playlist.PlaylistWithCount

// Playlists shelf: up to three rows of columnCount cards in grid mode, otherwise up to eight list rows.
@Composable
internal fun LazyItemScope.YouScreenPlaylistsContent(
  columnCount: Int,
  layoutMode: State<MediaLayoutMode>,
  playlists: State<List<PlaylistWithCount>>,
  stack: NavBackStack<NavKey>,
  uiSettings: State<UiSettings>,
  selectedPlaylist: MutableState<PlaylistEntity?>,
) {
  val isGrid = layoutMode.value == MediaLayoutMode.GRID
  // Example: with columnCount 2 the grid takes at most 6 playlists, while list mode always takes
  // at most 8 whatever columnCount is.
  val list =
    if (isGrid) playlists.value.take(columnCount * 3) else playlists.value.take(8)

  // take(0) yields an empty list, so grid mode with columnCount 0 also ends up here, not only an
  // empty playlists value.
  if (list.isEmpty()) {
    YouScreen.ShelfEmptyCard(
      icon = Icons.AutoMirrored.Filled.PlaylistPlay,
      message = stringResource(R.string.no_playlists_yet),
      subtitle = "Custom playlists you create will appear here",
      null,
    )
    // Returning early keeps the shelf from emitting an empty Column after the empty-state card.
    return
  }

  if (isGrid) {
    Column(
      modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
      verticalArrangement = Arrangement.spacedBy(3.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      // chunked needs a positive size, and reaching this line means columnCount was positive.
      // Example: 5 playlists with 2 columns give rows of 2, 2 and 1.
      list.chunked(columnCount).forEach { rowItems ->
        Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.spacedBy(3.dp),
          verticalAlignment = Alignment.Top,
        ) {
          rowItems.forEach { playlistWithCount ->
            Box(
              modifier = Modifier.weight(1f),
              contentAlignment = Alignment.TopStart,
            ) {
              // Keyed on stack and the item, so the lambda is rebuilt only when either changes. It
              // captures the playlist id at that time.
              val onClick: () -> Unit = remember(stack, playlistWithCount) {
                { stack.add(PlaylistDetailScreen(playlistWithCount.playlist.id)) }
              }
              val onLongClick = remember(playlistWithCount) {
                { selectedPlaylist.value = playlistWithCount.playlist }
              }
              // Passing columns lets the card size itself for the grid; the list branch leaves it
              // out.
              PlaylistCard(
                playlist = playlistWithCount.playlist,
                videoCount = playlistWithCount.videoCount,
                uiSettings = uiSettings.value,
                isGridMode = true,
                gridColumns = columnCount,
                thumbnailPath = playlistWithCount.firstThumbnailPath,
                onClick = onClick,
                onLongClick = onLongClick,
              )
            }
          }
          // Pads a short last row with empty weighted spacers so its cards keep the width of cards
          // in full rows; the 5-by-2 example adds one spacer.
          repeat(columnCount - rowItems.size) { Spacer(Modifier.weight(1f)) }
        }
      }
    }
  } else {
    Column(
      modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
      verticalArrangement = Arrangement.spacedBy(3.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      list.forEach { playlistWithCount ->
        val onClick: () -> Unit = remember(stack, playlistWithCount) {
          { stack.add(PlaylistDetailScreen(playlistWithCount.playlist.id)) }
        }
        val onLongClick = remember(playlistWithCount) {
          { selectedPlaylist.value = playlistWithCount.playlist }
        }
        // List cards get no column count.
        PlaylistCard(
          playlist = playlistWithCount.playlist,
          videoCount = playlistWithCount.videoCount,
          uiSettings = uiSettings.value,
          isGridMode = false,
          thumbnailPath = playlistWithCount.firstThumbnailPath,
          onClick = onClick,
          onLongClick = onLongClick,
        )
      }
    }
  }
}
