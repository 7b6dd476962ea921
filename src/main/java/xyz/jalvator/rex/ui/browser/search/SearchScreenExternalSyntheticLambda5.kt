/*
 * Holds one Compose state and, on each invoke, does the single action that classId selects. It can
 * write false, true or null into the state, return the state's value as a list, or call the
 * function stored in it. One class serves many unrelated callbacks, so the caller must pair each
 * classId with a state whose held value matches that branch.
 */
package xyz.jalvator.rex.ui.browser.search

import androidx.compose.runtime.MutableState

class SearchScreenExternalSyntheticLambda5(
    val state: MutableState<Any?>,
    val classId: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (classId) {
            // Branches 0 to 27 only write a constant and return Unit. False goes to 0, 1, 4, 10 to
            // 13, 15 to 18, 26 and 27. True goes to 2, 3, 5 to 9, 14 and 21 to 25.
            0 -> {
                state.value = false
                return Unit
            }
            1 -> {
                state.value = false
                return Unit
            }
            2 -> {
                state.value = true
                return Unit
            }
            3 -> {
                state.value = true
                return Unit
            }
            4 -> {
                state.value = false
                return Unit
            }
            5 -> {
                state.value = true
                return Unit
            }
            6 -> {
                state.value = true
                return Unit
            }
            7 -> {
                state.value = true
                return Unit
            }
            8 -> {
                state.value = true
                return Unit
            }
            9 -> {
                state.value = true
                return Unit
            }
            10 -> {
                state.value = false
                return Unit
            }
            11 -> {
                state.value = false
                return Unit
            }
            12 -> {
                state.value = false
                return Unit
            }
            13 -> {
                state.value = false
                return Unit
            }
            14 -> {
                state.value = true
                return Unit
            }
            15 -> {
                state.value = false
                return Unit
            }
            16 -> {
                state.value = false
                return Unit
            }
            17 -> {
                state.value = false
                return Unit
            }
            18 -> {
                state.value = false
                return Unit
            }
            19 -> {
                // Branches 19 and 20 clear the state to null instead of writing a Boolean.
                state.value = null
                return Unit
            }
            20 -> {
                state.value = null
                return Unit
            }
            21 -> {
                state.value = true
                return Unit
            }
            22 -> {
                state.value = true
                return Unit
            }
            23 -> {
                state.value = true
                return Unit
            }
            24 -> {
                state.value = true
                return Unit
            }
            25 -> {
                state.value = true
                return Unit
            }
            26 -> {
                state.value = false
                return Unit
            }
            27 -> {
                state.value = false
                return Unit
            }
            // This is the only branch that returns data; the cast throws when the state holds null
            // or anything that is not a List.
            28 -> return state.value as List<*>
            else -> {
                (state.value as Function0<*>).invoke()
                // Returns Unit whatever the stored function returned; the cast above fails unless
                // the state holds a Function0.
                return Unit
            }
        }
    }
}
