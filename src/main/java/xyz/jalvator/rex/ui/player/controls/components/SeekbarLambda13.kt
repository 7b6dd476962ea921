/*
 * Holds a seekbar's values and callbacks so that a later composable call to SeekbarWithTimers
 * receives exactly these arguments. The class declares no `operator` modifier, so callers must
 * write `.invoke()` explicitly instead of using call syntax.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import xyz.jalvator.rex.preferences.SeekbarStyle

class SeekbarLambda13(
    private val onSeekStart: () -> Unit,
    private val value: Float,
    private val onValueChange: (Float) -> Unit,
    private val onSeekEnd: () -> Unit,
    private val range: Pair<*, *>,
    private val onPause: () -> Unit,
    private val onResume: () -> Unit,
    private val markers: ImmutableList<*>,
    private val isEnabled: Boolean,
    private val onFinish: () -> Unit,
    private val style: SeekbarStyle,
    private val start: Float?,
    private val end: Float?,
    private val isDragging: Boolean,
    private val showTimers: Boolean,
    private val modifier: Modifier,
) {
    @Composable
    fun invoke() {
        // Arguments go in positionally, in the order the constructor declares them. Swapping
        // same-typed fields here or in the constructor would still compile but send values to the
        // wrong parameter: for example start and end, or onPause, onResume and onFinish.
        SeekbarWithTimers(
            onSeekStart,
            value,
            onValueChange,
            onSeekEnd,
            range,
            onPause,
            onResume,
            markers,
            isEnabled,
            onFinish,
            style,
            start,
            end,
            isDragging,
            showTimers,
            modifier,
        )
    }
}
