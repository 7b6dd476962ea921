/*
 * Turns a held press on the left or right side of the video into a temporary mpv speed change.
 * While one press is held, a job on coroutineScope runs changedSpeed and the loop waits for the
 * release. On release the job is cancelled, and if the speed-up took effect the speed is reset.
 * The Boolean constructor values are fixed snapshots, so a change to them needs a new handler.
 */
package xyz.jalvator.rex.ui.browser.shorts

import android.view.View
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import `is`.xyz.jalvator.MPVLib
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LongPressSpeedHandler(
    private val isSettled: Boolean,
    private val isPlaying: Boolean,
    private val coroutineScope: CoroutineScope,
    private val isPaused: MutableState<Boolean>,
    private val view: View,
    private val isLongPressSpeedActive: MutableState<Boolean>,
    private val holdForMultipleSpeed: MutableState<Float>,
    private val isSpeedLockedState: MutableState<Boolean>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            while (true) {
                // await for first press
                val down = awaitFirstDown()
                // only presses on the sides start the speed-up
                if (!(down.position.x < size.width * 0.35f || down.position.x > size.width * 0.65f) ||
                    !isSettled || !isPlaying
                ) {
                    continue
                }
                // if it was paused before, dont do any of this
                if (isPaused.value) continue
                // Only this loop and the launched job hold this flag; it is read on release to
                // tell whether the speed-up took effect.
                val handleLongPress = Ref.BooleanRef()
                val longPressJob = coroutineScope.launch {
                    changedSpeed(handleLongPress, view, isLongPressSpeedActive, holdForMultipleSpeed)
                }
                val pointerId = down.id.value
                // react to release
                while (true) {
                    val event = awaitPointerEvent(PointerEventPass.Main)
                    val change = event.changes.find { it.id.value == pointerId }
                    if (change?.pressed == false) {
                        // released
                        longPressJob.cancel()
                        if (handleLongPress.element) {
                            isLongPressSpeedActive.value = false
                            // A locked speed keeps the held multiple, for example 2.0, instead of
                            // returning to 1.0.
                            MPVLib.setPropertyFloat(
                                "speed",
                                if (isSpeedLockedState.value) holdForMultipleSpeed.value else 1.0f,
                            )
                        }
                    }

                    // A new first down is accepted only once every pointer is up; cancelling here
                    // also stops the job when no release was seen for the tracked pointer.
                    if (event.changes.any { it.pressed }) continue else {
                        longPressJob.cancel()
                        break
                    }
                }
            }
        }
    }
}
