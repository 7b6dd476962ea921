/*
 * Stand-in for the mpv engine's fast-thumbnail helper (native FFmpeg code), which no registry
 * serves. Of it the code calls only the attached-picture read; here the picture is read with
 * Android's MediaMetadataRetriever and scaled down to fit the asked size.
 */
package `is`.xyz.jalvator

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever

object FastThumbnails {
  /** The picture attached to the media file at [path], its longer side at most [dimension]; null when it has none. */
  fun getEmbeddedPictureAsync(path: String, dimension: Int): Bitmap? {
    val retriever = MediaMetadataRetriever()
    val bytes = try {
      retriever.setDataSource(path)
      retriever.embeddedPicture
    } finally {
      runCatching { retriever.release() }
    } ?: return null
    val picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
    val scale = dimension.toFloat() / maxOf(picture.width, picture.height)
    if (scale >= 1f) return picture
    return Bitmap.createScaledBitmap(picture, (picture.width * scale).toInt().coerceAtLeast(1), (picture.height * scale).toInt().coerceAtLeast(1), true)
  }
}
