/*
 * Handles a click on a language row by writing that row's code into the shared selection state, so
 * the list recomposes with it selected.
 */
package xyz.jalvator.rex.ui.welcome

import androidx.compose.runtime.MutableState
import xyz.jalvator.rex.utils.locale.AppLanguage

class WelcomeScreenLambda25(
    @JvmField val language: AppLanguage,
    @JvmField val selectedCode: MutableState<String>,
    @JvmField val classId: Int,
) : () -> Unit {

    override fun invoke() {
        when (classId) {
            0 -> selectedCode.value = language.code
            else -> selectedCode.value = language.code
        }
    }
}
