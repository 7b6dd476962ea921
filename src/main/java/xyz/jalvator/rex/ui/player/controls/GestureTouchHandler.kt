/*
 * Turns pointer input on the player surface into tap actions. Each gesture is sorted into a left,
 * center or right region, tracked until release, and dropped as a drag if it moves more than 10
 * px. Releases without a drag feed a tap state machine. Its counters, timestamps and pending-tap
 * fields are MutableState objects shared with the caller, so they persist across gestures and can
 * be read or reset elsewhere. A first tap either runs its region's configured action at once or
 * stays pending. A quick second tap in the same region becomes a double tap, and further taps
 * extend an active double-tap seek, all dispatched to PlayerViewModel.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.sqrt
import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.SingleActionGesture

internal class GestureTouchHandler(
  private val verticalGestureActive: MutableState<Boolean>,
  private val subtitleGate: SubtitleTouchGate,
  private val gesturePreferences: GesturePreferences,
  private val viewModel: PlayerViewModel,
  private val doubleTapSeekAreaWidth: MutableState<Int>,
  private val reverseDoubleTap: MutableState<Boolean>,
  private val lastTapTime: MutableState<Long>,
  private val lastTapPosition: MutableState<Offset>,
  private val lastTapRegion: MutableState<String>,
  private val tapCount: MutableState<Int>,
  private val isDoubleTapSeeking: MutableState<Boolean>,
  private val areControlsLocked: MutableState<Boolean>,
  private val pendingTapInExclusionZone: MutableState<Boolean>,
  private val pendingSingleTapRegion: MutableState<String?>,
  private val pendingSingleTapPosition: MutableState<Offset?>,
  private val lastSeekRegion: MutableState<String>,
  private val lastSeekTime: MutableState<Long>,
  private val isSeekingForwards: State<Boolean>,
  private val useSingleTapForCenter: State<Boolean>,
  private val useSingleTapForLeftRight: State<Boolean>,
  // When set, a single tap of this touch is not executed immediately
  private val longPressTriggeredDuringTouch: MutableState<Boolean>,
) : PointerInputEventHandler {
  override suspend fun PointerInputScope.invoke() {
    // Read once when the handler starts, not per gesture; while it is set, no gesture loop is
    // started at all.
    if (verticalGestureActive.value) {
      return
    }

    awaitEachGesture {
      // Passing requireUnconsumed = false lets a tap start here even if another modifier has
      // already consumed the down event.
      val down = awaitFirstDown(requireUnconsumed = false)

      // An active subtitle gate abandons the gesture with no tap handling; the gate is checked
      // again on every event in the loop below.
      if (subtitleGate.isActive) {
        return@awaitEachGesture
      }

      val downPosition = down.position
      val downTime = System.currentTimeMillis()

      // Determine which region was tapped using the seek area threshold
      val thresholdPercent = doubleTapSeekAreaWidth.value / 100f
      // Example: width 1000 and a setting of 30 give a threshold of 0.3, so x > 700 is right, x <
      // 300 is left, and the rest is center; reverseDoubleTap swaps the side labels. The right
      // test runs first, so with a setting of 60, x = 500 matches both tests and becomes right.
      val downTapRegion =
        when {
          downPosition.x > size.width * (1 - thresholdPercent) ->
            if (reverseDoubleTap.value) "left" else "right"
          downPosition.x < size.width * thresholdPercent ->
            if (reverseDoubleTap.value) "right" else "left"
          else -> "center"
        }

      var isDragDetected = false
      var isLongPressDetected = false

      // Track pointer movement
      var dragEvent: PointerInputChange
      // Runs until the tracked pointer lifts, marking a drag along the way; only a release reaches
      // the tap logic after the loop.
      do {
        val event = awaitPointerEvent(PointerEventPass.Main)
        // If the original pointer is missing from an event, the gesture is dropped without any tap
        // handling.
        dragEvent = event.changes.firstOrNull { it.id == down.id } ?: return@awaitEachGesture

        if (subtitleGate.isActive) {
          return@awaitEachGesture
        }

        // Check distance from down position (click tolerance)
        val dx = dragEvent.position.x - downPosition.x
        val dy = dragEvent.position.y - downPosition.y
        val distance = sqrt(dx * dx + dy * dy)

        // Once set, the flag stays set even if the finger comes back; a move of (6, 8) is exactly
        // 10 px and still counts as a tap.
        if (distance > 10f) {
          isDragDetected = true
        }

        // Break when pointer released
        if (!dragEvent.pressed) {
          break
        }

        // All pointers released
        if (event.changes.all { !it.pressed }) {
          return@awaitEachGesture
        }
      } while (true)

      // On click (not drag, not long press), handle tap state machine
      if (!isDragDetected && !isLongPressDetected) {
        // All three measures compare against the last accepted tap, which may come from an earlier
        // gesture because it lives in shared state.
        val timeSinceLastTap = downTime - lastTapTime.value
        val dxSinceLastTap = downPosition.x - lastTapPosition.value.x
        val dySinceLastTap = downPosition.y - lastTapPosition.value.y
        val distanceSinceLastTap = sqrt(dxSinceLastTap * dxSinceLastTap + dySinceLastTap * dySinceLastTap)

        // First branch: tapCount == 1, second tap arrives
        if (timeSinceLastTap < 250 && lastTapRegion.value == downTapRegion && distanceSinceLastTap < 100f && tapCount.value == 1) {
          // Reached only for a second tap within 250 ms and 100 px of the first, in the same
          // region, e.g. taps at t=0 and t=200. Locked controls, or a first tap that landed in the
          // exclusion zone, cancel it.
          if (areControlsLocked.value || pendingTapInExclusionZone.value) {
            return@awaitEachGesture
          }

          // Increment count
          tapCount.value = 2
          lastTapTime.value = downTime
          lastTapPosition.value = downPosition

          // Cancel pending single tap — this is a double tap
          pendingSingleTapRegion.value = null
          pendingSingleTapPosition.value = null

          // Consuming the release keeps other pointer handlers from also treating it as a tap.
          dragEvent.consume()

          // A center double tap runs the center single-action gesture, while the sides go to the
          // view model's double-tap handlers.
          when (downTapRegion) {
            "center" ->
              viewModel._gestureManager.let { it.executeGestureAction(it.gesturePreferences.centerSingleActionGesture.get()) }
            "left" -> {
              if (gesturePreferences.leftSingleActionGesture.get() == SingleActionGesture.Seek) {
                // Opens a seek session, which the continuation branch requires. updateSeekAmount
                // is called only when this tap's direction is opposite to the current seek
                // direction.
                isDoubleTapSeeking.value = true
                lastSeekRegion.value = "left"
                lastSeekTime.value = System.currentTimeMillis()
                if (isSeekingForwards.value) viewModel.updateSeekAmount()
              }
              viewModel.handleLeftDoubleTap()
            }
            "right" -> {
              if (gesturePreferences.rightSingleActionGesture.get() == SingleActionGesture.Seek) {
                isDoubleTapSeeking.value = true
                lastSeekRegion.value = "right"
                lastSeekTime.value = System.currentTimeMillis()
                if (!isSeekingForwards.value) viewModel.updateSeekAmount()
              }
              viewModel.handleRightDoubleTap()
            }
          }
        } else if (lastTapRegion.value == downTapRegion &&
          timeSinceLastTap < 650 &&
          distanceSinceLastTap < 100f &&
          tapCount.value >= 2 &&
          isDoubleTapSeeking.value
        ) {
          // Only allow multi-tap continuation if double-tap seeking is currently active.
          // New taps after ending a session should start fresh.

          // Continuation branch: tapCount >= 2
          // Increment count
          tapCount.value++
          dragEvent.consume()

          // Keep seek overlay alive
          lastSeekTime.value = System.currentTimeMillis()

          // The 650 ms window is measured from the latest tap, so taps at 0, 200 and 600 ms chain,
          // since 600 − 200 = 400 < 650.
          lastTapTime.value = downTime
          lastTapPosition.value = downPosition

          // Trigger immediate action (seek now OR revert seek).
          when (downTapRegion) {
            "center" ->
              viewModel._gestureManager.let { it.executeGestureAction(it.gesturePreferences.centerSingleActionGesture.get()) }
            "left" -> {
              if (gesturePreferences.leftSingleActionGesture.get() == SingleActionGesture.Seek && isSeekingForwards.value) {
                viewModel.updateSeekAmount()
              }
              viewModel.handleLeftDoubleTap()
            }
            "right" -> {
              if (gesturePreferences.rightSingleActionGesture.get() == SingleActionGesture.Seek && !isSeekingForwards.value) {
                viewModel.updateSeekAmount()
              }
              viewModel.handleRightDoubleTap()
            }
          }
        } else if (tapCount.value == 0 || timeSinceLastTap >= 250) {
          // No active count OR time expired - Start new sequence
          tapCount.value = 1
          // The region is recorded only here, so every later tap in a sequence must match the
          // region of the sequence's first tap.
          lastTapTime.value = downTime
          lastTapPosition.value = downPosition
          lastTapRegion.value = downTapRegion

          // Store pending single tap
          pendingSingleTapRegion.value = downTapRegion
          pendingSingleTapPosition.value = downPosition
          dragEvent.consume()

          // A tap runs now only when no long press fired during this touch and the single-tap
          // option for its region is on.
          val shouldDefer =
            !longPressTriggeredDuringTouch.value &&
              (
                (downTapRegion == "center" && useSingleTapForCenter.value) ||
                  (downTapRegion == "left" && useSingleTapForLeftRight.value) ||
                  (downTapRegion == "right" && useSingleTapForLeftRight.value)
              )

          // In this case the stored pending region and position are left set, and the exclusion
          // flag is cleared.
          if (!shouldDefer) {
            // Not executed here; the tap stays pending
            pendingTapInExclusionZone.value = false
            return@awaitEachGesture
          }

          // Execute immediately unless position is in the top or bottom 25% of the screen
          val bottomExclusionThreshold = size.height * 0.25f
          val isInExclusionZone =
            downPosition.y < bottomExclusionThreshold ||
              downPosition.y > size.height - bottomExclusionThreshold

          // Stored so that a quick following tap is refused as a double tap when this tap fell in
          // the zone.
          pendingTapInExclusionZone.value = isInExclusionZone

          if (!isInExclusionZone) {
            when {
              // With controls locked, the tap only shows the controls instead of running any
              // configured action.
              areControlsLocked.value -> viewModel.showControls()
              downTapRegion == "center" ->
                viewModel._gestureManager.let { it.executeGestureAction(it.gesturePreferences.centerSingleActionGesture.get()) }
              downTapRegion == "left" ->
                viewModel._gestureManager.let { it.executeGestureAction(it.gesturePreferences.leftSingleActionGesture.get()) }
              downTapRegion == "right" ->
                viewModel._gestureManager.let { it.executeGestureAction(it.gesturePreferences.rightSingleActionGesture.get()) }
            }
            // Clear pending since it was already executed
            pendingSingleTapRegion.value = null
          }
        } else {
          // Blocked by rapid repeated tapping (< 250ms)
          return@awaitEachGesture
        }
      }
    }
  }
}
