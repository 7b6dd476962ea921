/*
 * Starts playlist edits in the background on the given scope and returns a fixed result at once
 * instead of waiting for the edits to finish.
 */
package xyz.jalvator.rex.ui.browser.playlist

import kotlin.Pair
import kotlin.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.ui.browser.medialibrary.MediaLibraryViewModel

class SelectionManagerAction(
  private val scope: CoroutineScope,
) {
  // The flag is accepted but not used.
  suspend operator fun invoke(
    videos: List<Video>,
    @Suppress("UNUSED_PARAMETER") selected: Boolean,
    viewModel: PlaylistViewModel,
    playlistRepository: PlaylistRepository,
  ): Pair<Int, Int> {
    // The click processing is launched rather than awaited, so it may still be running when the
    // caller receives the pair.
    scope.launch {
      ProcessPlaylistVideoClick(videos, viewModel, playlistRepository)()
    }
    // The first value is the count of videos passed in, for example 3 for three videos; the second
    // is always 0.
    return videos.size to 0
  }

  suspend operator fun invoke(
    video: Video,
    playlistId: String,
    viewModel: MediaLibraryViewModel,
  ): Result<Unit> {
    scope.launch {
      RemoveVideoFromPlaylistWithView(video, playlistId, viewModel)()
    }
    // Success is returned as soon as the removal is launched, so it does not reflect how the
    // removal itself turns out.
    return Result.success(Unit)
  }
}
