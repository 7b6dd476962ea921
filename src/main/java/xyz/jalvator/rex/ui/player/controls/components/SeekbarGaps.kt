/*
 * The seek bar's gap drawing: the track of the standard bar (StandardSeekbarDrawLambda, built by
 * SeekbarLambda3 under the name SeekbarLambda8) and the wave of the squiggly bar
 * (SquigglySeekbarDraw) are drawn in ranges cut by gaps, one at each chapter start and bookmark
 * (a stop) and one around the thumb.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlinx.collections.immutable.ImmutableList
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min

/** SeekbarLambda3 builds the standard track's drawing under this name. */
internal typealias SeekbarLambda8 = StandardSeekbarDrawLambda

/** A place on the squiggly bar where the wave is cut: a chapter start or a bookmark, in seconds. */
data class SquigglyStop(val position: Float)

/** A keyframe position in seconds, for the ticks the squiggly bar can show. */
data class KeyframeTick(val position: Float)

/** Whether the squiggly bar's stop gaps are cut. */
enum class GapState { VISIBLE }

/**
 * Draws the standard track from [startX] to [endX] as a line [trackHeight] thick on [centerY],
 * leaving out each of [gaps] (start and end x pairs, in any order).
 */
internal fun drawRangeWithGaps(
  gapEnd: Float,
  centerY: Float,
  trackHeight: Float,
  drawScope: DrawScope,
  gapStart: Float,
  bufferX: Float,
  currentX: Float,
  height: Float,
  highlighted: State<Boolean>,
  startX: Float,
  endX: Float,
  gaps: List<Pair<Float, Float>>,
  color: Color,
) {
  if (endX <= startX) return
  var cursor = startX
  for ((gs, ge) in gaps.sortedBy { it.first }) {
    val clippedStart = max(cursor, gs)
    val clippedEnd = min(endX, ge)
    if (clippedEnd <= clippedStart) continue
    if (clippedStart > cursor) {
      drawScope.drawLine(color, Offset(cursor, centerY), Offset(clippedStart, centerY), trackHeight, StrokeCap.Butt)
    }
    cursor = clippedEnd
  }
  if (endX > cursor) drawScope.drawLine(color, Offset(cursor, centerY), Offset(endX, centerY), trackHeight, StrokeCap.Butt)
}

/**
 * Draws the squiggly line from [startX] to [endX]: a wave of [waveAmplitude] times [waveFactor]
 * (flat at 0) and an 80 px wavelength, shifted by [translationX], cut around each stop while
 * [gapState] is VISIBLE (the cut widening with [gapProgress]) and around the thumb at [thumbPosX].
 */
internal fun drawPathWithGaps(
  translationX: Float,
  centerY: Float,
  maxValue: Float,
  drawScope: DrawScope,
  heightFraction: Float,
  strokeWidth: Float,
  currentGaps: ImmutableList<SquigglyStop>,
  width: Float,
  gapStrokeWidth: Float,
  thumbPosX: Float,
  waveAmplitude: Float,
  waveFactor: MutableFloatState,
  gapState: MutableState<GapState>,
  gapProgress: State<Float>,
  startX: Float,
  endX: Float,
  color: Color,
) {
  if (endX <= startX) return
  // Round caps reach half a stroke past each end, so a cut is that much wider on each side.
  val half = strokeWidth / 2f + gapStrokeWidth
  val stopGaps =
    if (gapState.value == GapState.VISIBLE && maxValue > 0f) {
      currentGaps
        .map { it.position / maxValue * width }
        .filter { it > 0f && it < width }
        .map { (it - half * gapProgress.value) to (it + half * gapProgress.value) }
    } else {
      emptyList()
    }
  val gaps = (stopGaps + ((thumbPosX - half - strokeWidth) to (thumbPosX + half + strokeWidth))).sortedBy { it.first }
  val amplitude = waveAmplitude * waveFactor.floatValue
  fun segment(from: Float, to: Float) {
    if (to - from < 0.5f) return
    val path = Path()
    var x = from
    while (true) {
      val y = centerY + cos((x - translationX) / 80f * (2f * PI.toFloat())) * amplitude
      if (x == from) path.moveTo(x, y) else path.lineTo(x, y)
      if (x >= to) break
      x = min(to, x + 2f)
    }
    drawScope.drawPath(path, color, style = Stroke(width = strokeWidth, cap = StrokeCap.Round))
  }
  var cursor = startX
  for ((gs, ge) in gaps) {
    val clippedStart = max(cursor, gs)
    val clippedEnd = min(endX, ge)
    if (clippedEnd <= clippedStart) continue
    segment(cursor, clippedStart)
    cursor = clippedEnd
  }
  segment(cursor, endX)
}
