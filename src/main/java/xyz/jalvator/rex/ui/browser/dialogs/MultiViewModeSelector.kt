/*
 * Pairs a display label with a list of untyped selectable options.
 */
package xyz.jalvator.rex.ui.browser.dialogs

data class MultiViewModeSelector(
  val label: String,
  val options: List<Any>
)
