/*
 * Handles a sort-type choice given by display name. With classId 0 it writes folder sort
 * preferences, and with any other classId it writes network sort preferences. The string is
 * matched against FolderSortType entries by displayName, and an unknown name changes nothing.
 * Picking the type already in sortTypeState only flips the order from sortOrderState. Picking a
 * different type stores that type and then restores the order kept for it.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.runtime.MutableState
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.FolderSortType
import xyz.jalvator.rex.preferences.SortOrder

class SortDialogKtExternalSyntheticLambda69(
    val preferences: BrowserPreferences,
    val sortTypeState: MutableState<FolderSortType>,
    val sortOrderState: MutableState<SortOrder>,
    // Selects which of the merged lambda bodies runs.
    val classId: Int
) : (Any?) -> Any? {
    /**
     * displayNameArg must be a String. The two MutableState fields are only read here, and every
     * write goes through preferences.
     */
    override fun invoke(displayNameArg: Any?): Any? {
        val order = SortOrder.Descending
        var order1 = SortOrder.Ascending
        val displayName = displayNameArg as String
        when (classId) {
            0 -> {
                var type: FolderSortType? = null
                for (entry in FolderSortType.entries) {
                    if (entry.displayName == displayName) {
                        type = entry
                        break
                    }
                }
                if (type != null) {
                    // For example, if sortOrderState holds Ascending, isAscending is true, so
                    // Descending is saved; from Descending the order goes back to Ascending.
                    if (type == sortTypeState.value) {
                        // Same type picked again: flip the sort order.
                        preferences.saveFolderSortOrder(
                            type,
                            if (!sortOrderState.value.isAscending()) order1 else order
                        )
                    } else {
                        // The new type is stored first, then folderSortOrder is set to whatever
                        // getFolderSortOrder returns for that type.
                        preferences.folderSortType.set(type)
                        preferences.folderSortOrder.set(preferences.getFolderSortOrder(type))
                    }
                }
            }
            else -> {
                var type: FolderSortType? = null
                for (entry in FolderSortType.entries) {
                    if (entry.displayName == displayName) {
                        type = entry
                        break
                    }
                }
                if (type != null) {
                    if (type == sortTypeState.value) {
                        // Same type picked again: flip the sort order.
                        preferences.saveNetworkSortOrder(
                            type,
                            if (!sortOrderState.value.isAscending()) order1 else order
                        )
                    } else {
                        preferences.networkSortType.set(type)
                        val networkSortOrder = preferences.networkSortOrder
                        // Picks the stored order for the new type by ordinal: 0 reads the title
                        // preference, 2 the date preference and 3 the size preference. Any other
                        // ordinal keeps Ascending, which is then written to networkSortOrder.
                        when (type.ordinal) {
                            0 -> order1 = preferences.networkSortOrderTitle.get()
                            2 -> order1 = preferences.networkSortOrderDate.get()
                            3 -> order1 = preferences.networkSortOrderSize.get()
                        }
                        networkSortOrder.set(order1)
                    }
                }
            }
        }
        return Unit
    }
}
