/*
 * Fills a Compose thumbnail state once, loading the bitmap on the IO dispatcher.
 */
package xyz.jalvator.rex.ui.browser.you

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.thumbnail.ThumbnailRepository

private suspend fun loadThumbnail(
  thumbnailKey: String?,
  activeVideo: Video?,
  showThumbnails: Boolean,
  thumbnailState: MutableState<Bitmap?>,
  thumbnailRepository: ThumbnailRepository,
  thumbWidthPx: Int,
  thumbHeightPx: Int,
) {
  // Loads only when a key and video exist, thumbnails are shown and no bitmap is held yet, so
  // calls after a non-null result do nothing.
  if (thumbnailKey != null && activeVideo != null && thumbnailState.value == null && showThumbnails) {
    thumbnailState.value = withContext(Dispatchers.IO) {
      haveThumbnail(thumbnailRepository, activeVideo, thumbWidthPx, thumbHeightPx)
    }
  }
}
