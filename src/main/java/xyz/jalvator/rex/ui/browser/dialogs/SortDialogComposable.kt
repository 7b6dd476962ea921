/*
 * Captures every argument of one SortDialog call, including the listeners, selectors and section
 * flags, so the same dialog can be drawn again later with identical inputs. When invoked with a
 * composer, it forwards all captured values plus that composer to SortDialog. The variant only
 * picks between two branches, and both make the same call.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

/**
 * Recomposition callback that calls [SortDialog] again with the captured arguments.
 */
class SortDialogComposable(
  private val isOpen: Boolean,
  private val onDismiss: () -> Unit,
  private val title: String,
  private val selectedSortType: String,
  private val onSortTypeChange: (Any?) -> Unit,
  private val sortAscending: Boolean,
  private val onSortOrderChange: (Any?) -> Unit,
  private val sortTypes: List<Any?>,
  private val sortLabels: List<Any?>,
  private val modifier: Modifier,
  private val visibilityToggles: List<Any?>,
  private val itemContent: Function3<Any?, Any?, Any?, Any?>,
  private val items: List<Any?>,
  private val multiViewModeSelector: MultiViewModeSelector,
  private val viewModeSelector: ViewModeSelector,
  private val gridColumnSelector: GridColumnSelector,
  private val secondaryGridColumnSelector: GridColumnSelector,
  private val showSortSection: Boolean,
  private val showOrderSection: Boolean,
  private val showFilterSection: Boolean,
  private val filters: List<Any?>,
  changedFlags: Int,
  private val changedFlags1: Int,
  private val defaultFlags: Int,
  private val variant: Int,
) : (GapComposer, Int) -> Unit {
  /**
   * The first flag word is built from the constant 1 and the second from the stored changedFlags1,
   * while defaultFlags is passed through as captured. Repeated invocations therefore send the same
   * flag words to SortDialog.
   */
  override fun invoke(composer: GapComposer, changed: Int) {
    when (variant) {
      // Argument order must match SortDialog's parameter list exactly. Many neighbouring
      // parameters share a type (Boolean, List<Any?>, GridColumnSelector), so a swap would still
      // compile.
      0 -> SortDialog(
        isOpen, onDismiss, title, selectedSortType, onSortTypeChange, sortAscending, onSortOrderChange,
        sortTypes, sortLabels, modifier, visibilityToggles, itemContent, items, multiViewModeSelector,
        viewModeSelector, gridColumnSelector, secondaryGridColumnSelector, showSortSection, showOrderSection,
        showFilterSection, filters, composer, Updater.updateChangedFlags(1),
        Updater.updateChangedFlags(changedFlags1), defaultFlags,
      )
      else -> SortDialog(
        isOpen, onDismiss, title, selectedSortType, onSortTypeChange, sortAscending, onSortOrderChange,
        sortTypes, sortLabels, modifier, visibilityToggles, itemContent, items, multiViewModeSelector,
        viewModeSelector, gridColumnSelector, secondaryGridColumnSelector, showSortSection, showOrderSection,
        showFilterSection, filters, composer, Updater.updateChangedFlags(1),
        Updater.updateChangedFlags(changedFlags1), defaultFlags,
      )
    }
  }
}
