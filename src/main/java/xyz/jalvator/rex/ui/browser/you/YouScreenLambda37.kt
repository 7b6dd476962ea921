/*
 * Click action over a Compose state and a callback: branches 0 and 2 delete any File held in the
 * state, then run the callback; the others set the state to false around it.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.compose.runtime.MutableState
import java.io.File

/** Shared click handler; [classId] selects which action runs. */
class YouScreenLambda37(
    val function: () -> Any?,
    val state: MutableState<Any?>,
    val classId: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                (state.value as File?)?.delete()
                function.invoke()
            }

            // Here the callback runs before the state is cleared, while branch 3 and the fallback
            // clear it first.
            1 -> {
                function.invoke()
                state.value = false
            }

            2 -> {
                (state.value as File?)?.delete()
                function.invoke()
            }

            3 -> {
                state.value = false
                function.invoke()
            }

            else -> {
                state.value = false
                function.invoke()
            }
        }
        return Unit
    }
}
