/*
 * Draws a row of segmented options for a ViewModeSelector, one option per label. The option at
 * selectedIndex is shown as selected, each option takes icons[index] as its icon, and all options
 * share the enabled flag. Clicking an option runs a handler built from selector and that option's
 * index. If selectedIndex matches no index, nothing is shown as selected.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.graphics.vector.ImageVector

class SortDialogKtExternalSyntheticLambda85(
    val labels: List<String>,
    val selectedIndex: Int,
    val selector: ViewModeSelector,
    val icons: List<ImageVector>,
    val enabled: Boolean
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as RowScope
        val composer = composerArg as GapComposer
        val intValue = changedArg as Int
        // When changedArg and 6 is zero, flags gets 4 or 2 depending on composer.changed(scope);
        // otherwise changedArg is used as is.
        val flags = if ((intValue and 6) == 0) intValue or (if (composer.changed(scope)) 4 else 2) else intValue
        if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            // icons must have at least as many entries as labels, or icons[index] throws.
            // Remembered slots are positional, so each label takes its own slot, in order.
            labels.forEachIndexed { index, label ->
                val selected = index == selectedIndex
                // The click handler for this slot is rebuilt only when selector or the index
                // differs from the last composition.
                val changed = composer.changed(selector) or composer.changed(index)
                var remembered = composer.rememberedValue()
                if (changed || remembered == Composer.Companion.Empty) {
                    remembered = SortDialogKtExternalSyntheticLambda102(selector, index, 0)
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                SortDialogKt.SegmentedOptionItem_egy_3UM(
                    scope, selected, remembered as () -> Unit, icons[index], label, null,
                    enabled, 0.0f, composer, flags and 0xe, 80
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
