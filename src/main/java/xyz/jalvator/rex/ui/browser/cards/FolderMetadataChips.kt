/*
 * Lays out a wrapping row of chips for a folder card showing item count, total size, total
 * duration and last-modified date. The caller supplies the count text already formatted, and it
 * shows whenever count is positive. The other three chips each need their UiSettings toggle, and a
 * zero or negative value hides its chip.
 */
package xyz.jalvator.rex.ui.browser.cards

import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.utils.media.MediaFormatter.formatFileSize
import xyz.jalvator.rex.utils.media.formatDuration

@Composable
fun FolderMetadataChips(
    count: Int,
    countText: String,
    totalSize: Long,
    totalDuration: Long,
    folder: VideoFolder,
    settings: UiSettings,
) {
    FlowRow {
        if (count > 0) {
            MediaMetadataChip(text = countText)
        }

        if (settings.showSizeChip && totalSize > 0) {
            MediaMetadataChip(text = formatFileSize(totalSize))
        }
        if (settings.showTotalDurationChip && totalDuration > 0) {
            MediaMetadataChip(text = formatDuration(totalDuration))
        }
        if (settings.showDateChip && folder.lastModified > 0) {
            MediaMetadataChip(
                // lastModified is stored in seconds
                text = if (folder.lastModified * 1000 <= 0) "--" else {
                    val date = Date(folder.lastModified * 1000)
                    // The pattern has no year, and the month abbreviation follows the device
                    // locale. A new formatter is built on every recomposition of this chip.
                    val format = SimpleDateFormat("MMM dd", Locale.getDefault())
                    format.format(date)
                },
            )
        }
    }
}
