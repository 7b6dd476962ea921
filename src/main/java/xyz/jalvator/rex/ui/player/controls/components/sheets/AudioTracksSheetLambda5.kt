/*
 * Draws one rounded 6 dp tag surface per string in list inside a flow row, colouring each by
 * selection state. classId picks between two colour rules: 0 gives a faint primary tint when
 * selected and the highest surface container otherwise. Any other value does the same but first
 * gives the "Primary" tag full primary colour whatever the selection. Each tag's content is a
 * ClipExportSheetLambda4 built from the string and isSelected.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp

class AudioTracksSheetLambda5(private val list: List<String>, private val isSelected: Boolean, private val classId: Int) : Function3<FlowRowScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(flowRowScope: FlowRowScope, composer: Composer, i: Int) {
        when (classId) {
            0 -> {
                for (str in list) {
                    Surface(
                        shape = RoundedCornerShape(6.dp),
                        color = if (isSelected) {
                            // Selected tags use the primary colour at 15% opacity, not full
                            // primary.
                            MaterialTheme.colorScheme.primary.copy(alpha = 0.15f)
                        } else {
                            MaterialTheme.colorScheme.surfaceContainerHighest
                        },
                        content = ClipExportSheetLambda4(str, 1, isSelected),
                    )
                }
            }
            else -> {
                for (str2 in list) {
                    Surface(
                        shape = RoundedCornerShape(6.dp),
                        color =
                            when {
                                // The "Primary" tag is always drawn in the full primary color
                                str2 == "Primary" -> MaterialTheme.colorScheme.primary
                                // Because this test comes after the "Primary" check, a selected
                                // "Primary" tag still gets full primary, and only the other tags
                                // take the 15% tint.
                                isSelected -> MaterialTheme.colorScheme.primary.copy(alpha = 0.15f)
                                else -> MaterialTheme.colorScheme.surfaceContainerHighest
                            },
                        content = ClipExportSheetLambda4(str2, isSelected),
                    )
                }
            }
        }
    }
}
