/*
 * Turns the Boolean from the sort order control into SortOrder.Ascending or SortOrder.Descending.
 * It stores that order in BrowserPreferences, for network or folder listings, against whatever
 * sort type sortTypeState holds at the moment of the call.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.runtime.MutableState
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.FolderSortType
import xyz.jalvator.rex.preferences.SortOrder

// classId 0 saves the network sort order, any other value the folder sort order
class SortDialogOrderAction(
    private val preferences: BrowserPreferences,
    private val sortTypeState: MutableState<FolderSortType>,
    private val classId: Int,
) : Function1<Boolean, Unit> {
    /**
     * true stores Ascending and false stores Descending. The sort type is read from sortTypeState
     * each time this runs, so a type change made after construction is still used.
     */
    override operator fun invoke(ascending: Boolean) {
        when (classId) {
            0 -> preferences.saveNetworkSortOrder(
                sortTypeState.value,
                if (ascending) SortOrder.Ascending else SortOrder.Descending
            )
            else -> preferences.saveFolderSortOrder(
                sortTypeState.value,
                if (ascending) SortOrder.Ascending else SortOrder.Descending
            )
        }
    }
}
