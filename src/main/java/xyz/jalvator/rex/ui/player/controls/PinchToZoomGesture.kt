/*
 * Handles one touch sequence as a two-finger pinch that sets mpv's video zoom and, when pan is
 * enabled, its pan. Each event is filtered to pressed fingers, and a change in finger count starts
 * a 40 ms lock-out before the new fingers can drive anything. Three or more fingers end the
 * gesture. The first armed two-finger event reads the base zoom, pan and fitted video size from
 * mpv. Later events turn the change in finger distance and midpoint into zoom and pan values,
 * which are pushed through the view model.
 */
package xyz.jalvator.rex.ui.player.controls

import android.os.SystemClock
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import `is`.xyz.jalvator.MPVLib
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.flow.update
import xyz.jalvator.rex.ui.player.PlayerUpdates
import xyz.jalvator.rex.ui.player.PlayerViewModel

suspend fun AwaitPointerEventScope.pinchToZoomGesture(
  subtitleGate: SubtitleTouchGate,
  mInput: PlayerViewModel,
  mZoomAndPanGestureActive: MutableState<Boolean>,
) {
  // Zoom read from mpv when the pinch starts, then carried along as the pinch goes on.
  var pinchBaseZoom = 0f
  // Finger distance on the previous event; 0 until a two-finger pinch has started.
  var lastPinchDist = 0f
  // Midpoint of the two fingers on the previous event, used to pan by how far that midpoint moved.
  var lastCentroidX = 0f
  var lastCentroidY = 0f
  // Set once the finger distance first moves more than 5 px, so a steady two-finger touch never
  // counts as a zoom.
  var isZooming = false
  // Pan read from mpv when the pinch starts, then carried along as the pinch goes on.
  var pinchBasePanX = 0f
  var pinchBasePanY = 0f
  // Size of the video fitted into the view, computed once when the pinch starts.
  var pinchFitW = 0f
  var pinchFitH = 0f
  // Time (ms) until which we keep ignoring pinches after the finger count changes.
  var pinchResetUntil = 0L
  var pinchLastFingerCount = 0
  // True once the lock-out window has expired and the current set of fingers is allowed
  // to drive zoom.  Reset to false when fingers change.
  var pinchArmed = false

  // Wait for the first down - abort if the subtitle gate may take this touch
  awaitFirstDown(requireUnconsumed = false)
  // When subtitleGate.isCandidate is set, this touch sequence is left unhandled.
  if (subtitleGate.isCandidate) return

  do {
    val event = awaitPointerEvent(PointerEventPass.Main)
    val pressedChanges = event.changes.filter { it.pressed }
    val currentFingerCount = pressedChanges.size

    // Detect finger-count changes and arm a brief lock-out window.
    if (currentFingerCount != pinchLastFingerCount) {
      pinchLastFingerCount = currentFingerCount
      pinchResetUntil = SystemClock.uptimeMillis() + 40L
      pinchArmed = false
    }
    // End the gesture on 3+ simultaneous fingers.
    if (currentFingerCount > 2) return

    // Arm once the lock-out window has expired.
    if (!pinchArmed && SystemClock.uptimeMillis() >= pinchResetUntil) {
      pinchArmed = true
      lastPinchDist = 0f
    }

    // While not armed, watch for fingers lifting before the lock-out expires.
    if (!pinchArmed) {
      // If every finger lifts during the lock-out, the gesture ends. Otherwise the distance is
      // cleared so the next armed two-finger event reads the base values again.
      if (event.changes.none { it.pressed }) return
      lastPinchDist = 0f
      continue
    }

    if (currentFingerCount == 2) {
      val p1 = pressedChanges[0].position
      val p2 = pressedChanges[1].position
      val pinchPos1x = p1.x
      val pinchPos1y = p1.y
      val pinchPos2x = p2.x
      val pinchPos2y = p2.y
      val dx = pinchPos2x - pinchPos1x
      val dy = pinchPos2y - pinchPos1y
      val pinchDistance = sqrt((dx * dx) + (dy * dy))
      val centroidX = (pinchPos1x + pinchPos2x) / 2f
      val centroidY = (pinchPos1y + pinchPos2y) / 2f

      val minPinchDist = 5f

      // First two-finger event - capture zoom, pan and fit size before zooming.
      if (lastPinchDist == 0f) {
        pinchBaseZoom = MPVLib.getPropertyDouble("video-zoom")?.toFloat() ?: 0f
        pinchBasePanX = MPVLib.getPropertyDouble("video-pan-x")?.toFloat() ?: 0f
        pinchBasePanY = MPVLib.getPropertyDouble("video-pan-y")?.toFloat() ?: 0f
        pinchFitW = size.width.toFloat()
        pinchFitH = size.height.toFloat()
        // With no video aspect, the view's own aspect is used, so the fitted size stays the full
        // view.
        val videoAspect = MPVLib.getPropertyDouble("video-params/aspect")?.toFloat()
          ?: (pinchFitW / pinchFitH)
        val screenAspect = pinchFitW / pinchFitH
        // Fits the video inside the view. For example, a 1920x1080 view with 4:3 video keeps
        // height 1080 and gets width 1080 × 1.333 = 1440.
        if (videoAspect >= screenAspect) {
          pinchFitH = pinchFitW / videoAspect
        } else {
          pinchFitW = pinchFitH * videoAspect
        }
      } else {
        // Only enter zoom mode once finger separation changes by more than the threshold
        if (!isZooming && abs(pinchDistance - lastPinchDist) > minPinchDist) {
          mInput.playerUpdate.update { PlayerUpdates.VideoZoom }
          isZooming = true
        }

        // Example: fingers going from 200 to 400 px apart add ln 2 × 1.2 ≈ 0.83 to the zoom, and
        // the result is clamped to -1..3.
        if (isZooming) {
          // mpv zoom is log2-based, so the distance ratio is applied logarithmically.
          pinchBaseZoom = (ln(pinchDistance / lastPinchDist) * 1.2f + pinchBaseZoom)
            .coerceIn(-1f, 3f)

          mInput.setVideoZoom(pinchBaseZoom, true)

          if (mZoomAndPanGestureActive.value && pinchFitW > 0f && pinchFitH > 0f) {
            val zoomScale = 2.0.pow(pinchBaseZoom.toDouble()).toFloat()
            // Midpoint travel is divided by the zoomed fitted size. Moving 100 px with a fitted
            // width of 1440 at zoom 1 (scale 2) shifts pan by 100 × 2.2 / 2880 ≈ 0.076.
            val newPanX = (centroidX - lastCentroidX) * 2.2f / (pinchFitW * zoomScale) + pinchBasePanX
            val newPanY = (centroidY - lastCentroidY) * 2.2f / (pinchFitH * zoomScale) + pinchBasePanY
            // Pan is limited to how far the zoomed video reaches past the view.
            val maxPan = ((zoomScale - 1f) / (zoomScale * 2f)).coerceAtLeast(0f)
            // At zoom 1 maxPan is 0.25. At zoom 0 or below it is 0, so pan is held at 0.
            pinchBasePanX = newPanX.coerceIn(-maxPan, maxPan)
            pinchBasePanY = newPanY.coerceIn(-maxPan, maxPan)
            mInput.setVideoPan(pinchBasePanX, pinchBasePanY)
          }
        }
      }
      // Both pointers are consumed on every two-finger event, including the first one that only
      // reads base values.
      pressedChanges.forEach { change ->
        change.consume()
      }
      lastCentroidX = centroidX
      lastCentroidY = centroidY
      lastPinchDist = pinchDistance
    } else if (currentFingerCount < 2 && lastPinchDist != 0f) {
      // Once a pinch has started, dropping to one finger ends this gesture.
      return
    }
  } while (event.changes.any { it.pressed })
}
