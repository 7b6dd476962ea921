/*
 * Adds one grid cell per entry of a mixed list of folders and videos, choosing the card by the
 * entry's runtime type. Taps and long presses are handed back with the entry itself, so the caller
 * decides what a click means, such as opening an item or toggling its selection. Only folder cards
 * show the selected state.
 */
package app.lanrito.mpvex.ui.browser.folderlist

import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.lanrito.mpvex.domain.media.model.Video
import app.lanrito.mpvex.domain.media.model.VideoFolder
import app.lanrito.mpvex.preferences.UiSettings
import app.lanrito.mpvex.ui.browser.cards.FolderCard
import app.lanrito.mpvex.ui.browser.cards.VideoCard
import app.lanrito.mpvex.ui.browser.selection.SelectionManager

internal fun LazyGridScope.PinnedContent(
  items: List<Any>,
  title: String,
  selected: Set<Any>,
  videos: List<Video>,
  selectionManager: SelectionManager,
  selecting: Boolean,
  onItemClick: (Any) -> Unit,
  onItemLongClick: (Any) -> Unit,
  settings: UiSettings,
  viewMode: Int,
) {
  // No key is given, so cells are tracked by position and shift when entries are inserted or
  // removed.
  items(count = items.size) { index ->
    val item = items[index]
    // Membership uses the entries' equals, so an equal copy of a selected object counts as
    // selected.
    val isSelected = item in selected

    // An entry that is neither a VideoFolder nor a Video matches no branch, and its cell stays
    // empty.
    when (item) {
      is VideoFolder -> {
        FolderCard(
          folder = item,
          onClick = { onItemClick(item) },
          uiSettings = settings,
          isSelected = isSelected,
          onLongClick = { onItemLongClick(item) },
          isRecentlyPlayed = false,
          onThumbClick = { onItemClick(item) },
          newVideoCount = 0,
          isGridMode = true,
        )
      }

      is Video -> {
        VideoCard(
          video = item,
          onClick = { onItemClick(item) },
          uiSettings = settings,
          onLongClick = { onItemLongClick(item) },
          isRecentlyPlayed = false,
          onThumbClick = { onItemClick(item) },
          isGridMode = true,
        )
      }
    }
  }
}
