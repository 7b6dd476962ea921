/*
 * Handles a sort type chosen by its display name and updates BrowserPreferences for either network
 * or folder listings. Choosing the type that is already current keeps the type and flips the
 * stored order. Choosing a different type stores the new type and then loads the order that
 * belongs with it, so the type and order preferences are written in that sequence.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.runtime.MutableState
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.FolderSortType
import xyz.jalvator.rex.preferences.SortOrder

// classId 0 changes the network sort type, any other value the folder sort type
class SortDialogSortTypeAction(
    private val preferences: BrowserPreferences,
    private val sortTypeState: MutableState<FolderSortType>,
    private val sortOrderState: MutableState<SortOrder>,
    private val classId: Int,
) : Function1<String, Unit> {
    override operator fun invoke(name: String) {
        // A name that matches no FolderSortType displayName leaves type null, and the call then
        // changes nothing in either branch.
        val type = FolderSortType.entries.find { it.displayName == name }
        when (classId) {
            0 -> {
                if (type != null) {
                    // Selecting the current type again flips the order
                    if (type == sortTypeState.value) {
                        // The flip starts from sortOrderState, the order currently shown, so
                        // Ascending becomes Descending and any other order becomes Ascending.
                        preferences.saveNetworkSortOrder(
                            type,
                            if (sortOrderState.value.isAscending()) SortOrder.Descending else SortOrder.Ascending
                        )
                    } else {
                        preferences.networkSortType.set(type)
                        // The order is chosen by the entry's position in FolderSortType. Positions
                        // 0, 2 and 3 read their own saved network order, and any other position
                        // falls back to Ascending; for example, the entry at ordinal 1 always
                        // starts Ascending.
                        val networkSortOrder: SortOrder = when (type.ordinal) {
                            0 -> preferences.networkSortOrderTitle.get()
                            2 -> preferences.networkSortOrderDate.get()
                            3 -> preferences.networkSortOrderSize.get()
                            else -> SortOrder.Ascending
                        }
                        // Set after the type so both network preferences describe the newly chosen
                        // type.
                        preferences.networkSortOrder.set(networkSortOrder)
                    }
                }
            }
            else -> {
                if (type != null) {
                    // Selecting the current type again flips the order
                    if (type == sortTypeState.value) {
                        preferences.saveFolderSortOrder(
                            type,
                            if (sortOrderState.value.isAscending()) SortOrder.Descending else SortOrder.Ascending
                        )
                    } else {
                        preferences.folderSortType.set(type)
                        // The folder branch leaves the per-type order lookup to getFolderSortOrder
                        // instead of switching on the ordinal here.
                        preferences.folderSortOrder.set(preferences.getFolderSortOrder(type))
                    }
                }
            }
        }
    }
}
