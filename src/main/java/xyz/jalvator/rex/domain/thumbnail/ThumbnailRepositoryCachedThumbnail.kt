/*
 * Serves thumbnails without generating them: getCachedThumbnail checks the memory cache, then
 * loads a disk copy and stores it back in memory under the same key. findSiblingThumbnail decodes
 * an image found beside a local file, and returns null for any network path.
 */
package xyz.jalvator.rex.domain.thumbnail

import android.graphics.Bitmap
import android.util.Log
import java.io.File
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.utils.storage.FileTypeUtils

internal fun ThumbnailRepository.getCachedThumbnail(
    video: Video,
    widthPx: Int,
    heightPx: Int,
): Bitmap? {
    // Returns before any cache lookup, so switching the preference off hides network thumbnails
    // even if they were cached earlier.
    if (isNetworkUrl(video.path) && !appearancePreferences.showNetworkThumbnails.get()) return null

    // The false flag gives the same key getThumbnail builds when forceFirstFrame is false, so both
    // functions share these entries.
    val key = thumbnailKey(video, widthPx, heightPx, false)
    synchronized(memoryCache) { memoryCache.get(key) }?.let { return it }
    val diskThumbnail = loadFromDisk(video) ?: return null
    synchronized(memoryCache) {
        if (isNetworkUrl(video.path)) {
            // Network keys are added to networkMemoryKeys under the same lock as the put, so the
            // set and the cache change together.
            networkMemoryKeys.add(key)
        }
        memoryCache.put(key, diskThumbnail)
    }
    return diskThumbnail
}

internal suspend fun ThumbnailRepository.findSiblingThumbnail(
    video: Video,
    heightPx: Int,
): Bitmap? {
    if (isNetworkUrl(video.path)) return null

    val videoFile = File(video.path)
    val parentDir = videoFile.parentFile ?: return null

    if (!parentDir.exists() || !parentDir.isDirectory) return null

    val baseName = videoFile.nameWithoutExtension
    val extensions = listOf("jpg", "jpeg", "png", "webp")

    // First try to find a file with same name as the video
    if (baseName.isNotBlank()) {
        for (ext in extensions) {
            val candidate = File(parentDir, "$baseName.$ext")
            if (candidate.exists() && candidate.isFile) {
                Log.d(TAG, "Found sibling thumbnail: ${candidate.absolutePath} for ${video.displayName}")
                decodeFileSafely(heightPx, candidate.absolutePath)?.let { return rotateIfNeeded(video, it) }
            }
        }
    }

    // If it's an audio track, try to find typical album cover names in the same directory
    if (video.isAudio || FileTypeUtils.isAudioFile(videoFile)) {
        // Names are the outer loop, so every extension of cover is tried before folder, and
        // cover.png beats folder.jpg.
        val audioCoverBaseNames = listOf("cover", "folder", "album", "art", "front")
        for (name in audioCoverBaseNames) {
            for (ext in extensions) {
                val candidate = File(parentDir, "$name.$ext")
                if (candidate.exists() && candidate.isFile) {
                    Log.d(TAG, "Found folder album cover thumbnail: ${candidate.absolutePath} for ${video.displayName}")
                    decodeFileSafely(heightPx, candidate.absolutePath)?.let { return rotateIfNeeded(video, it) }
                }
            }
        }
    }

    return null
}
