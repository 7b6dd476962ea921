/*
 * Renders a loop-point label for the player controls. It shows the nullable timestamp held in the
 * given Compose State, formatted by the view model, or a bare letter while the value is null. A
 * set point also gets tertiary-container text color and horizontal padding, so the label visibly
 * changes once a point exists.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.ui.player.PlayerViewModel

// classId 0 labels loop point A, any other value labels loop point B.
@Composable
fun AbLoopLabelContent(
    viewModel: PlayerViewModel,
    abLoopADelegate: State<Double?>,
    classId: Int,
) {
    // Both branches build the same centered Box and Text. Only the fallback letter and the local
    // variable name differ.
    when (classId) {
        0 -> {
            Box(modifier = Modifier, contentAlignment = Alignment.Center) {
                val aPoint by abLoopADelegate

                // Example: for null the text is the letter, colored onSurface, with 0 dp padding.
                // For a value such as 12.5 the text is formatTimestamp(12.5), colored
                // onTertiaryContainer, with 8 dp on each side.
                Text(
                    text = aPoint?.let { viewModel.formatTimestamp(it) } ?: "A",
                    color = if (aPoint != null) MaterialTheme.colorScheme.onTertiaryContainer else MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.labelLarge,
                    modifier = Modifier.padding(horizontal = 8.dp.takeIf { aPoint != null } ?: 0.dp)
                )
            }
        }
        else -> {
            Box(modifier = Modifier, contentAlignment = Alignment.Center) {
                val bPoint by abLoopADelegate
                Text(
                    text = bPoint?.let { viewModel.formatTimestamp(it) } ?: "B",
                    color = if (bPoint != null) MaterialTheme.colorScheme.onTertiaryContainer else MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.labelLarge,
                    modifier = Modifier.padding(horizontal = 8.dp.takeIf { bPoint != null } ?: 0.dp)
                )
            }
        }
    }
}
