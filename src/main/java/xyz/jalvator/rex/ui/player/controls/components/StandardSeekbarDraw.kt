/*
 * Paints the standard seekbar track as a DrawScope callback that reads the slider state, the drag
 * flag and the stop lists at draw time. Positions are normalised against the slider's value range
 * and turned into pixel x values. Gaps from markers, stops and a slot around the thumb are
 * collected once and shared by up to three drawRangeWithGaps calls: the inactive range first, then
 * the preview range, then the active range on top. A-B loop markers and the shaded loop region are
 * drawn last and measured against trackLength rather than the slider range.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableList

/**
 * Draw logic for the Standard style seekbar, including the A-B loop markers.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class StandardSeekbarDraw(
    private val sliderState: SliderState,
    private val valueProvider: () -> Float,
    private val roundedEnds: Boolean,
    private val markers: ImmutableList<Marker>,
    private val trackLength: Float,
    private val hideInactive: Boolean,
    private val color: Color,
    private val startValue: Float?,
    private val endValue: Float?,
    private val dragging: MutableState<Boolean>,
    private val dragValue: MutableFloatState,
    private val stops: MutableState<ImmutableList<SquigglyStop>>,
    private val showStops: State<Boolean>,
    private val showSecondary: State<Boolean>,
    ) : (DrawScope) -> Unit {
    /**
     * Each call computes all positions afresh from the current states, so nothing is cached
     * between frames.
     */
    override fun invoke(drawScope: DrawScope) {
        val range = sliderState.valueRange
        val min = range.start
        val max = range.endInclusive
        // An empty or inverted range falls back to a span of 1, which avoids dividing by zero or
        // by a negative number.
        val span = (max - min).takeIf { it > 0f } ?: 1f
        // While dragging, the drag value drives the active range.
        val sliderVal = (if (dragging.value) dragValue.floatValue else sliderState.value)
        // With a range of 0..200, a sliderVal of 50 gives 0.25; values outside the range clamp to
        // 0 or 1.
        val primaryRaw = ((sliderVal - min) / span).coerceIn(0f, 1f)
    
        // Secondary fraction from the value provider.
        val secondaryRaw = ((valueProvider() - min) / span).coerceIn(0f, 1f)
        val canvasWidth = drawScope.size.width
        val primaryX = canvasWidth * primaryRaw
        val secondaryX = canvasWidth * secondaryRaw
        val canvasHeight = drawScope.size.height
        val radius = canvasHeight / 2f
        // When roundedEnds is false, use a minimal corner radius.
        val endRadius = if (roundedEnds) radius else drawScope.run { 2.dp.toPx() }
        // The thumb slot is 14dp wide, so its half-width is 7dp in pixels.
        val thumbRadius = drawScope.run { 14.dp.toPx() } / 2f
        val gapStrokeWidth = drawScope.run { 1.dp.toPx() }
    
        // Gap around the thumb.
        // The thumb gap is computed from the slider state's value, not from the drag value.
        val sliderRaw = ((sliderState.value - min) / span).coerceIn(0f, 1f)
        // With a canvas width of 400, a fraction of 0.5 and a 14 px half-width, the slot spans
        // 186..214; at a fraction of 0 it clamps to 0..14.
        val thumbPosX = (canvasWidth * sliderRaw - thumbRadius).coerceIn(0f, canvasWidth)
        val thumbEndPosX = (canvasWidth * sliderRaw + thumbRadius).coerceIn(0f, canvasWidth)
    
        // Boundary gaps from the markers and stops.
        val rawBoundaries = collectSeekbarBoundaries(markers, stops.value, showStops.value)
    
        // The gaps are start and end pixel pairs. Next, pairs starting within one gap stroke of
        // either canvas edge are dropped, the thumb slot is appended, and pairs whose start is not
        // before their end are removed, so all three layers get the same list.
        val allGaps = buildBoundaryGaps(rawBoundaries, trackLength, canvasWidth, gapStrokeWidth, 0f, canvasWidth)
    
        // Keep only gaps that start inside the canvas interior.
        val filteredGaps = allGaps.filter { (gs, _) ->
            gs > gapStrokeWidth && gs < canvasWidth - gapStrokeWidth
        }
        // cappedGaps: appends the thumb gap.
        val cappedGaps = filteredGaps + listOf(thumbPosX to thumbEndPosX)

        // Drop empty gaps.
        val dropBoundaryTicks = cappedGaps.filter { it.first < it.second }

        // Layer 1: Inactive range
        if (!hideInactive) {
            // Across the three layer calls, only the range bounds and the colour change: here
            // primaryX to canvasWidth at 0.3 alpha.
            drawRangeWithGaps(
                thumbEndPosX,
                radius,
                endRadius,
                drawScope,
                thumbPosX,
                secondaryX,
                primaryX,
                canvasHeight,
                showSecondary,
                primaryX,
                canvasWidth,
                dropBoundaryTicks,
                color.copy(alpha = 0.3f),
            )
        }

        // Layer 2: Preview range (primary -> secondary)
        if (showSecondary.value && secondaryX > primaryX) {
            // The preview is drawn only when it lies ahead of the primary position, from primaryX
            // to secondaryX at half alpha.
            drawRangeWithGaps(
                thumbEndPosX,
                radius,
                endRadius,
                drawScope,
                thumbPosX,
                secondaryX,
                primaryX,
                canvasHeight,
                showSecondary,
                primaryX,
                secondaryX,
                dropBoundaryTicks,
                color.copy(alpha = 0.5f),
                )
        }

        // Layer 3: Active range
        if (primaryX > 0f) {
            // A zero primaryX would give an empty active range, so this call is skipped at the
            // very start.
            drawRangeWithGaps(
                thumbEndPosX,
                radius,
                endRadius,
                drawScope,
                thumbPosX,
                secondaryX,
                primaryX,
                canvasHeight,
                showSecondary,
                0f,
                primaryX,
                dropBoundaryTicks,
                color,
            )
        }

        // Draw A-B loop markers
        if (startValue != null || endValue != null) {
            // The loop colour is fixed and does not depend on color or the enabled state.
            val loopColor = Color(0xFFFFB300)
            val strokeWidth = drawScope.run { 2.dp.toPx() }
    
            if (startValue != null) {
                // For example, startValue 50 with a trackLength of 200 on a 400-pixel canvas
                // places the marker at x 100.
                val startFraction = (startValue / trackLength).coerceIn(0f, 1f)
                val startX = canvasWidth * startFraction
                drawScope.drawLine(
                    color = loopColor,
                    start = Offset(startX, 0f),
                    end = Offset(startX, canvasHeight),
                    strokeWidth = strokeWidth,
                )
            }
            // The end marker is positioned the same way as the start marker, using the same 2dp
            // full-height line.
            if (endValue != null) {
                val endFraction = (endValue / trackLength).coerceIn(0f, 1f)
                val endX = canvasWidth * endFraction
                drawScope.drawLine(
                    color = loopColor,
                    start = Offset(endX, 0f),
                    end = Offset(endX, canvasHeight),
                    strokeWidth = strokeWidth,
                )
            }
            // Taking the min and max lets the region shade correctly when the end lies before the
            // start; for example, 150 and 50 with a trackLength of 200 shade x 100 to 300 on a
            // 400-pixel canvas.
            if (startValue != null && endValue != null) {
                val rectStart = (minOf(startValue, endValue) / trackLength).coerceIn(0f, 1f)
                val rectEnd = (maxOf(startValue, endValue) / trackLength).coerceIn(0f, 1f)
                val startX = canvasWidth * rectStart
                val endX = canvasWidth * rectEnd
                val loopRegionColor = loopColor.copy(alpha = 0.3f)
                drawScope.drawRect(
                    color = loopRegionColor,
                    topLeft = Offset(startX, 0f),
                    size = Size(endX - startX, canvasHeight),
                )
            }
        }
    }
}
