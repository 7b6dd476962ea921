/*
 * Reads a text state and passes it to onSubmit, with the variant choosing the rule: 0 forwards any
 * non-null value, 1 forwards non-blank text trimmed, and any other value forwards non-blank text
 * untrimmed and then empties the state.
 */
package app.lanrito.mpvex.ui.browser.dialogs

import androidx.compose.runtime.MutableState

class FolderPickerDialogKtExternalSyntheticLambda14 : () -> Unit {
    val state: MutableState<String?>
    val onSubmit: (String) -> Unit
    val variant: Int

    /**
     * This constructor always selects variant 0, the plain null check.
     */
    constructor(state: MutableState<String?>, onSubmit: (String) -> Unit) {
        variant = 0
        this.state = state
        this.onSubmit = onSubmit
    }

    override fun invoke() {
        when (variant) {
            0 -> {
                val value = state.value
                if (value != null) {
                    onSubmit(value)
                }
            }
            1 -> {
                if (!(state.value as String).isBlank()) {
                    // Variants 1 and above expect the state to hold non-null text; for example "
                    // docs " is sent as "docs".
                    val text = (state.value as String).trim()
                    onSubmit(text)
                }
            }
            else -> {
                // Submits the entered text and clears the field
                if (!(state.value as String).isBlank()) {
                    val value = state.value as String
                    onSubmit(value)
                    // Clearing comes after onSubmit, so the callback receives the entered text
                    // before the field is emptied.
                    state.value = ""
                }
            }
        }
    }

    constructor(onSubmit: (String) -> Unit, state: MutableState<String?>, variant: Int) {
        this.variant = variant
        this.onSubmit = onSubmit
        this.state = state
    }
}
