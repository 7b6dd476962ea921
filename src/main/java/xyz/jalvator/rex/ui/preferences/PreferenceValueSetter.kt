/*
 * Writes a raw value into one PlayerPreferences entry chosen by classId, for callers that only
 * hold the value as Any?. Float settings are reduced before they are stored: swipe sensitivity
 * goes through toFixed with 3, hold speed through toFixed with 2, and skip duration through
 * roundToInt to a whole number.
 */
package xyz.jalvator.rex.ui.preferences

import kotlin.math.roundToInt
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preferences.PlaybackControlsPosition
import xyz.jalvator.rex.preferences.VideoAspect
import xyz.jalvator.rex.ui.player.controls.components.sheets.toFixed

// Persists a value into the player preference selected by classId,
// casting the raw `Any?` value to its proper type first.
class PlayerPreferenceSetter(
    private val preferences: PlayerPreferences,
    private val classId: Int,
) {
    operator fun invoke(value: Any?) {
        // Any classId above 8 or below 0 goes to the else branch. If the value has a different
        // type than the branch casts to, the cast throws ClassCastException before set is called,
        // so the preference keeps its old value.
        when (classId) {
            0 -> preferences.horizontalSwipeSensitivity.set(toFixed(value as Float, 3))
            1 -> preferences.playbackControlsPosition.set(value as PlaybackControlsPosition)
            2 -> preferences.bottomControlsBelowSeekbar.set(value as Boolean)
            3 -> preferences.showControlsOnPlay.set(value as Boolean)
            4 -> preferences.showSeekbarReadAhead.set(value as Boolean)
            5 -> preferences.horizontalSwipeSensitivity.set(toFixed(value as Float, 3))
            // The aspect is stored first, and defaultCustomAspectRatio is then overwritten with
            // -1.0.
            6 -> {
                preferences.defaultVideoAspect.set(value as VideoAspect)
                preferences.defaultCustomAspectRatio.set(-1.0)
            }
            7 -> preferences.holdForMultipleSpeed.set(toFixed(value as Float, 2))
            8 -> preferences.holdForMultipleSpeed.set(toFixed(value as Float, 2))
            // roundToInt rounds halves upward, so 12.5 becomes 13 and 12.4 becomes 12.
            9 -> preferences.customSkipDuration.set((value as Float).roundToInt())
            else -> preferences.customSkipDuration.set((value as Float).roundToInt())
        }
    }
}
