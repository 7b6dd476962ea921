/*
 * Declares one suspending call that takes a path or video, a thumbnail repository, settings and a
 * pixel size, and is given a Compose state slot for the bitmap.
 */
package xyz.jalvator.rex.ui.player

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.thumbnail.ThumbnailRepository
import xyz.jalvator.rex.preferences.UiSettings

/** Thumbnails of the videos the player lists. */
interface PlayerThumbnails {
  /**
   * It returns nothing, so the caller can only get a bitmap through thumbnailState; filePath and
   * video may each be null.
   */
  suspend fun loadThumbnail(
    filePath: String?,
    video: Video?,
    uiPreferences: UiSettings,
    thumbnailState: MutableState<Bitmap?>,
    thumbnailRepository: ThumbnailRepository,
    widthPx: Int,
    heightPx: Int,
  )
}
