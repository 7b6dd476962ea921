/*
 * Renders one lazy-list row for a folder or a video, picking the item by position and turning taps
 * on its card into a call of the caller's handler with that item. Both functions pass fixed values
 * for selection, recent-play state and new-video count, and a long press does nothing, so rows
 * drawn here never show as selected.
 */
package app.lanrito.mpvex.ui.browser.folderlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.lanrito.mpvex.domain.media.model.Video
import app.lanrito.mpvex.domain.media.model.VideoFolder
import app.lanrito.mpvex.preferences.UiSettings
import app.lanrito.mpvex.ui.browser.cards.FolderCard
import app.lanrito.mpvex.ui.browser.cards.VideoCard

@Composable
internal fun LazyItemScope.FolderListItem(
  folders: ArrayList<VideoFolder>,
  index: Int,
  onFolderClick: (VideoFolder) -> Unit,
  uiSettings: UiSettings,
) {
  // Indexing throws when index is outside 0 until folders.size, so the caller must take index from
  // this same list.
  val folder = folders[index]

  // Keying remember on both the handler and the folder rebuilds the lambda when either changes, so
  // a reused row never reports a previous folder.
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
    isGridMode = false,
  )
}

@Composable
internal fun LazyItemScope.VideoListItem(
  videos: ArrayList<Video>,
  index: Int,
  onVideoClick: (Video) -> Unit,
  uiSettings: UiSettings,
) {
  // As with folders, index must lie within videos, or the lookup throws.
  val video = videos[index]

  // The click lambdas are keyed on handler and video for the same reason as in the folder row.
  VideoCard(
    video = video,
    onClick = remember(onVideoClick, video) { { onVideoClick(video) } },
    uiSettings = uiSettings,
    onLongClick = remember { { } },
    isRecentlyPlayed = false,
    // A thumbnail tap does the same as a regular click.
    onThumbClick = remember(onVideoClick, video) { { onVideoClick(video) } },
    isGridMode = false,
  )
}
