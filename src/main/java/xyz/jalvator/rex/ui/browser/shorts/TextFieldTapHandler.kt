/*
 * Handles a tap on a text field. It first makes sure the field has focus, or shows the keyboard
 * while playback is stopped. It then either places a collapsed cursor at the tapped character or
 * clears an active selection.
 */
package xyz.jalvator.rex.ui.browser.shorts

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping

class TextFieldTapHandler(
    private val state: LegacyTextFieldState,
    private val requester: FocusRequester,
    private val isSettled: Boolean,
    private val isPlaying: Boolean,
    private val manager: TextFieldSelectionManager,
    private val mapping: OffsetMapping,
) : (Offset) -> Unit {
    override fun invoke(tapOffset: Offset) {
        if (!state.hasFocus) {
            requester.requestFocus()
        } else if (!isPlaying) {
            state.keyboardController?.show()
        }
        // hasFocus is read again here, so the cursor moves on this tap only when focus is already
        // reported and isSettled holds.
        if (state.hasFocus && isSettled) {
            if (state.handleState != HandleState.Selection) {
                // move the cursor to the tapped position
                state.layoutResult?.let { layoutResult ->
                    val rawOffset = layoutResult.getOffsetForPosition(tapOffset)
                    // The layout offset counts characters of the transformed text; a
                    // transformation that shows 1234 as 1 234 maps tapped offset 3 back to 2 in
                    // the stored value.
                    val originalOffset = mapping.transformedToOriginal(rawOffset)
                    val textFieldValue = state.processor.values

                    state.onValueChange(
                        textFieldValue.copy(
                            selection = TextRange(originalOffset, originalOffset),
                        ),
                    )
                    // An empty field gets no cursor handle.
                    if (state.textDelegate.text.length > 0) {
                        state.handleState = HandleState.Cursor
                    }
                }
            } else {
                // While a selection is shown, a tap drops it instead of moving the cursor.
                manager.deselect(tapOffset)
            }
        }
    }
}
