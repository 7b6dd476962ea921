/*
 * Routes values from the player view model's preference and property flows into view model state
 * and mpv properties, picking the handling by the collectorId fixed at construction. Each id
 * expects one value type and casts it without a check, so a collector must only be attached to the
 * flow matching its id, or emit throws ClassCastException. Repeat and shuffle changes recompute
 * next/previous availability for the mini player, seek-precision triples set mpv's hr-seek
 * options, and position and duration reads are clamped to the primary video length when external
 * audio tracks are loaded.
 */
package xyz.jalvator.rex.ui.player

import `is`.xyz.jalvator.MPVLib
import kotlinx.coroutines.flow.FlowCollector

public class PlayerViewModelCollector(private val viewModel: PlayerViewModel, private val collectorId: Int) :
        FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (collectorId) {
            0 -> {
                val mode: RepeatMode = value as RepeatMode
                this.viewModel._repeatMode.value = mode
                // hasNext and hasPrevious are recomputed with the current playlist-repeat setting
                // on every mode change and sent together with the mode in a single updateState
                // call.
                this.viewModel.miniPlayerStateManager.updateState(
                        hasNext = this.viewModel._playlistManager.hasNext(this.viewModel.shouldRepeatPlaylist()),
                        hasPrevious =
                                this.viewModel._playlistManager.hasPrevious(this.viewModel.shouldRepeatPlaylist()),
                        repeatMode = mode,
                )
            }
            1 -> {
                val enabled: Boolean = value as Boolean
                this.viewModel._shuffleEnabled.value = enabled

                // The playlist manager gets the new shuffle setting before hasNext and hasPrevious
                // are queried, so those queries run against the updated manager.
                this.viewModel._playlistManager.setShuffleEnabled(enabled)
                this.viewModel.miniPlayerStateManager.updateState(
                        hasNext = this.viewModel._playlistManager.hasNext(this.viewModel.shouldRepeatPlaylist()),
                        hasPrevious =
                                this.viewModel._playlistManager.hasPrevious(this.viewModel.shouldRepeatPlaylist()),
                        shuffleEnabled = enabled,
                )
            }
            2 -> {
                val triple: Triple<Int?, Double?, Double?> = value as Triple<Int?, Double?, Double?>
                // A null first element counts as 0, which lies outside the 1 to 119 range tested
                // below.
                val flag: Int = triple.component1() ?: 0
                val second: Double? = triple.component2()
                val third: Double? = triple.component3()
                var precise: Int = 0
                if ((second != null) || (third != null)) {
                    precise = 1
                }
                // Precise seeking is chosen when the preference is on, the flag is between 1 and
                // 119, or either double is non-null; for example Triple(30, null, null) gives
                // hr-seek yes, while Triple(0, null, null) with the preference off gives no.
                if (this.viewModel.playerPreferences.usePreciseSeeking.get() ||
                                ((flag > 0) && (flag < 120)) ||
                                (precise != 0)
                ) {
                    precise = 1
                } else {
                    precise = 0
                }
                MPVLib.setPropertyString("hr-seek", (if (precise != 0) "yes" else "no"))
                // Frame dropping during seeks is always set opposite to hr-seek.
                MPVLib.setPropertyString("hr-seek-framedrop", (if (precise != 0) "no" else "yes"))
            }
            3 -> {
                this.viewModel._customButtonManager.setup()
            }
            4 -> {
                // No position is read while a file is loading, so the last published position
                // stays unchanged.
                val position: Double? =
                        if (this.viewModel._isLoadingFile.value) {
                            null
                        } else {
                            MPVLib.getPropertyDouble("time-pos")
                        }
                if (position != null) {
                    val videoDuration: Double? = this.viewModel.primaryVideoDuration.value
                    // With external audio loaded, a position within 0.25 s of the video end is
                    // clamped: for a 120.0 s video, 119.8 is at or past 119.75, so 120.0 is
                    // published and the EOF event fires.
                    if (
                                    (this.viewModel.getExternalAudioTracks().isNotEmpty()) &&
                                            (
                                                    (videoDuration != null) &&
                                                            (videoDuration > 0.0) &&
                                                            (position >= (videoDuration - 0.25))
                                                    )
                    ) {
                        // External audio ran past the end of the video
                        this.viewModel._precisePosition.value = videoDuration.toFloat()
                        this.viewModel._externalAudioEofEvent.tryEmit(Unit)
                    } else {
                        this.viewModel._precisePosition.value = position.toFloat()
                    }
                }
            }
            5 -> {
                val propertyDouble:
                        Double? =
                                MPVLib.getPropertyDouble("duration") // Can be null, so don't default to 0.0 here.
                if ((propertyDouble != null) && (propertyDouble > 0.0)) {
                    val externalAudioTracks = this.viewModel.getExternalAudioTracks()
                    val primaryVideoDuration = this.viewModel.primaryVideoDuration
                    // The stored primary video duration is only overwritten from mpv when no
                    // external audio is attached, so with external audio the earlier video length
                    // survives.
                    if (externalAudioTracks.isEmpty()) {
                        this.viewModel._trackManager._primaryVideoDuration.value = propertyDouble
                    }
                    var duration: Double = propertyDouble
                    if (this.viewModel.getExternalAudioTracks().isNotEmpty()) {
                        val videoDuration: Double? = primaryVideoDuration.value
                        // Example: mpv reports 200.0 with external audio attached and a stored
                        // video duration of 120.0, so 120.0 is published; if the stored value is
                        // null or 0, the 200.0 from mpv is used.
                        if ((videoDuration ?: 0.0) > 0.0) {
                            duration = (primaryVideoDuration.value as Number).toDouble()
                        }
                    }
                    this.viewModel._preciseDuration.value = duration.toFloat()
                } else if (
                        ((propertyDouble == null) || (propertyDouble <= 0.0)) &&
                                this.viewModel.getExternalAudioTracks().isEmpty()
                ) {
                    // A missing or non-positive duration resets both values only when there is no
                    // external audio; otherwise the previous values are kept.
                    this.viewModel._trackManager._primaryVideoDuration.value = null
                    this.viewModel._preciseDuration.value = 0f
                }
            }
            6 -> {
                val position: Double? = value as Double?
                if ((position != null) && this.viewModel.pendingStop.value != null) {
                    this.viewModel.reconcilePendingStop(position)
                }
            }
            else -> {
                val tab: Int = (value as Number).toInt()
                // Any other id treats the value as a tab number, and the preference is written
                // only when it differs from the stored tab.
                if (this.viewModel.lastMoreSheetTab.get() != tab) {
                    this.viewModel.lastMoreSheetTab.set(tab)
                }
            }
        }
    }
}
