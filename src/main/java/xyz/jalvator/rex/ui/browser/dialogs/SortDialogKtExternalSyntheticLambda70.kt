/*
 * Applies an explicit ascending or descending choice to the sort type currently in sortTypeState:
 * true saves Ascending and false saves Descending. With classId 0 the choice goes through
 * saveFolderSortOrder; with any other classId it goes through saveNetworkSortOrder.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.runtime.MutableState
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.FolderSortType
import xyz.jalvator.rex.preferences.SortOrder

class SortDialogKtExternalSyntheticLambda70(
    val preferences: BrowserPreferences,
    val sortTypeState: MutableState<FolderSortType>,
    // Selects which of the merged lambda bodies runs.
    val classId: Int
) : (Any?) -> Any? {
    override fun invoke(ascendingArg: Any?): Any? {
        // ascendingArg must be a Boolean or the cast throws ClassCastException.
        val ascending = ascendingArg as Boolean
        when (classId) {
            0 -> {
                val order = if (ascending) SortOrder.Ascending else SortOrder.Descending
                preferences.saveFolderSortOrder(sortTypeState.value, order)
            }
            else -> {
                val order = if (ascending) SortOrder.Ascending else SortOrder.Descending
                preferences.saveNetworkSortOrder(sortTypeState.value, order)
            }
        }
        return Unit
    }
}
