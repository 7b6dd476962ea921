/*
 * Writes values from audio settings controls into AudioPreferences, with classId choosing the
 * preference and the cast applied to the argument.
 */
package xyz.jalvator.rex.ui.player.controls

import `is`.xyz.jalvator.MPVLib
import xyz.jalvator.rex.preferences.AudioChannels
import xyz.jalvator.rex.preferences.AudioPreferences

class PlayerSheetsLambda11(
    private val preferences: AudioPreferences,
    private val classId: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (classId) {
            0 -> (p1 as String?)?.let(preferences.pickerPath::set)
            1 -> {
                val enabled = p1 as Boolean
                preferences.audioPitchCorrection.set(enabled)
                // Unlike id 5, which only stores the flag, this also pushes it to the player at
                // once.
                MPVLib.setPropertyBoolean("audio-pitch-correction", enabled)
            }
            2 -> preferences.preferredLanguages.set(p1 as String)
            // toInt truncates toward zero, so 150.9f is stored as 150.
            3 -> preferences.volumeBoostCap.set((p1 as Float).toInt())
            4 -> preferences.volumeBoostCap.set((p1 as Float).toInt())
            5 -> preferences.audioPitchCorrection.set(p1 as Boolean)
            6 -> preferences.volumeNormalization.set(p1 as Boolean)
            else -> preferences.audioChannels.set(p1 as AudioChannels)
        }
    }
}
