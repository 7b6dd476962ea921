/*
 * Draws a horizontal seek track into a DrawScope. Progress, buffer and thumb positions are
 * fractions of the slider's value range scaled to the width, while segment starts and markers are
 * fractions of totalValue. A list of cut-outs around the thumb and the segment boundaries is built
 * first and passed to each drawRangeWithGaps call. After that come optional start and end marker
 * lines, with a tinted band between them. The drag, segment and highlight flags are read from
 * State at draw time, so a redraw picks up their changes without a new lambda.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.material3.SliderState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import dev.vivvvek.seeker.Segment
import kotlinx.collections.immutable.ImmutableList

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class StandardSeekbarDrawLambda(

    val state: SliderState,

    val valueProvider: () -> Float,

    val roundedEnds: Boolean,

    val totalValue: Float,

    val segments: ImmutableList<Segment>,

    val enabled: Boolean,

    val activeColor: Color,

    val startMarker: Float?,

    val endMarker: Float?,

    val isDragging: MutableState<Boolean>,

    val dragValue: MutableFloatState,

    val showSegments: State<Boolean>,

    val highlighted: State<Boolean>,

    ) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {

        with(drawScope) {

            val sliderState = state

            val valueRange = sliderState.valueRange

            val currentValue = sliderState.value

            val start = valueRange.start

            val rangeVal = valueRange.endInclusive - start

            // An empty or reversed range falls back to 1, so the fractions below never divide by
            // zero; for example, range 0..0 gives rangeVal 0 and range 1.
            val range = if (rangeVal > 0f) rangeVal else 1f

            val w = size.width

            val h = size.height

            // While dragging, the filled part follows dragValue instead of the slider's stored
            // value.
            val visualValue = if (isDragging.value) dragValue.floatValue else currentValue

            // For example, range 0..200, value 50 and width 400 give fraction 0.25 and currentX
            // 100; values outside the range clamp to the track ends.
            val currentFraction = ((visualValue - start) / range).coerceIn(0f, 1f)

            // valueProvider gives the buffered position, and it is scaled with the same slider
            // range as the progress.
            val bufferFraction = ((valueProvider() - start) / range).coerceIn(0f, 1f)

            val currentX = w * currentFraction

            val bufferX = w * bufferFraction

            val centerY = h / 2f

            // With rounded ends the track thickness is half the canvas height; otherwise it is a
            // fixed 2 dp.
            val trackHeight = if (roundedEnds) centerY else 2.dp.toPx()

            // A 14 dp cut-out centred on the thumb gives 7 dp on each side.
            val gapRadius = 14.dp.toPx() / 2f

            val gapWidth = 1.dp.toPx()

            // The thumb gap follows the committed slider value, not the drag preview.
            val thumbFraction = ((currentValue - start) / range).coerceIn(0f, 1f)

            val thumbX = w * thumbFraction

            // Clamping keeps the thumb cut-out inside 0..w; at the very start it runs from 0 to 7
            // dp.
            val gapStart = (thumbX - gapRadius).coerceIn(0f, w)

            val gapEnd = (thumbX + gapRadius).coerceIn(0f, w)

            // Only segment boundaries strictly inside the track get a cut-out. The thumb cut-out
            // is always appended, and pairs whose start is not below their end are dropped. For
            // example, segments starting at 0 and 60 with totalValue 120 on width 400 give x 0,
            // which is dropped, and x 200, which cuts 200 − gapWidth to 200 + gapWidth.
            val gaps = (if (showSegments.value && totalValue > 0f) {

                segments

                    .map { seg -> (seg.start / totalValue).coerceIn(0f, 1f) * w }

                    .filter { it > 0f && it < w }

                    .map {

                        Pair(

                            it - gapWidth,

                            it + gapWidth

                        )

                    }

            } else {

                emptyList<Pair<Float, Float>>()

            }).plus(Pair(gapStart, gapEnd)).filter { it.first < it.second }

            // Across the three drawRangeWithGaps calls, the two arguments after highlighted
            // differ: currentX to w here, currentX to bufferX for the buffer, and 0 to currentX
            // for the played part, at alpha 0.3, 0.5 and full.
            if (enabled) {

            } else {

                drawRangeWithGaps(

                    gapEnd,

                    centerY,

                    trackHeight,

                    drawScope,

                    gapStart,

                    bufferX,

                    currentX,

                    h,

                    highlighted,

                    currentX,

                    w,

                    gaps,

                    activeColor.copy(alpha = 0.3f),

                )

            }

            // The buffered span is drawn only when highlighted and only when the buffer is ahead
            // of the progress.
            if (highlighted.value) {

                if (bufferX > currentX) {

                    drawRangeWithGaps(

                        gapEnd,

                        centerY,

                        trackHeight,

                        drawScope,

                        gapStart,

                        bufferX,

                        currentX,

                        h,

                        highlighted,

                        currentX,

                        bufferX,

                        gaps,

                        activeColor.copy(alpha = 0.5f),

                    )

                } else {
                }

            } else {
            }

            // The played span is drawn after the other spans, so it sits on top of them, and it is
            // skipped at position 0.
            if (currentX > 0f) {

                drawRangeWithGaps(

                    gapEnd,

                    centerY,

                    trackHeight,

                    drawScope,

                    gapStart,

                    bufferX,

                    currentX,

                    h,

                    highlighted,

                    0f,

                    currentX,

                    gaps,

                    activeColor,

                )

            }

            val absStart = startMarker

            val absEnd = endMarker

            // Markers are drawn after the track, so they appear above it.
            if (absStart != null || absEnd != null) {

                val markerColor = Color(0xFFFFB300)

                val strokeWidth = 2.dp.toPx()

                if (absStart != null) {

                    // For example, a marker at 30 with totalValue 120 on width 400 lands at x 100.
                    val fraction = (absStart / totalValue).coerceIn(0f, 1f)

                    val x = w * fraction

                    drawLine(

                        color = markerColor,

                        start = Offset(x, 0f),

                        end = Offset(x, h),

                        strokeWidth = strokeWidth

                    )

                }

                if (absEnd != null) {

                    val fraction = (absEnd / totalValue).coerceIn(0f, 1f)

                    val x = w * fraction

                    drawLine(

                        color = markerColor,

                        start = Offset(x, 0f),

                        end = Offset(x, h),

                        strokeWidth = strokeWidth

                    )

                }

                // Using min and max keeps the rectangle width non-negative even when the end
                // marker lies before the start marker.
                if (absStart != null && absEnd != null) {

                    val startFraction = (minOf(absStart, absEnd) / totalValue).coerceIn(0f, 1f)

                    val endFraction = (maxOf(absStart, absEnd) / totalValue).coerceIn(0f, 1f)

                    val xStart = w * startFraction

                    val xEnd = w * endFraction

                    drawRect(

                        color = markerColor.copy(alpha = 0.3f),

                        topLeft = Offset(xStart, 0f),

                        size = Size(xEnd - xStart, h)

                    )

                }

            }

        }

    }

}
