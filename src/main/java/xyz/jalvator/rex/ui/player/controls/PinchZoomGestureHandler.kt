/*
 * Lets two fingers change mpv's video zoom, and optionally its pan, through the view model. Each
 * gesture starts on any first down and steps aside for subtitle candidates. On the first
 * two-finger event it reads the current zoom and pan plus the on-screen video size. Later events
 * apply a logarithmic zoom and a pan that follows the fingers' midpoint, until fewer than two
 * fingers remain.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import `is`.xyz.jalvator.MPVLib
import kotlinx.coroutines.flow.update
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sqrt
import xyz.jalvator.rex.ui.player.PlayerUpdates
import xyz.jalvator.rex.ui.player.PlayerViewModel

class PinchZoomGestureHandler(
  private val pinchToZoomGesture: MutableState<Boolean>,
  private val areControlsLocked: MutableState<Boolean>,
  private val isVerticalGestureActive: MutableState<Boolean>,
  private val advancedZoomEnabled: MutableState<Boolean>,
  private val subtitleGate: SubtitleTouchGate,
  private val viewModel: PlayerViewModel,
  private val panAndZoomEnabled: MutableState<Boolean>,
) : PointerInputEventHandler {
  override suspend fun PointerInputScope.invoke() {
    // These flags are read once when this block starts, not per gesture; if any of them blocks
    // pinching, no gesture is awaited.
    if (!pinchToZoomGesture.value || areControlsLocked.value || isVerticalGestureActive.value || advancedZoomEnabled.value) return
    awaitEachGesture {
      var zoom = 0f
      var isZooming = false
      var lastDistance = 0f
      var lastCentroidX = 0f
      var lastCentroidY = 0f
      var panX = 0f
      var panY = 0f
      var videoWidth = 0f
      var videoHeight = 0f

      // requireUnconsumed = false lets a down already consumed by another handler still start a
      // pinch.
      awaitFirstDown(requireUnconsumed = false)
      // Touches that may target a subtitle are left to the subtitle handler
      if (subtitleGate.isCandidate) return@awaitEachGesture

      do {
        val event = awaitPointerEvent(PointerEventPass.Main)
        val pressed = event.changes.filter { it.pressed }
        if (pressed.size == 2) {
          val first = pressed[0].position
          val second = pressed[1].position
          val dx = second.x - first.x
          val dy = second.y - first.y
          val distance = sqrt(dy * dy + dx * dx)
          val centroidX = (first.x + second.x) / 2f
          val centroidY = (first.y + second.y) / 2f
          // A zero lastDistance marks the first two-finger event of this gesture.
          if (lastDistance == 0f) {
            // Start of the pinch: take the current transform and the size the video is shown at
            zoom = MPVLib.getPropertyDouble("video-zoom")?.toFloat() ?: 0f
            panX = MPVLib.getPropertyDouble("video-pan-x")?.toFloat() ?: 0f
            panY = MPVLib.getPropertyDouble("video-pan-y")?.toFloat() ?: 0f
            videoWidth = size.width.toFloat()
            videoHeight = size.height.toFloat()
            val aspect = MPVLib.getPropertyDouble("video-params/aspect")?.toFloat() ?: (videoWidth / videoHeight)
            // Fits the video's aspect into the area: on a 2000x1000 area with aspect 1.5, 1.5 < 2,
            // so width becomes 1500 and height stays 1000.
            if (aspect >= videoWidth / videoHeight) {
              videoHeight = videoWidth / aspect
            } else {
              videoWidth = aspect * videoHeight
            }
          } else {
            // The spread must change by more than 5 px before zooming begins, and VideoZoom is
            // posted only once per gesture.
            if (!isZooming && abs(distance - lastDistance) > 5f) {
              viewModel.playerUpdate.update { PlayerUpdates.VideoZoom }
              isZooming = true
            }
            if (isZooming) {
              // Summing the logs of step ratios makes the total follow the overall start and end
              // spread: 200 to 400 px adds about 0.83 (ln 2 × 1.2) before the -1..3 clamp.
              zoom = (ln(distance / lastDistance) * 1.2f + zoom).coerceIn(-1f, 3f)
              viewModel.setVideoZoom(zoom)
              if (panAndZoomEnabled.value && videoWidth > 0f && videoHeight > 0f) {
                // video-zoom is a power of two
                val scale = 2f.pow(zoom)
                val newPanX = (centroidX - lastCentroidX) * 2.2f / (videoWidth * scale) + panX
                val newPanY = (centroidY - lastCentroidY) * 2.2f / (videoHeight * scale) + panY
                // At zoom 1 (scale 2) pan is limited to ±0.25; at zoom 0 or below the limit is 0,
                // so the video stays centred.
                val maxPan = ((scale - 1f) / (scale * 2f)).coerceAtLeast(0f)
                panX = newPanX.coerceIn(-maxPan, maxPan)
                panY = newPanY.coerceIn(-maxPan, maxPan)
                viewModel.setVideoPan(panX, panY)
              }
            }
          }
          lastDistance = distance
          pressed.forEach { it.consume() }
          lastCentroidX = centroidX
          lastCentroidY = centroidY
        } else if (pressed.size < 2 && lastDistance != 0f) {
          return@awaitEachGesture
        }
      } while (event.changes.any { it.pressed })
    }
  }
}
