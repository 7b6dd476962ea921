package xyz.jalvator.rex.domain.thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.LruCache
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.utils.storage.CoreMediaScanner

/** Most thumbnails one folder prefetch generates. */
internal const val FOLDER_PREFETCH_LIMIT = 30

/**
 * Thumbnails of videos and audio files: a memory cache keyed by video and size, a JPEG disk cache
 * keyed by video under the app's cache folder, and generation from the file itself: an image
 * beside it, its embedded picture (audio), MediaStore, then frames read from the file. Each step
 * that fails gives way to the next; when all fail the thumbnail is null.
 */
class ThumbnailRepository(
  val context: Context,
  val appearancePreferences: AppearancePreferences,
) {
  @Suppress("UNCHECKED_CAST")
  internal val memoryCache = ThumbnailCache((Runtime.getRuntime().maxMemory() / 1024 / 8).toInt(), 0) as LruCache<String, Bitmap>
  internal val networkMemoryKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()
  internal val ongoingOperations = ConcurrentHashMap<String, Deferred<Bitmap?>>()
  private val diskDir = File(context.cacheDir, "thumbnails")
  internal val diskCacheDimension = 512
  internal val diskJpegQuality = 85
  internal val TAG = "ThumbnailRepository"

  // Thumbnails of network files, read through the local streaming proxy (getThumbnailViaProxy)
  internal val networkDiskDir = File(context.cacheDir, "network_thumbnails")
  internal val repositoryScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
  internal val proxyThumbnailSemaphore = Semaphore(2)
  internal val ongoingProxyOperations = HashMap<String, ProxyRequest>()
  internal val networkThumbnailFailed = ConcurrentHashMap<String, NetworkFailureRecord>()
  internal val failureTtlMs = 10 * 60 * 1000L

  /** Whether the thumbnail of this network file failed within the last [failureTtlMs]. */
  internal fun isNetworkThumbnailFailed(connectionId: Long, path: String): Boolean {
    val record = networkThumbnailFailed["$connectionId|$path"] ?: return false
    if (System.currentTimeMillis() - record.timestamp <= failureTtlMs) return true
    networkThumbnailFailed.remove("$connectionId|$path")
    return false
  }

  internal fun markNetworkThumbnailFailed(connectionId: Long, path: String) {
    val key = "$connectionId|$path"
    networkThumbnailFailed[key] = NetworkFailureRecord((networkThumbnailFailed[key]?.failureCount ?: 0) + 1, System.currentTimeMillis())
  }

  /** A frame of [video] at one of [positions] (seconds; null for the usual picks), [size] at most. */
  internal suspend fun generateWithFastThumbnails(video: Video, size: Int, positions: List<Double>?): Bitmap? =
    CoreMediaScanner.extractThumbnail(video, this, positions?.map { (it * 1_000_000).toLong() }, size)

  fun thumbnailKey(video: Video, widthPx: Int, heightPx: Int, forceFirstFrame: Boolean): String =
    "${videoBaseKey(video)}|$widthPx|$heightPx|$forceFirstFrame"

  /** The thumbnail of [video] at this size, from memory, disk or generated. */
  suspend fun getThumbnail(video: Video, widthPx: Int, heightPx: Int): Bitmap? = getThumbnail(video, widthPx, heightPx, false)

  /** The thumbnail already in memory, without any disk read or generation. */
  fun getThumbnailFromMemory(video: Video, widthPx: Int, heightPx: Int): Bitmap? {
    if (isNetworkUrl(video.path) && !appearancePreferences.showNetworkThumbnails.get()) return null
    return synchronized(memoryCache) { memoryCache.get(thumbnailKey(video, widthPx, heightPx, false)) }
  }

  fun clearThumbnailCache() {
    synchronized(memoryCache) {
      memoryCache.evictAll()
      networkMemoryKeys.clear()
    }
    diskDir.deleteRecursively()
  }

  /** [bitmap] turned by the video's rotation. */
  fun rotateIfNeeded(video: Video, bitmap: Bitmap): Bitmap {
    if (video.rotation % 360 == 0) return bitmap
    val matrix = Matrix().apply { postRotate(video.rotation.toFloat()) }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
  }

  fun isNetworkUrl(path: String): Boolean = ThumbnailRepository.isNetworkUrl(path)

  fun decodeFileSafely(targetSize: Int, path: String): Bitmap? = ThumbnailRepository.decodeFileSafely(targetSize, path)

  internal fun loadFromDisk(video: Video): Bitmap? =
    File(diskDir, keyToFileName(videoBaseKey(video))).takeIf { it.isFile }?.let { decodeFileSafely(diskCacheDimension, it.path) }

  /** Generates the thumbnail of [video], caches it under [key] and, unless [forceFirstFrame], on disk. */
  internal suspend fun generateThumbnail(video: Video, forceFirstFrame: Boolean, key: String): Bitmap? =
    try {
      withContext(Dispatchers.IO) {
        if (forceFirstFrame) {
          CoreMediaScanner.extractThumbnail(video, this@ThumbnailRepository, listOf(0L), diskCacheDimension)
        } else {
          loadFromDisk(video) ?: generate(video)?.also { writeToDisk(video, it) }
        }
      }?.also { bitmap ->
        synchronized(memoryCache) {
          memoryCache.put(key, bitmap)
          if (isNetworkUrl(video.path)) networkMemoryKeys.add(key)
        }
      }
    } finally {
      ongoingOperations.remove(key)
    }

  private suspend fun generate(video: Video): Bitmap? =
    findSiblingThumbnail(video, diskCacheDimension)
      ?: (if (video.isAudio) embeddedPictureThumbnail(this, video, diskCacheDimension) else null)
      ?: mediaStoreThumbnail(this, video, diskCacheDimension)
      ?: if (video.isAudio) null else CoreMediaScanner.extractThumbnail(video, this, null, diskCacheDimension)

  private fun writeToDisk(video: Video, bitmap: Bitmap) {
    runCatching {
      diskDir.mkdirs()
      File(diskDir, keyToFileName(videoBaseKey(video))).outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, diskJpegQuality, it) }
    }
  }

  companion object {
    private val NETWORK_SCHEME = Regex("^(https?|smb|ftps?|sftp|davs?|webdavs?|rtsps?|rtmps?)://", RegexOption.IGNORE_CASE)

    fun isNetworkUrl(path: String): Boolean = NETWORK_SCHEME.containsMatchIn(path)

    /** The key of a video's thumbnails, whatever their size: its location, size and change date. */
    fun videoBaseKey(video: Video): String = "${video.path.ifBlank { video.uri.toString() }}|${video.size}|${video.dateModified}"

    fun keyToFileName(key: String): String =
      MessageDigest.getInstance("SHA-1").digest(key.toByteArray()).joinToString("") { "%02x".format(it) } + ".jpg"

    /** The image at [path], subsampled while its longer side stays at least twice [targetSize]; null when unreadable. */
    fun decodeFileSafely(targetSize: Int, path: String): Bitmap? =
      runCatching {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= targetSize) sample *= 2
        BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
      }.getOrNull()
  }
}
