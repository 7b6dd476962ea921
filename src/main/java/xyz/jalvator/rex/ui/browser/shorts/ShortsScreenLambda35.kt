/*
 * Captures every argument of ActionColumn and re-calls it with the composer it is given, passing
 * changed flags taken from a fixed constant and ignoring the flags parameter.
 */
package xyz.jalvator.rex.ui.browser.shorts

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

class ShortsScreenLambda35(
    @JvmField val modifier: Modifier,
    @JvmField val isEnabled: Boolean,
    @JvmField val isActive: Boolean,
    @JvmField val isVisible: Boolean,
    @JvmField val onLike: () -> Unit,
    @JvmField val onComment: () -> Unit,
    @JvmField val onShare: () -> Unit,
    @JvmField val onSave: () -> Unit,
    @JvmField val onMore: () -> Unit,
    @JvmField val onSelect: (Any?) -> Unit,
) : Function2<Any, Int, Any> {
    override fun invoke(
        gapComposer: Any,
        flags: Int,
    ): Any {
        val composer = gapComposer as GapComposer
        val changedFlags =
            Updater.updateChangedFlags(905969665)
        // The arguments keep the same order as the fields, so new ActionColumn parameters must be
        // added in both places.
        ActionColumn(modifier, isEnabled, isActive, isVisible, onLike, onComment, onShare, onSave, onMore, onSelect, composer, changedFlags)
        return Unit
    }
}
