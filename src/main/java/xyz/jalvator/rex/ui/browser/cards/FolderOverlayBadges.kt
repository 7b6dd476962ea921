/*
 * Overlays up to two pill badges on a folder thumbnail. It is a BoxScope extension, so it must be
 * called inside a Box that provides the align modifier. The unplayed-count badge sits top-right in
 * error-container colors. The duration badge sits bottom-right, white on translucent black. Each
 * badge is decided separately, so either, both or neither may appear.
 */
package xyz.jalvator.rex.ui.browser.cards

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.ui.theme.pillShape
import xyz.jalvator.rex.utils.media.formatDuration

@Composable
fun BoxScope.FolderOverlayBadges(
    settings: UiSettings,
    unplayedCount: Int,
    showDuration: Boolean,
    durationMs: Long,
) {
    // Shown only when the unplayed-label setting is on and at least one item is unplayed.
    if (settings.showUnplayedOldVideoLabel && unplayedCount > 0) {
        Surface(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(6.dp),
            shape = pillShape,
            color = MaterialTheme.colorScheme.errorContainer,
            contentColor = MaterialTheme.colorScheme.onErrorContainer,
            shadowElevation = 2.dp,
        ) {
            // The count is printed in full with no cap, so a large count widens the pill.
            Text(
                text = unplayedCount.toString(),
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 3.dp),
                style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Bold),
            )
        }
    }
    // The duration badge is gated by the same showTotalDurationChip setting as the duration chip
    // in FolderMetadataChips. Turning that setting off hides both, whatever showDuration says.
    if (showDuration && settings.showTotalDurationChip && durationMs > 0L) {
        Surface(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(6.dp),
            shape = pillShape,
            color = Color.Black.copy(alpha = 0.72f),
            contentColor = Color.White,
        ) {
            Text(
                text = formatDuration(durationMs),
                modifier = Modifier.padding(horizontal = 7.dp, vertical = 2.dp),
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
