/*
 * Wraps a call to the StandardSeekbar composable, capturing its twelve arguments when the object
 * is built. The call can then be held as an object and made later during composition by invoking
 * it. The arguments are forwarded unchanged and in the same order.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kotlinx.collections.immutable.ImmutableList

import xyz.jalvator.rex.preferences.SeekbarStyle

class StandardSeekbarLambda(val readPosition: () -> Float, val duration: Float, val readBufferedPosition: () -> Float, val chapters: ImmutableList<*>?, val style: SeekbarStyle, val onValueChange: (Float) -> Unit, val onValueChangeFinished: () -> Unit, val rangeStart: Float?, val rangeEnd: Float?, val enabled: Boolean, val markers: ImmutableList<*>?, val modifier: Modifier) {
	@Composable
	operator fun invoke() {
		StandardSeekbar(readPosition, duration, readBufferedPosition, chapters, style, onValueChange, onValueChangeFinished, rangeStart, rangeEnd, enabled, markers, modifier)
	}
}
