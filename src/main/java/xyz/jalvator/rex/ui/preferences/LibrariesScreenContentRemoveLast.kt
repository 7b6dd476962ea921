/*
 * Calls a function reference whose bound receiver is a navigation back stack. Invoking it removes
 * the stack's last entry, and kind chooses a branch, yet all branches do the same.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.navigation3.runtime.NavBackStack
import kotlin.jvm.internal.FunctionReferenceImpl

class LibrariesScreenContentRemoveLast(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {
    // Every kind pops the top entry of the bound back stack.
    override fun invoke() {
        // All eleven numbered cases and else act alike, so any Int, whether negative or above 10,
        // gives the same result.
        when (kind) {
            // receiver is the bound receiver given to the constructor. The as cast throws
            // ClassCastException if it is not a NavBackStack, and the value returned by
            // removeLastOrNull is discarded.
            0 -> {
                (receiver as NavBackStack<*>).removeLastOrNull()
            }
            1 -> {
                (receiver as NavBackStack<*>).removeLastOrNull()
            }
            2 -> {
                (receiver as NavBackStack<*>).removeLastOrNull()
            }
            3 -> {
                (receiver as NavBackStack<*>).removeLastOrNull()
            }
            4 -> {
                (receiver as NavBackStack<*>).removeLastOrNull()
            }
            5 -> {
                (receiver as NavBackStack<*>).removeLastOrNull()
            }
            6 -> {
                (receiver as NavBackStack<*>).removeLastOrNull()
            }
            7 -> {
                (receiver as NavBackStack<*>).removeLastOrNull()
            }
            8 -> {
                (receiver as NavBackStack<*>).removeLastOrNull()
            }
            9 -> {
                (receiver as NavBackStack<*>).removeLastOrNull()
            }
            10 -> {
                (receiver as NavBackStack<*>).removeLastOrNull()
            }
            else -> {
                (receiver as NavBackStack<*>).removeLastOrNull()
            }
        }
    }
}
