package xyz.jalvator.rex.domain.ytdl.model

/**
 * One selectable quality of a resolved stream: a video format (with a separate audio URL when it
 * is a DASH pair) or an audio-only format. fps and bitrate are 0 when unknown.
 */
data class VideoQuality(
  val id: String,
  val label: String,
  val height: Int,
  val fps: Int,
  val bitrate: Long,
  val codec: String?,
  val videoUrl: String?,
  val audioUrl: String?,
  val isAudioOnly: Boolean,
) {
  /** Separate video and audio URLs. */
  val isDASH: Boolean
    get() = !videoUrl.isNullOrBlank() && !audioUrl.isNullOrBlank()

  /** "Audio", the height as "720p", or else the label. */
  val shortLabel: String
    get() =
      when {
        isAudioOnly -> "Audio"
        height > 0 -> "${height}p"
        else -> label
      }
}
