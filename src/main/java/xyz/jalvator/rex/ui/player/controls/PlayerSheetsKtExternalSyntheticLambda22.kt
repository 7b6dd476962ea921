/*
 * Holds one-argument callbacks for the video zoom, pan and scale controls. Each one applies the
 * new value to the PlayerViewModel first, so the picture changes at once, and then saves that
 * value as the default in PlayerPreferences. classId picks which control is handled.
 */
package xyz.jalvator.rex.ui.player.controls

import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.ui.player.PlayerViewModel

class PlayerSheetsKtExternalSyntheticLambda22(
    @JvmField val model: PlayerViewModel,
    @JvmField val preferences: PlayerPreferences,
    // Selects which of the merged lambdas this instance runs.
    @JvmField val classId: Int,
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (classId) {
            0 -> {
                val floatValue = o as Float
                model.setVideoZoom(floatValue, true)
                preferences.defaultVideoZoom.set(floatValue)
            }
            1 -> {
                val floatValue = o as Float
                // Only the horizontal pan changes, so the current vertical pan is read back and
                // kept.
                model.setVideoPan(floatValue, model.videoPanY.value)
                preferences.defaultVideoPanX.set(floatValue)
            }
            2 -> {
                val floatValue = o as Float
                model.setVideoPan(model.videoPanX.value, floatValue)
                preferences.defaultVideoPanY.set(floatValue)
            }
            3 -> {
                val booleanValue = o as Boolean
                model._advancedZoomEnabled.value = booleanValue
                if (booleanValue) {
                    // Turning advanced zoom on resets the zoom to 0.0 in the model only, and the
                    // saved default zoom stays as it was.
                    model.setVideoZoom(0.0f, true)
                } else {
                    model.setVideoScaleX(1.0f)
                    model.setVideoScaleY(1.0f)
                }
                preferences.advancedZoomEnabled.set(booleanValue)
                // Turning it off resets both scales to 1.0, in the model above and in the saved
                // defaults here.
                if (!booleanValue) {
                    preferences.defaultVideoScaleX.set(1.0f)
                    preferences.defaultVideoScaleY.set(1.0f)
                }
            }
            4 -> {
                val floatValue = o as Float
                model.setVideoScaleX(floatValue)
                preferences.defaultVideoScaleX.set(floatValue)
            }
            else -> {
                val floatValue = o as Float
                model.setVideoScaleY(floatValue)
                preferences.defaultVideoScaleY.set(floatValue)
            }
        }
    }
}
