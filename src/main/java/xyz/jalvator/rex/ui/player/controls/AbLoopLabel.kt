/*
 * Draws the short A-B loop text used as a button label, turning two flags into three looks.
 * Colours come from the caller, so the label holds no state.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.preview.R

// Label of the A-B loop button; a small bar below it marks a pending loop.
@Composable
private fun AbLoopLabel(
    highlighted: Boolean,
    pending: Boolean,
    activeColor: Color,
    inactiveColor: Color,
) {
    Box(contentAlignment = Alignment.Center) {
        // Active colour needs highlighted and not pending; highlighted plus pending gives the
        // inactive colour, and the bar below shows the pending cue.
        Text(
            text = stringResource(R.string.ab_loop_short),
            color = if (highlighted && !pending) activeColor else inactiveColor,
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.Bold,
        )
        // Pending without highlighted draws nothing extra, same as the plain inactive label.
        if (pending && highlighted) {
            // A 12 by 2 dp rounded bar, 3 dp above the Box's bottom edge.
            Box(
                modifier =
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 3.dp)
                        .size(width = 12.dp, height = 2.dp)
                        .clip(CircleShape)
                        .background(inactiveColor),
            )
        }
    }
}
