/*
 * Copies the current selection-mode result into the shared flag once per call, so the call must
 * repeat whenever selection changes.
 */
package xyz.jalvator.rex.ui.browser.videolist

import androidx.compose.runtime.MutableState
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

// Monitor selection state to show/hide floating bottom bar
suspend fun updateFloatingBottomBar(
    selectionManager: SelectionManager<*, *>,
    showFloatingBottomBar: MutableState<Boolean>,
) {
    showFloatingBottomBar.value = selectionManager.isInSelectionMode()
}
