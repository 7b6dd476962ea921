/*
 * Packs many small updates to one MutableState into a single no-argument function object, with
 * classId choosing the update. The choices are setting null, true, false, an empty string or the
 * current time, or toggling a Boolean. Every branch returns Unit except 23, which reads the state
 * as a Float and returns a Boolean instead, so callers using that id get an answer rather than a
 * side effect.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.compose.runtime.MutableState
import kotlin.math.abs

/** No-argument callback on a single state; [classId] selects the update, id 23 instead reports whether the value differs from 1. */
class YouScreenLambda2(
    val state : MutableState<Any?>,
    val classId : Int
) : () -> Any {

    /**
     * The state is typed Any?, so each branch may store a different kind of value; only the toggle
     * and comparison branches read the current value.
     */
    override fun invoke() : Any {
        when (classId) {
            0 -> {
                state.value = null
            }

            1 -> {
                state.value = true
            }

            2 -> {
                state.value = true
            }

            3 -> {
                state.value = true
            }

            4 -> {
                state.value = true
            }

            5 -> {
                state.value = true
            }

            6 -> {
                state.value = true
            }

            7 -> {
                state.value = false
            }

            8 -> {
                state.value = false
            }

            9 -> {
                state.value = false
            }

            10 -> {
                state.value = null
            }
            11 -> {
                state.value = null
            }
            12 -> {
                state.value = null
            }
            13 -> {
                state.value = null
            }
            14 -> {
                state.value = null
            }
            15 -> {
                state.value = null
            }
            16 -> {
                state.value = ""
            }

            17 -> {
                state.value = true
            }

            18 -> {
                state.value = null
            }
            19 -> {
                // Toggling needs a non-null Boolean already in the state, because the cast fails
                // on null.
                state.value = (state.value as Boolean).not()
            }
            20 -> {
                state.value = null
            }

            21 -> {
                state.value = false
            }

            22 -> {
                state.value = (state.value as Boolean).not()
            }
            23 -> {
                // Null counts as 1.0, and values within 0.001 of 1 count as unchanged. So 1.0005
                // gives false, while 1.5 or 0.5 gives true.
                return abs(((state.value as Float?) ?: 1.0f) - 1.0f) > 0.001f
            }

            24 -> {
                // Stores the wall-clock time in milliseconds as a Long, not a Boolean.
                state.value = System.currentTimeMillis()
            }

            25 -> {
                state.value = false
            }

            26 -> {
                state.value = true
            }

            27 -> {
                state.value = true
            }

            28 -> {
                state.value = false
            }

            else -> {
                // Any other id flips between null and false: null becomes false, and any other
                // value, even true, becomes null.
                state.value = if (state.value == null) false else null
            }
        }
        return Unit
    }
}
