/*
 * Calls onLongClick with the stored item each time it is invoked.
 */
package xyz.jalvator.rex.ui.browser.components

internal class ItemLongClickAction<T>(
    private val onLongClick: (T) -> Unit,
    private val item: T
) : Function0<Unit> {
    override fun invoke() {
        onLongClick(item)
    }
}
