/*
 * A click action that plays a haptic pulse and then sets a boolean state to true; the top bar uses
 * it to open its menu.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.PlatformHapticFeedback

class BrowserTopBarHapticAction(val feedback: HapticFeedback, val state: MutableState<Boolean>, val variant: Int) : Function0<Unit> {
    override fun invoke() {
        // Variant 1 requests type 0 and every other value requests type 9. Every branch sets state
        // to true, and any feedback that is not a PlatformHapticFeedback makes the cast throw
        // ClassCastException.
        when (variant) {
            0 -> { (feedback as PlatformHapticFeedback).performHapticFeedback_CdsT49E(9); state.value = true }
            1 -> { (feedback as PlatformHapticFeedback).performHapticFeedback_CdsT49E(0); state.value = true }
            2 -> { (feedback as PlatformHapticFeedback).performHapticFeedback_CdsT49E(9); state.value = true }
            else -> { (feedback as PlatformHapticFeedback).performHapticFeedback_CdsT49E(9); state.value = true }
        }
    }
}
