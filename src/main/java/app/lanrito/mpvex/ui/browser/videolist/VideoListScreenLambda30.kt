/*
 * Binds a callback to one list entry so a click handler needs no arguments. Every classId branch
 * makes the same call; ids 0–3 come from list rows and 4–7 from grid cells.
 */
package app.lanrito.mpvex.ui.browser.videolist

import app.lanrito.mpvex.domain.media.model.Video

// Passes the video of the captured entry to the captured callback.
class VideoListScreenLambda30(
  private val callback: (Video) -> Unit,
  private val info: VideoWithPlaybackInfo,
  private val classId: Int,
) : () -> Unit {
  override fun invoke() { when (this.classId) { 0 -> callback(info.video)
    1 -> callback(info.video)
    2 -> callback(info.video)
    3 -> callback(info.video)
    4 -> callback(info.video)
    5 -> callback(info.video)
    6 -> callback(info.video)
    else -> callback(info.video) } }
}
