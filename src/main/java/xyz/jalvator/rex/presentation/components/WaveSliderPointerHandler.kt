/*
 * Turns press-and-drag gestures into slider values. Each gesture marks the slider as interacting,
 * reports a value at the first touch and on every move, and vibrates when the rounded value
 * changes. It then clears the interacting flag and calls the optional finish callback. The
 * callbacks are read from mutable state at each use, so callers can replace them without
 * restarting pointer input.
 */
package xyz.jalvator.rex.presentation.components

import android.content.Context
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.roundToInt
import xyz.jalvator.rex.utils.HapticUtils

class WaveSliderPointerHandler(
    val enabled: Boolean,
    val context: Context,
    val hapticFeedback: HapticFeedback,
    val isInteracting: MutableState<Boolean>,
    val thumbRadiusPx: Float,
    val valueRange: ClosedFloatingPointRange<Float>,
    val latestOnValueChange: MutableState<(Float) -> Unit>,
    val lastHapticValue: MutableIntState,
    val latestOnValueChangeFinished: MutableState<(() -> Unit)?>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // When disabled, no gesture loop is started at all, so touches reach nothing here.
        if (!enabled) return
        val pointerInputScope = this
        awaitEachGesture {
            val down = awaitFirstDown()
            isInteracting.value = true
            down.consume()
            // The value jumps to the touch point on the first down, before any drag.
            var latestValue = calcValue(thumbRadiusPx, pointerInputScope, valueRange, down.position.x)
            latestOnValueChange.value(latestValue)
            // Seeds the last vibrated integer, so a drag that stays on the same rounded value does
            // not vibrate again.
            lastHapticValue.intValue = latestValue.roundToInt()
            HapticUtils.performHapticFeedback(context, hapticFeedback)
            do {
                val event = awaitPointerEvent(PointerEventPass.Main)
                // If this pointer's change is missing from the event, the loop ends the same way
                // as a release.
                val change = event.changes.find { it.id == down.id } ?: break
                if (change.pressed) {
                    val currentPosition = change.position
                    // Events where the pointer stays in place are ignored, so no value is reported
                    // and no haptic fires for them.
                    if (currentPosition != change.previousPosition) {
                        change.consume()
                        latestValue = calcValue(
                            thumbRadiusPx,
                            pointerInputScope,
                            valueRange,
                            currentPosition.x
                        )
                        latestOnValueChange.value(latestValue)
                        val roundedValue = latestValue.roundToInt()
                        // Only vibrate when the rounded value actually changes
                        if (roundedValue != lastHapticValue.intValue) {
                            HapticUtils.performHapticFeedback(context, hapticFeedback)
                            lastHapticValue.intValue = roundedValue
                        }
                    }
                } else {
                    change.consume()
                    break
                }
            } while (true)
            // Runs after every exit from the loop, whether from release or from a lost pointer.
            isInteracting.value = false
            latestOnValueChangeFinished.value?.invoke()
        }
    }

    companion object {
        // Maps a pointer x position to a value in valueRange, leaving thumbRadiusPx free on both sides
        @JvmStatic
        fun calcValue(thumbRadiusPx: Float, interactionPointerInputScope: PointerInputScope, valueRange: ClosedFloatingPointRange<Float>, p: Float): Float {
            // The position is normalised against the width minus both radii and clamped to 0 to 1.
            // With width 220 and radius 10, p 110 gives (110 - 10) / 200 = 0.5, which maps to 50
            // in 0..100. With the same sizes, p 5 falls below 0 and is clamped to 0.
            val fraction = ((p - thumbRadiusPx) / (interactionPointerInputScope.size.width - thumbRadiusPx * 2.0f))
                .coerceIn(0.0f, 1.0f)
            return (valueRange.endInclusive - valueRange.start) * fraction + valueRange.start
        }
    }
}
