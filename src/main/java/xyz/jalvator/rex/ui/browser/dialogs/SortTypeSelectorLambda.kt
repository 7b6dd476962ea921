/*
 * Holds every argument of one SortTypeSelector call so that call can be passed around and replayed
 * as a composable value.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable

// Re-runs SortTypeSelector with the arguments it was first called with.
class SortTypeSelectorLambda(
  private val title: String,
  private val onSortTypeChange: (Any?) -> Unit,
  private val options: List<String>,
  private val labels: List<String>,
  private val ascending: Boolean,
  private val onOrderChange: (Any?) -> Unit,
  private val ascendingLabel: String,
  private val descendingLabel: String,
  private val modifier: Modifier,
  private val icons: List<androidx.compose.ui.graphics.vector.ImageVector>,
) {
  @Composable
  operator fun invoke() {
    // Arguments pass positionally, so reordering fields could silently swap same-typed values such
    // as the two labels or callbacks.
    SortTypeSelector(this.title, this.onSortTypeChange, this.options, this.labels, this.ascending, this.onOrderChange, this.ascendingLabel, this.descendingLabel, this.modifier, this.icons)
  }
}
