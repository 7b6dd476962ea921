/*
 * Draws the outlined folder icon at half-alpha secondary color. With fillWidth, it spans the
 * parent's width and takes its height from aspectRatio. Otherwise it is a square of iconSize dp.
 */
package xyz.jalvator.rex.ui.browser.cards

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp

@Composable
fun FolderIcon(fillWidth: Boolean, aspectRatio: Float, iconSize: Float) {
    Icon(
        imageVector = Icons.Outlined.Folder,
        contentDescription = "Folder",
        modifier = if (fillWidth) {
            // scale enlarges only the drawn icon by 1.2, not its layout bounds, so the glyph can
            // draw past the measured box into neighbouring space.
            Modifier.fillMaxWidth().aspectRatio(aspectRatio).scale(1.2f)
        } else {
            Modifier.size(iconSize.dp).scale(1.2f)
        },
        tint = MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f),
    )
}
