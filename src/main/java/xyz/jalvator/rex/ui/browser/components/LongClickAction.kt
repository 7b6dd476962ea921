/*
 * Binds one item to a long-click handler, giving a no-argument callback.
 */
package xyz.jalvator.rex.ui.browser.components

private class LongClickAction(
  private val onLongClick: (Any?) -> Unit,
  private val item: Any?
) : () -> Unit {
  override fun invoke() {
    onLongClick(item)
  }
}
