/*
 * Supplies the content of a vertical grid by adding one item per video and rendering each cell
 * with VideoListScreenLambda27. Besides the row data and callbacks, this path also carries the
 * column count and the layout mode to each cell.
 */
package app.lanrito.mpvex.ui.browser.videolist

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lanrito.mpvex.preferences.MediaLayoutMode
import app.lanrito.mpvex.preferences.UiSettings
import app.lanrito.mpvex.ui.browser.playlist.PlaylistScreenLambda8
import app.lanrito.mpvex.ui.browser.selection.SelectionManager
import app.lanrito.mpvex.domain.media.model.Video

class VideoListScreenLambda24(
  private val videos: List<VideoWithPlaybackInfo>,
  private val currentPath: String?,
  private val selectionManager: SelectionManager,
  private val onVideoPrimary: (Video) -> Unit,
  private val onVideoSecondary: (Video) -> Unit,
  private val settings: UiSettings,
  private val gridColumns: Int,
  private val useAlternateAction: State<Boolean>,
  private val layoutMode: MutableState<MediaLayoutMode>,
  private val showExtraInfo: State<Boolean>,
) : (LazyGridScope) -> Unit {
  /**
   * The parameter name LazyVerticalGrid is kept as it stands; it is the grid scope receiving the
   * items.
   */
  override fun invoke(LazyVerticalGrid: LazyGridScope) {
    val items: LazyGridScope = LazyVerticalGrid
    // The count equals videos.size, so an empty list adds no cells, and every index the cell
    // lambda receives falls inside the list.
    items.items(
      count = videos.size,
      key = PlaylistScreenLambda8(videos, 4),
      itemContent = composableLambdaInstance(
        -1295451552,
        true,
        VideoListScreenLambda27(videos, currentPath, selectionManager, onVideoPrimary, onVideoSecondary, settings, gridColumns, useAlternateAction, layoutMode, showExtraInfo),
      ) as @Composable LazyGridItemScope.(Int) -> Unit,
    )
  }
}
