/*
 * Click handlers for the player controls, each chosen by kind and acting on the PlayerViewModel
 * and on mpv through MPVLib. They reset speed, restart playback from the beginning, unlock the
 * controls, set or clear A-B loop points, launch background work, and toggle expanded panels. Each
 * call runs its branch once on the calling thread. Only kinds 7 and 8 hand work to a coroutine.
 * Several mpv writes sit in try blocks that ignore errors, so the view-model updates made before
 * them still stand.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.lifecycle.ViewModelKt

import `is`.xyz.jalvator.MPVLib

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.AwaitKt
import kotlinx.coroutines.Dispatchers

import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.ui.player.PlayerUpdates
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.PlayerViewModelLambda
import xyz.jalvator.rex.ui.preferences.LuaScriptsContentLambda

class PlayerControlsActions(
    private val viewModel: PlayerViewModel,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // Kinds 0 and 1 do the same work. Each unlocks speed first, then sets mpv speed to 1
            // only when the playback manager reports mpv reachable. A failed write is ignored.
            0 -> {
                val isSpeedLocked = viewModel.isSpeedLocked
                isSpeedLocked.updateState(null, false)
                if (viewModel.get_playbackManager().canAccessMpv()) {
                    try {
                        MPVLib.setPropertyFloat("speed", 1f)
                    } catch (_: Throwable) {
                    }
                }
            }

            1 -> {
                val isSpeedLocked = viewModel.isSpeedLocked
                isSpeedLocked.updateState(null, false)
                if (viewModel.get_playbackManager().canAccessMpv()) {
                    try {
                        MPVLib.setPropertyFloat("speed", 1f)
                    } catch (_: Throwable) {
                    }
                }
            }

            // Restarts from the beginning: clears the pending player update and the resume prompt,
            // seeks to 0, requests audio focus, then unpauses. The host must be a PlayerActivity,
            // or the cast throws before playback resumes.
            2 -> {
                val playerUpdate = viewModel.playerUpdate
                playerUpdate.updateState(null, PlayerUpdates.None)
                viewModel._resumePrompt.value = null
                viewModel.seekTo(0)
                (viewModel.host as PlayerActivity).requestAudioFocus()
                try {
                    MPVLib.setPropertyBoolean("pause", false)
                } catch (_: Throwable) {
                }
            }

            // Only unlocks the controls; this branch never locks them.
            3 -> {
                val controlsLocked = viewModel._areControlsLocked
                controlsLocked.updateState(null, false)
            }

            // Toggles loop point A. A point that is set is cleared, and mpv is given "no". A point
            // that is unset is taken from mpv's current time-pos and stored in both the view model
            // and mpv; for example, time-pos 12.5 sets both to 12.5. When time-pos is null nothing
            // changes.
            4 -> {
                val loopStart = viewModel._abLoopA
                if (loopStart.value != null) {
                    loopStart.value = null
                    MPVLib.setPropertyString("ab-loop-a", "no")
                } else {
                    val timePos =
                        MPVLib
                            .getPropertyDouble(
                                "time-pos",
                            )
                    if (timePos != null) {
                        val position = timePos
                        loopStart.updateState(null, timePos)
                        MPVLib.setPropertyDouble("ab-loop-a", position)
                    }
                }
            }

            // Clears both loop points, then toggles the A-B loop panel.
            5 -> {
                viewModel.clearABLoop()
                viewModel.toggleABLoopExpanded()
            }

            // Same toggle as kind 4, applied to loop point B.
            6 -> {
                val loopEnd = viewModel._abLoopB
                if (loopEnd.value != null) {
                    loopEnd.value = null
                    MPVLib.setPropertyString("ab-loop-b", "no")
                } else {
                    val timePos =
                        MPVLib
                            .getPropertyDouble(
                                "time-pos",
                            )
                    if (timePos != null) {
                        val position = timePos
                        loopEnd.updateState(null, timePos)
                        MPVLib.setPropertyDouble("ab-loop-b", position)
                    }
                }
            }

            // The paused flag and both callbacks are captured now, before the launch, so the job
            // sees the state at click time. The job starts on Dispatchers.IO only when mpv is
            // reachable, and it is not awaited.
            7 -> {
                val manager = viewModel.get_playbackManager()
                val viewModelScope =
                    ViewModelKt.getViewModelScope(
                        viewModel,
                    )
                val paused = viewModel.getPaused()
                val firstCallback = PlayerViewModelLambda(viewModel, 12)
                val secondCallback = PlayerViewModelLambda(viewModel, 13)
                if (manager.canAccessMpv()) {
                    AwaitKt.launch(
                        viewModelScope,
                        Dispatchers.IO,
                        LuaScriptsContentLambda(paused, firstCallback, manager, secondCallback, null, 1),
                    )
                }
            }

            // Same as kind 7, but with callbacks 14 and 15 and LuaScriptsContentLambda kind 2.
            8 -> {
                val manager = viewModel.get_playbackManager()
                val viewModelScope =
                    ViewModelKt.getViewModelScope(
                        viewModel,
                    )
                val paused = viewModel.getPaused()
                val firstCallback = PlayerViewModelLambda(viewModel, 14)
                val secondCallback = PlayerViewModelLambda(viewModel, 15)
                if (manager.canAccessMpv()) {
                    AwaitKt.launch(
                        viewModelScope,
                        Dispatchers.IO,
                        LuaScriptsContentLambda(paused, firstCallback, manager, secondCallback, null, 2),
                    )
                }
            }

            else -> {
                // Reached by any kind not matched above, including negative values.
                viewModel.toggleFrameNavigationExpanded()
            }
        }
    }
}
