/*
 * Applies a video transform value to the PlayerViewModel and stores it as the matching default in
 * PlayerPreferences, model first. classId selects zoom, pan on either axis, the advanced-zoom
 * switch, or scale on either axis.
 */
package xyz.jalvator.rex.ui.player.controls

import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.ui.player.PlayerViewModel

class PlayerSheetsLambda17(
    private val model: PlayerViewModel,
    private val preferences: PlayerPreferences,
    private val classId: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (classId) {
            0 -> {
                val value = p1 as Float
                model.setVideoZoom(value)
                preferences.defaultVideoZoom.set(value)
            }
            1 -> {
                val value = p1 as Float
                // Pan is set as a pair, so the other axis is read back from the model to keep it
                // unchanged.
                model.setVideoPan(value, model.videoPanY.value)
                preferences.defaultVideoPanX.set(value)
            }
            2 -> {
                val value = p1 as Float
                model.setVideoPan(model.videoPanX.value, value)
                preferences.defaultVideoPanY.set(value)
            }
            3 -> {
                val enabled = p1 as Boolean
                model._advancedZoomEnabled.value = enabled
                // Enabling resets zoom to 0. Disabling resets both scales to 1 in the model and,
                // below, in the stored defaults, and leaves the stored zoom default as it was.
                if (enabled) {
                    model.setVideoZoom(0f)
                } else {
                    model.setVideoScaleX(1f)
                    model.setVideoScaleY(1f)
                }
                preferences.advancedZoomEnabled.set(enabled)
                if (!enabled) {
                    preferences.defaultVideoScaleX.set(1f)
                    preferences.defaultVideoScaleY.set(1f)
                }
            }
            4 -> {
                val value = p1 as Float
                model.setVideoScaleX(value)
                preferences.defaultVideoScaleX.set(value)
            }
            else -> {
                val value = p1 as Float
                model.setVideoScaleY(value)
                preferences.defaultVideoScaleY.set(value)
            }
        }
    }
}
