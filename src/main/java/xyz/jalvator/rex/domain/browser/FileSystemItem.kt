package xyz.jalvator.rex.domain.browser

import xyz.jalvator.rex.domain.media.model.Video

/** An entry of the file-system browser: a folder with its media totals, or a media file. */
sealed class FileSystemItem {
  abstract val name: String
  abstract val path: String
  abstract val lastModified: Long

  data class Folder(
    override val name: String,
    override val path: String,
    override val lastModified: Long,
    val videoCount: Int = 0,
    val audioCount: Int = 0,
    val totalSize: Long = 0L,
    val totalDuration: Long = 0L,
    val videoSize: Long = 0L,
    val audioSize: Long = 0L,
    val videoDuration: Long = 0L,
    val audioDuration: Long = 0L,
    val hasSubfolders: Boolean = false,
    val isRecursive: Boolean = false,
    val newCount: Int = 0,
    val unwatchedVideoCount: Int = 0,
  ) : FileSystemItem() {
    /** Number of media files shown: the videos, plus the audio files when [includeAudio]. */
    fun activeCount(includeAudio: Boolean): Int = videoCount + if (includeAudio) audioCount else 0

    /** Size of the media shown: the videos, plus the audio files when [includeAudio]. */
    fun activeSize(includeAudio: Boolean): Long = videoSize + if (includeAudio) audioSize else 0L

    /** Duration of the media shown: the videos, plus the audio files when [includeAudio]. */
    fun activeDuration(includeAudio: Boolean): Long = videoDuration + if (includeAudio) audioDuration else 0L
  }

  data class VideoFile(
    val video: Video,
  ) : FileSystemItem() {
    override val name: String get() = video.displayName
    override val path: String get() = video.path
    override val lastModified: Long get() = video.dateModified
  }
}
