package xyz.jalvator.rex.domain.ytdl.model

/**
 * Represents a single audio track from a ResolvedStream.
 */
data class AudioTrack(
    val url: String,
    val lang: String?,
    val codec: String?,
    val bitrate: Long,
    val label: String?,
)
