/*
 * Draws a wavy seekbar onto a DrawScope in three parts: a full-colour played segment, an optional
 * half-alpha buffered segment, and a faint remainder. drawPathWithGaps draws each part using the
 * same wave parameters. A dot at the left edge and a thumb are drawn last. Every position is a
 * fraction of max, clamped to [0,1] and multiplied by the canvas width. While dragging, the played
 * segment follows dragValue, but the thumb always follows getProgress.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import xyz.jalvator.rex.preferences.SeekbarStyle

internal class SeekbarLambda6(
    private val getProgress: () -> Float,
    private val max: Float,
    private val getBuffer: () -> Float,
    private val amplitude: Float,
    private val color: Color,
    private val style: SeekbarStyle,
    private val isDragging: MutableState<Boolean>,
    private val dragValue: MutableFloatState,
    private val waveShift: MutableFloatState,
    private val points: ImmutableList<Float>,
    private val wavePhase: MutableFloatState,
    private val animated: MutableState<Float>,
    private val showBuffer: MutableState<Boolean>,
    private val thumbScale: State<Float>,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // This stroke width in px is also added to the amplitude and halved to give the start
            // dot's radius.
            val strokeWidthPx = 5.dp.toPx()
            val currentProgress: Float = if (isDragging.value) dragValue.floatValue else getProgress()
            // If max is 0 or less, the fraction is 0, which avoids dividing by zero. For example,
            // progress 30 with max 120 gives 0.25, and progress 150 clamps to 1.
            val progressFraction: Float =
                if (max >
                    0f
                ) {
                    (currentProgress / max).coerceIn(0.0f, 1.0f)
                } else {
                    0f
                }
            // The thumb ignores dragValue, so during a drag the wave's end moves while the thumb
            // stays at the reported progress.
            val thumbFraction: Float =
                if (max >
                    0f
                ) {
                    (getProgress() / max).coerceIn(0.0f, 1.0f)
                } else {
                    0f
                }
            val bufferFraction: Float =
                if (max >
                    0f
                ) {
                    (getBuffer() / max).coerceIn(0.0f, 1.0f)
                } else {
                    0f
                }
            val width = size.width
            val progressX: Float = width * progressFraction
            val thumbX: Float = width * thumbFraction
            val bufferX: Float = width * bufferFraction
            val height = size.height
            // Despite its name, this is the canvas's vertical centre. It serves as the wave
            // baseline and as the thumb's y position.
            val progress: Float = height / 2.0f
            // The fraction is already within [0,1], so this equals progressX; for example, 0.25 of
            // a 400 px width gives 100.
            val gapPx: Float =
                if (progressFraction > 1.0f) {
                    progressX
                } else {
                    ((progressFraction / 1.0f).coerceIn(0.0f, 1.0f) * 1.0f + 0.0f) * width
                }
            // Moves the wave phase left by the animated waveShift plus a fixed 40 px.
            val waveOffset: Float = -waveShift.floatValue - 40.0f
            // This is the wave's vertical reach including line thickness; the bar thumb's height
            // scales from it too.
            val amplitudeWithStroke: Float = amplitude + strokeWidthPx
            val onePx: Float = 1.dp.toPx()
            // Draws the played segment from x = 0 to progressX in full colour.
            drawPathWithGaps(
                waveOffset,
                progress,
                max,
                drawScope,
                amplitudeWithStroke,
                strokeWidthPx,
                points,
                gapPx,
                amplitude,
                wavePhase,
                animated,
                width,
                onePx,
                0.0f,
                progressX,
                color,
            )
            // The buffered segment is drawn only when buffering display is on and the buffer is
            // ahead of playback. It spans progressX to bufferX at half alpha.
            if (showBuffer.value && bufferX > progressX) {
                drawPathWithGaps(
                    waveOffset,
                    progress,
                    max,
                    drawScope,
                    amplitudeWithStroke,
                    strokeWidthPx,
                    points,
                    gapPx,
                    amplitude,
                    wavePhase,
                    animated,
                    width,
                    onePx,
                    progressX,
                    bufferX,
                    color.copy(alpha = 0.5f),
                )
            }
            // The remainder starts after whichever of the played or buffered ends reaches further,
            // so the segments never overlap. It runs to the full width at about 30% alpha.
            drawPathWithGaps(
                waveOffset,
                progress,
                max,
                drawScope,
                amplitudeWithStroke,
                strokeWidthPx,
                points,
                gapPx,
                amplitude,
                wavePhase,
                animated,
                width,
                onePx,
                if (showBuffer.value) maxOf(progressX, bufferX) else progressX,
                width,
                color.copy(alpha = 0.3019608f),
            )
            // Evaluates the wave's cosine at the left edge, with 80 px as one full cycle. For
            // example, with waveShift 0 the offset is -40, giving cos(0.5 × 2π) = -1.
            val waveCos: Float = kotlin.math.cos(kotlin.math.abs(waveOffset) / 80.0f * 6.2831855f)
            // The start dot sits on the wave at x = 0, scaled by wavePhase; with wavePhase at 0 it
            // rests on the centre line.
            val startDotY: Float = wavePhase.floatValue * (waveCos * amplitude) + progress
            drawCircle(
                color = color,
                radius = strokeWidthPx / 2.0f,
                center = Offset(0.0f, startDotY),
            )
            // Circular style draws a round thumb at thumbX on the centre line, with a 10 dp radius
            // scaled by thumbScale.
            if (style == SeekbarStyle.Circular) {
                val thumbRadius: Float = 10.dp.toPx() * thumbScale.value
                drawCircle(
                    color = color,
                    radius = thumbRadius,
                    center = Offset(thumbX, progress),
                )
            } else {
                // Every other style draws a vertical rounded bar whose half-height is the wave's
                // full reach and whose width is 5 dp, both scaled by thumbScale.
                val waveHeight: Float = thumbScale.value * amplitudeWithStroke
                val lineWidth: Float = 5.dp.toPx() * thumbScale.value
                // Skips the bar when its half-height would be 0.5 px or less, as when thumbScale
                // is near 0.
                if (waveHeight > 0.5f) {
                    drawLine(
                        color = color,
                        start = Offset(thumbX, progress - waveHeight),
                        end = Offset(thumbX, progress + waveHeight),
                        strokeWidth = lineWidth,
                        cap = StrokeCap.Round,
                    )
                }
            }
        }
    }
}
