/*
 * Packs many small no-argument callbacks into one class: classId picks the branch at invoke time,
 * and state is the single value each branch reads or writes. Most branches store a fixed false,
 * true or null and return Unit. Branch 0 toggles a Boolean, branch 6 toggles MPV playback, and
 * branch 7 alone returns a number. Any classId outside 0 to 28 acts like the plain false-setting
 * branches.
 */
package xyz.jalvator.rex.ui.browser.shorts

import androidx.compose.runtime.MutableState

import `is`.xyz.jalvator.MPVLib

internal class ShortsStateAction(private val state: MutableState<Any?>, private val classId: Int) : kotlin.jvm.functions.Function0<Any> {
    /**
     * The return type is Any so that branch 7 can yield an Int while the other branches yield
     * Unit.
     */
    override fun invoke(): Any = when (classId) {
        0 -> {
            // state must hold a non-null Boolean, or the cast throws.
            state.value = (state.value as Boolean).not()
            Unit
        }
        1 -> {
            state.value = false
            Unit
        }
        2 -> {
            state.value = false
            Unit
        }
        3 -> {
            state.value = false
            Unit
        }
        4 -> {
            state.value = true
            Unit
        }
        5 -> {
            state.value = true
            Unit
        }
        6 -> {
            // A missing pause property reads as not paused, so the first call pauses.
            val isPaused = MPVLib.getPropertyBoolean("pause") ?: false
            MPVLib.setPropertyBoolean("pause", !isPaused)
            // Mirrors the new paused flag: reading false writes pause true and sets state to true.
            state.value = !isPaused
            Unit
        }
        // state must hold a List; 4 entries give 5 and an empty list gives 0.
        7 -> if ((state.value as List<*>).isNotEmpty()) 1 + (state.value as List<*>).size else 0
        8 -> {
            state.value = false
            Unit
        }
        9 -> {
            state.value = true
            Unit
        }
        10 -> {
            state.value = false
            Unit
        }
        11 -> {
            state.value = false
            Unit
        }
        12 -> {
            state.value = false
            Unit
        }
        13 -> {
            state.value = false
            Unit
        }
        14 -> {
            state.value = false
            Unit
        }
        15 -> {
            state.value = false
            Unit
        }
        16 -> {
            state.value = false
            Unit
        }
        17 -> {
            state.value = true
            Unit
        }
        18 -> {
            state.value = true
            Unit
        }
        19 -> {
            state.value = true
            Unit
        }
        20 -> {
            state.value = false
            Unit
        }
        21 -> {
            state.value = false
            Unit
        }
        22 -> {
            state.value = false
            Unit
        }
        23 -> {
            state.value = false
            Unit
        }
        24 -> {
            state.value = false
            Unit
        }
        25 -> {
            // Branches 25 and 26 are the only ones that clear state to null.
            state.value = null
            Unit
        }
        26 -> {
            state.value = null
            Unit
        }
        27 -> {
            state.value = false
            Unit
        }
        28 -> {
            state.value = false
            Unit
        }
        else -> {
            state.value = false
            Unit
        }
    }
}
