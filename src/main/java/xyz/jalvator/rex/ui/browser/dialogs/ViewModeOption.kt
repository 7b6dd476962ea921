/*
 * Carries one view mode choice's label, icon, selection state and click action.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.ui.graphics.vector.ImageVector

data class ViewModeOption(
    val label: String,
    val icon: ImageVector,
    val isSelected: Boolean,
    val onClick: () -> Unit,
)
