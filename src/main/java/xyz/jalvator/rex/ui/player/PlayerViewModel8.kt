/*
 * Copies each integer time-pos value from mpv into the model's _pos.
 */
package xyz.jalvator.rex.ui.player

import `is`.xyz.jalvator.MPVLib

class PlayerViewModel8(private val model: PlayerViewModel) {

    suspend fun run(): Nothing = MPVLib.propInt["time-pos"].collect { model._pos.value = it }

}
