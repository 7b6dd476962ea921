/*
 * Ramps mpv's speed property linearly from one value to another in five writes spaced 16 ms apart.
 */
package xyz.jalvator.rex.ui.player.controls

import `is`.xyz.jalvator.MPVLib
import kotlinx.coroutines.delay

/** Smoothly adjusts the playback speed in five steps, without a delay after the final value. */
internal suspend fun animateSpeed(from: Float, to: Float) {
    // Animation from the current multiplier to the target
    val steps = 5
    repeat(steps) { step ->
        val progress = (step + 1) / steps.toFloat()
        // From 1.0 to 2.0 this writes 1.2, 1.4, 1.6, 1.8, then exactly 2.0.
        val newSpeed = from + (to - from) * progress
        MPVLib.setPropertyFloat("speed", newSpeed)
        if (step < steps - 1) delay(16) // ~60fps animation
    }
}
