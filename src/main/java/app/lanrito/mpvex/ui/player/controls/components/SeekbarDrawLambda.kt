/*
 * Paints a seek bar onto a Compose DrawScope from the slider state, a separate buffered value,
 * segments and optional A-B markers. Positions become fractions of the width. The track is drawn
 * in three passes, faint remainder, buffered span, then played span. Each pass is broken at
 * segment starts and around the thumb. Markers and their shaded region are drawn last, over the
 * track.
 */
package app.lanrito.mpvex.ui.player.controls.components

import androidx.compose.material3.SliderState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import dev.vivvvek.seeker.Segment
import kotlinx.collections.immutable.ImmutableList
import kotlin.math.max
import kotlin.math.min

private class SeekbarDrawLambda(
  private val state: SliderState,
  private val value: Float,
  private val squeezed: Boolean,
  private val segments: ImmutableList<Segment>,
  private val color: Color,
  private val markerA: Float?,
  private val markerB: Float?,
  private val duration: Float,
) : (DrawScope) -> Unit {
  override fun invoke(drawScope: DrawScope) {
    var span = state.valueRange.endInclusive - state.valueRange.start
    // This guards against an empty or reversed range and against NaN, which would make the
    // fractions below divide by zero.
    if (!(span > 0f)) span = 1f
    val posFraction = ((state.value - state.valueRange.start) / span).coerceIn(0f, 1f)
    val bufferFraction = ((value - state.valueRange.start) / span).coerceIn(0f, 1f)

    val w = drawScope.size.width
    // For example, range 0..100, value 25 and width 400 give posX 100.
    val posX = w * posFraction
    val bufferX = w * bufferFraction
    val centerY = drawScope.size.height / 2f
    // When squeezed, the stroke is half the height, so the line fills the bar; otherwise it is a
    // thin 2dp line.
    val baseH = if (squeezed) centerY else with(drawScope) { 2.dp.toPx() }

    val playedRadius = with(drawScope) { 14.dp.toPx() } / 2f
    val rightTrackBreakRadius = with(drawScope) { 1.dp.toPx() }

    // The played and remaining parts stop 7dp short of the thumb on each side, leaving a 14dp
    // empty space around it.
    val playedStart = (posX - playedRadius).coerceIn(0f, w)
    val playedEnd = (posX + playedRadius).coerceIn(0f, w)

    // Each segment start becomes a 2dp break centered on its x; starts at or beyond either edge
    // are dropped so the track ends are never cut.
    val segmentGaps = segments
      .map { seg -> (seg.start / duration).coerceIn(0f, 1f) * w }
      .filter { it > 0f && it < w }
      .map { px -> (px - rightTrackBreakRadius) to (px + rightTrackBreakRadius) }

    // This draws from startX to endX and skips the parts covered by gaps; gaps are consumed left
    // to right, so out-of-order ones are skipped.
    fun drawRangeWithGaps(startX: Float, endX: Float, color: Color) {
      if (endX <= startX) return
      var cursor = startX
      for ((gs, ge) in segmentGaps) {
        val clippedStart = max(cursor, gs)
        val clippedEnd = min(endX, ge)
        if (clippedEnd <= clippedStart) continue
        if (clippedStart > cursor) drawScope.drawLine(color = color, start = Offset(cursor, centerY), end = Offset(clippedStart, centerY), strokeWidth = baseH, cap = StrokeCap.Round)
        cursor = clippedEnd
      }
      if (endX > cursor) drawScope.drawLine(color = color, start = Offset(cursor, centerY), end = Offset(endX, centerY), strokeWidth = baseH, cap = StrokeCap.Round)
    }

    // Remaining track after the thumb
    drawRangeWithGaps(
      startX = playedEnd,
      endX = w,
      color = color.copy(alpha = 0.3f),
    )
    // Buffered part after the thumb
    if (bufferX > playedEnd) {
      // It is drawn after the remainder so the brighter buffered span paints over it.
      drawRangeWithGaps(
        startX = playedEnd,
        endX = bufferX,
        color = color.copy(alpha = 0.5f),
      )
    }
    // Played part before the thumb
    if (playedStart > 0f) {
      drawRangeWithGaps(
        startX = 0f,
        endX = playedStart,
        color = color,
      )
    }

    // A-B repeat markers
    if (markerA != null || markerB != null) {
      val markerColor = Color(0xFFFFB300) // Amber color
      val strokeWidth = with(drawScope) { 2.dp.toPx() }

      markerA?.let { posA ->
        val fraction = (posA / duration).coerceIn(0f, 1f)
        val markerX = w * fraction
        drawScope.drawLine(
          color = markerColor,
          start = Offset(markerX, 0f),
          end = Offset(markerX, drawScope.size.height),
          strokeWidth = strokeWidth,
        )
      }

      markerB?.let { posB ->
        val fraction = (posB / duration).coerceIn(0f, 1f)
        val markerX = w * fraction
        drawScope.drawLine(
          color = markerColor,
          start = Offset(markerX, 0f),
          end = Offset(markerX, drawScope.size.height),
          strokeWidth = strokeWidth,
        )
      }

      // Draw highlighted region between A and B
      if (markerA != null && markerB != null) {
        // min and max keep the rectangle's width non-negative when B lies before A.
        val startFraction = (min(markerA, markerB) / duration).coerceIn(0f, 1f)
        val endFraction = (max(markerA, markerB) / duration).coerceIn(0f, 1f)
        val startX = w * startFraction
        val endX = w * endFraction

        drawScope.drawRect(
          color = markerColor.copy(alpha = 0.3f),
          topLeft = Offset(startX, 0f),
          size = Size(endX - startX, drawScope.size.height),
        )
      }
    }
  }
}
