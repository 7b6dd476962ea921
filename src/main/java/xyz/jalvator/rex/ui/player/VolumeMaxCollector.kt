/*
 * Applies the volume boost cap preference to mpv: the cap is added to 100 to give volume-max, and
 * the current volume is lowered to that maximum if it is above it.
 */
package xyz.jalvator.rex.ui.player

import android.util.Log
import `is`.xyz.jalvator.MPVLib
import kotlinx.coroutines.flow.FlowCollector

public class VolumeMaxCollector : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // For a cap of 30, volume-max becomes 130 and a volume of 150 drops to 130; a null volume
        // reads as 100.
        val maxVolume: Int = 100 + value
        // Failures from the mpv calls are logged and swallowed, so later values are still
        // received.
        runCatching<Unit>(
                block = {
                    MPVLib.setPropertyString("volume-max", "$maxVolume")
                    // Ensure current volume doesn't exceed new max
                    val currentVolume: Int? = MPVLib.getPropertyInt("volume")
                    if ((currentVolume ?: 100) > maxVolume) {
                        MPVLib.setPropertyInt("volume", maxVolume)
                    }
                }
        )
                .onFailure { throwable: Throwable ->
                    Log.e("PlayerViewModel", "Error setting volume-max: $maxVolume", throwable)
                }
    }
}
