/*
 * Renders one styled line of text chosen by an integer selector. Types 0 and 2 both format value
 * as a duration: type 0 is a compact padded label, and type 2 is monospace body text on the
 * surface color. Type 1 shows value as a monospace file size. Any other type shows the playing
 * label tinted with the color carried in value.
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

// type picks the text shown; value is a duration, a file size or a packed color, depending on type
@Composable
fun FolderTextContent(type: Int, value: Long) {
    // Any type outside 0 to 2, including negatives, reaches the last branch. toULong keeps the bit
    // pattern, so passing Color.Red.value.toLong() yields red again.
    when (type) {
        0 -> Text(
            text = formatDuration(value),
            modifier = Modifier.padding(horizontal = 7.dp, vertical = 2.dp),
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.labelSmall,
        )
        1 -> Text(
            text = formatFileSize(value),
            color = MaterialTheme.colorScheme.onSurface,
            fontFamily = FontFamily.Monospace,
            style = MaterialTheme.typography.bodyMedium,
        )
        2 -> Text(
            text = formatDuration(value),
            color = MaterialTheme.colorScheme.onSurface,
            fontFamily = FontFamily.Monospace,
            style = MaterialTheme.typography.bodyMedium,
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
