/*
 * Hides the software keyboard when a keyboard action runs, whatever classId holds; a null
 * controller makes the call do nothing.
 */
package xyz.jalvator.rex.ui.browser.search

import androidx.compose.foundation.text.KeyboardActionRunner
import androidx.compose.ui.platform.SoftwareKeyboardController

class SearchScreenLambda66(
    private val softwareKeyboardController: SoftwareKeyboardController?,
    private val classId: Int,
) : Function1<KeyboardActionRunner, Unit> {
    override fun invoke(p1: KeyboardActionRunner) {
        when (classId) {
            0 -> softwareKeyboardController?.hide()
            else -> softwareKeyboardController?.hide()
        }
    }
}
