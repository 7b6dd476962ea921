package xyz.jalvator.rex.ui.browser.videolist

import kotlinx.serialization.Serializable

/**
 * Serializable so both fields survive encoding; any field added here must also be serializable.
 */
@Serializable
data class VideoListScreen(
    val bucketId: String,
    val folderName: String,
)
