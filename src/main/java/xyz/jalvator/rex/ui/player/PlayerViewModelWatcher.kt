/*
 * Starts one of two long-running collections, chosen by classId. Id 0 keeps MPV's volume ceiling
 * in step with the volume-boost preference. Any other id combines controls visibility, seek bar
 * visibility and gesture seeking into a triple, which is collected with collectLatest.
 */
package xyz.jalvator.rex.ui.player

import android.util.Log
import `is`.xyz.jalvator.MPVLib
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class PlayerViewModelWatcher(
        private val classId: Int,
        private val model: PlayerViewModel,
        ) {
    suspend fun run(scope: CoroutineScope) {
        when (classId) {
            0 -> {
                model.audioPreferences.volumeBoostCap.changes().collect { boost ->
                    val normalMax = 100
                    // The ceiling is 100 plus the boost; e.g. a boost of 30 gives 130, and a
                    // current volume of 150 is then lowered to 130.
                    val maxVolume = normalMax + boost
                    try {
                        MPVLib.setPropertyString("volume-max", maxVolume.toString())
                        // An unreadable volume counts as 100, which stays within the ceiling for
                        // any non-negative boost.
                        val currentVol = MPVLib.getPropertyInt("volume") ?: normalMax
                        if (currentVol > maxVolume) {
                            MPVLib.setPropertyInt("volume", maxVolume)
                        }
                    } catch (e: Throwable) {
                        Log.e("PlayerViewModel", "Error setting volume-max: " + maxVolume, e)
                    }
                }
            }
            else -> {
                combine(
                        model.controlsShown,
                        model.seekBarShown,
                        model._gestureManager.isGestureSeeking,
                ) { controlsShown, seekBarShown, gestureSeeking ->
                    Triple(controlsShown, seekBarShown, gestureSeeking)
                }.collectLatest { }
            }
        }
    }
}
