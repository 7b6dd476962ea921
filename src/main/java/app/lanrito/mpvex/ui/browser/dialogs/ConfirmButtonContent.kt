/*
 * Draws the confirm button of a connection dialog as a composable lambda that is called with a
 * composer and change flags. A classId of 0 shows the add label, and any other value shows the
 * save label. Both branches read the same three shared states to decide whether the button is
 * enabled, and they pass onConfirm straight to the button. When shouldExecute declines, the group
 * is skipped and the earlier button stays in place.
 */
package app.lanrito.mpvex.ui.browser.dialogs

import androidx.compose.material3.CardKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState

/**
 * Confirm button of the connection dialogs; [classId] selects the call site.
 * The button is enabled when the required field is filled and the optional field is either
 * filled or allowed to stay blank.
 */
class ConfirmButtonContent(
    val onConfirm: () -> Unit,
    val requiredFieldState: MutableState<*>,
    val allowBlankState: MutableState<*>,
    val optionalFieldState: MutableState<*>,
    val classId: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                // The first argument is false only when the low two flag bits equal 2, and only
                // then may shouldExecute skip this body.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Disabled when the required text is blank, or when blanks are not allowed and
                    // the optional text is blank; e.g. "host" with allowBlank false and optional
                    // "" gives false, but with allowBlank true gives true.
                    val enabled = if ((requiredFieldState.value as String).isBlank() ||
                        !(allowBlankState.value as Boolean) && (optionalFieldState.value as String).isBlank()
                    ) false else true
                    CardKt.Button(onConfirm, null, enabled, null, null, null, null, null,
                        SortDialogKt.addConnectionButtonLabel, composer, 805306368, 506)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The same rule is written positively here, so the add and save buttons always
                    // agree on when confirming is possible.
                    val enabled = !(requiredFieldState.value as String).isBlank() &&
                        ((allowBlankState.value as Boolean) || !(optionalFieldState.value as String).isBlank())
                    CardKt.Button(onConfirm, null, enabled, null, null, null, null, null,
                        SortDialogKt.saveConnectionButtonLabel, composer, 805306368, 506)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
