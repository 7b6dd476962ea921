/*
 * Supplies a layout modifier that shifts content sideways and a single-line playback speed label.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Shifts the content horizontally by the given offset; mirrored in right-to-left layouts.
internal fun Modifier.horizontalOffset(offset: Dp): Modifier =
    layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        // The size stays as measured, so the shift moves only drawing, not the surrounding layout.
        layout(placeable.width, placeable.height) {
            // roundToPx converts the dp offset to pixels using the current density.
            placeable.placeRelative(offset.roundToPx(), 0)
        }
    }

@Composable
fun SpeedIndicator(
    speed: Float,
) {
    // Two decimals are kept, so a speed of 1.5 shows as 1.50x.
    Text(
        text = String.format("%.2fx", speed),
        style = MaterialTheme.typography.bodyMedium,
        maxLines = 1,
        modifier =
            Modifier
                .padding(start = 4.dp),
    )
}
