/*
 * Applies one kind of player update for each value emitted into it, with classId choosing the
 * handler, so each instance is meant to collect a single flow. Handlers write PlayerViewModel
 * state, the mini-player and playlist managers, or MPV properties through MPVLib. Values arrive as
 * Any? and are cast for each id, so a flow whose type does not match its id fails with a
 * ClassCastException.
 */
package xyz.jalvator.rex.ui.player

import `is`.xyz.jalvator.MPVLib
import kotlinx.coroutines.flow.FlowCollector

class PlayerViewModelUpdater(
        private val model: PlayerViewModel,
        private val classId: Int,
        ) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (classId) {
            0 -> {
                val mode = value as RepeatMode
                model._repeatMode.value = mode
                val playerStateManager = model.miniPlayerStateManager
                val playlistManager = model._playlistManager
                // Next and previous availability is recomputed with the current playlist-repeat
                // rule.
                playerStateManager.updateState(
                        hasNext = playlistManager.hasNext(model.shouldRepeatPlaylist()),
                        hasPrevious = playlistManager.hasPrevious(model.shouldRepeatPlaylist()),
                        repeatMode = mode,
                )
            }
            1 -> {
                val enabled = value as Boolean
                model._shuffleEnabled.value = enabled
                val playlistManager = model._playlistManager
                // Shuffle is set before hasNext and hasPrevious are queried below, so their
                // answers use the new setting.
                playlistManager.setShuffleEnabled(enabled)
                val playerStateManager = model.miniPlayerStateManager
                val pm = model._playlistManager
                playerStateManager.updateState(
                        hasNext = pm.hasNext(model.shouldRepeatPlaylist()),
                        hasPrevious = pm.hasPrevious(model.shouldRepeatPlaylist()),
                        shuffleEnabled = enabled,
                )
            }
            2 -> {
                val (seekEnabled, minDur, maxDur) = value as Triple<Int?, Double?, Double?>
                // Precise seeking applies when the preference is on, when seekEnabled (null counts
                // as 0) is in 1..119, or when either duration bound is set; e.g. (5, null, null)
                // gives yes, while (120, null, null) gives no unless the preference is on.
                val usePreciseSeeking =
                        model.playerPreferences.usePreciseSeeking.get() ||
                                (seekEnabled ?: 0) in 1..119 || (minDur != null || maxDur != null)
                MPVLib.setPropertyString("hr-seek", if (usePreciseSeeking) "yes" else "no")
                MPVLib.setPropertyString("hr-seek-framedrop", if (usePreciseSeeking) "no" else "yes")
            }
            3 -> {
                model._customButtonManager.setup()
            }
            4 -> {
                // Nothing is read while a file is loading, so the stored position stays as it was.
                val correctPosition =
                        if (model._isLoadingFile.value) {
                            null
                        } else {
                            MPVLib.getPropertyDouble("time-pos")
                        }
                if (correctPosition != null) {
                    val maxPrimaryDuration = model.primaryVideoDuration.value
                    // With external audio, a position within 0.25 s of the primary video's end
                    // counts as end of file; e.g. with duration 60.0 and time-pos 59.8, 59.8 >=
                    // 59.75 holds.
                    val isAudioMasterAtEof =
                            model.externalAudioTracks.isNotEmpty() &&
                                    maxPrimaryDuration != null &&
                                    maxPrimaryDuration > 0 &&
                                    correctPosition >= maxPrimaryDuration - 0.25
                    if (isAudioMasterAtEof) {
                        model._precisePosition.value = maxPrimaryDuration!!.toFloat()
                        model._externalAudioEofEvent.tryEmit(Unit)
                    } else {
                        model._precisePosition.value = correctPosition.toFloat()
                    }
                }
            }
            5 -> {
                val activeDuration = MPVLib.getPropertyDouble("duration")

                if (activeDuration != null && activeDuration > 0) {
                    // The primary duration is taken from MPV only when no external audio tracks
                    // are attached.
                    if (model.externalAudioTracks.isEmpty()) {
                        model._trackManager._primaryVideoDuration.value = activeDuration
                    }

                    // The shown duration prefers a positive stored primary duration when external
                    // audio is present.
                    val durationValue =
                            if (model.externalAudioTracks.isNotEmpty() &&
                                    model.primaryVideoDuration.value != null &&
                                    model.primaryVideoDuration.value!! > 0
                            ) {
                                model.primaryVideoDuration.value!!
                            } else {
                                activeDuration
                            }
                    model._preciseDuration.value = durationValue.toFloat()
                } else if (activeDuration == null || activeDuration <= 0) {
                    // A missing or non-positive duration resets state only when there is no
                    // external audio.
                    if (model.externalAudioTracks.isEmpty()) {
                        model._trackManager._primaryVideoDuration.value = null
                        model._preciseDuration.value = 0f
                    }
                }
            }
            else -> {
                val newTab = value as Int
                val currentTab = model.lastMoreSheetTab.get()
                // The tab is stored only when it differs from the saved one.
                if (currentTab != newTab) {
                    model.lastMoreSheetTab.set(newTab)
                }
            }
        }
    }
}
