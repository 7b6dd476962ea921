/*
 * Packs every argument of the SeekbarWithTimers composable into one object, so the call can be
 * stored, passed around and made later by invoking it during composition. Plain values such as
 * duration, enabled and style are fixed when the object is built, so a change needs a new
 * instance. The function-typed readers are handed on as they are, for the callee to call.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kotlinx.collections.immutable.ImmutableList

import xyz.jalvator.rex.preferences.SeekbarStyle

class SeekbarWithTimersLambda(val readPosition: () -> Float, val duration: Float, val onValueChange: (Float) -> Unit, val onValueChangeFinished: () -> Unit, val timerFlags: Pair<Boolean, Boolean>, val onPositionTimerClick: () -> Unit, val onDurationTimerClick: () -> Unit, val chapters: ImmutableList<*>?, val enabled: Boolean, val readBufferedPosition: () -> Float, val style: SeekbarStyle, val rangeStart: Float?, val rangeEnd: Float?, val relativeMode: Boolean, val timersEnabled: Boolean, val markers: ImmutableList<*>?, val readSeekSpeed: () -> Float, val draggable: Boolean, val modifier: Modifier) {
	@Composable
	operator fun invoke() {
		SeekbarWithTimers(readPosition, duration, onValueChange, onValueChangeFinished, timerFlags, onPositionTimerClick, onDurationTimerClick, chapters, enabled, readBufferedPosition, style, rangeStart, rangeEnd, relativeMode, timersEnabled, markers, readSeekSpeed, draggable, modifier)
	}
}
