/*
 * Shows a decoder's name in the controls, either as a full-title row or as a compact code. Both
 * take selection from the caller: the row adds an icon, the code switches to the primary colour.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Memory
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.ui.player.Decoder

@Composable
fun DecoderLabelContent(
  decoder: Decoder,
  selected: Boolean
) {
  Row(
    verticalAlignment = Alignment.CenterVertically,
    modifier =
      Modifier
        .padding(
          horizontal = 12.dp,
          vertical = 8.dp
        )
  ) {
    if (selected) {
      // Padding follows size, so the 6 dp end gap comes out of the 24 dp box and the glyph gets 18
      // dp.
      Icon(Icons.Default.Memory, contentDescription = null, modifier = Modifier.size(24.dp).padding(end = 6.dp))
    }
    // One line; long titles end in an ellipsis.
    Text(decoder.title, style = MaterialTheme.typography.bodyMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
  }
}

// Short decoder name, chosen by the decoder's position in the enum.
@Composable
private fun DecoderShortLabel(
  selected: Boolean,
  decoder: Decoder
) {
  // Only ordinals 2, 3 and 4 get fixed codes; others, e.g. 0, show the enum constant's name, so
  // reordering the enum changes the labels.
  val decoderLabel = when (decoder.ordinal) {
    2 -> "SW"
    3 -> "HW"
    4 -> "HW+"
    else -> decoder.name
  }
  val color = when {
    selected -> MaterialTheme.colorScheme.primary
    else -> MaterialTheme.colorScheme.onSurfaceVariant
  }
  Text(
    decoderLabel,
    style = MaterialTheme.typography.labelSmall,
    fontWeight = FontWeight.Bold,
    color = color,
    modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp)
  )
}
