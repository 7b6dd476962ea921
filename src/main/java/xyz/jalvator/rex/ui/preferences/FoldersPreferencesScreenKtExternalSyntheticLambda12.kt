/*
 * Holds a folder list and two Compose mutable states. Invoking it writes a new SelectionState,
 * derived from the current one and the list, and then sets the menu flag to false.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.runtime.MutableState
import xyz.jalvator.rex.ui.browser.selection.SelectionState

class FoldersPreferencesScreenKtExternalSyntheticLambda12(
    private val folders: List<String>,
    private val selectionState: MutableState<SelectionState>,
    private val menuExpanded: MutableState<Boolean>,
    private val action: Int,
) : Function0<Unit> {
    // Action 0 selects every folder, any other action inverts the current selection; both close the menu.
    override fun invoke() {
        when (action) {
            0 -> {
                // Writing to the state's value is what notifies composables that read it.
                // selectAll and invertSelection return the value to store rather than changing the
                // old one.
                selectionState.value = selectionState.value.selectAll(folders)
                menuExpanded.value = false
            }
            else -> {
                selectionState.value = selectionState.value.invertSelection(folders)
                menuExpanded.value = false
            }
        }
    }
}
