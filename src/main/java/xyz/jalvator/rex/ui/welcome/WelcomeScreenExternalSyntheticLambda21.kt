/*
 * Writes the code of a chosen AppLanguage into a shared state when invoked.
 */
package xyz.jalvator.rex.ui.welcome

import androidx.compose.runtime.MutableState

import kotlin.Unit
import kotlin.jvm.functions.Function0

import xyz.jalvator.rex.utils.locale.AppLanguage

/**
 * Stores the code of [language] in [state]; [classId] selects the lambda body.
 */
class WelcomeScreenExternalSyntheticLambda21(
    @JvmField val language: AppLanguage,
    @JvmField val state: MutableState<Any?>,
    @JvmField val classId: Int,
) : Function0<Any?> {

    /**
     * Both branches do the same thing, so classId does not change the result. A repeated call
     * simply stores the same code again.
     */
    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                state.value = language.code
                return Unit
            }
            else -> {
                state.value = language.code
                return Unit
            }
        }
    }
}
