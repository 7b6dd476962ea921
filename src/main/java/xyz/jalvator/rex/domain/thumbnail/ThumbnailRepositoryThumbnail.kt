/*
 * Produces a thumbnail by returning a memory-cached copy, or by awaiting a generation already
 * running for the same key, before starting a new one.
 */
package xyz.jalvator.rex.domain.thumbnail

import android.graphics.Bitmap
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import xyz.jalvator.rex.domain.media.model.Video

internal suspend fun ThumbnailRepository.getThumbnail(
    video: Video,
    widthPx: Int,
    heightPx: Int,
    forceFirstFrame: Boolean,
): Bitmap? = coroutineScope {
    val key = thumbnailKey(video, widthPx, heightPx, forceFirstFrame)
    if (isNetworkUrl(video.path) && !appearancePreferences.showNetworkThumbnails.get()) return@coroutineScope null

    memoryCache.get(key)?.let { return@coroutineScope it }

    // Join a generation that is already running for the same key
    ongoingOperations.get(key)?.let { return@coroutineScope it.await() }

    // The deferred is stored under the key so that later callers await it instead of generating
    // again.
    val deferred = async { generateThumbnail(video, forceFirstFrame, key) }
    ongoingOperations[key] = deferred

    deferred.await()
}
