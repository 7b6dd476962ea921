/*
 * A shared action with no arguments that does nothing when invoked.
 */
package xyz.jalvator.rex.ui.browser.components

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
