/*
 * Holds every argument of one SortDialog call so the composer can replay that call into a given
 * composer when the dialog's group has to be recomposed; invoke is the only behaviour, and it
 * rebuilds the flag words before passing everything back in the same positions.
 */
package app.lanrito.mpvex.ui.browser.dialogs

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

// Re-runs SortDialog with the captured arguments when its group is recomposed.
class SortDialogRecomposeLambda(
    val isVisible: Boolean,
    val onDismiss: () -> Unit,
    val title: String,
    val subtitle: String,
    val onOptionSelected: (Any) -> Unit,
    val isEnabled: Boolean,
    val onSecondarySelected: (Any) -> Unit,
    val firstOptions: List<Any?>,
    val secondOptions: List<Any?>,
    val onConfirm: (Any?, Any?) -> Unit,
    val extraOptions: List<Any?>,
    val viewMode: ViewModeSelector,
    val secondaryViewMode: ViewModeSelector,
    val gridColumns: GridColumnSelector,
    val secondaryGridColumns: GridColumnSelector,
    val showViewModes: Boolean,
    val showGridColumns: Boolean,
    val showSortOrder: Boolean,
    val changed: Int,
    val changed1: Int,
    val defaultFlags: Int
): Function2<GapComposer, Int, Unit> {
    override fun invoke(p1: GapComposer, p2: Int) {
        // The first flags word gets its lowest bit set with or 1 before updateChangedFlags, while
        // changed1 goes through updateChangedFlags untouched and defaultFlags is passed exactly as
        // captured.
        val changed2: Int = Updater.updateChangedFlags (
            changed or  1
        )

        val changed3: Int = Updater.updateChangedFlags (
            changed1
        )

        // Arguments return in the captured order, with the bare Modifier placed in the modifier
        // slot between onConfirm and extraOptions, and p1 as the composer to write into.
        SortDialog (
            isVisible,
            onDismiss,
            title,
            subtitle,
            onOptionSelected,
            isEnabled,
            onSecondarySelected,
            firstOptions,
            secondOptions,
            onConfirm,
            Modifier,
            extraOptions,
            viewMode,
            secondaryViewMode,
            gridColumns,
            secondaryGridColumns,
            showViewModes,
            showGridColumns,
            showSortOrder,
            p1,
            changed2,
            changed3,
            defaultFlags
        )
    }
}
