/*
 * Draws a half-transparent folder icon in the secondary theme color, sized either to the card's
 * width or to a fixed square.
 */
package xyz.jalvator.rex.ui.browser.cards

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.Dp

// Folder icon shown in place of a thumbnail
internal fun FolderIconContent(
    fillWidth: Boolean,
    aspectRatio: Float,
    iconSize: Dp,
): @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Folder,
        contentDescription = "Folder",
        modifier = if (fillWidth) {
            // The width fills the parent and the height follows aspectRatio, so 16/9 on a 320dp
            // card gives 180dp. scale(1.2f) enlarges only the drawing, not the measured size.
            Modifier.fillMaxWidth().aspectRatio(aspectRatio).scale(1.2f)
        } else {
            // The icon is an iconSize square, and the same 1.2 scale keeps both layouts visually
            // alike.
            Modifier.size(iconSize).scale(1.2f)
        },
        tint = MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f),
    )
}
