/*
 * Routes one callback argument into a shared MutableState, with the behaviour fixed by kind when
 * the instance is built. Most kinds cast the argument to the expected type and overwrite the
 * state. A few kinds ignore the argument and latch a Boolean state to true, one forwards to a
 * function held in the state, and one returns a new object instead of writing. A wrong argument
 * type makes the cast throw before the state is changed.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$2$1$invoke$$inlined$onDispose$1`
import xyz.jalvator.rex.ui.player.MPVView

// One-argument callbacks of the You screen that write into a single state, picked by kind.
class YouScreenLambda44(
    val state: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Every branch returns Unit except kinds 15 and 22, so a caller reading the result gets
        // something else only for those two.
        when (kind) {
            0 -> {
                state.value = arg as Boolean
                return Unit
            }
            1 -> {
                state.value = arg as String
                return Unit
            }
            2 -> {
                state.value = arg as String
                return Unit
            }
            3 -> {
                state.value = arg as Boolean
                return Unit
            }
            4 -> {
                state.value = arg as String
                return Unit
            }
            5 -> {
                state.value = arg as String
                return Unit
            }
            6 -> {
                state.value = arg as String
                return Unit
            }
            7 -> {
                state.value = arg as Boolean
                return Unit
            }
            8 -> {
                state.value = arg as String
                return Unit
            }
            9 -> {
                state.value = arg as Boolean
                return Unit
            }
            10 -> {
                // The argument is ignored here, and the state must already hold a Boolean, since a
                // null or other value makes this cast throw. The write happens only when the state
                // is false, so repeated calls leave it true and it is never written again. Kinds
                // 12, 14, 21 and 28 repeat this.
                if (!(state.value as Boolean)) {
                    state.value = true
                }
                return Unit
            }
            11 -> {
                state.value = arg as Boolean
                return Unit
            }
            12 -> {
                if (!(state.value as Boolean)) {
                    state.value = true
                }
                return Unit
            }
            13 -> {
                state.value = arg as String
                return Unit
            }
            14 -> {
                if (!(state.value as Boolean)) {
                    state.value = true
                }
                return Unit
            }
            // The state is not written here; it is handed, with the constant 17, to the returned
            // object, and the caller owns that object.
            15 -> return `AndroidPopup_androidKt$Popup$2$1$invoke$$inlined$onDispose$1`(17, state)
            16 -> {
                state.value = arg as String
                return Unit
            }
            17 -> {
                state.value = arg as String
                return Unit
            }
            18 -> {
                state.value = arg as TextFieldValue
                return Unit
            }
            19 -> {
                state.value = arg as String
                return Unit
            }
            20 -> {
                state.value = arg as Boolean
                return Unit
            }
            21 -> {
                if (!(state.value as Boolean)) {
                    state.value = true
                }
                return Unit
            }
            // In this kind the state holds a one-argument function rather than data; the argument
            // is passed through and that function's result goes back to the caller.
            22 -> return (state.value as (Any?) -> Any?).invoke(arg)
            23 -> {
                state.value = arg as String
                return Unit
            }
            24 -> {
                state.value = arg as String
                return Unit
            }
            25 -> {
                state.value = arg as MPVView
                return Unit
            }
            26 -> {
                state.value = arg as Boolean
                return Unit
            }
            27 -> {
                state.value = arg as Offset
                return Unit
            }
            28 -> {
                if (!(state.value as Boolean)) {
                    state.value = true
                }
                return Unit
            }
            else -> {
                // Kind 29 and any unmatched kind land here as a String write, so a bad kind value
                // fails only when the argument is not a String.
                state.value = arg as String
                return Unit
            }
        }
    }
}
