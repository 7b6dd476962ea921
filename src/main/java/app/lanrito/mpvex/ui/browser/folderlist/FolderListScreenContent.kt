/*
 * Lays out a mixed list of folders and videos in a vertical grid whose column count follows the
 * view mode, then fills it through PinnedContent. Scroll position lives in the caller's gridState,
 * and clicks and long presses go straight back to the caller's handlers.
 */
package app.lanrito.mpvex.ui.browser.folderlist

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.lanrito.mpvex.domain.media.model.Video
import app.lanrito.mpvex.preferences.UiSettings
import app.lanrito.mpvex.ui.browser.selection.SelectionManager

@Composable
internal fun GridContent(
  folders: List<Any>,
  videos: List<Video>,
  settings: UiSettings,
  title: String,
  selected: Set<Any>,
  viewMode: Int,
  selecting: Boolean,
  horizontalPadding: Dp,
  gridState: LazyGridState,
  bottomPadding: Dp,
  selectionManager: SelectionManager,
  onItemClick: (Any) -> Unit,
  onItemLongClick: (Any) -> Unit,
) {
  // Horizontal padding sits outside the scrolling area, while the bottom padding is content
  // padding, so the last row can scroll clear of the bottom edge.
  LazyVerticalGrid(
    state = gridState,
    modifier = Modifier
      .padding(horizontal = horizontalPadding)
      .fillMaxSize(),
    contentPadding = PaddingValues(
      bottom = bottomPadding,
    ),
    columns = if (viewMode == 2) {
      // Only viewMode 2 gives two columns; any other value, such as 0 or 1, falls through to a
      // single column.
      GridCells.Fixed(
        2,
      )
    } else {
      GridCells.Fixed(1)
    },
  ) {
    // Arguments are passed by position, so their order must match PinnedContent's parameters.
    // Swapping onItemClick and onItemLongClick would still compile because both have the same
    // type.
    PinnedContent(
      folders,
      title,
      selected,
      videos,
      selectionManager,
      selecting,
      onItemClick,
      onItemLongClick,
      settings,
      viewMode,
    )
  }
}
