/*
 * Turns a single-finger horizontal drag into either a scrubbing seek or a single subtitle step. It
 * waits for the first down, then on each move classifies the drag once it is far, flat and long
 * enough, and fixes that classification for the rest of the gesture. A seek moves to the start
 * position plus the scaled finger offset and posts the target and offset text to the view model.
 * If playback was running it is paused while seeking and resumed when the gesture ends. A second
 * finger cancels a seek at once; on release the seeking state and seek bar are cleared half a
 * second later.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import `is`.xyz.jalvator.MPVLib
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.ui.player.Panels
import xyz.jalvator.rex.ui.player.PlayerUpdates
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.Sheets

internal class GestureHandlerGesture(
    private val subtitleGate: SubtitleTouchGate,
    private val viewModel: PlayerViewModel,
    private val coroutineScope: CoroutineScope,
    private val horizontalSwipeSensitivity: State<Number>,
    private val playerPreferences: PlayerPreferences,
    private val haptics: HapticFeedback,
    private val isLongPressing: MutableState<Boolean>,
    private val isDynamicSpeedControlActive: MutableState<Boolean>,
    private val panelShown: State<Panels>,
    private val swipeToSubtitleSeek: MutableState<Boolean>,
    private val horizontalSwipeToSeek: MutableState<Boolean>,
    private val position: State<Int?>,
    private val paused: State<Boolean?>,
    private val preciseDuration: State<Number>,
    private val duration: State<Int?>,
) {


        suspend operator fun AwaitPointerEventScope.invoke() {
        val down = awaitFirstDown()
        // If the subtitle gate is active at touch-down, the whole gesture is ignored.
        if (subtitleGate.isActive) {
            return
        }
        val startX = down.position.x
        val startY = down.position.y
        var isSeeking = false
        var pausedForSeek = false
        // Stays null until the drag is classified, then holds "subtitle_seek" or "horizontal_seek"
        // until the gesture ends.
        var gestureDirection: String? = null
        // Limits the subtitle gesture to one step per gesture.
        var hasSeeked = false
        var seekStartPos = 0f
        // Read once per gesture, so a sensitivity change made mid-drag applies from the next
        // gesture on.
        val sensitivity = horizontalSwipeSensitivity.value.toFloat()

        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            // Breaking here while seeking still reaches the end block, so playback resumes and the
            // overlay is cleared after the delay.
            if (subtitleGate.isActive) {
                break
            }
            val fingerCount = event.changes.count { it.pressed }
            // A second finger ends tracking. A running seek is undone here without delay, and
            // isSeeking is cleared so the end block skips the delayed cleanup.
            if (fingerCount > 1) {
                if (isSeeking) {
                    if (pausedForSeek) {
                        try { MPVLib.setPropertyBoolean("pause", false) } catch (_: Throwable) {}
                        pausedForSeek = false
                    }
                    isSeeking = false
                    viewModel.setGestureSeeking(false)
                    viewModel.playerUpdate.update { PlayerUpdates.None }
                    viewModel._seekBarShown.value = false
                }
                break
            }
            if (fingerCount == 1) {
                event.changes.forEach { change ->
                    if (!change.pressed) return@forEach
                    val currentX = change.position.x
                    val currentY = change.position.y
                    val diffX = currentX - startX
                    val diffY = currentY - startY
                    // Measured on the pointer events' own clock, the time the finger moved.
                    val elapsed = change.uptimeMillis - down.uptimeMillis

                    val height = size.height
                    // The edge bands are the top and bottom quarters, tested against the start
                    // point rather than the current one. For example, with a height of 1000 the
                    // threshold is 250, so the bottom band starts below y 750 and the top band
                    // ends above y 250.
                    val edgeThreshold = height * 0.25f

                    val isOnBottomEdge = startY > (height - edgeThreshold)
                    val isOnTopEdge = startY < edgeThreshold

                    // The drag counts as horizontal once |diffX| > 30, |diffY| < 2.75·|diffX| and
                    // more than 100 ms have passed. For example, diffX 40 and diffY 100 passes
                    // because 100 < 110. If the checks below fail, the direction stays null and is
                    // tried again on the next event.
                    if (gestureDirection == null && kotlin.math.abs(diffX) > 30f && kotlin.math.abs(diffY) < kotlin.math.abs(diffX) * 2.75f && elapsed > 100) {
                        if (!isLongPressing.value && !isDynamicSpeedControlActive.value && panelShown.value == Panels.None) {
                            val sid = MPVLib.getPropertyInt("sid")
                            // A null or 0 sid is treated as having no subtitle track.
                            val hasSubtitle = sid != null && sid != 0
                            // Subtitle-seek gesture: dragging along the top/bottom edge
                            // while a subtitle track is selected. Checked before the
                            // horizontal seek, so such edge drags shift subtitles instead.
                            when {
                                swipeToSubtitleSeek.value &&
                                    (isOnTopEdge || isOnBottomEdge) &&
                                    hasSubtitle -> {
                                    gestureDirection = "subtitle_seek"
                                }
                                // Reached whenever the subtitle-edge case does not match,
                                // including edge drags with no subtitle selected.
                                horizontalSwipeToSeek.value -> {
                                    gestureDirection = "horizontal_seek"
                                    isSeeking = true
                                    viewModel.setGestureSeeking(true)
                                    seekStartPos = position.value?.toFloat() ?: 0f
                                    // Playback is paused only when paused is known to be false. If
                                    // paused is null, the gesture neither pauses nor resumes
                                    // playback.
                                    pausedForSeek = paused.value == false
                                    if (pausedForSeek) {
                                        try { MPVLib.setPropertyBoolean("pause", true) } catch (_: Throwable) {}
                                    }
                                    if (playerPreferences.showSeekBarWhenSeeking.get() && viewModel.sheetShown.value == Sheets.None) {
                                        viewModel._seekBarShown.value = true
                                    }
                                }
                            }
                            // The change is consumed only once a direction is chosen, so
                            // unclassified moves still reach other handlers.
                            if (gestureDirection != null) change.consume()
                        }
                    }

                    if (gestureDirection == "horizontal_seek" && isSeeking) {
                        // For example, a start of 60, diffX 200 and sensitivity 0.15 give 90.
                        // Values below 0 are clamped to 0.
                        var targetSeekPos = seekStartPos + (diffX * sensitivity)
                        if (targetSeekPos < 0) targetSeekPos = 0f

                        // Uses preciseDuration when it is positive, otherwise duration, otherwise
                        // 0. The upper clamp applies only when a positive total is known.
                        val totalDuration = if (preciseDuration.value.toFloat() > 0) preciseDuration.value.toFloat() else duration.value?.toFloat() ?: 0f
                        if (totalDuration > 0 && targetSeekPos > totalDuration) targetSeekPos = totalDuration

                        // toInt truncates toward zero, so 90.9 seeks to 90.
                        val targetTime = targetSeekPos.toInt()
                        viewModel.seekTo(targetTime)

                        // Measured after clamping, so the offset shown matches the clamped target.
                        // For example, a start of 60 clamped to 0 gives -60, shown with a "-"
                        // prefix.
                        val diff = (targetSeekPos - seekStartPos).toInt()
                        val targetTimeStr = formatSeekTime(targetTime)
                        val diffStr = if (diff >= 0) {
                            "+${formatSeekTime(diff)}"
                        } else {
                            "-${formatSeekTime(-diff)}"
                        }

                        viewModel.playerUpdate.update { PlayerUpdates.HorizontalSeek(targetTimeStr, diffStr) }
                        change.consume()
                    } else if (gestureDirection == "subtitle_seek" && !hasSeeked) {
                        // This distance is above the 30 used for classification, so a subtitle
                        // drag must keep moving before it steps.
                        val threshold = 50f

                        if (kotlin.math.abs(diffX) > threshold) {
                            // A rightward drag (positive diffX) calls leftSubSeek, and a leftward
                            // drag calls rightSubSeek.
                            if (diffX > 0) {
                                viewModel._gestureManager.leftSubSeek()
                            } else {
                                viewModel._gestureManager.rightSubSeek()
                            }
                            hasSeeked = true
                            haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                            change.consume()
                        }
                    }
                }
            }
            // The loop ends when every pointer has lifted.
            if (event.changes.none { it.pressed }) {
                break
            }
        }
        if (isSeeking) {
            if (pausedForSeek) {
                try { MPVLib.setPropertyBoolean("pause", false) } catch (_: Throwable) {}
                pausedForSeek = false
            }
            // The cleanup is delayed by 500 ms so the final seek text stays visible briefly. The
            // seek bar is hidden only if no sheet is open at that moment.
            coroutineScope.launch {
                delay(500)
                viewModel.setGestureSeeking(false)
                viewModel.playerUpdate.update { PlayerUpdates.None }
                if (viewModel.sheetShown.value == Sheets.None) {
                    viewModel._seekBarShown.value = false
                }
            }
        }
    }
}
