package xyz.jalvator.rex.domain.ytdl.model

/**
 * Result of a yt-dlp resolution operation.
 *
 * Contains the resolved media stream information needed for playback,
 * including video/audio URLs, headers, metadata, and available qualities.
 *
 * @property isSuccess Whether the resolution was successful
 * @property videoUrl Direct URL to video stream (for DASH)
 * @property audioUrl Direct URL to audio stream (for DASH)
 * @property audioTracks Available audio tracks
 * @property title Video title
 * @property durationSeconds Video duration in seconds
 * @property thumbnailUrl URL to video thumbnail
 * @property uploader Uploader name
 * @property httpHeaders HTTP headers required for playback
 * @property subtitles Available subtitles
 * @property availableQualities Available qualities
 * @property errorMessage Error message if resolution failed
 */
data class ResolvedStream(
    val isSuccess: Boolean,
    val videoUrl: String?,
    val audioUrl: String?,
    val audioTracks: List<AudioTrack>,
    val title: String?,
    val durationSeconds: Int,
    val thumbnailUrl: String?,
    val uploader: String?,
    val httpHeaders: Map<String, String>,
    val subtitles: Map<String, String>,
    val availableQualities: List<VideoQuality>,
    val errorMessage: String?,
) {
    /**
     * Whether this is a DASH stream with separate video and audio URLs.
    */
    fun isDASH(): Boolean {
        // Both URLs must be present and non-blank, because isNullOrBlank treats an empty or
        // whitespace-only string like null. So a stream with only videoUrl set, or with audioUrl
        // of "  ", is not DASH and this returns false.
        return !videoUrl.isNullOrBlank() && !audioUrl.isNullOrBlank()
    }
}
