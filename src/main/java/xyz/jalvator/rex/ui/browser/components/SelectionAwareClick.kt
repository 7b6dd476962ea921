/*
 * Binds an item to a callback that toggles its selection in selection mode, and otherwise passes
 * it to onClick.
 */
package xyz.jalvator.rex.ui.browser.components

private class SelectionAwareClick(
  private val isInSelectionMode: Boolean,
  private val onToggleSelection: (Any?) -> Unit,
  private val item: Any?,
  private val onClick: (Any?) -> Unit
) : () -> Unit {
  override fun invoke() {
    if (isInSelectionMode) onToggleSelection(item) else onClick(item)
  }
}
