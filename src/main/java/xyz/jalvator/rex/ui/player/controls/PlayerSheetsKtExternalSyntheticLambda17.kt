/*
 * Holds one-argument callbacks that each save one changed audio setting into AudioPreferences,
 * with classId choosing which setting is saved and how the argument is cast.
 */
package xyz.jalvator.rex.ui.player.controls

import `is`.xyz.jalvator.MPVLib
import xyz.jalvator.rex.preferences.AudioChannels
import xyz.jalvator.rex.preferences.AudioPreferences

class PlayerSheetsKtExternalSyntheticLambda17(
    @JvmField val preferences: AudioPreferences,
    // Selects which of the merged lambdas this instance runs.
    @JvmField val classId: Int,
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (classId) {
            0 -> {
                val path = o as String?
                if (path != null) {
                    preferences.pickerPath.set(path)
                }
            }
            1 -> {
                val enabled = o as Boolean
                preferences.audioPitchCorrection.set(enabled)
                // Besides saving the setting, this case applies pitch correction to the running
                // mpv at once, whereas case 5 only saves it.
                MPVLib.setPropertyBoolean("audio-pitch-correction", enabled)
            }
            2 -> {
                preferences.preferredLanguages.set(o as String)
            }
            3 -> {
                val cap = o as Float
                // toInt truncates toward zero, so a slider value of 2.9 is saved as 2.
                preferences.volumeBoostCap.set(cap.toInt())
            }
            4 -> {
                preferences.volumeBoostCap.set((o as Float).toInt())
            }
            5 -> {
                preferences.audioPitchCorrection.set(o as Boolean)
            }
            6 -> {
                preferences.volumeNormalization.set(o as Boolean)
            }
            else -> {
                preferences.audioChannels.set(o as AudioChannels)
            }
        }
    }
}
