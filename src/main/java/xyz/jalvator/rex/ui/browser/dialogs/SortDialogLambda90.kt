/*
 * Draws a sort section into a column: a header row with the localized "sort by" title on one side
 * and a tappable chip on the other, then a full-width segmented option group. The chip's text and
 * arrow both come from isFirstOptionSelected. Tapping the chip passes the negated flag to
 * onViewModeChange, so the caller must feed the new value back in for the chip to flip. The
 * group's content comes from constructing WelcomeScreenLambda13 with the five remaining fields and
 * invoking it at once.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.welcome.WelcomeScreenLambda13

// Section content: a "sort by" header with an order toggle chip, followed by the option group.
class SortDialogLambda90(
  private val isFirstOptionSelected: Boolean,
  private val firstOptionLabel: String,
  private val secondOptionLabel: String,
  private val onViewModeChange: (Any?) -> Unit,
  private val firstOptions: List<*>,
  private val groupTitle: String,
  private val secondOptions: List<*>,
  private val onSelectionChange: (Any?) -> Unit,
  private val selectedValues: List<*>,
) {
  @Composable
  operator fun invoke(scope: ColumnScope) {
    // SpaceBetween pushes the title to the start edge and the chip to the end edge of the
    // full-width row.
    Row(modifier=Modifier.then(Modifier.fillMaxWidth()), horizontalArrangement=Arrangement.SpaceBetween, verticalAlignment=Alignment.CenterVertically) {
      Text(text=stringResource(id=R.string.sort_by), color=MaterialTheme.colorScheme.onSurface, style=MaterialTheme.typography.titleMedium, fontWeight=FontWeight.Medium)
      // Clip comes before background and clickable, so both the fill and the touch ripple follow
      // the 8dp rounded corners, and the RectangleShape fill stays inside them. The click lambda
      // is remembered against the callback and the flag, so a new one is built only when either
      // changes; with the flag true, a tap calls onViewModeChange(false). Padding comes last, so
      // the whole padded chip is tappable.
      Row(modifier=Modifier.then(Modifier.clip(RoundedCornerShape(8.dp))).then(Modifier.background(color=MaterialTheme.colorScheme.secondaryContainer.copy(alpha=0.7f), shape=RectangleShape)).then(Modifier.clickable(onClick=remember(onViewModeChange, isFirstOptionSelected) { { onViewModeChange(!isFirstOptionSelected) } })).padding(horizontal=8.dp, vertical=4.dp), horizontalArrangement=Arrangement.spacedBy(4.dp), verticalAlignment=Alignment.CenterVertically) {
        Text(text=if (isFirstOptionSelected) firstOptionLabel else secondOptionLabel, style=MaterialTheme.typography.labelMedium, color=MaterialTheme.colorScheme.onSecondaryContainer, fontWeight=FontWeight.Medium)
        // The up arrow pairs with firstOptionLabel and the down arrow with secondOptionLabel,
        // matching the text choice above.
        Icon(imageVector=if (isFirstOptionSelected) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown, contentDescription=stringResource(id=R.string.cd_toggle_sort_order), modifier=Modifier.then(Modifier.size(16.dp)), tint=MaterialTheme.colorScheme.onSecondaryContainer)
      }
    }
    SegmentedOptionGroup(modifier=Modifier.then(Modifier.fillMaxWidth())) {
      // Arguments go in positionally: options, title, options, callback, selected values.
      // Reordering the fields would swap the two same-typed lists without any compile error.
      WelcomeScreenLambda13(firstOptions, groupTitle, secondOptions, onSelectionChange, selectedValues)()
    }
  }
}
