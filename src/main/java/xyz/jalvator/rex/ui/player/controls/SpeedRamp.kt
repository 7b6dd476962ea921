package xyz.jalvator.rex.ui.player.controls

import `is`.xyz.jalvator.MPVLib
import kotlinx.coroutines.delay

/**
 * Ramp playback speed to target in five steps, 16 ms apart, for smooth start/stop transitions.
 */
suspend fun speedRamp(currentSpeed: Float, targetSpeed: Float) {
    val stepMs = 16L
    val numSteps = 5
    for (i in 1..numSteps) {
        // Linear interpolation. For example, 1.0 to 2.0 gives 1.2, 1.4, 1.6, 1.8, 2.0.
        val intermediateSpeed = currentSpeed + (targetSpeed - currentSpeed) * (i.toFloat() / numSteps)
        MPVLib.setPropertyFloat("speed", intermediateSpeed)
        // No delay after the last step, so the ramp takes about 64 ms.
        if (i < numSteps) {
            delay(stepMs)
        }
    }
}
