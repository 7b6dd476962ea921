/*
 * Renders the squiggly seekbar as a DrawScope callback, reading the playhead, the secondary value
 * and the shared animation states on every draw, so the states drive each frame without the object
 * being rebuilt. The playhead fraction comes from either the drag value or the live value. Three
 * drawPathWithGaps calls then paint the played, preview and remaining ranges in that order, all
 * using one wave translation derived from phase. A dot at the left edge follows the same wave, and
 * the thumb is drawn last at the live value so it sits on top of every layer.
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

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos

/**
 * Draw logic for SquigglySeekbar.
 * Layer 1: played range up to the playhead (full opacity)
 * Layer 2: range from the playhead to the secondary value (50% opacity) - only when showSecondary is true
 * Layer 3: remaining range up to the end (lower opacity)
 * Then the wobbling end dot at the left edge and the thumb.
 */
internal class SquigglySeekbarDraw(
  private val valueProvider: () -> Float,
  private val maxValue: Float,
  private val secondaryValue: () -> Float,
  private val amplitude: Float,
  private val color: Color,
  private val style: SeekbarStyle,
  private val dragging: MutableState<Boolean>,
  private val dragValue: MutableFloatState,
  private val phase: MutableFloatState,
  private val gaps: ImmutableList<SquigglyStop>,
  private val waveFactor: MutableFloatState,
  private val gapState: MutableState<GapState>,
  private val gapProgress: State<Float>,
  private val showSecondary: State<Boolean>,
  private val thumbScale: State<Float>,
) : (DrawScope) -> Unit {
  override fun invoke(drawScope: DrawScope) {
    // The stroke is 5dp converted to pixels for the current density, and it also feeds into the
    // wave height and the end dot radius.
    val strokeWidth = with(drawScope) { 5.dp.toPx() }

      // Playhead position: the drag value while dragging, else the current value
      val playerPosition = with(drawScope) {
          // While a drag is active, dragValue replaces the live value, and the result is divided
          // by maxValue and clamped; for example, 30 of 120 gives 0.25, and a maxValue of zero or
          // less gives 0.
          val position = if (dragging.value) dragValue.floatValue else valueProvider()
          if (maxValue > 0f) (position / maxValue).coerceIn(0f, 1f) else 0f
      }

      // Current value position, ignoring any drag in progress (used for the thumb)
      val seekbarPosition = if (maxValue > 0f) (valueProvider() / maxValue).coerceIn(0f, 1f) else 0f

      // Secondary value position
      val previewPosition = with(drawScope) {
          // Guarding maxValue keeps a zero duration from dividing by zero; otherwise the fraction
          // is clamped so the preview never leaves the track.
          if (maxValue > 0f) {
              (secondaryValue() / maxValue).coerceIn(0f, 1f)
          } else {
              0f
          }
      }

      // Use player position for the wave layers
      val playheadX = drawScope.size.width * playerPosition
      val previewX = previewPosition * drawScope.size.width
    val centerY = drawScope.size.height / 2f

    val paddingFraction = 0.0f
    val playerProgress = playerPosition
    // Calculate the place where the thumb gap should be, following playerPosition
    val thumbPosX = if (playerProgress > 1) {
      playheadX
    } else {
      // Because paddingFraction is 0, bottom is 0 and top is 1, so this reduces to width times
      // progress; for example, a width of 400 at 0.25 gives 100.
      val bottom = paddingFraction
      val top = 1f + paddingFraction
      drawScope.size.width * ((top - bottom) * playerProgress.coerceIn(0f, 1f) + bottom)
    }

    // The composable wraps phase at 80, the same as this wavelength, so one full phase cycle
    // shifts the wave by exactly one period; a phase of 10 gives a translationX of -50.
    val waveLength = 80f  // Fixed wavelength
    val translationX = (-phase.floatValue - waveLength / 2)
    // This is amplitude plus stroke width, and it is also the thumb's half-height in the line
    // style.
    val heightFraction = amplitude + strokeWidth

    val gapStrokeWidth = with(drawScope) { 1.dp.toPx() }

    // Layer 1: played range
      drawPathWithGaps(
          translationX = translationX,
          centerY = centerY,
          maxValue = maxValue,
          drawScope = drawScope,
          heightFraction = heightFraction,
          strokeWidth = strokeWidth,
          currentGaps = gaps,
          width = drawScope.size.width,
          gapStrokeWidth = gapStrokeWidth,
          thumbPosX = thumbPosX, // follows playerPosition
          waveAmplitude = amplitude,
          waveFactor = waveFactor,
          gapState = gapState,
          gapProgress = gapProgress,
          startX = 0f,
          endX = playheadX,
          color = color,
      )

      // Layer 2: range from the playhead to secondaryValue at half opacity
      // Only rendered when showSecondary is true and the secondary value is ahead of the playhead
      val seekbarX = drawScope.size.width * seekbarPosition
      // The range is drawn only when it has positive length ahead of the playhead, so a preview
      // behind the playhead adds nothing.
      if (showSecondary.value && previewX > playheadX) {
          drawPathWithGaps(
              translationX = translationX,
              centerY = centerY,
              maxValue = maxValue,
              drawScope = drawScope,
              heightFraction = heightFraction,
              strokeWidth = strokeWidth,
              currentGaps = gaps,
              width = drawScope.size.width,
              gapStrokeWidth = gapStrokeWidth,
              thumbPosX = thumbPosX,
              waveAmplitude = amplitude,
              waveFactor = waveFactor,
              gapState = gapState,
              gapProgress = gapProgress,
              startX = playheadX,
              endX = previewX,
              color = color.copy(alpha = 0.5f),
          )
      }

      // Layer 3: Inactive section (up to the end) - lightest
      val inactiveStartX = if (showSecondary.value) maxOf(playheadX, previewX) else playheadX
    // The remaining range starts after whichever of playhead or preview lies further right, so it
    // never overdraws the half-opacity preview layer.
    drawPathWithGaps(
      translationX = translationX,
      centerY = centerY,
        maxValue = maxValue,
      drawScope = drawScope,
      heightFraction = heightFraction,
      strokeWidth = strokeWidth,
      currentGaps = gaps,
      width = drawScope.size.width,
      gapStrokeWidth = gapStrokeWidth,
      thumbPosX = thumbPosX,
      waveAmplitude = amplitude,
      waveFactor = waveFactor,
      gapState = gapState,
        gapProgress = gapProgress,
        startX = inactiveStartX,
        endX = drawScope.size.width,
        color = color.copy(alpha = 0.3019608f),
    )

    // Calculate wobbly transformation for end dot at left edge
    val x = abs(translationX)
    // The dot uses the same wave as the path; for example, translationX -50 gives x 50 and 50/80
    // of a turn, where cos is about -0.707, so with amplitude 18 and a full waveFactor the dot
    // sits about 12.7 px above centre.
    val waveX = x / waveLength * (2f * PI.toFloat())
    val dotWobbleY = cos(waveX) * amplitude * waveFactor.floatValue

    // Follow the wave for centered end dot
    val centerYWithWobble = centerY + dotWobbleY

    // The radius is half the stroke, so the dot rounds off the left end of the path at the wave's
    // current height.
    drawScope.drawCircle(
      color = color,
      radius = strokeWidth / 2,
      center = Offset(0f, centerYWithWobble)
    )

    // Draw the thumb at the current value, scaled by thumbScale
    when (style) {
      // The thumb is placed at seekbarX, the live value rather than the drag value, and stays on
      // the unwobbled centre line; its radius is 10dp times thumbScale.
      SeekbarStyle.Circular -> {
        drawScope.drawCircle(
          color = color,
          radius = with(drawScope) { 10.dp.toPx() } * thumbScale.value,
          center = Offset(seekbarX, centerY),
        )
      }

      else -> {
        // This is the half-height of a vertical bar; at a density of 2, heightFraction is 18 + 10
        // = 28, and a thumbScale of 2.2 gives about 61.6 px either side of centre.
        val thumbHeight = heightFraction * thumbScale.value
        val strokeWidth = with(drawScope) { 5.dp.toPx() } * thumbScale.value
        // A bar of half a pixel or less is skipped rather than drawn as an almost invisible line.
        if (thumbHeight > 0.5f) {
          drawScope.drawLine(
            color = color,
            start = Offset(seekbarX, centerY - thumbHeight),
            end = Offset(seekbarX, centerY + thumbHeight),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round,
          )
        }
      }
    }
  }
}
