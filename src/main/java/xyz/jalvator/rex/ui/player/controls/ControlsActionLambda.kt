/*
 * Builds a no-argument callback for player control buttons that always runs the wrapped action
 * first and then one view-model step chosen by the variant number. Variants 0 to 4 each make a
 * single view-model call. Every other variant opens the layout editor: it pauses playback, clears
 * sheets, panels, lock and selection, and hides the system bars.
 */
package xyz.jalvator.rex.ui.player.controls

import android.util.Log
import androidx.core.view.WindowInsetsCompat
import `is`.xyz.jalvator.MPVLib
import xyz.jalvator.rex.ui.player.Panels
import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.Sheets
import xyz.jalvator.rex.ui.player.managers.PlaybackManager

class ControlsActionLambda(val variant: Int, val action: () -> Unit, val model: PlayerViewModel) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                action.invoke()
                model.setVideoZoom(0f, true)
            }

            1 -> {
                action.invoke()
                model.seekToNextStop()
            }

            2 -> {
                action.invoke()
                model.seekToNextStop()
            }

            3 -> {
                action.invoke()
                model.addBookmark()
            }

            4 -> {
                action.invoke()
                model.toggleAmbientMode()
            }

            else -> {
                action.invoke()
                // Only runs when the editor is not already open, so a repeated call cannot
                // overwrite wasPlayingBeforeEdit with false after the first call has already
                // paused playback.
                if (!model._isEditingLayout.value) {
                    // Pause playback for the layout editor and remember whether it was playing
                    val wasPlaying = if (!PlaybackManager.canAccessMpv()) {
                        false
                    } else {
                        // Counts as playing only when the pause property reads exactly false; a
                        // null result or a thrown error both fall back to not playing, and the
                        // pause is then left alone.
                        val playing = runCatching { MPVLib.getPropertyBoolean("pause") == false }.getOrDefault(false)
                        if (playing) {
                            runCatching { MPVLib.setPropertyBoolean("pause", true) }
                        }
                        playing
                    }
                    model.wasPlayingBeforeEdit = wasPlaying
                    // Dismisses every sheet and panel and unlocks the controls before the editing
                    // flag is raised, so the editor opens over a bare player.
                    model.sheetShown.value = Sheets.None
                    model.panelShown.value = Panels.None
                    model._areControlsLocked.value = false
                    model.layoutEditorSelection.value = null
                    model._isEditingLayout.value = true
                    // Needs the host to be a PlayerActivity; a failed cast or controller error is
                    // only logged, and the editor stays open because its flag is already set.
                    try {
                        (model.host as PlayerActivity).windowInsetsController.hide(
                            WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars()
                        )
                    } catch (e: Exception) {
                        Log.e("PlayerViewModel", "Failed to hide system bars for the layout editor", e)
                    }
                }
            }
        }
    }
}
