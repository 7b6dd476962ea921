/*
 * Sets showLocalDialog to true when invoked, and every classId branch does the same thing.
 */
package xyz.jalvator.rex.ui.welcome

import androidx.compose.runtime.MutableState

class WelcomeScreenLambda2(
    @JvmField val showLocalDialog: MutableState<Boolean>,
    @JvmField val classId: Int,
) : () -> Unit {

    override fun invoke() {
        when (classId) {
            0 -> showLocalDialog.value = true
            1 -> showLocalDialog.value = true
            else -> showLocalDialog.value = true
        }
    }
}
