/*
 * Produces thumbnail bitmaps for a Video through chains of fallbacks, where each stage yields null
 * on failure so the next one runs. mediaStoreThumbnail asks MediaStore first through
 * generateFromMediaStore, then decodes a frame from the file with ThumbnailUtils for non-audio
 * items. embeddedPictureThumbnail reads cover art from local files with MediaMetadataRetriever,
 * then FastThumbnails. Video frames from MediaStore and ThumbnailUtils go through
 * repository.rotateIfNeeded, while embedded pictures and audio artwork are returned as decoded.
 */
package xyz.jalvator.rex.domain.thumbnail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Build
import android.util.Log
import `is`.xyz.jalvator.FastThumbnails
import java.io.File
import xyz.jalvator.rex.domain.media.model.Video

suspend fun mediaStoreThumbnail(repository: ThumbnailRepository, video: Video, dimension: Int): Bitmap? {
    // Try MediaStore first
    val mediaStoreResult = runCatching {
        // Exceptions from generateFromMediaStore, such as a loadThumbnail IOException, are logged
        // and become null so the fallback still runs.
        generateFromMediaStore(repository, video, dimension)
    }.onFailure { e ->
        Log.w("ThumbnailRepository", "MediaStore thumbnail failed for ${video.displayName}: ${e.message}")
    }.getOrNull()

    if (mediaStoreResult != null) {
        return mediaStoreResult
    }

    // Skip ThumbnailUtils fallback for audio files
    if (video.isAudio) {
        return null
    }

    // If MediaStore fails, fall back to ThumbnailUtils
    return runCatching {
        Log.d("ThumbnailRepository", "Generating thumbnail using ThumbnailUtils for ${video.displayName}")
        val file = File(video.path)
        if (!file.exists()) {
            Log.e("ThumbnailRepository", "File does not exist: ${video.path}")
            // runCatching is inline, so this return leaves mediaStoreThumbnail itself with null.
            return null
        }

        val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On API 29 and above the Size is a bound the frame is fitted within, and failures
            // arrive as exceptions caught by getOrElse below.
            android.media.ThumbnailUtils.createVideoThumbnail(
                file,
                android.util.Size(dimension, dimension),
                null
            )
        } else {
            // Fallback for API < 29
            @Suppress("DEPRECATION")
            val rawBitmap = android.media.ThumbnailUtils.createVideoThumbnail(
                video.path,
                android.provider.MediaStore.Images.Thumbnails.MINI_KIND
            )
            // Width is forced to dimension and height keeps the aspect ratio: a 512x384 frame with
            // dimension 256 becomes 256x192.
            if (rawBitmap != null) {
                // Scale to match requested dimension
                val scaled = Bitmap.createScaledBitmap(
                    rawBitmap,
                    dimension,
                    rawBitmap.height * dimension / rawBitmap.width,
                    true
                )
                // createScaledBitmap may hand back the same instance when the size already
                // matches, so the source is recycled only when a new bitmap was made.
                if (scaled != rawBitmap) {
                    rawBitmap.recycle()
                }
                scaled
            } else {
                null
            }
        }

        if (bitmap != null) {
            Log.d("ThumbnailRepository", "ThumbnailUtils thumbnail generated successfully for ${video.displayName}")
            repository.rotateIfNeeded(video, bitmap)
        } else {
            Log.e("ThumbnailRepository", "ThumbnailUtils returned null for ${video.displayName}")
            null
        }
    }.getOrElse { e ->
        Log.e("ThumbnailRepository", "ThumbnailUtils thumbnail generation failed for ${video.displayName}", e)
        null
    }
}

/**
 * Returns null for audio before API 29; on API 29 and above loadThumbnail errors propagate to
 * mediaStoreThumbnail instead of becoming null here.
 */
private suspend fun generateFromMediaStore(repository: ThumbnailRepository, video: Video, dimension: Int): Bitmap? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val uri = if (video.isAudio) {
            android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        } else {
            android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        // video.id is appended as the row id of the audio or video collection, so it must be the
        // MediaStore id.
        val contentUri = android.content.ContentUris.withAppendedId(uri, video.id)
        Log.d("ThumbnailRepository", "Generating MediaStore thumbnail for ${video.displayName} using loadThumbnail")
        val thumbnail = repository.context.contentResolver.loadThumbnail(
            contentUri,
            android.util.Size(dimension, dimension),
            null
        )
        Log.d("ThumbnailRepository", "MediaStore thumbnail generated successfully for ${video.displayName}")
        return if (video.isAudio) thumbnail else repository.rotateIfNeeded(video, thumbnail)
    } else if (!video.isAudio) {
        Log.d("ThumbnailRepository", "Generating MediaStore thumbnail for ${video.displayName} using getThumbnail")
        @Suppress("DEPRECATION")
        val thumbnail = android.provider.MediaStore.Video.Thumbnails.getThumbnail(
            repository.context.contentResolver,
            video.id,
            android.provider.MediaStore.Video.Thumbnails.MINI_KIND,
            null
        )

        return if (thumbnail != null) {
            // Same aspect-ratio scaling as the ThumbnailUtils path: 640x480 with dimension 320
            // gives 320x240.
            val targetHeight = thumbnail.height * dimension / thumbnail.width

            val scaledBitmap = Bitmap.createScaledBitmap(thumbnail, dimension, targetHeight, true)
            if (scaledBitmap != thumbnail) {
                thumbnail.recycle()
            }
            Log.d("ThumbnailRepository", "MediaStore thumbnail generated successfully for ${video.displayName}")
            repository.rotateIfNeeded(video, scaledBitmap)
        } else {
            Log.w("ThumbnailRepository", "MediaStore returned null thumbnail for ${video.displayName}")
            null
        }
    }
    return null
}

// Helper to safely try generating embedded picture thumbnail using MediaMetadataRetriever,
// then FFmpeg attachment extraction if that fails.
suspend fun embeddedPictureThumbnail(repository: ThumbnailRepository, video: Video, dimension: Int): Bitmap? {
    val uri = video.uri
    val videoName = video.displayName
    val videoPath = video.path

    // Only support local paths
    if (ThumbnailRepository.isNetworkUrl(videoPath)) return null

    Log.d("ThumbnailRepository", "generateFromEmbeddedPicture: started for path=$videoPath")

    // 1) Try MediaMetadataRetriever embedded picture first
    val bitmap = runCatching {
        val mmr = MediaMetadataRetriever()
        try {
            when {
                // Content and file schemes are opened through the context with video.uri; any
                // other string is treated as a filesystem path.
                videoPath.startsWith("content://") || videoPath.startsWith("file://") -> {
                    mmr.setDataSource(repository.context, uri)
                }
                else -> {
                    mmr.setDataSource(videoPath)
                }
            }

            // A file without embedded artwork gives null bytes, so this stage yields null and
            // FastThumbnails is tried.
            val artBytes = mmr.embeddedPicture
            if (artBytes != null) {
                // Decode with proper sizing
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                // With inJustDecodeBounds set, no pixels are allocated; only outWidth and
                // outHeight are filled, and unparseable bytes leave them at -1, so no sampling
                // happens and the second decode returns null.
                BitmapFactory.decodeByteArray(artBytes, 0, artBytes.size, options)

                val width = options.outWidth
                val height = options.outHeight
                var inSampleSize = 1

                // Calculate inSampleSize for efficient loading
                if (width > dimension || height > dimension) {
                    val max = maxOf(width, height)
                    // The sample size doubles while the longest side over it is at least twice
                    // dimension: for 2000x1500 art and dimension 256, 2000 and 1000 pass, 500
                    // stops at 4, giving about 500x375.
                    while (max / inSampleSize >= dimension * 2) {
                        inSampleSize *= 2
                    }
                }

                options.inSampleSize = inSampleSize
                options.inJustDecodeBounds = false
                options.inPreferredConfig = Bitmap.Config.ARGB_8888

                BitmapFactory.decodeByteArray(artBytes, 0, artBytes.size, options)
            } else null
        } finally {
            // release runs on success or failure, and its own errors are dropped so they cannot
            // replace the bitmap or the first exception.
            try { mmr.release() } catch (_: Throwable) {}
        }
    }.getOrElse {
        Log.d("ThumbnailRepository", "MediaMetadataRetriever failed for $videoName: ${it.message}")
        null
    }

    if (bitmap != null) {
        Log.d("ThumbnailRepository", "Embedded picture via MediaMetadataRetriever for $videoName")
        return bitmap
    }

    // 2) Fall back to FFmpeg attachment extraction
    Log.d("ThumbnailRepository", "Calling FastThumbnails.getEmbeddedPictureAsync for $videoName")
    val ffmpegBitmap = runCatching {
        // Receives the raw path string and requested dimension; anything thrown is logged and
        // treated as no picture.
        FastThumbnails.getEmbeddedPictureAsync(videoPath, dimension)
    }.onFailure {
        Log.e("ThumbnailRepository", "FFmpeg attachment extraction failed for ${video.displayName}", it)
    }.getOrNull()

    if (ffmpegBitmap != null) {
        Log.d("ThumbnailRepository", "Embedded picture via FFmpeg attachment for ${video.displayName}")
        return ffmpegBitmap
    }

    Log.d("ThumbnailRepository", "No embedded/attached picture found for ${video.displayName}")
    return null
}
