package xyz.jalvator.rex.domain.media.model

/** A folder of the library with the totals of the media it holds. */
data class VideoFolder(
  val bucketId: String,
  val name: String,
  val path: String,
  val videoCount: Int,
  val audioCount: Int = 0,
  val totalSize: Long = 0L,
  val totalDuration: Long = 0L,
  val videoSize: Long = 0L,
  val audioSize: Long = 0L,
  val videoDuration: Long = 0L,
  val audioDuration: Long = 0L,
  val lastModified: Long = 0L,
  val newCount: Int = 0,
  val unwatchedVideoCount: Int = 0,
) {
  /** Size of the media shown: the videos, plus the audio files when [includeAudio]. */
  fun activeSize(includeAudio: Boolean): Long = videoSize + if (includeAudio) audioSize else 0L

  /** Duration of the media shown: the videos, plus the audio files when [includeAudio]. */
  fun activeDuration(includeAudio: Boolean): Long = videoDuration + if (includeAudio) audioDuration else 0L
}
