/*
 * Renders the list of previously played network links and holds the helper that plays a link and
 * records it. The played list lives in one BrowserPreferences string of newline-separated URLs,
 * and every write here rebuilds that string from the list passed in, so callers must hand over the
 * current parsed list. Each row replays its link through playNetworkLink, copies it to the
 * clipboard, or rewrites the preference without it; the screen re-reads the preference and
 * recomposes the section with the new list.
 */
package xyz.jalvator.rex.ui.browser.networkstreaming

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Link
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.player.PlayerActivity

// Moves the link to the front of the played list and opens it in the player
internal fun playNetworkLink(
    context: Context,
    preferences: BrowserPreferences,
    links: List<String>,
    url: String,
) {
    // Dropping earlier copies keeps each URL once: with links [b, a, c] playing "a" stores
    // "a\nb\nc", and playing "d" stores "d\nb\na\nc".
    preferences.playedNetworkLinks.set((listOf(url) + links.filterNot { it == url }).joinToString("\n"))
    // An explicit intent to PlayerActivity with ACTION_VIEW and the parsed URL as its data.
    context.startActivity(Intent(Intent.ACTION_VIEW, url.toUri(), context, PlayerActivity::class.java))
}

@Composable
internal fun PlayedLinksSection(
    links: List<String>,
    preferences: BrowserPreferences,
    context: Context,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(3.dp),
    ) {
        // The safe cast yields null if the service is not a ClipboardManager, and the copy button
        // then does nothing.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        // One row per link in stored order, newest first; an empty list renders an empty column.
        links.forEach { link ->
            Surface(
                shape = RoundedCornerShape(2.dp),
                color =
                    if (MaterialTheme.colorScheme.background == Color.Black) {
                        Color.Black
                    } else {
                        MaterialTheme.colorScheme.surface
                    },
            ) {
                PlayedLinkRow(clipboard, link, context, links, preferences)
            }
        }
    }
}

@Composable
private fun PlayedLinkRow(
    clipboard: ClipboardManager?,
    link: String,
    context: Context,
    links: List<String>,
    preferences: BrowserPreferences,
) {
    // Tapping anywhere on the row outside the buttons replays the link, which also moves it to the
    // top.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable { playNetworkLink(context, preferences, links, link) }
                .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                Icons.Default.Link,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        // The weight gives the text all width left after the icons, so a long link is cut to one
        // line with an ellipsis instead of pushing the buttons away.
        Text(
            text = link,
            modifier = Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodySmall,
        )
        // Copies the plain link under the label "Link"; with no clipboard service the tap has no
        // effect.
        IconButton(onClick = { clipboard?.setPrimaryClip(ClipData.newPlainText("Link", link)) }) {
            Icon(
                Icons.Default.ContentCopy,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        // Removing the last link stores an empty string, which the screen parses back into an
        // empty list.
        IconButton(
            onClick = { preferences.playedNetworkLinks.set(links.filterNot { it == link }.joinToString("\n")) },
        ) {
            Icon(
                Icons.Default.Close,
                contentDescription = stringResource(R.string.network_remove_link_action),
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
