/*
 * Draws the playback-speed control's label in Compose: a speed icon, then the current speed with
 * two decimals followed by an x. The text can be animated in and out on its own while the icon
 * always stays visible. The selected and focused flags together pick the icon tint and whether an
 * indicator bar sits under the label. All values are fixed at construction, so showing a new speed
 * or state needs a new instance. Spacing comes from LocalSpacing and the text style from
 * MaterialTheme.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Speed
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

class SpeedLabelLambda(
    private val selected: Boolean,
    private val focused: Boolean,
    private val shade: androidx.compose.ui.graphics.Color,
    private val activeShade: androidx.compose.ui.graphics.Color,
    private val visible: Boolean,
    private val size: Float,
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
                // Tinted with activeShade only while focused and not selected, so a focused but
                // already selected control keeps the normal shade and relies on the bar below for
                // its highlight instead.
                Icon(
                    modifier = Modifier.size(24.dp),
                    imageVector = Icons.Default.Speed,
                    contentDescription = stringResource(R.string.playback_speed),
                    tint = if (focused && !selected) activeShade else shade
                )
                // When visible flips, the text fades and grows or shrinks horizontally, so the row
                // widens and narrows smoothly instead of jumping between icon-only and
                // icon-with-text widths.
                androidx.compose.animation.AnimatedVisibility(
                    visible = visible,
                    enter = fadeIn() + expandHorizontally(),
                    exit = fadeOut() + shrinkHorizontally()
                ) {
                    // Always shows two decimals, so a size of 1.5 reads "1.50x" and 1 reads
                    // "1.00x"; the default locale decides the decimal separator.
                    Text(
                        modifier = Modifier.padding(start = 4.dp),
                        text = "%.2fx".format(size),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            // Needs both flags: the 12 by 2 dp bar in shade, 3 dp above the bottom, marks a
            // control that is selected and focused at once.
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
