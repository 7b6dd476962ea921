/*
 * Lays out a wrapping row of small chips under a video card's title: one per subtitle codec, then
 * file size, resolution or frame rate, and modified date. Each chip is gated by its own UiSettings
 * flag or by showBadges, plus a check that the value is not a placeholder such as "--". It is an
 * extension on RowScope, so callers must invoke it from inside a Row.
 */
package app.lanrito.mpvex.ui.browser.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.lanrito.mpvex.domain.media.model.Video
import app.lanrito.mpvex.preferences.UiSettings

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
internal fun RowScope.VideoMetadata(
  video: Video,
  showBadges: Boolean,
  settings: UiSettings,
) {
  // Video metadata with flow layout
  FlowRow(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 16.dp, vertical = 8.dp),
    horizontalArrangement = Arrangement.spacedBy(4.dp),
    verticalArrangement = Arrangement.spacedBy(2.dp),
  ) {
    // Subtitle badges - show each codec separately
    if (showBadges) {
      // subtitleCodec holds several codecs separated by single spaces, and each part becomes its
      // own primary-colored chip.
      if (video.hasEmbeddedSubtitles && video.subtitleCodec.isNotBlank()) {
        // Show all subtitle chips
        video.subtitleCodec.split(" ").forEach { subtitle ->
          Text(
            text = subtitle,
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onPrimary,
            modifier = Modifier
              .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(8.dp))
              .padding(horizontal = 8.dp, vertical = 4.dp),
          )
        }
      }
    }

    // File size if available
    if (settings.showSizeChip && video.sizeFormatted != "0 B" && video.sizeFormatted != "--") {
      MediaMetadataChip(text = video.sizeFormatted)
    }

    // Resolution - expand to show fps if enabled
    val resolutionText = video.resolution
    // substringAfter returns its fallback when the text has no @, so fps is then empty and the
    // fps-only chip below is skipped.
    val fps = resolutionText.substringAfter("@", "")

    // With a resolution of "1920x1080@30", framerate on shows "1920x1080@30" and framerate off
    // shows "1920x1080". With the resolution chip off but framerate on, the else branch shows "30
    // FPS".
    if (settings.showResolutionChip && resolutionText != "--") {
      MediaMetadataChip(
        text = if (settings.showFramerateInResolution) resolutionText else resolutionText.substringBefore("@"),
      )
    } else if (settings.showFramerateInResolution && fps.isNotEmpty()) {
      // If only fps toggle is on but resolution is hidden, show fps
      MediaMetadataChip(text = "$fps FPS")
    }

    // Date modified if enabled
    if (settings.showDateChip && video.dateModified > 0) {
      // dateModified is treated as seconds and scaled to milliseconds for Date, then printed as
      // month abbreviation and day in the device locale.
      val timestamp = video.dateModified * 1000
      val dateText =
        if (timestamp > 0) {
          val date = Date(timestamp)
          SimpleDateFormat("MMM dd", Locale.getDefault()).format(date)
        } else {
          "--"
        }
      MediaMetadataChip(text = dateText)
    }
  }
}
