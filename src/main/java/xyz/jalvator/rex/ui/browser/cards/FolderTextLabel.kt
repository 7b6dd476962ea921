/*
 * Builds a Text lambda whose formatting is chosen by kind, so one Long can become a padded badge
 * label, a monospace size or duration line, or the playing label. For any other kind, value is
 * read back as the bits of a packed Compose Color, so the caller must pass a Color's value
 * converted to Long.
 */
package xyz.jalvator.rex.ui.browser.cards

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.utils.media.MediaFormatter

// Text labels: 0 = duration badge, 1 = file size, 2 = duration, otherwise the "playing" label
// where value holds the packed text color
internal fun FolderTextLabel(kind: Int, value: Long): @Composable () -> Unit = {
    when (kind) {
        // No color is set here, so the text takes the content color of the enclosing Surface, such
        // as white on the dark duration badge.
        0 -> Text(
            text = MediaFormatter.formatDuration(value),
            modifier = Modifier.padding(horizontal = 7.dp, vertical = 2.dp),
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.labelSmall,
        )
        1 -> Text(
            text = MediaFormatter.formatFileSize(value),
            color = MaterialTheme.colorScheme.onSurface,
            fontFamily = FontFamily.Monospace,
            style = MaterialTheme.typography.bodyMedium.copy(),
        )
        // Here value is a duration passed to the same formatter as the kind 0 badge.
        2 -> Text(
            text = MediaFormatter.formatDuration(value),
            color = MaterialTheme.colorScheme.onSurface,
            fontFamily = FontFamily.Monospace,
            style = MaterialTheme.typography.bodyMedium.copy(),
        )
        else -> Text(
            text = stringResource(R.string.playlist_playing),
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            style = MaterialTheme.typography.labelSmall.copy(
                color = Color(value.toULong()),
                fontWeight = FontWeight.SemiBold,
            ),
        )
    }
}
