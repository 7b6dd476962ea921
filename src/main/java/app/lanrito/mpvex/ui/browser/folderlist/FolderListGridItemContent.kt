/*
 * Renders one lazy-grid cell for a folder or a video, picking the item by position and turning
 * taps on its card into a call of the caller's handler with that item. These match the list rows
 * except that the cards get isGridMode = true. Selection, recent-play state and new-video count
 * are fixed, and a long press does nothing.
 */
package app.lanrito.mpvex.ui.browser.folderlist

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.lanrito.mpvex.domain.media.model.Video
import app.lanrito.mpvex.domain.media.model.VideoFolder
import app.lanrito.mpvex.preferences.UiSettings
import app.lanrito.mpvex.ui.browser.cards.FolderCard
import app.lanrito.mpvex.ui.browser.cards.VideoCard

@Composable
internal fun LazyGridItemScope.FolderGridItem(
  folders: ArrayList<VideoFolder>,
  index: Int,
  onFolderClick: (VideoFolder) -> Unit,
  uiSettings: UiSettings,
) {
  // index must lie in 0 until folders.size or this throws, so the grid's item count has to come
  // from the same list.
  val folder = folders[index]

  // Keying remember on the handler and the folder keeps a recycled cell from calling the handler
  // with a folder it showed earlier.
  FolderCard(
    folder = folder,
    onClick = remember(onFolderClick, folder) { { onFolderClick(folder) } },
    uiSettings = uiSettings,
    isSelected = false,
    onLongClick = remember { { } },
    isRecentlyPlayed = false,
    // A thumbnail tap does the same as a regular click.
    onThumbClick = remember(onFolderClick, folder) { { onFolderClick(folder) } },
    newVideoCount = 0,
    isGridMode = true,
  )
}

@Composable
internal fun LazyGridItemScope.VideoGridItem(
  videos: ArrayList<Video>,
  index: Int,
  onVideoClick: (Video) -> Unit,
  uiSettings: UiSettings,
) {
  // Same bounds rule as for folders: index must come from this videos list.
  val video = videos[index]

  // Click lambdas are keyed on handler and video, so a new video or handler yields a new lambda.
  VideoCard(
    video = video,
    onClick = remember(onVideoClick, video) { { onVideoClick(video) } },
    uiSettings = uiSettings,
    onLongClick = remember { { } },
    isRecentlyPlayed = false,
    // A thumbnail tap does the same as a regular click.
    onThumbClick = remember(onVideoClick, video) { { onVideoClick(video) } },
    isGridMode = true,
  )
}
