package xyz.jalvator.rex.ui.browser.you

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Lists the options in a column; picking one reports it and closes the dialog.
@Composable
internal fun <T> OptionsColumn(
  options: List<T>,
  selected: Any?,
  onSelect: (T) -> Unit,
  showDialog: MutableState<Boolean>,
  itemContent: @Composable (T, Any?, () -> Unit) -> Unit,
) {
  Column {
    options.forEach { option ->
      itemContent(option, selected, {
        // Report the choice before closing; both run only when the item invokes the callback,
        // never during composition.
        onSelect(option)
        showDialog.value = false
      })
    }
  }
}
