/*
 * Returns a thumbnail for a file on a network connection by streaming it through a local proxy and
 * extracting a frame. It checks a failure record, the memory cache and a per-connection disk cache
 * before doing any network work. Concurrent callers for the same key share one deferred in
 * ongoingProxyOperations, tracked by a reference count, so extraction runs once.
 * proxyThumbnailSemaphore limits how many extractions run at the same time. One caller's
 * cancellation only cancels the shared work once its count drops to zero.
 */
package xyz.jalvator.rex.domain.thumbnail

import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.ui.browser.networkstreaming.proxy.NetworkStreamingProxy
import xyz.jalvator.rex.utils.storage.CoreMediaScanner
import xyz.jalvator.rex.utils.storage.FileTypeUtils

/** Logic for getting network thumbnails via proxy. */
suspend fun ThumbnailRepository.getThumbnailViaProxy(
  connection: NetworkConnection,
  path: String,
  size: Long,
  displayName: String,
  targetWidth: Int,
): Bitmap? {
  if (!appearancePreferences.showNetworkThumbnails.get()) return null

  // The memory key includes targetWidth, so each width is cached separately. The disk name below
  // leaves the width out, so one file serves every width and is decoded to the requested width.
  val key = "${connection.id}|$path|networkProxy|$targetWidth"

  if (isNetworkThumbnailFailed(connection.id, path)) return null

  synchronized(memoryCache) { memoryCache.get(key) }?.let { return it }

  val connDir = File(networkDiskDir, connection.id.toString())
  val diskName = ThumbnailRepository.keyToFileName("${connection.id}|$path|networkProxy")
  val diskFile = File(connDir, diskName)

  // If the file exists but decodes to null, control falls through and the file is regenerated and
  // overwritten.
  if (diskFile.exists()) {
    val bmp = decodeFileSafely(targetWidth, diskFile.absolutePath)
    if (bmp != null) {
      synchronized(memoryCache) {
        memoryCache.put(key, bmp)
        networkMemoryKeys.add(key)
      }
      return bmp
    }
  }

  val deferred =
    synchronized(ongoingProxyOperations) {
      val existing = ongoingProxyOperations[key]
      // A cancelled deferred is never reused. It is replaced by a new task under the same key.
      if (existing != null && !existing.deferred.isCancelled) {
        existing.refCount++
        existing.deferred
      } else {
        val newDeferred = repositoryScope.async {
          try {
            proxyThumbnailSemaphore.withPermit {
              // Checked after acquiring the permit, so a request cancelled while queued does no
              // work.
              coroutineContext.ensureActive()

              // Caches and the failure record are checked again, because another task may have
              // filled them while this one waited for a permit.
              synchronized(memoryCache) { memoryCache.get(key) }?.let {
                return@withPermit it
              }

              if (diskFile.exists()) {
                val bmp = decodeFileSafely(targetWidth, diskFile.absolutePath)
                if (bmp != null) {
                  synchronized(memoryCache) {
                    memoryCache.put(key, bmp)
                    networkMemoryKeys.add(key)
                  }
                  return@withPermit bmp
                }
              }

              if (isNetworkThumbnailFailed(connection.id, path)) {
                return@withPermit null
              }

              coroutineContext.ensureActive()

              val rawExt = File(displayName).extension
              // When the extension lookup yields the wildcard type, video/mp4 is used instead.
              val mimeType = FileTypeUtils.getMimeTypeFromExtension(rawExt).takeIf {
                it != "*/*"
              } ?: "video/mp4"

              // Extraction size, never below 512
              val tempSize = maxOf(targetWidth, 512)

              val proxy = NetworkStreamingProxy.getInstance()
              // The nanoTime suffix keeps stream ids distinct when the same path is requested
              // again. Unregistering one stream therefore cannot drop another.
              val streamId = "thumb_${connection.id}_${path.hashCode()}_${System.nanoTime()}"
              val streamUrl =
                proxy.registerStream(
                  streamId,
                  connection,
                  path,
                  size,
                  mimeType,
                )

              var bitmap: Bitmap? = null
              try {
                coroutineContext.ensureActive()

                // Only the names, stream URL, size and mimeType carry data. The other fields are
                // zero or empty.
                val video =
                  Video(
                    id = path.hashCode().toLong(),
                    title = displayName,
                    displayName = displayName,
                    path = streamUrl,
                    uri = Uri.parse(streamUrl),
                    duration = 0,
                    durationFormatted = "",
                    size = size,
                    sizeFormatted = "",
                    dateModified = 0,
                    dateAdded = 0,
                    mimeType = mimeType,
                    resolution = "",
                    width = 0,
                    height = 0,
                    bucketId = "",
                    bucketDisplayName = "",
                  )

                bitmap = withContext(Dispatchers.IO) {
                  CoreMediaScanner.extractThumbnail(video, this@getThumbnailViaProxy, null, tempSize)
                }

                // Fall back to fast-thumbnails extraction
                if (bitmap == null) {
                  coroutineContext.ensureActive()
                  bitmap = generateWithFastThumbnails(video, tempSize, null)
                }
              } finally {
                // Runs on success, exception or cancellation, so the proxy never keeps the stream
                // registered.
                proxy.unregisterStream(streamId)
              }

              if (bitmap == null) {
                // Recording the failure makes later calls return null early, before the caches or
                // proxy are touched.
                markNetworkThumbnailFailed(connection.id, path)
              } else {
                synchronized(memoryCache) {
                  memoryCache.put(key, bitmap)
                  networkMemoryKeys.add(key)
                }
                // The disk write happens after the memory put, and its errors are swallowed, so
                // the bitmap is still returned.
                try {
                  connDir.mkdirs()
                  FileOutputStream(diskFile).use { os ->
                    bitmap.compress(
                      Bitmap.CompressFormat.JPEG,
                      diskJpegQuality,
                      os,
                    )
                  }
                } catch (e: Throwable) {
                  // Disk cache write failures are ignored
                }
              }
              return@withPermit bitmap
            }
          } finally {
            synchronized(ongoingProxyOperations) {
              val current = ongoingProxyOperations[key]
              // The entry is removed only if it still refers to this job. An entry that replaced a
              // cancelled one stays.
              if (current?.deferred == coroutineContext[Job]) {
                ongoingProxyOperations.remove(key)
              }
            }
          }
        }
        ongoingProxyOperations[key] =
          ProxyRequest(newDeferred)
        newDeferred
      }
    }

  return try {
    deferred.await()
  } catch (e: CancellationException) {
    synchronized(ongoingProxyOperations) {
      val current = ongoingProxyOperations[key]
      // The count is decremented only if the entry is still the one this caller awaited. The
      // shared task is cancelled only when no caller remains.
      if (current?.deferred === deferred) {
        current.refCount--
        if (current.refCount <= 0) {
          ongoingProxyOperations.remove(key)
          deferred.cancel()
        }
      }
    }
    // Rethrown so the caller's cancellation keeps propagating.
    throw e
  } catch (e: Exception) {
    // Any other failure in the shared task yields null for this caller.
    null
  }
}
