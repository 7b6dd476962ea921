/*
 * Returns a value on each call, chosen by the class id fixed at construction.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.runtime.State

import `is`.xyz.jalvator.MPVLib

/**
 * [classId] 0 and 1 provide the state's value; any other id provides the playback speed,
 * falling back to the state's value and then to 1.
 */
internal class FloatValueProvider(
    private val precisePosition: State<Float?>,
    private val classId: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (classId) {
            // Ids 0 and 1 require a non-null state; a null value throws NullPointerException here.
            0 -> precisePosition.value!!
            1 -> precisePosition.value!!
            else -> {
                // A null speed from mpv moves on to the next fallback.
                MPVLib.getPropertyFloat("speed") ?: precisePosition.value ?: 1f
            }
        }
    }
}
