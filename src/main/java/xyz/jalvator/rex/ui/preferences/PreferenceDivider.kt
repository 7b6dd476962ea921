package xyz.jalvator.rex.ui.preferences

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A thin line between two rows of one settings card, inset from the card's sides. */
@Composable
fun PreferenceDivider(modifier: Modifier = Modifier) {
  HorizontalDivider(modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.outlineVariant)
}
