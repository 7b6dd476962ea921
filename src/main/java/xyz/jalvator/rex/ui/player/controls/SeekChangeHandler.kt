/*
 * Handles each value change during a seek drag. The first change of a drag, marked by
 * dragStartValue being -1, records the start position, resets the count and pauses mpv if it was
 * playing. Every change then increments the count, marks seeking, refreshes the controls
 * timestamp, updates the release-to-cancel hint and seeks to the whole-second truncation of the
 * value. It also hides system bars when configured and shows only the seekbar. dragStartValue must
 * return to -1 between drags for the first-change branch to run again.
 */
package xyz.jalvator.rex.ui.player.controls

import android.util.Log

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.view.WindowInsetsCompat

import `is`.xyz.jalvator.MPVLib

import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.ui.player.PlayerUpdates
import xyz.jalvator.rex.ui.player.PlayerViewModel

internal class SeekChangeHandler(
    animatedVisibilityScope: AnimatedVisibilityScope,
    private val effectiveDuration: Float,
    private val viewModel: PlayerViewModel,
    private val dragStartValue: MutableState<Float>,
    private val precisePosition: State<Float?>,
    private val changeCount: MutableState<Int>,
    private val paused: MutableState<Boolean?>,
    private val wasPlayingBeforeSeek: MutableState<Boolean>,
    private val isSeeking: MutableState<Boolean>,
    private val resetControlsTimestamp: MutableState<Long>,
    private val enableReleaseToCancel: State<Boolean>,
    private val isCloseToStart: MutableState<Boolean>,
) : ((Float) -> Unit) {

    override fun invoke(floatVal: Float) {

        if (dragStartValue.value == -1f) {
            dragStartValue.value = precisePosition.value!!
            changeCount.value = 0
            // A null paused state counts as not playing, so mpv is left alone.
            wasPlayingBeforeSeek.value = paused.value == false
            if (wasPlayingBeforeSeek.value) {
                // Any failure setting pause is swallowed, so the drag still seeks.
                try {
                    MPVLib.setPropertyBoolean("pause", true)
                } catch (_: Throwable) {
                }
            }
        }

        changeCount.value += 1
        isSeeking.value = true
        resetControlsTimestamp.value = System.currentTimeMillis()


        // Cancel zone scales with the duration
        val nearStartThreshold = (effectiveDuration * 0.08f).coerceIn(15f, 400f)
        // Check if close to the start of the video
        val closeToStart = floatVal <= 2.0f
        // Only show release to cancel after the first change
        if (enableReleaseToCancel.value &&
            changeCount.value > 1 && !closeToStart &&
            kotlin.math.abs(floatVal - dragStartValue.value) < nearStartThreshold
        ) {
            // The hint appears only from the second change, beyond the first 2 seconds, and within
            // the threshold of the drag start. The threshold is 8% of the duration clamped to
            // 15..400: 600 gives 48, 60 gives 15 and 7200 gives 400. Leaving the zone clears the
            // hint once.
            isCloseToStart.value = true
            viewModel.playerUpdate.value = PlayerUpdates.ShowText("Release to cancel")
        } else if (isCloseToStart.value) {
            isCloseToStart.value = false
            viewModel.playerUpdate.value = PlayerUpdates.None
        }

        // Perform the seek
        viewModel.seekTo(floatVal.toInt())

        // Ensure system bars remain hidden during seeking
        val host = viewModel.host
        // If the host is not a PlayerActivity, the cast throws. The error is only logged, and the
        // controls updates below still run.
        try {
            val showStatusBar = viewModel.playerPreferences.showSystemStatusBar.get()
            val showNavBar = viewModel.playerPreferences.showSystemNavigationBar.get()

            if (showStatusBar) {
                (host as PlayerActivity).windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
            }
            if (showNavBar) {
                (host as PlayerActivity).windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
            }
        } catch (e: Exception) {
            Log.e("PlayerViewModel", "Failed to hide system bars", e)
        }

        viewModel._controlsShown.value = false
        // Ensure seekbar stays visible during scrubbing
        viewModel._seekBarShown.value = true
    }
}
