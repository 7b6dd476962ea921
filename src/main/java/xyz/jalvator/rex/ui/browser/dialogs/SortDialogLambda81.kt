package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.runtime.MutableState

/** Updates a dialog state holder; [classId] selects toggle, set, clear or reset. */
class SortDialogLambda81(val isAppLoadNetworkStreamsEnabled: MutableState<Any?>, val classId: Int) : Function0<Any?> {

    /**
     * Every id writes the same state. Only the written value differs.
     */
    override fun invoke(): Any? {
        val mutableState = isAppLoadNetworkStreamsEnabled
        when (classId) {
            // The toggle casts the current value to Boolean, so it throws if the state holds null
            // or a non-Boolean.
            0 -> mutableState.value = !(mutableState.value as Boolean)
            1 -> mutableState.value = true
            2 -> mutableState.value = false
            3 -> mutableState.value = false
            4 -> mutableState.value = false
            5 -> mutableState.value = false
            6 -> mutableState.value = false
            7 -> mutableState.value = false
            8 -> mutableState.value = false
            9 -> mutableState.value = false
            10 -> mutableState.value = false
            // Ids 11, 12 and 25 clear the state to null. A later toggle (id 0) on the same state
            // would then fail.
            11 -> mutableState.value = null
            12 -> mutableState.value = null
            13 -> mutableState.value = false
            14 -> mutableState.value = true
            15 -> mutableState.value = true
            16 -> mutableState.value = true
            17 -> mutableState.value = true
            18 -> mutableState.value = true
            19 -> mutableState.value = true
            20 -> mutableState.value = true
            21 -> mutableState.value = false
            22 -> mutableState.value = false
            23 -> mutableState.value = false
            24 -> mutableState.value = false
            25 -> mutableState.value = null
            26 -> mutableState.value = false
            27 -> mutableState.value = false
            28 -> mutableState.value = true
            else -> mutableState.value = true
        }
        return Unit
    }
}
