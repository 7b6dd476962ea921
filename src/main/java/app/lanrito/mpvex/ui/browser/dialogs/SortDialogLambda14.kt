/*
 * Captures the two column selectors and the modifier of a GridColumnsSection call and replays that
 * call into the composer passed to invoke when its group is recomposed.
 */
package app.lanrito.mpvex.ui.browser.dialogs

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

// Re-runs GridColumnsSection with the captured arguments when its group is recomposed.
class GridColumnsSectionRecomposeLambda(
    val columns: GridColumnSelector,
    val secondaryColumns: GridColumnSelector,
    val modifier: Modifier,
    changed: Int,
    val classId: Int
): Function2<GapComposer, Int, Unit> {
    override fun invoke(p1: GapComposer, p2: Int) {
        // Both branches make the same call, so every classId value gives the same result, and the
        // flags argument is always updateChangedFlags(1) whatever p2 holds.
        when (classId) {
            0 -> {
                GridColumnsSection (
                    columns,
                    secondaryColumns,
                    modifier,
                    p1,
                    Updater.updateChangedFlags (
                        1
                    )
                )
            }
            else -> {
                GridColumnsSection (
                    columns,
                    secondaryColumns,
                    modifier,
                    p1,
                    Updater.updateChangedFlags (
                        1
                    )
                )
            }
        }
    }
}
