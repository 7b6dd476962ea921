/*
 * Runs one fixed action on a single MutableState, selected by classId. Most ids write a constant:
 * true, false, null or an empty SelectionState. Ids 0 and 8 flip a Boolean, and id 3 only reads
 * the state and returns a Boolean.
 */
package app.lanrito.mpvex.ui.preferences

import androidx.compose.runtime.MutableState
import app.lanrito.mpvex.ui.browser.selection.SelectionState

class CustomButtonScreenLambda7(val classId: Int, val state: MutableState<Any?>) : Function0<Any?> {

    override fun invoke(): Any? {
        when (classId) {
            // A toggle needs the current value to be a non-null Boolean, or the cast throws.
            0 -> { state.value = !((state.value as Boolean)) }
            1 -> { state.value = true }
            2 -> { state.value = false }
            3 -> {
                // Null counts as 1.0. The result is true only when the value is more than 0.001
                // away from 1.0: 1.5 gives true, 1.0005 gives false and null gives false.
                val v = (state.value as Float?)
                val target = v ?: 1.0f
                return Math.abs(target - 1.0f) > 0.001f
            }
            4 -> { state.value = false }
            5 -> { state.value = true }
            6 -> { state.value = false }
            7 -> { state.value = true }
            8 -> { state.value = !((state.value as Boolean)) }
            9 -> { state.value = false }
            10 -> { state.value = false }
            11 -> { state.value = true }
            12 -> { state.value = false }
            13 -> { state.value = true }
            14 -> { state.value = false }
            15 -> { state.value = false }
            16 -> { state.value = false }
            17 -> { state.value = false }
            18 -> { state.value = null as String? }
            19 -> { state.value = null as String? }
            20 -> { state.value = false }
            21 -> { state.value = null }
            22 -> { state.value = true }
            23 -> { state.value = false }
            24 -> { state.value = false }
            25 -> { state.value = false }
            26 -> { state.value = false }
            27 -> { state.value = false }
            // Ids 28 and above all set the state to a SelectionState over an empty set.
            28 -> { state.value = SelectionState(emptySet()) }
            else -> { state.value = SelectionState(emptySet()) }
        }
        return Unit
    }
}
