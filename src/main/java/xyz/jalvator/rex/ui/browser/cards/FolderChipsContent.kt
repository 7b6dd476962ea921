/*
 * Builds the chip content of a folder card as a lambda run in a FlowRowScope. Each chip appears
 * only when its setting is on and its value is positive, so a zero or missing value adds no chip.
 */
package xyz.jalvator.rex.ui.browser.cards

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.utils.media.MediaFormatter

// Metadata chips of a folder card: video count, size, total duration and last-modified date
internal fun FolderChipsContent(
    videoCount: Int,
    folderName: String,
    settings: UiSettings,
    sizeBytes: Long,
    totalDuration: Long,
    folder: VideoFolder,
): @Composable FlowRowScope.() -> Unit = {
    val lastModified = folder.lastModified
    if (videoCount > 0) {
        // This chip appears only when the folder holds videos, and its text is whatever the caller
        // passes as folderName.
        MediaMetadataChip(folderName)
    }
    if (settings.showSizeChip && sizeBytes > 0L) {
        MediaMetadataChip(MediaFormatter.formatFileSize(sizeBytes))
    }
    if (settings.showTotalDurationChip && totalDuration > 0L) {
        MediaMetadataChip(MediaFormatter.formatDuration(totalDuration))
    }
    if (settings.showDateChip && lastModified > 0L) {
        // lastModified is in seconds
        val millis = lastModified * 1000L
        // Multiplying by 1000 turns seconds into the milliseconds that Date expects. The pattern
        // gives an abbreviated month and a two-digit day in the default locale.
        val date = if (millis <= 0L) "--" else SimpleDateFormat("MMM dd", Locale.getDefault()).format(Date(millis))
        MediaMetadataChip(date)
    }
}
