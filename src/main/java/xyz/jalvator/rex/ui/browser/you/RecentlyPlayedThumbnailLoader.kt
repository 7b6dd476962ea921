/*
 * Loads a thumbnail bitmap for a media item and hands it to Compose state and to the repository's
 * caches. loadThumbnailState fills a MutableState on the IO dispatcher, and only while that state
 * is empty. The loadThumbnail extension checks the disk cache first. If that misses, it picks a
 * chain of extraction strategies by source kind: frame-at-start mode, network stream, audio file
 * or local video. A successful bitmap goes into memoryCache and is announced on
 * _thumbnailReadyKeys before it is written to disk, and the finally block clears the key from
 * ongoingOperations on every exit.
 */
package xyz.jalvator.rex.ui.browser.you

import android.graphics.Bitmap
import android.util.Log
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.thumbnail.ThumbnailRepository
import xyz.jalvator.rex.utils.storage.FileTypeUtils
import java.io.File

private suspend fun loadThumbnailState(
    thumbnailState: MutableState<Bitmap?>,
    showVideoThumbnails: Boolean,
    thumbnailRepository: ThumbnailRepository,
    video: Video,
    sizePx: Int,
    heightPx: Int,
) {
    // A bitmap that is already loaded is never replaced, and when showVideoThumbnails is false
    // nothing is decoded.
    if (thumbnailState.value == null && showVideoThumbnails) {
        val bitmap =
            withContext(Dispatchers.IO) {
                decodeVideoThumbnail(thumbnailRepository, video, sizePx, heightPx)
            }
        // A null result leaves the state empty, so a later call tries again.
        thumbnailState.value = bitmap
    }
}

private suspend fun ThumbnailRepository.loadThumbnail(key: String, video: Video, showThumbnails: Boolean): Bitmap? {
    try {
        // 1. Check disk
        val diskBitmap = loadFromDisk(video, showThumbnails)
        if (diskBitmap != null) {
            // Network-sourced keys are also recorded in networkMemoryKeys, the same as on the
            // generated path further down.
            if (ThumbnailRepository.isNetworkUrl(video.path)) networkMemoryKeys.add(key)
            memoryCache.put(key, diskBitmap)
            _thumbnailReadyKeys.tryEmit(key)
            return diskBitmap
        }

        val scene = video.path
        val isNetwork = ThumbnailRepository.isNetworkUrl(scene)
        // When the preference is off, network sources return null before any strategy runs, even
        // if showThumbnails is true.
        if (isNetwork && !appearancePreferences.showNetworkThumbnails.get()) {
            return null
        }

        val scene0Key = ThumbnailRepository.videoBaseKey(video)
        val isAudio = video.isAudio || FileTypeUtils.isAudioFile(File(scene))
        var bitmap: Bitmap? = null

        // In this mode every source kind takes the frame at position zero: 0.0 for FastThumbnails
        // and 0L for the retriever.
        if (showThumbnails) {
            bitmap = generateWithFastThumbnails(video, diskCacheDimension, listOf(0.0))
            if (bitmap == null) {
                bitmap =
                    withContext(Dispatchers.IO) {
                        retrieveFrame(video, listOf(0L), diskCacheDimension)
                    }
            }
        } else if (isNetwork) {
            // A failure may be stored under the plain key or the "0|" prefixed key
            val recentFailure =
                networkThumbnailFailed[scene0Key]
                    ?: networkThumbnailFailed["0|$scene0Key"]
            // A failure record can sit under either key form, so both are checked.
            if (recentFailure != null) {
                val age = System.currentTimeMillis() - recentFailure.timestamp
                // For example, if failureTtlMs were 60000, a failure recorded 30000 ms ago is
                // skipped here, while one recorded 90000 ms ago is cleared below and retried.
                if (age <= failureTtlMs) {
                    Log.d("ThumbnailRepository", "Skipping network thumbnail (previously failed): ${video.displayName}")
                    return null
                }

                // Both key forms are removed so that a stale record under either one cannot block
                // the retry.
                networkThumbnailFailed.remove(scene0Key)
                networkThumbnailFailed.remove("0|$scene0Key")
            }

            bitmap =
                withContext(Dispatchers.IO) {
                    retrieveFrame(video, null, diskCacheDimension)
                }

            if (bitmap == null) {
                Log.w("ThumbnailRepository", "Retriever failed for network stream ${video.displayName}, trying FastThumbnails")
                bitmap = generateWithFastThumbnails(video, diskCacheDimension, null)
            }

            if (bitmap == null) {
                Log.w("ThumbnailRepository", "All strategies failed for network stream ${video.displayName}")
                val prev = networkThumbnailFailed[scene0Key]
                val failureCount = (prev?.failureCount ?: 0) + 1
                // The record is written under the plain key only, and its new timestamp starts the
                // TTL window again.
                networkThumbnailFailed[scene0Key] = ThumbnailRepository.NetworkFailureRecord(
                    failureCount,
                    System.currentTimeMillis(),
                )
            }
        } else if (isAudio) {
            // Audio tries embedded artwork first, then the cached thumbnail, then MediaStore, and
            // finally acquireWithTimeout.
            bitmap =
                withContext(Dispatchers.IO) {
                    extractEmbeddedArtwork(video, diskCacheDimension)
                }

            if (bitmap == null) {
                bitmap =
                    withContext(Dispatchers.IO) {
                        getCachedThumbnail(video, diskCacheDimension)
                    }
            }

            if (bitmap == null) {
                bitmap = generateWithMediaStore(video, diskCacheDimension)
            }

            if (bitmap == null) {
                bitmap =
                    withContext(Dispatchers.IO) {
                        acquireWithTimeout(video, diskCacheDimension)
                    }
            }
        } else {
            // Local video reverses the audio order and checks the cached thumbnail before embedded
            // artwork.
            bitmap =
                withContext(Dispatchers.IO) {
                    getCachedThumbnail(video, diskCacheDimension)
                }

            if (bitmap == null) {
                bitmap =
                    withContext(Dispatchers.IO) {
                        extractEmbeddedArtwork(video, diskCacheDimension)
                    }
            }

            if (bitmap == null) {
                // Videos of up to two minutes go to MediaStore first
                val isShortVideo = video.duration in 1L..120_000L
                // A duration of 90000 ms counts as short, while 0 ms (unknown) and 150000 ms do
                // not. A video flagged in useMediaStoreForVideo also comes here, but if it is not
                // short, a MediaStore failure has no further fallback.
                if (useMediaStoreForVideo.containsKey(scene0Key) || isShortVideo) {
                    bitmap = generateWithMediaStore(video, diskCacheDimension)
                    if (bitmap == null && isShortVideo) {
                        Log.w("ThumbnailRepository", "MediaStore failed for short video ${video.displayName}, falling back to FastThumbnails")
                        bitmap = generateWithFastThumbnails(video, diskCacheDimension, null)
                        if (bitmap == null) {
                            bitmap =
                                withContext(Dispatchers.IO) {
                                    retrieveFrame(video, null, diskCacheDimension)
                                }
                        }
                    }
                } else {
                    bitmap = generateWithFastThumbnails(video, diskCacheDimension, null)
                    if (bitmap == null) {
                        Log.w("ThumbnailRepository", "FastThumbnails failed for local ${video.displayName}, trying Retriever")
                        bitmap =
                            withContext(Dispatchers.IO) {
                                retrieveFrame(video, null, diskCacheDimension)
                            }
                    }
                    if (bitmap == null) {
                        Log.w("ThumbnailRepository", "Retriever failed for local ${video.displayName}, falling back to MediaStore")
                        // The flag makes later loads of this video go straight to MediaStore
                        // instead of repeating the two failed strategies.
                        useMediaStoreForVideo[scene0Key] = true
                        bitmap = generateWithMediaStore(video, diskCacheDimension)
                    }
                }
            }
        }

        // Failures are not cached in memory or on disk, so the next request runs the strategies
        // again (network streams remain subject to the failure record).
        if (bitmap == null) {
            return null
        }

        // Success — cache in memory and notify UI immediately
        if (ThumbnailRepository.isNetworkUrl(scene)) networkMemoryKeys.add(key)
        memoryCache.put(key, bitmap)
        // The UI is notified before the disk write, so display does not wait on file I/O.
        _thumbnailReadyKeys.tryEmit(key)

        val toSave = bitmap

        // The same showThumbnails flag passed to loadFromDisk is passed here.
        writeToDisk(video, toSave, showThumbnails)

        return toSave
    } finally {
        // Runs on success, on a null return and on exceptions alike, so the key never stays marked
        // as in progress.
        ongoingOperations.remove(key)
    }
}
