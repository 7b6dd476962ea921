/*
 * A function-reference object that, when invoked, pops the navigation back stack held as its
 * receiver.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.navigation3.runtime.NavBackStack
import kotlin.jvm.internal.AdaptedFunctionReference
import androidx.navigation3.runtime.NavKey
import xyz.jalvator.rex.utils.media.navigateBack

class AboutScreenContent2Action(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val classId: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * The id and the reference metadata are ignored; the receiver must be a NavBackStack, or the
     * cast throws.
     */
    override fun invoke() {
        // Every variant navigates back on the bound back stack
        (receiver as NavBackStack<NavKey>).navigateBack()
    }
}
