/*
 * Holds the data for a two-choice view mode control.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * As a data class, equality includes the onViewModeChange lambda, so copies holding different
 * lambda objects compare unequal.
 */
data class ViewModeSelector(
  val label: String,
  val firstOptionLabel: String,
  val secondOptionLabel: String,
  val firstOptionIcon: ImageVector,
  val secondOptionIcon: ImageVector,
  val isFirstOptionSelected: Boolean,
  val onViewModeChange: (Any?) -> Unit,
)
