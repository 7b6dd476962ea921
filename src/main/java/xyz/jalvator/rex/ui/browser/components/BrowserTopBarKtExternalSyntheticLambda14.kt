/*
 * Click handler that plays a haptic and then opens a menu by setting the shared Boolean state to
 * true. The `$r8$classId` value chooses which haptic constant is sent.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.PlatformHapticFeedback

class BrowserTopBarKtExternalSyntheticLambda14(
    @JvmField val `f$0`: HapticFeedback,
    @JvmField val `f$1`: MutableState<Boolean>,
    classId: Int
) : Function0<Unit> {
    @JvmField
    val `$r8$classId`: Int = classId

    /**
     * Every branch casts the feedback to PlatformHapticFeedback, so the instance passed in must be
     * of that type. Variant 1 sends 0 where the others send 9, and all of them set the state to
     * true.
     */
    override fun invoke() {
        val state = `f$1`
        val feedback = `f$0`
        // Each variant plays a haptic and opens its menu
        when (`$r8$classId`) {
            0 -> {
                (feedback as PlatformHapticFeedback).performHapticFeedback_CdsT49E(9)
                state.value = true
            }
            1 -> {
                (feedback as PlatformHapticFeedback).performHapticFeedback_CdsT49E(0)
                state.value = true
            }
            2 -> {
                (feedback as PlatformHapticFeedback).performHapticFeedback_CdsT49E(9)
                state.value = true
            }
            else -> {
                (feedback as PlatformHapticFeedback).performHapticFeedback_CdsT49E(9)
                state.value = true
            }
        }
    }
}
