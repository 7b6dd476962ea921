/*
 * Returns content for a Box laid over the thumbnail. Each badge is placed with BoxScope.align at a
 * 6dp inset: the pin at bottom-start, the unplayed count at top-end and the duration at
 * bottom-end. The badges are independent, so any combination of them can appear.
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
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.ui.theme.pillShape

// Badges overlaid on a folder card's thumbnail: pin, unplayed count and total duration
internal fun FolderBadgesContent(
    isPinned: Boolean,
    settings: UiSettings,
    unplayedOldCount: Int,
    showDuration: Boolean,
    totalDuration: Long,
): @Composable BoxScope.() -> Unit = {
    if (isPinned) {
        PinBadge(Modifier.align(Alignment.BottomStart).padding(6.dp))
    }
    if (settings.showUnplayedOldVideoLabel && unplayedOldCount > 0) {
        // This badge appears only when the setting is on and the count is at least one.
        // Error-container colors set it apart from the dark duration pill.
        Surface(
            modifier = Modifier.align(Alignment.TopEnd).padding(6.dp),
            shape = pillShape,
            color = MaterialTheme.colorScheme.errorContainer,
            contentColor = MaterialTheme.colorScheme.onErrorContainer,
            shadowElevation = 2.dp,
        ) {
            Text(text = unplayedOldCount.toString())
        }
    }
    if (showDuration && settings.showTotalDurationChip && totalDuration > 0L) {
        // This badge needs both the caller's showDuration and the shared total-duration setting.
        // Its text takes the white contentColor from this Surface, because label kind 0 sets no
        // color.
        Surface(
            modifier = Modifier.align(Alignment.BottomEnd).padding(6.dp),
            shape = pillShape,
            color = Color.Black.copy(alpha = 0.72f),
            contentColor = Color.White,
            content = FolderTextLabel(0, totalDuration),
        )
    }
}
