/*
 * Builds a no-argument callback over a view model and a selection manager; which constructor is
 * used decides the action invoke takes. The manager-first constructor clears the selection and
 * reloads the model with refresh(false). The model-first constructor reads the selected items,
 * launches a MainScreen$Content$1$1 job with them in the model's viewModelScope, and then clears
 * the selection.
 */
package xyz.jalvator.rex.ui.browser.filesystem

import androidx.lifecycle.ViewModelKt
import kotlinx.coroutines.AwaitKt
import xyz.jalvator.rex.ui.browser.`MainScreen$Content$1$1`
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

class `FileSystemBrowserScreenKt$$ExternalSyntheticLambda33` : () -> Unit {
    val classId: Int
    val model: FileSystemBrowserViewModel
    val manager: SelectionManager

    constructor(manager: SelectionManager, model: FileSystemBrowserViewModel) {
        classId = 0
        this.manager = manager
        this.model = model
    }

    constructor(model: FileSystemBrowserViewModel, manager: SelectionManager) {
        classId = 1
        this.model = model
        this.manager = manager
    }

    override fun invoke() {
        when (classId) {
            0 -> {
                manager.clear()
                model.refresh(false)
            }
            else -> {
                // The selection is read before clear, so the launched job is given the items that
                // were selected even though the manager is emptied right after the launch.
                val selectedItems = manager.selectedItems
                AwaitKt.`launch$default`(
                    ViewModelKt.getViewModelScope(model),
                    null,
                    `MainScreen$Content$1$1`(model, selectedItems, null, 13),
                    3,
                )
                manager.clear()
            }
        }
    }
}
