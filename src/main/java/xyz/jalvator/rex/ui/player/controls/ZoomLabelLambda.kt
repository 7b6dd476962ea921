/*
 * Draws the zoom control's label in Compose: a zoom icon followed by the zoom level as a
 * whole-number percentage. The selected and focused flags together decide both the icon tint and
 * whether a small indicator bar appears under the label. All inputs are fixed at construction, so
 * a new instance is needed to show a new zoom value or state. Spacing comes from LocalSpacing and
 * the text style from the current MaterialTheme.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ZoomIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.theme.LocalSpacing

class ZoomLabelLambda(
    private val selected: Boolean,
    private val focused: Boolean,
    private val shade: androidx.compose.ui.graphics.Color,
    private val activeShade: androidx.compose.ui.graphics.Color,
    private val percent: Float,
) {
    @Composable
    operator fun invoke() {
        Box(contentAlignment = Alignment.Center) {
            Row(
                modifier = Modifier.padding(
                    horizontal = LocalSpacing.current.xxSmaller,
                    vertical = LocalSpacing.current.xxSmaller
                ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // The icon takes activeShade only while focused and not selected; in every other
                // combination it uses shade.
                Icon(
                    modifier = Modifier.size(24.dp),
                    imageVector = Icons.Default.ZoomIn,
                    contentDescription = stringResource(R.string.video_zoom),
                    tint = if (focused && !selected) activeShade else shade
                )
                // Treats percent as a fraction and rounds it to a whole number, so 1.234 shows as
                // "123%" and 0.5 as "50%"; the default locale decides the digit characters.
                Text(
                    modifier = Modifier.padding(start = 4.dp),
                    text = "%.0f%%".format(percent * 100),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // The bar appears only when the label is both selected and focused: a 12 by 2 dp
            // rounded line drawn in shade, 3 dp above the bottom edge, centred horizontally.
            if (selected) {
                if (focused) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 3.dp)
                            .size(12.dp, 2.dp)
                            .clip(CircleShape)
                            .background(shade)
                    )
                }
            }
        }
    }
}
