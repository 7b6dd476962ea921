/*
 * Wraps a no-argument action so that each call first plays platform haptic feedback and then runs
 * it.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.PlatformHapticFeedback

/** Plays a haptic tick and then runs the wrapped action; [classId] selects the feedback type. */
class YouScreenHapticAction(
    val feedback: HapticFeedback,
    val function: Function0<*>,
    val classId: Int,
) : Function0<Unit> {

    override fun invoke() {
        // A classId of 0 or 17 gives type 0, and every other id, such as 5, gives 9.
        val type = when (classId) {
            0, 17 -> 0
            else -> 9
        }
        (feedback as PlatformHapticFeedback).performHapticFeedback_CdsT49E(type)
        function.invoke()
    }
}
