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
                val zoom = o as Float
                model.setVideoZoom(zoom, true)
                preferences.defaultVideoZoom.set(zoom)
            }
            1 -> {
                val panX = o as Float
                // Only the horizontal pan changes, so the current vertical pan is read back and
                // kept.
                model.setVideoPan(panX, model.videoPanY.value)
                preferences.defaultVideoPanX.set(panX)
            }
            2 -> {
                val panY = o as Float
                model.setVideoPan(model.videoPanX.value, panY)
                preferences.defaultVideoPanY.set(panY)
            }
            3 -> {
                val enabled = o as Boolean
                model._advancedZoomEnabled.value = enabled
                if (enabled) {
                    // Turning advanced zoom on resets the zoom to 0.0 in the model only, and the
                    // saved default zoom stays as it was.
                    model.setVideoZoom(0.0f, true)
                } else {
                    model.setVideoScaleX(1.0f)
                    model.setVideoScaleY(1.0f)
                }
                preferences.advancedZoomEnabled.set(enabled)
                // Turning it off resets both scales to 1.0, in the model above and in the saved
                // defaults here.
                if (!enabled) {
                    preferences.defaultVideoScaleX.set(1.0f)
                    preferences.defaultVideoScaleY.set(1.0f)
                }
            }
            4 -> {
                val scaleX = o as Float
                model.setVideoScaleX(scaleX)
                preferences.defaultVideoScaleX.set(scaleX)
            }
            else -> {
                val scaleY = o as Float
                model.setVideoScaleY(scaleY)
                preferences.defaultVideoScaleY.set(scaleY)
            }
        }
    }
}
