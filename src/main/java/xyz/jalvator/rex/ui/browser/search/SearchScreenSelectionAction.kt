/*
 * Each id ends with the selection either cleared or deleted and the flag set to false; ids 1 and 2
 * behave identically, and the fallback sets the flag to false before clearing rather than after.
 */
package xyz.jalvator.rex.ui.browser.search

import androidx.compose.runtime.MutableState
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

/** Selection actions that clear or delete the selection and reset a flag. */
internal class SearchScreenSelectionAction(
    private val classId: Int,
    private val manager: SelectionManager<*, *>,
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() { when (classId) {
            0 -> {
        manager.clear()
        state.value = false
            }
            1 -> {
        manager.deleteSelected()
        state.value = false
            }
            2 -> {
        manager.deleteSelected()
        state.value = false
            }
            else -> {
        state.value = false
        manager.clear()
            }
    } }
}
