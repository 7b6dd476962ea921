/*
 * Updates a captured MutableState from a single argument, with classId choosing whether to toggle
 * an entry in a set, replace the value, or append text.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import kotlin.Unit
import kotlin.jvm.functions.Function1

class CustomButtonStateLambda(
    private val state: MutableState<Any?>,
    private val classId: Int,
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (classId) {
            0 -> {
                // Toggles the slot index in the selected set
                val slot = arg as Int
                // A new set is assigned rather than mutated in place, so the state sees a changed
                // value; with {1, 3}, slot 3 gives {1} and slot 2 gives {1, 2, 3}.
                state.value = if ((state.value as Set<Int>).contains(slot))
                    (state.value as Set<Int>) - slot
                else
                    (state.value as Set<Int>) + slot
                return Unit
            }
            // These ids replace the value outright, so the previous content is discarded.
            1, 3, 4, 5, 7 -> {
                val text = arg as String
                state.value = text
                return Unit
            }
            2 -> {
                val checked = arg as Boolean
                state.value = checked
                return Unit
            }
            6 -> {
                val value = arg as TextFieldValue
                state.value = value
                return Unit
            }
            // Id 8 and every id without its own branch append the text to the current string; for
            // example, "ab" plus "c" gives "abc". A current value that is not a String throws
            // ClassCastException.
            8 -> {
                val text = arg as String
                state.value = (state.value as String) + text
                return Unit
            }
            else -> {
                val text = arg as String
                state.value = (state.value as String) + text
                return Unit
            }
        }
    }
}
