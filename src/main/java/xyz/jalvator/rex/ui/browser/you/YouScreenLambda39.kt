/*
 * Composable content lambda that emits dialog buttons. With classId 0 it emits a single TextButton
 * whose click deletes the File in state and then runs function. With classId 1 it emits a button
 * that sets state to false, followed by a button that calls function directly. Each click lambda
 * is cached in the composer's remembered slot and rebuilt only when its captured input changes, so
 * recomposition reuses the same instance.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.compose.material3.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import me.zhanghai.compose.preference.Icons

/** Composable dialog button content; [classId] selects which buttons are emitted. */
class YouScreenLambda39 : (Any?, Any?) -> Any? {
    /**
     * Set only by the constructor and never reassigned, so the branch taken in invoke is fixed per
     * instance.
     */
    val classId: Int
    val state: MutableState<Any?>
    val function: () -> Any?

    constructor(
        state: MutableState<Any?>,
        function: () -> Any?
    ) {
        // Parameter order alone distinguishes the two constructors: state first yields the
        // two-button variant.
        this.classId = 1
        this.state = state
        this.function = function
    }

    constructor(
        function: () -> Any?,
        state: MutableState<Any?>
    ) {
        // Function first yields the single delete-then-run button.
        this.classId = 0
        this.function = function
        this.state = state
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        when (classId) {
            0 -> {
                // When the low two bits of changed equal 2 and the composer permits skipping,
                // nothing is emitted, and skipToGroupEnd keeps the group structure consistent.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val functionChanged = composer.changed(function)
                    var onClick = composer.rememberedValue()
                    if (functionChanged || onClick === Composer.Empty) {
                        // Rebuilt only if function changed or nothing was stored yet, so the
                        // button keeps a stable onClick across recompositions.
                        onClick = YouScreenLambda37(function, state, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.TextButton(
                        onClick as () -> Any?,
                        null,
                        false,
                        null,
                        null,
                        null,
                        `ComposableSingletons$YouScreenKt`.`lambda$1378622597`,
                        composer,
                        805306368,
                        510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val stateChanged = composer.changed(state)
                    var onClick = composer.rememberedValue()
                    if (stateChanged || onClick === Composer.Empty) {
                        // Keyed on state because this lambda captures it and must be replaced if a
                        // different state object arrives.
                        onClick = { state.value = false }
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.TextButton(
                        onClick as () -> Any?,
                        null,
                        false,
                        null,
                        null,
                        null,
                        Icons.`lambda$343848498`,
                        composer,
                        805306368,
                        510
                    )
                    // Not remembered: function is passed straight through, so the second button
                    // always calls the current callback.
                    CardKt.TextButton(
                        function,
                        null,
                        false,
                        null,
                        null,
                        null,
                        Icons.`lambda$291328041`,
                        composer,
                        805306368,
                        510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
