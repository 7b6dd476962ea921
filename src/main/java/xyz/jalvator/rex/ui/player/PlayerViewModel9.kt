/*
 * Copies each integer duration value from mpv into the model's _duration.
 */
package xyz.jalvator.rex.ui.player

import `is`.xyz.jalvator.MPVLib

class PlayerViewModel9(private val model: PlayerViewModel) {

    suspend fun run(): Nothing = MPVLib.propInt["duration"].collect { model._duration.value = it }

}
