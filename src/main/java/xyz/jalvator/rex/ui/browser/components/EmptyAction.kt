/*
 * A private no-argument callback whose invocation does nothing and returns Unit.
 */
package xyz.jalvator.rex.ui.browser.components

private object EmptyAction : () -> Unit {
  override fun invoke() = Unit
}
