/*
 * Provides a no-argument handler that writes to the one MutableState it was given, with the kind
 * of write selected by classId. Id 0 flips a Boolean, and every other id stores a fixed true,
 * false or null. Because the state is Compose snapshot state, each write recomposes the
 * composables that read it.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.runtime.MutableState

/** Updates a dialog state holder; [classId] selects toggle, set, clear or reset. */
class SortDialogLambda81(val state: MutableState<Any?>, val classId: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        // Negative ids and ids above 28 reach the else branch and store true.
        when (classId) {
            // Toggling requires the state to hold a Boolean. A null value or any other type makes
            // the cast throw.
            0 -> state.value = !(state.value as Boolean)
            1 -> state.value = true
            2 -> state.value = false
            3 -> state.value = false
            4 -> state.value = false
            5 -> state.value = false
            6 -> state.value = false
            7 -> state.value = false
            8 -> state.value = false
            9 -> state.value = false
            10 -> state.value = false
            // Ids 11, 12 and 25 clear the state to null, so anything reading those states has to
            // handle null.
            11 -> state.value = null
            12 -> state.value = null
            13 -> state.value = false
            14 -> state.value = true
            15 -> state.value = true
            16 -> state.value = true
            17 -> state.value = true
            18 -> state.value = true
            19 -> state.value = true
            20 -> state.value = true
            21 -> state.value = false
            22 -> state.value = false
            23 -> state.value = false
            24 -> state.value = false
            25 -> state.value = null
            26 -> state.value = false
            27 -> state.value = false
            28 -> state.value = true
            else -> state.value = true
        }
        return Unit
    }
}
