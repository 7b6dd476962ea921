/*
 * Turns a tap on a video into a selection toggle while the manager is in selection mode, or into
 * playback through MediaUtils.playFile otherwise. classId 0 tags playback with video_list and any
 * other value with media_library_list.
 */
package xyz.jalvator.rex.ui.browser.videolist

import android.content.Context

import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.utils.media.MediaUtils

class VideoListItemClickHandler(
  private val manager: SelectionManager<Video, *>,
  private val context: Context,
  private val classId: Int
) : Function1<Video, Unit> {
  override fun invoke(video: Video) {
    when (classId) {
      0 -> {
        if (manager.isInSelectionMode) {
          manager.toggle(video)
        } else {
          MediaUtils.playFile(video, context, "video_list")
        }
      }
      else -> {
        if (manager.isInSelectionMode) {
          manager.toggle(video)
        } else {
          MediaUtils.playFile(video, context, "media_library_list")
        }
      }
    }
  }
}
