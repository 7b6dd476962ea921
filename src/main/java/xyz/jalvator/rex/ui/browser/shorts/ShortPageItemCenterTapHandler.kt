/*
 * Fires the center-tap callback for taps in the vertical middle band, but only when both flags
 * allow it.
 */
package xyz.jalvator.rex.ui.browser.shorts

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ShortPageItemCenterTapHandler(
    private val pointerScope: PointerInputScope,
    private val isEnabled: Boolean,
    private val isLongPressAllowed: Boolean,
    private val onCenterTap: () -> Unit,
) : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        // Bounds are inclusive: at 1000 px height, y from 100 through 900 counts, while taps in
        // the top and bottom tenths never fire.
        val center =
            pointerScope.size.height.toFloat() * 0.1f <= it.y &&
                it.y <= pointerScope.size.height.toFloat() * 0.9f
        if (center && isEnabled && isLongPressAllowed) {
            onCenterTap()
        }
    }
}
