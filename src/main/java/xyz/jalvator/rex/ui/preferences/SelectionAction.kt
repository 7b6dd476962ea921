/*
 * Runs one selection action across two selection managers, checked in a fixed order: a mixed
 * selection first, then `manager` in selection mode, then `mediaManager`; when none applies,
 * invoking does nothing.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

class SelectionAction(
    private val hasMixedSelection: Boolean,
    private val scope: CoroutineScope,
    private val manager: SelectionManager,
    private val mediaManager: SelectionManager,
    private val context: Context,
    private val mode: Int,
) : Function0<Unit> {
    override fun invoke() {
        if (hasMixedSelection) {
            // The mixed case passes mediaManager before manager and reduces mode to whether it
            // equals 1.
            runSelectionAction(
                scope,
                mediaManager,
                manager,
                context,
                mode == 1,
            )
        } else if (manager.isInSelectionMode) {
            // Here the full mode value is passed through unchanged.
            runSelectedAction(scope, manager, context, mode)
        } else if (mediaManager.isInSelectionMode) {
            // Mode 1 plays the selection, any other mode shares it
            if (mode == 1) mediaManager.playSelected() else mediaManager.shareSelected()
        }
    }
}
