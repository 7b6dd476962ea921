/*
 * Holds the details of a yt-dlp installation. Equality remains the data-class default over all six
 * properties, while hashing and the string form are overridden to put isInstalled first.
 * NotInstalled is the shared value with every detail null.
 */
package xyz.jalvator.rex.domain.ytdl.model

/**
 * Status of yt-dlp installation.
 */
data class YtdlpStatus(
    val version: String?,
    val channel: String?,
    val commitHash: String?,
    val origin: String?,
    val variant: String?,
    val isInstalled: Boolean,
) {
    // isInstalled comes first in hashing and in the string form
    override fun hashCode(): Int {
        // Each null field adds 0 before the next multiply by 31, so equal instances still produce
        // equal hashes.
        var result = isInstalled.hashCode()
        result = result * 31 + (version?.hashCode() ?: 0)
        result = result * 31 + (channel?.hashCode() ?: 0)
        result = result * 31 + (commitHash?.hashCode() ?: 0)
        result = result * 31 + (origin?.hashCode() ?: 0)
        result = result * 31 + (variant?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "YtdlpStatus(isInstalled=$isInstalled, version=$version, channel=$channel, " +
            "commitHash=$commitHash, origin=$origin, variant=$variant)"

    companion object {
        /**
         * Compare against this by value, since equals checks all fields.
         */
        val NotInstalled = YtdlpStatus(
            version = null,
            channel = null,
            commitHash = null,
            origin = null,
            variant = null,
            isInstalled = false,
        )
    }
}
