/*
 * Callback with no arguments that ends a selection dialog. It runs one selection-manager
 * operation, picked by the constructor's variant, and always sets the dialog state to false.
 */
package xyz.jalvator.rex.ui.browser.search

import androidx.compose.runtime.MutableState
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

// Variant 0 clears the selection, 1 and 2 delete it, any other closes the dialog before clearing
internal class SearchScreenClearSelectionAction(
    private val selectionManager: SelectionManager<*, *>,
    private val dialogState: MutableState<Boolean>,
    private val variant: Int,
) : () -> Unit {

    override fun invoke() {
        when (variant) {
            0 -> {
                selectionManager.clear()
                dialogState.value = false
            }
            // Variants 1 and 2 share one branch, so they behave identically.
            1, 2 -> {
                selectionManager.deleteSelected()
                dialogState.value = false
            }
            else -> {
                dialogState.value = false
                selectionManager.clear()
            }
        }
    }
}
