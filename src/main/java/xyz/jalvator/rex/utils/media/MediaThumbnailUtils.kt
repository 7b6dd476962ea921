package xyz.jalvator.rex.utils.media

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri

/** Thumbnails of media the player lists (the class's compiled form, MediaThumbnailUtils.java, stays out). */
object MediaThumbnailUtils {
  /** A frame of the playlist item at [uri] (cached by the caller under [cacheKey]), or null when none can be read. */
  fun getPlaylistItemThumbnail(context: Context, uri: Uri, @Suppress("UNUSED_PARAMETER") cacheKey: String): Bitmap? =
    runCatching {
      MediaMetadataRetriever().run {
        try {
          setDataSource(context, uri)
          frameAtTime
        } finally {
          release()
        }
      }
    }.getOrNull()
}
