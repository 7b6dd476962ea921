/*
 * Runs one of four no-argument actions chosen by classId, casting the three captured values
 * differently in each case. Case 0 clears both selection managers when flag is set and otherwise
 * pops the back stack. Case 1 records a dropdown anchor type and sets the menu to the opposite of
 * flag. Case 2 builds a SheetState, and any other id closes an open MutableState first, clearing
 * both managers only when it was already closed and flag is set.
 */
package xyz.jalvator.rex.ui.browser.search

import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.navigation3.runtime.NavBackStack
import kotlin.collections.removeLastOrNull
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

/** Parameterless actions for the search screen's selection, menu and sheet state. */
internal class SearchScreenStateAction(
    private val classId: Int,
    private val flag: Boolean,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
) : () -> Any? {
    override fun invoke(): Any? { return when (classId) {
            0 -> {
        val backStack = tertiary as NavBackStack<*>
        val localSelectionManager = primary as SelectionManager
        val selectionManager = secondary as SelectionManager
        if (flag) {
            localSelectionManager.clear()
            selectionManager.clear()
        } else {
            // removeLastOrNull does nothing on an empty back stack instead of throwing.
            backStack.removeLastOrNull()
        }
        Unit
            }
            1 -> {
        val state = primary as MutableState<Any?>
        val anchorName = secondary as String
        val onShowMenuChange = tertiary as (Boolean) -> Unit
        state.value = ExposedDropdownMenuAnchorType(anchorName)
        onShowMenuChange(!flag)
        Unit
            }
            2 -> {
        val onDismissRequest = primary as () -> Unit
        val current = secondary as SheetValue
        val confirmValueChange = tertiary as (SheetValue) -> Boolean
        // This case returns the new SheetState and is the only one whose result is not Unit.
        SheetState(flag, onDismissRequest, current, confirmValueChange)
            }
            else -> {
        val model = tertiary as MutableState<Boolean>
        val mgr = primary as SelectionManager
        val mgr2 = secondary as SelectionManager
        if (model.value) {
                    model.value = false
                } else if (flag) {
                    mgr.clear()
                    mgr2.clear()
                }
        Unit
            }
    } }
}
