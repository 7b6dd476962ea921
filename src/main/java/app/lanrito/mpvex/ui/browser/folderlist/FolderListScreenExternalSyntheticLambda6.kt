/*
 * Handler that undoes at most one active UI condition per call, checking two boolean states and a
 * SelectionManager's selection mode. Both public constructors fill the same private constructor,
 * fixing classId to 0 or 1. The two variants therefore share their fields and differ only in the
 * order in which they check them.
 */
package app.lanrito.mpvex.ui.browser.folderlist

import androidx.compose.runtime.MutableState
import app.lanrito.mpvex.ui.browser.selection.SelectionManager

class FolderListScreenExternalSyntheticLambda6 : () -> Unit {
    private val manager: SelectionManager
    private val state: MutableState<Boolean>
    private val state1: MutableState<Boolean>
    private val state2: MutableState<String>
    private val classId: Int

    private constructor(
        state: MutableState<Boolean>,
        selectionManager: SelectionManager,
        state1: MutableState<Boolean>,
        state2: MutableState<String>,
        classId: Int
    ) {
        this.state = state
        this.manager = selectionManager
        this.state1 = state1
        this.state2 = state2
        this.classId = classId
    }

    constructor(state: MutableState<Boolean>, selectionManager: SelectionManager, state1: MutableState<Boolean>, state2: MutableState<String>) : this(
        state,
        selectionManager,
        state1,
        state2,
        0
    ) {
    }

    /**
     * Arguments arrive in a different order here: the second argument becomes the field state and
     * the third becomes state1, so callers must pass them accordingly.
     */
    constructor(selectionManager: SelectionManager, state1: MutableState<Boolean>, function1: MutableState<Boolean>, state2: MutableState<String>) : this(
        state1,
        selectionManager,
        function1,
        state2,
        1
    ) {
    }

    // Back handling: closes the first active state found, in an order that depends on classId.
    override fun invoke() {
        when (this.classId) {
            0 -> {
                if (this.state.value) {
                    this.state.value = false
                } else {
                    if (this.manager.isInSelectionMode()) {
                        this.manager.clear()
                    } else {
                        if (this.state1.value) {
                            this.state1.value = false
                            // The string state is emptied together with state1, in both check
                            // orders.
                            this.state2.value = ""
                        }
                    }
                }
            }

            else -> {
                if (this.state.value) {
                    this.state.value = false
                } else {
                    if (this.state1.value) {
                        this.state1.value = false
                        this.state2.value = ""
                    } else {
                        if (this.manager.isInSelectionMode()) {
                            this.manager.clear()
                        }
                    }
                }
            }
        }
    }
}
