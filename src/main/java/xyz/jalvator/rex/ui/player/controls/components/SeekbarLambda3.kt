/*
 * Draws a slider track as a full-width, pill-shaped background box with a Canvas filling it.
 * Drawing on the Canvas is handed to a SeekbarLambda8 instance. Two appearance preferences come
 * from Koin and are collected as state, so switching either one recomposes the track and changes
 * its background. The draw lambda is rebuilt only when one of its remember keys changes.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dev.vivvvek.seeker.Segment
import kotlinx.collections.immutable.ImmutableList
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.preferences.AppearancePreferences

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal class SeekbarLambda3(
    private val height: Float,
    private val onChange: () -> Float,
    private val isEnabled: Boolean,
    private val progress: State<Boolean>,
    private val gap: Float,
    private val markers: ImmutableList<Segment>,
    private val buffer: State<Boolean>,
    private val color: Color,
    private val start: Float?,
    private val end: Float?,
    private val dragState: MutableState<Boolean>,
    private val dragFraction: MutableFloatState,
) {
    @Composable
    operator fun invoke(state: SliderState) {
        val preferences = koinInject<AppearancePreferences>()
        val glassPlayer = preferences.enableGlassPlayerControls.collectAsState()
        val glassSeekbar = preferences.enableGlassSeekbarBackground.collectAsState()
        // Glass mode applies only when both the glass player controls and the glass seekbar
        // background are enabled. If either is off, the track falls back to the theme colour.
        val useGlassBackground = glassPlayer.value && glassSeekbar.value
        // Half the bar height is used as the corner radius, which fully rounds the ends; a height
        // of 8 gives 4 dp corners.
        val trackHeightDp = height / 2f
        // Glass mode uses white at 15% alpha; otherwise the theme's surfaceVariant is used at 30%
        // alpha.
        val trackBackgroundColor =
            if (useGlassBackground) {
                Color.White.copy(0.15f)
            } else {
                MaterialTheme.colorScheme.surfaceVariant.copy(0.3f)
            }
        // The slider state, the State holders and the derived glass flag are all keys. dragState
        // and dragFraction are not keys, so replacing only those instances keeps the old lambda.
        val drawTrack =
            remember(
                state,
                onChange,
                isEnabled,
                progress,
                gap,
                markers,
                buffer,
                useGlassBackground,
                color,
                start,
                end,
            ) {
                // Arguments are passed positionally. It is this order, not the constructor's, that
                // must line up with SeekbarLambda8's parameters. The computed useGlassBackground
                // is passed in place of the raw preference states.
                SeekbarLambda8(
                    state,
                    onChange,
                    isEnabled,
                    gap,
                    markers,
                    useGlassBackground,
                    color,
                    start,
                    end,
                    dragState,
                    dragFraction,
                    progress,
                    buffer,
                )
            }
        Box(
            modifier =
                Modifier
                    .fillMaxWidth(1f)
                    .height(height.dp)
                    .background(
                        color = trackBackgroundColor,
                        shape =
                            RoundedCornerShape(
                                trackHeightDp.dp,
                            ),
                    ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The Canvas fills the box, so the draw lambda gets the full track width and the full
            // `height` dp as its size.
            Canvas(modifier = Modifier.fillMaxSize(), onDraw = drawTrack)
        }
    }
}
