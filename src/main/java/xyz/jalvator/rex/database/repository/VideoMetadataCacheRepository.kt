package xyz.jalvator.rex.database.repository

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import java.io.File
import xyz.jalvator.rex.database.dao.VideoMetadataDao
import xyz.jalvator.rex.database.entities.VideoMetadataEntity
import xyz.jalvator.rex.domain.media.model.Video

/**
 * Metadata of media files (duration, size in pixels, rotation, frame rate, artist, album), read
 * with MediaMetadataRetriever and kept in video_metadata_cache. A cached row counts only while
 * the file's modification time and size are unchanged.
 */
class VideoMetadataCacheRepository(
  private val context: Context,
  private val dao: VideoMetadataDao,
) {
  data class VideoMetadata(
    val durationMs: Long,
    val width: Int,
    val height: Int,
    val rotation: Int,
    val fps: Float,
    val hasEmbeddedSubtitles: Boolean,
    val subtitleCodec: String,
    val artist: String,
    val album: String,
  )

  data class CacheStats(
    val totalEntries: Int,
    val totalSizeBytes: Long,
  )

  /** The cached metadata of [file], else reads it from the file and caches it; null if unreadable. */
  suspend fun getOrExtractMetadata(file: File, uri: Uri, displayName: String): VideoMetadata? {
    dao.getMetadata(file.absolutePath, file.lastModified(), file.length())?.let { return it.toMetadata() }
    val entity = extract(file, uri, displayName) ?: return null
    dao.insertMetadata(entity)
    return entity.toMetadata()
  }

  /** Width and height as shown (rotation applied) from the cache only; null when not cached. */
  suspend fun getDimensions(video: Video): Pair<Int, Int>? {
    val file = File(video.path)
    val cached = dao.getMetadata(file.absolutePath, file.lastModified(), file.length()) ?: return null
    if (cached.width <= 0 || cached.height <= 0) return null
    return displayed(cached.width, cached.height, cached.rotation)
  }

  /**
   * Reads (or takes from the cache) each file's metadata and reports the shown width and height of
   * every file that has a picture, by path.
   */
  suspend fun extractDimensions(
    files: List<Triple<File, Uri, String>>,
    onDimensions: (String, Int, Int) -> Unit,
  ) {
    for ((file, uri, displayName) in files) {
      val metadata = getOrExtractMetadata(file, uri, displayName) ?: continue
      if (metadata.width <= 0 || metadata.height <= 0) continue
      val (width, height) = displayed(metadata.width, metadata.height, metadata.rotation)
      onDimensions(file.absolutePath, width, height)
    }
  }

  /** Drops the rows of files that no longer exist. */
  suspend fun cleanupStaleEntries() {
    dao.deleteByPaths(dao.getAllPaths().filterNot { File(it).exists() })
  }

  /** Drops rows not read again for [maxAgeMillis] (30 days unless given). */
  suspend fun clearOldCache(maxAgeMillis: Long = MAX_AGE_MILLIS) {
    dao.deleteScannedBefore(System.currentTimeMillis() - maxAgeMillis)
  }

  suspend fun getCacheStats(): CacheStats = CacheStats(dao.getCount(), dao.getTotalSize())

  suspend fun clearAll() {
    dao.clearAll()
  }

  private fun extract(file: File, uri: Uri, displayName: String): VideoMetadataEntity? {
    val retriever = MediaMetadataRetriever()
    return try {
      if (file.canRead()) retriever.setDataSource(file.absolutePath) else retriever.setDataSource(context, uri)
      fun read(key: Int) = retriever.extractMetadata(key)
      val duration = read(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
      val frameCount = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT)?.toLongOrNull() ?: 0L
      VideoMetadataEntity(
        path = file.absolutePath,
        size = file.length(),
        dateModified = file.lastModified(),
        duration = duration,
        width = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0,
        height = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0,
        rotation = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toIntOrNull() ?: 0,
        fps = if (frameCount > 0 && duration > 0) frameCount * 1000f / duration else 0f,
        artist = read(MediaMetadataRetriever.METADATA_KEY_ARTIST).orEmpty(),
        album = read(MediaMetadataRetriever.METADATA_KEY_ALBUM).orEmpty(),
        lastScanned = System.currentTimeMillis(),
      )
    } catch (e: Exception) {
      Log.w(TAG, "Could not read metadata of $displayName", e)
      null
    } finally {
      runCatching { retriever.release() }
    }
  }

  private fun VideoMetadataEntity.toMetadata() =
    VideoMetadata(duration, width, height, rotation, fps, hasEmbeddedSubtitles, subtitleCodec, artist, album)

  private fun displayed(width: Int, height: Int, rotation: Int): Pair<Int, Int> =
    if (rotation % 180 == 0) width to height else height to width

  private companion object {
    const val TAG = "VideoMetadataCache"
    const val MAX_AGE_MILLIS = 30L * 24 * 60 * 60 * 1000
  }
}
