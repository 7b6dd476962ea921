/*
 * Draws a small scissors icon for cutting a clip, with the ab_loop_cut_clip string as its
 * accessibility description. Its tint shows whether a cut is currently possible.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCut
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.preview.R

@Composable
fun CutClipIconContent(
    canCut: Boolean,
) {
    Box(modifier = Modifier, contentAlignment = Alignment.Center) {
        // When canCut is false, the tint is onSurface at half alpha, which dims the icon. This is
        // only visual, because nothing here handles clicks.
        Icon(
            Icons.Default.ContentCut,
            contentDescription = stringResource(R.string.ab_loop_cut_clip),
            modifier = Modifier.size(16.dp),
            tint = if (canCut) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
        )
    }
}
