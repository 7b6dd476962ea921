/*
 * Draws a round back-arrow button face: a 40 dp circle filled with color, with a 22 dp arrow in
 * tint centred inside.
 */
package xyz.jalvator.rex.ui.browser.shorts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.preview.R

/**
 * Has no click handling of its own, so the caller must attach the action to whatever wraps it.
 */
class ShortsIconContent(
  private val color: androidx.compose.ui.graphics.Color,
  private val tint: androidx.compose.ui.graphics.Color
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // clip comes before background so the fill is painted inside the circle rather than across the
    // full square.
    Box(
      modifier = Modifier
        .size(40.dp)
        .clip(CircleShape)
        .background(color = color),
      contentAlignment = Alignment.Center
    ) {
      // The auto-mirrored arrow flips in right-to-left layouts, and its accessibility label comes
      // from the back string resource.
      Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(R.string.back),
        modifier = Modifier.size(22.dp),
        tint = tint
      )
    }
  }
}
