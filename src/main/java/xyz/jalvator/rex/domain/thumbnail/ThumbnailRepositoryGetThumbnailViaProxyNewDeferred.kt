/*
 * Produces a thumbnail for a remote video by registering it with the local streaming proxy and
 * extracting a frame from the proxy URL. Work runs while holding a permit from
 * proxyThumbnailSemaphore, which caps concurrent downloads, and the memory cache, disk cache and
 * failure marker are checked again before any network work. Frame extraction tries the embedded
 * frame first and falls back to full generation, and the proxy stream is unregistered afterwards.
 * A result goes into the memory cache and is written as JPEG to disk, while a null result marks
 * the path as failed. On exit, the ongoingProxyOperations entry is removed only if it belongs to
 * this coroutine's job.
 */
package xyz.jalvator.rex.domain.thumbnail

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.ui.browser.networkstreaming.proxy.NetworkStreamingProxy
import xyz.jalvator.rex.utils.storage.FileTypeUtils

private suspend fun ThumbnailRepository.getThumbnailViaProxyNewDeferred(
    diskFile: File,
    path: String,
    connection: NetworkConnection,
    fileName: String,
    fileSize: Long,
    cacheKey: String,
    connDir: File,
    targetSize: Int,
): Bitmap? {
    // The ongoingProxyOperations map is also the lock whose monitor guards the final cleanup of
    // its entry.
    ongoingProxyOperations.let { lock ->
        return try {
            // Limit concurrent proxy thumbnail downloads
            proxyThumbnailSemaphore.acquire()
            try {
                // Throws if the coroutine was cancelled while waiting for a permit; the inner
                // finally still returns the permit.
                coroutineContext.ensureActive()

                // Re-check cache under semaphore
                synchronized(memoryCache) {
                    memoryCache[cacheKey]?.let {
                        // This is a non-local return from the function, so both outer finally
                        // blocks still run, releasing the permit and clearing the operation entry.
                        return it
                    }
                }
                if (diskFile.exists()) {
                    // If decoding returns null, the code falls through to the network path instead
                    // of returning.
                    ThumbnailRepository.decodeFileSafely(targetSize, diskFile.absolutePath)?.let { bmp ->
                        synchronized(memoryCache) {
                            memoryCache.put(cacheKey, bmp)
                            networkMemoryKeys.add(cacheKey)
                        }
                        return bmp
                    }
                }

                // Check failure marker after semaphore acquire
                if (isNetworkThumbnailFailed(connection.id, path)) {
                    // The check runs after acquiring a permit, so a failure marked by a request
                    // that held the permit earlier is seen here.
                    return null
                }

                // Proxy path: extract a frame from the proxy URL
                coroutineContext.ensureActive()

                // Unknown extensions fall back to a generic video type
                val mimeType = FileTypeUtils.getMimeTypeFromExtension(File(fileName).extension)
                    .takeIf { it != "*/*" } ?: "video/mp4"

                // Extract at no less than 512 px
                val extractSize = if (targetSize < 512) 512 else targetSize

                // Register stream with the existing proxy
                val proxy = NetworkStreamingProxy.getInstance()
                if (proxy == null) {
                    Log.w("ThumbnailRepository", "Local proxy unavailable, skipping thumbnail for $path")
                    return null
                }
                // Adding nanoTime to the token gives concurrent requests for the same path their
                // own registrations, so unregistering one leaves the others in place.
                val thumbToken = "thumb_${connection.id}_${path.hashCode()}_${System.nanoTime()}"
                val proxyUrl = proxy.registerStream(thumbToken, connection, path, fileSize, mimeType)
                val thumbnail: Bitmap? = try {
                    coroutineContext.ensureActive()

                    // This Video holds the proxy URL as its path and uri, so the extractors read
                    // the stream through the proxy; all other metadata is zero or empty.
                    val tempVideo = Video(
                        id = path.hashCode().toLong(),
                        title = fileName,
                        displayName = fileName,
                        path = proxyUrl,
                        uri = Uri.parse(proxyUrl),
                        duration = 0L,
                        durationFormatted = "",
                        size = fileSize,
                        sizeFormatted = "",
                        dateModified = 0L,
                        dateAdded = 0L,
                        mimeType = mimeType,
                        bucketId = "",
                        bucketDisplayName = "",
                        width = 0,
                        height = 0,
                        fps = 0f,
                        resolution = ""
                    )
                    // Try the embedded frame first
                    val embeddedFrame = withContext(Dispatchers.IO) {
                        // Extraction is blocking work, so it runs on the IO dispatcher.
                        extractEmbeddedFrame(tempVideo, extractSize)
                    }

                    if (embeddedFrame != null) {
                        embeddedFrame
                    } else {
                        coroutineContext.ensureActive()
                        // Fallback to full thumbnail generation
                        generateWithFastThumbnails(tempVideo, extractSize, null)
                    }
                } finally {
                    // Unregister stream from proxy
                    proxy.unregisterStream(thumbToken)
                }

                // Both extractors returned null. Once the failure is marked, later calls return
                // null at the failure check without contacting the proxy.
                if (thumbnail == null) {
                    // Mark the failure so later requests skip this file
                    markNetworkThumbnailFailed(connection.id, path)
                    return null
                }

                // Cache the result
                synchronized(memoryCache) {
                    memoryCache.put(cacheKey, thumbnail)
                    networkMemoryKeys.add(cacheKey)
                }
                try {
                    // Creates the connection directory if needed. Any exception here is swallowed
                    // because the memory cache already holds the bitmap.
                    connDir.mkdirs()
                    FileOutputStream(diskFile).use { out ->
                        thumbnail.compress(Bitmap.CompressFormat.JPEG, diskJpegQuality, out)
                    }
                } catch (e: Exception) {
                    // Disk write failed — memory cache still valid
                }

                thumbnail
            } finally {
                // Releasing in finally returns the permit on every early return, exception or
                // cancellation.
                proxyThumbnailSemaphore.release()
            }
        } finally {
            synchronized(lock) {
                val currentOp = ongoingProxyOperations[cacheKey]
                // Only remove if it matches this coroutine's job
                if (currentOp?.deferred == coroutineContext[Job]) {
                    ongoingProxyOperations.remove(cacheKey)
                }
            }
        }
    }
}
