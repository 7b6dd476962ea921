/*
 * Click handler for one option in a timeout list. A timeout of -1 swaps the list dialog for a
 * custom-value dialog; any other value is saved to playerTimeToDisappear and the list dialog is
 * closed.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.runtime.MutableState

import xyz.jalvator.rex.preferences.PlayerPreferences

class MoreSheetLambda88(
    @JvmField val timeout: Int,
    @JvmField val preferences: PlayerPreferences,
    @JvmField val customTimeout: MutableState<Int>,
    @JvmField val customText: MutableState<String>,
    @JvmField val showDialog: MutableState<Boolean>,
    @JvmField val showCustomDialog: MutableState<Boolean>,
) : Function0<Any?> {

    override fun invoke(): Any? {
        val timeout = timeout
        val dialog = showDialog
        if (timeout == -1) {
            // -1 opens the custom value dialog, prefilled with the current custom value
            val text = (customTimeout.value as Number).toInt().toString()
            customText.value = text
            // Both dialog flags change within one call, so the list closes just as the custom
            // dialog opens. Example: a customTimeout of 45 yields a customText of "45".
            dialog.value = false
            showCustomDialog.value = true
        } else {
            preferences.playerTimeToDisappear.set(timeout)
            dialog.value = false
        }
        return Unit
    }
}
