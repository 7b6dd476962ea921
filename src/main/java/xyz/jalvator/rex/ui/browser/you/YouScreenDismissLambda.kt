/*
 * Dismiss callback that adjusts flagState and runs the targetState function, in an order that
 * depends on classId.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.compose.runtime.MutableState

import java.io.File

import kotlin.Unit
import kotlin.jvm.functions.Function0

/** YouScreenの fun YouScreen の lambda */
class YouScreenDismissLambda(
    val targetState: Function0<Unit>,
    val flagState: MutableState<Any?>,
    val classId: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> {
                // Branches 0 and 3 expect flagState to hold a File or null; a present file is
                // deleted before the callback runs, and flagState itself is left unchanged.
                val file = flagState.value as File?

                file?.delete()

                targetState.invoke()
            }
            1 -> {
                flagState.value = false

                targetState.invoke()
            }
            2 -> {
                // Only this branch invokes the callback before setting flagState to false, so the
                // callback still sees the previous value.
                targetState.invoke()

                flagState.value = false
            }
            3 -> {
                val file = flagState.value as File?

                file?.delete()

                targetState.invoke()
            }
            4 -> {
                flagState.value = false

                targetState.invoke()
            }
            else -> {
                flagState.value = false

                targetState.invoke()
            }
        }
    }
}
