/*
 * Applies one selection command to two SelectionManager instances together, picked by classId when
 * invoked. Ids 0 and 3 select all, ids 4 and 6 invert, and id 1 deletes. Id 8 shares from the
 * first manager and clears the second. Ids 2, 5, 7, 9 and any other id clear both.
 */
package xyz.jalvator.rex.ui.browser.search

import xyz.jalvator.rex.ui.browser.selection.SelectionManager

class SearchScreenLambda35(
    private val manager: SelectionManager,
    private val manager1: SelectionManager,
    private val classId: Int
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> {
                manager.selectAll()
                // Both managers get the same command, first one then the other, so their
                // selections change in step.
                manager1.selectAll()
            }
            1 -> {
                // Deletion runs only on a manager that is in selection mode; a manager outside
                // that mode is skipped and the other still gets its delete.
                if (manager.isInSelectionMode) {
                    manager.deleteSelected()
                }
                if (manager1.isInSelectionMode) {
                    manager1.deleteSelected()
                }
            }
            2 -> {
                manager.clear()
                manager1.clear()
            }
            3 -> {
                manager.selectAll()
                manager1.selectAll()
            }
            4 -> {
                manager.invertSelection()
                manager1.invertSelection()
            }
            5 -> {
                manager.clear()
                manager1.clear()
            }
            6 -> {
                manager.invertSelection()
                manager1.invertSelection()
            }
            7 -> {
                manager.clear()
                manager1.clear()
            }
            8 -> {
                // Only the first manager shares its items; the second is just cleared, with no
                // share call.
                manager.shareSelected()
                manager1.clear()
            }
            9 -> {
                manager.clear()
                manager1.clear()
            }
            else -> {
                manager.clear()
                manager1.clear()
            }
        }
    }
}
