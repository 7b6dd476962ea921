/*
 * Helpers for the player controls and the video browser. One keeps a pressed flag set while a
 * press lasts, and one builds a UiSettings from a positional array and emits it. One refreshes the
 * folder list on the IO dispatcher, and one removes deleted videos from the video list state
 * before asking the view model to delete them.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.ui.browser.folderlist.FolderListViewModel
import xyz.jalvator.rex.ui.browser.videolist.VideoListViewModel

internal suspend fun pressAndRelease(
  isPressed: MutableState<Boolean>,
  scope: PressGestureScope,
) {
  isPressed.value = true
  // This returns whether the pointer was released or the press was cancelled, and the flag is
  // cleared in both cases.
  scope.tryAwaitRelease()
  isPressed.value = false
}

/**
 * Each slot is cast to the constructor parameter in the same position, and index 9 is the only
 * Int, so a wrong order or type throws ClassCastException.
 */
internal suspend fun emitUiSettings(
  flowCollector: FlowCollector<UiSettings>,
  v: Array<Any?>,
) = flowCollector.emit(
  UiSettings(
    v[0] as Boolean,
    v[1] as Boolean,
    v[2] as Boolean,
    v[3] as Boolean,
    v[4] as Boolean,
    v[5] as Boolean,
    v[6] as Boolean,
    v[7] as Boolean,
    v[8] as Boolean,
    v[9] as Int,
    v[10] as Boolean,
    v[11] as Boolean,
  ),
)

suspend fun refreshFolderList(paths: List<Video>, folderListViewModel: FolderListViewModel) =
  withContext(Dispatchers.IO) {
    folderListViewModel.refresh(paths, false)
  }

suspend fun removeDeletedVideos(paths: List<Video>, videoListViewModel: VideoListViewModel) {
  // Videos are matched by path, falling back to the URI string when the path is blank, and both
  // lists below use this same key.
  val deletedPaths = paths.map { it.path.ifBlank { it.uri.toString() } }.toSet()

  videoListViewModel._videos.value =
    videoListViewModel._videos.value.filterNot { video ->
      val path = video.path.ifBlank { video.uri.toString() }
      deletedPaths.contains(path)
    }

  videoListViewModel._videosWithPlaybackInfo.value =
    videoListViewModel._videosWithPlaybackInfo.value.filterNot { vwpi ->
      val path = vwpi.video.path.ifBlank { vwpi.video.uri.toString() }
      deletedPaths.contains(path)
    }

  // The flag is only set here, when filtering leaves no videos.
  if (videoListViewModel._videos.value.isEmpty()) {
    videoListViewModel._videosWereDeletedOrMoved.value = true
  }

  videoListViewModel.deleteVideos(paths)
}
