/*
 * Shares a dragging flag and two fraction states between the seek bar's position reader and its
 * drag-end handler, so the bar follows the drag position while dragging and the last committed
 * target otherwise.
 */
package app.lanrito.mpvex.ui.browser.shorts

import `is`.xyz.jalvator.MPVLib

// kind 0 reports the shown seek position; any other kind finishes a drag by seeking the player.
class ShortsSeekCallback(private val dragging: androidx.compose.runtime.MutableState<kotlin.Boolean>, private val position: androidx.compose.runtime.MutableFloatState, private val seekTarget: androidx.compose.runtime.MutableFloatState, private val kind: Int) : () -> kotlin.Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> if (dragging.value) position.floatValue else seekTarget.floatValue
            else -> {
                if (dragging.value) {
                    // Example: a fraction of 0.25 with a duration of 200 seeks to time-pos 50; a
                    // missing or zero duration skips the seek but still ends the drag.
                    val duration = MPVLib.getPropertyInt("duration") ?: 0
                    if (duration > 0) {
                        MPVLib.setPropertyInt("time-pos", (position.floatValue * duration).toInt())
                        seekTarget.floatValue = position.floatValue
                    }
                    dragging.value = false
                }
                Unit
            }
        }
    }
}
