/*
 * Serves as a suspending effect body: each run copies the selection manager's selection-mode state
 * into the bar's visibility flag, showing the bar during selection and hiding it afterwards.
 */
package xyz.jalvator.rex.ui.browser.videolist

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

/**
 * Shows the floating bottom bar while selection mode is active.
 */
class FloatingBottomBarEffect(
  private val selectionManager: SelectionManager<*, *>,
  private val showFloatingBottomBarDelegate: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
      showFloatingBottomBarDelegate.value = selectionManager.isInSelectionMode
  }
}
