/*
 * Pairs a label with a checked flag and the callback that receives new values.
 */
package xyz.jalvator.rex.ui.browser.dialogs

data class VisibilityToggle(
    val label: String,
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
)
