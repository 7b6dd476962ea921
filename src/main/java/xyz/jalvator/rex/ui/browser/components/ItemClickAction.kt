/*
 * Passes the stored item to onToggleSelection when built in selection mode, and otherwise to
 * onClick. The mode is fixed for each instance.
 */
package xyz.jalvator.rex.ui.browser.components

internal class ItemClickAction<T>(
    private val isInSelectionMode: Boolean,
    private val onToggleSelection: (T) -> Unit,
    private val item: T,
    private val onClick: (T) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        if (isInSelectionMode) {
            onToggleSelection(item)
        } else {
            onClick(item)
        }
    }
}
