/*
 * Emits itemContent for each item in order, passing extra and a remembered click lambda that
 * forwards that item to onItemClick; the lambda is rebuilt when onItemClick, item or selected
 * changes.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun ColumnScope.YouScreenColumnContent(
  items: List<Any?>,
  itemContent: @Composable (Any?, Any?, () -> Unit) -> Unit,
  onItemClick: (Any?) -> Unit,
  selected: MutableState<Any?>,
  extra: Any?,
) {
  items.forEach { item ->
    val onClick = remember(onItemClick, item, selected) {
      { onItemClick(item) }
    }
    itemContent(item, extra, onClick)
  }
}
