/*
 * Renders the playlists shelf from observed state as an empty placeholder card, a grid of weighted
 * cells or a vertical list, chosen by the layout mode. The visible slice is cut first, so the
 * empty check, the grid chunking and the list all work on the same truncated list. Every card
 * pushes a detail screen for its playlist onto the navigation back stack on tap. On long press it
 * stores the pressed playlist in selectedPlaylist, leaving the caller to react to that shared
 * state.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlaylistPlay
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack

import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.preferences.MediaLayoutMode
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.cards.PlaylistCard
import xyz.jalvator.rex.ui.browser.playlist.PlaylistDetailScreen
import xyz.jalvator.rex.ui.browser.playlist.PlaylistWithCount

// Playlists shelf: up to three grid rows, or up to eight list entries.
@Composable
internal fun PlaylistsBody(
  backStack: NavBackStack,
  playlists: State<List<PlaylistWithCount>>,
  settingsStateFlow: State<UiSettings?>,
  layoutMode: State<MediaLayoutMode>,
  columns: Int,
  selectedPlaylist: MutableState<PlaylistEntity?>,
) {
  val gridMode = layoutMode.value == MediaLayoutMode.GRID
  val visible =
    if (gridMode) {
      // With columns = 4 this keeps at most 12 playlists, exactly three full rows; columns = 0
      // gives an empty slice, so the empty card is shown instead of a grid.
      playlists.value.take(columns * 3)
    } else {
      playlists.value.take(8)
    }

  when {
    // The check runs on the truncated slice, so with a positive column count it is empty only when
    // there are no playlists at all.
    visible.isEmpty() -> {
      YouScreen.ShelfEmptyCard(
        icon = Icons.Default.PlaylistPlay,
        title = stringResource(R.string.no_playlists_yet),
        subtitle = "Custom playlists you create will appear here",
        null,
      )
    }
    gridMode -> {
      // Grid: chunk playlists into rows.
      Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
      ) {
        // chunked makes rows of columns items, the last possibly shorter; for example, 7 playlists
        // with columns = 3 give rows of 3, 3 and 1, and the last row gets two spacers.
        visible.chunked(columns).forEach { row ->
          Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
          ) {
            row.forEach { entry ->
              Box(modifier = Modifier.weight(1f)) {
                // The grid card also receives the column count, which the list card below does
                // not.
                PlaylistCard(
                  playlist = entry.playlist,
                  itemCount = entry.itemCount,
                  settings = settingsStateFlow.value,
                  onClick = { backStack.add(PlaylistDetailScreen(entry.playlist.id)) },
                  onLongClick = { selectedPlaylist.value = entry.playlist },
                  isGrid = true,
                  columns = columns,
                  coverPath = entry.firstItemPath,
                )
              }
            }
            // Pad the row to keep column widths stable when the last row isn't full.
            repeat(columns - row.size) { Spacer(modifier = Modifier.weight(1f)) }
          }
        }
      }
    }
    else -> {
      // List: vertical stack.
      Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
      ) {
        // List mode ignores the column count and shows at most the eight entries taken above.
        visible.forEach { entry ->
          PlaylistCard(
            playlist = entry.playlist,
            itemCount = entry.itemCount,
            settings = settingsStateFlow.value,
            onClick = { backStack.add(PlaylistDetailScreen(entry.playlist.id)) },
            onLongClick = { selectedPlaylist.value = entry.playlist },
            isGrid = false,
            coverPath = entry.firstItemPath,
          )
        }
      }
    }
  }
}
