/*
 * Captures the arguments of ActionButton_uDo3WH8 along with its changed and default masks, and
 * re-calls it with the given composer, ignoring the flags parameter.
 */
package xyz.jalvator.rex.ui.browser.shorts

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

class ShortsScreenLambda49(
    @JvmField val icon: ImageVector,
    @JvmField val label: String,
    @JvmField val modifier: Modifier,
    @JvmField val tint: Long,
    @JvmField val onClick: () -> Unit,
    @JvmField val changed: Int,
    @JvmField val defaultMask: Int,
) : Function2<Any, Int, Any> {
    override fun invoke(
        gapComposer: Any,
        flags: Int,
    ): Any {
        val composer = gapComposer as GapComposer
        // The masks come first, then tint and composer; changed has its lowest bit set before
        // updateChangedFlags.
        ActionButton_uDo3WH8(
            Updater.updateChangedFlags(changed or 1),
            defaultMask,
            tint,
            composer,
            modifier,
            icon,
            label,
            onClick,
        )
        return Unit
    }
}
