/*
 * Renders a custom player button's label as one bold line that scrolls as a marquee when the text
 * is too wide to fit.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.ui.player.managers.CustomButtonManager.CustomButtonState

@Composable
internal fun CustomButtonLabel(button: CustomButtonState) {
  // Padding comes before basicMarquee, so the text scrolls and clips inside the padded area, not
  // across the padding.
  Text(
    button.label,
    Modifier
      .padding(horizontal = 10.dp, vertical = 6.dp)
      .basicMarquee(),
    maxLines = 1,
    style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold),
  )
}
