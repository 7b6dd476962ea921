package xyz.jalvator.rex.utils.media

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.database.repository.VideoMetadataCacheRepository
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preferences.BrowserPreferences

/**
 * Fills in what a file listing can't know (duration, frame size, frame rate, subtitles, tags) from
 * the metadata cache, reading the files themselves only when enriching.
 */
object MetadataRetrieval {
  /** Whether the lists show anything that needs metadata: durations, resolutions or subtitle marks. */
  fun isVideoMetadataNeeded(preferences: BrowserPreferences): Boolean =
    preferences.showTotalDurationChip.get() || preferences.showResolutionChip.get() || preferences.showSubtitleIndicator.get()

  /** True for a local file whose duration or frame size is still unknown. */
  fun needsMetadata(video: Video, preferences: BrowserPreferences): Boolean =
    isVideoMetadataNeeded(preferences) &&
      video.path.startsWith("/") &&
      (video.duration <= 0L || (!video.isAudio && (video.width <= 0 || video.height <= 0)))

  /** The videos with the frame sizes already in the cache; nothing is read from the files. */
  suspend fun applyCachedMetadata(
    videos: List<Video>,
    preferences: BrowserPreferences,
    cache: VideoMetadataCacheRepository,
  ): List<Video> {
    if (!isVideoMetadataNeeded(preferences)) return videos
    return withContext(Dispatchers.IO) {
      videos.map { video ->
        if (video.width > 0 && video.height > 0) return@map video
        val (width, height) = cache.getDimensions(video) ?: return@map video
        video.copy(width = width, height = height, resolution = MediaFormatter.formatResolution(width, height))
      }
    }
  }

  /** The videos with metadata read from the cache or, when missing, from the files. */
  suspend fun enrichVideosIfNeeded(
    videos: List<Video>,
    preferences: BrowserPreferences,
    cache: VideoMetadataCacheRepository,
  ): List<Video> {
    if (!isVideoMetadataNeeded(preferences)) return videos
    return withContext(Dispatchers.IO) {
      videos.map { video ->
        if (!needsMetadata(video, preferences)) return@map video
        val metadata = cache.getOrExtractMetadata(File(video.path), video.uri, video.displayName) ?: return@map video
        video.copy(
          duration = metadata.durationMs,
          durationFormatted = MediaFormatter.formatDuration(metadata.durationMs),
          width = metadata.width,
          height = metadata.height,
          rotation = metadata.rotation,
          fps = metadata.fps,
          resolution = MediaFormatter.formatResolution(metadata.width, metadata.height),
          hasEmbeddedSubtitles = metadata.hasEmbeddedSubtitles,
          subtitleCodec = metadata.subtitleCodec,
          artist = metadata.artist.ifBlank { null },
          album = metadata.album.ifBlank { null },
        )
      }
    }
  }
}
