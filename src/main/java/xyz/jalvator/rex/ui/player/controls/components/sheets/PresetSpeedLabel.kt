/*
 * Draws one speed preset's label as a row: a small primary-coloured dot when the speed is in the
 * cycle presets, then the speed formatted by toFixed with two as its second argument and an "x"
 * suffix.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun PresetSpeedLabel(
  presetSpeed: Float,
  isInCycle: Boolean,
  isCurrentSpeed: Boolean,
) {
  Row(
    modifier = Modifier.padding(horizontal = 10.dp),
    horizontalArrangement = Arrangement.spacedBy(4.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Dot marking a speed that is part of the cycle presets
    if (isInCycle) {
      Box(
        modifier = Modifier
          .size(size = 5.dp)
          .clip(shape = CircleShape)
          .background(color = MaterialTheme.colorScheme.primary),
      )
    }
    // The current speed is shown in bold and every other speed in medium weight, so the active
    // choice stands out even when it is not in the cycle.
    Text(
      text = "${toFixed(presetSpeed, 2)}x",
      fontWeight = if (isCurrentSpeed) FontWeight.Bold else FontWeight.Medium,
      style = MaterialTheme.typography.labelLarge,
    )
  }
}
