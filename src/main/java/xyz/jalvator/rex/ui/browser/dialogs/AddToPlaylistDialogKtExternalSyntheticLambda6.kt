/*
 * Draws one of two buttons over a captured callback and a text state, selected by classId: 0 gives
 * a filled Button with the theme's extraLarge shape, and any other value gives a TextButton. Both
 * buttons are enabled only while the state's text is not blank. Each click handler is a
 * FolderPickerDialogKt lambda built over the same callback and state, kept in the composer's
 * remembered slot and rebuilt only when its keys change.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.material3.CardKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NeverEqualPolicy
import xyz.jalvator.rex.ui.player.controls.components.sheets.ChaptersSheetKt

class `AddToPlaylistDialogKt$$ExternalSyntheticLambda6`(
    @JvmField val onConfirm: Function1<*, *>,
    @JvmField val input: MutableState<*>,
    classId: Int,
) : Function2<Any?, Any?, Any?> {
    @JvmField
    val classId: Int = classId

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // rememberedValue returns this sentinel when the slot holds nothing yet, so the identity
        // check below detects the first composition.
        val policy: NeverEqualPolicy = `Composer$Companion`.Empty
        val state = input
        val function = onConfirm
        when (classId) {
            0 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Only the callback is a key here, so a new state object alone does not
                    // rebuild the handler. The other branch keys on both.
                    val changed = composer.changed(function)
                    var onClick: Any? = composer.rememberedValue()
                    if (changed || onClick === policy) {
                        onClick = `FolderPickerDialogKt$$ExternalSyntheticLambda18`(function, state, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    // Enabled only when the text is not blank: an empty or all-space string
                    // disables the button, while " a " enables it. state.value must hold a String,
                    // or the cast throws.
                    CardKt.Button(
                        onClick as Function0<*>, null, !(state.value as String).isBlank(),
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).shapes.extraLarge,
                        null, null, null, null, SortDialogKt.`lambda$1426899587`, composer, 805306368, 498,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Either input changing forces a new handler. The same is true when the slot
                    // is still empty.
                    val changed = composer.changed(function) or composer.changed(state)
                    var onClick: Any? = composer.rememberedValue()
                    if (changed || onClick === policy) {
                        // The same handler class as in branch 0, built with selector 2 instead of
                        // 1.
                        onClick = `FolderPickerDialogKt$$ExternalSyntheticLambda18`(function, state, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.TextButton(
                        onClick as Function0<*>, null, !(state.value as String).isBlank(), null,
                        null, null, ChaptersSheetKt.`_lambda$_2120244878`, composer, 805306368, 506,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
