/*
 * A small round badge in the primary color with a pin icon, for marking pinned items.
 */
package xyz.jalvator.rex.ui.browser.cards

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The small round pin a pinned item's thumbnail carries. */
@Composable
fun PinBadge(modifier: Modifier = Modifier) {
  Surface(
    modifier = modifier,
    shape = CircleShape,
    color = MaterialTheme.colorScheme.primary,
    contentColor = MaterialTheme.colorScheme.onPrimary,
    shadowElevation = 2.dp,
  ) {
    // A 12 dp icon with 4 dp padding on each side makes a 20 dp circle. The icon has no content
    // description, so screen readers skip it.
    Icon(Icons.Filled.PushPin, contentDescription = null, modifier = Modifier.padding(4.dp).size(12.dp))
  }
}
