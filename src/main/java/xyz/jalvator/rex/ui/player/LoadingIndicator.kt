/*
 * Shows a Material loading indicator with a message centered under it, 16 dp apart.
 */
package xyz.jalvator.rex.ui.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A loading indicator with what is loading written under it. */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun LoadingIndicator(
  message: String,
  modifier: Modifier = Modifier,
) {
  // The caller's modifier goes on the column, so size and placement apply to indicator and text
  // together.
  Column(
    modifier = modifier,
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.spacedBy(16.dp),
  ) {
    // Fully qualified because this function shares its name; an unqualified call would recurse
    // into itself.
    androidx.compose.material3.LoadingIndicator()
    Text(message, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
  }
}
