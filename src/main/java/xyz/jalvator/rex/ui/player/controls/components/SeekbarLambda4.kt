/*
 * Holds a seekbar's drag callbacks, value, markers, style and range so that StandardSeekbar can be
 * called later from a composable with these exact arguments.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList
import xyz.jalvator.rex.preferences.SeekbarStyle

class SeekbarLambda4(
    private val onDragStarted: () -> Unit,
    private val value: Float,
    private val onDragFinished: () -> Unit,
    private val markers: ImmutableList<*>,
    private val style: SeekbarStyle,
    private val onValueChange: (Float) -> Unit,
    private val onPlayPause: () -> Unit,
    private val start: Float?,
    private val end: Float?,
    private val isEnabled: Boolean,
    private val modifier: Modifier,
) {
    @Composable
    fun invoke() {
        // This is a positional call. The Float? pair start/end and the several () -> Unit
        // callbacks would silently swap if either this call or the constructor were reordered.
        StandardSeekbar(
            onDragStarted,
            value,
            onDragFinished,
            markers,
            style,
            onValueChange,
            onPlayPause,
            start,
            end,
            isEnabled,
            modifier,
        )
    }
}
