/*
 * Wraps a function reference whose receiver is an AndroidPreference, so calling it with one value
 * stores that value in that preference; the variant number decides whether the value is treated as
 * Boolean or String.
 */
package xyz.jalvator.rex.ui.preferences

import kotlin.jvm.internal.FunctionReferenceImpl
import xyz.jalvator.rex.preferences.preference.AndroidPreference

// Bound reference to a preference setter; variants 0..24 take a Boolean, all others a String.
class PlayerPreferencesScreenContentLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val variant: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // Negative variants also take the String branch, as does 25; variant 3 takes the Boolean
        // branch.
        if (variant in 0..24) {
            (receiver as AndroidPreference<Boolean>).set(value as Boolean)
        } else {
            (receiver as AndroidPreference<String>).set(value as String)
        }
    }
}
