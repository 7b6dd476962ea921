/*
 * Emits one segmented option per label inside the given RowScope. The option whose index equals
 * selectedIndex is marked selected, and each option gets its own remembered click handler built
 * from mode and its index. Labels and icons are paired by index, so icons needs at least as many
 * entries as labels, or icons[i3] throws.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.graphics.vector.ImageVector
import coil.ImageLoaders

/** Segmented row with one option per label; selecting one updates [mode]. */
class SortDialogLambda79(
    val labels: List<String>,
    val selectedIndex: Int,
    val mode: ViewModeSelector,
    val icons: List<ImageVector>,
    val layoutBlocked: Boolean
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val rowScope = o as RowScope
        val composer = o1 as GapComposer
        val intValue = o2 as Int
        // If the scope bits (mask 6) are unset, the scope is compared here: 4 records a change and
        // 2 records no change.
        val i2 = if ((intValue and 6) == 0) intValue or (if (composer.changed(rowScope)) 4 else 2) else intValue
        // Under mask 0x13, a value of 18 means nothing changed, and the whole loop is then
        // skipped.
        if (composer.shouldExecute((i2 and 0x13) != 18, i2 and 1)) {
            val it = labels.iterator()
            var i3 = 0
            while (it.hasNext()) {
                val str = it.next()
                val i4 = i3 + 1
                // i3 becomes negative only after Int.MAX_VALUE items, and the overflow is reported
                // then.
                if (i3 < 0) {
                    ImageLoaders.throwIndexOverflow()
                }
                val z = i3 == selectedIndex
                val viewModeSelector = mode
                // Each index has its own remembered handler, rebuilt when mode or the index
                // changes. For example, with three labels and selectedIndex 1, only option 1 is
                // selected, and each option holds a handler for its own index.
                val zChanged = composer.changed(viewModeSelector) or composer.changed(i3)
                var objRememberedValue = composer.rememberedValue()
                if (zChanged || objRememberedValue === `Composer$Companion`.Empty) {
                    objRememberedValue = SortDialogLambda96(viewModeSelector, i3, 0)
                    composer.updateRememberedValue(objRememberedValue)
                }
                // i2 and 0xe forwards only the scope's change bits to each option.
                SortDialogKt.SegmentedOptionItem_egy_3UM(
                    rowScope, z, objRememberedValue as Function0<*>, icons[i3], str, null,
                    layoutBlocked, 0.0f, composer, i2 and 0xe, 80
                )
                i3 = i4
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
