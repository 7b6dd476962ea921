/*
 * A placeholder chip of the given size, shown where a sheet's item is still loading.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The caller's modifier is applied first, so its own padding or offset acts before the fixed size
 * is set.
 */
@Composable
fun LoadingChip(
  width: Dp,
  height: Dp,
  modifier: Modifier = Modifier,
) {
  // The Box has no content. Clip comes before background, so the fill follows the 8 dp rounded
  // corners rather than the square bounds.
  androidx.compose.foundation.layout.Box(
    modifier =
      modifier
        .size(width, height)
        .clip(RoundedCornerShape(8.dp))
        .background(MaterialTheme.colorScheme.surfaceContainerHighest),
  )
}
