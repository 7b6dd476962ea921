package app.lanrito.mpvex.ui.player.controls

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import app.lanrito.mpvex.preferences.GesturePreferences
import app.lanrito.mpvex.ui.player.PlayerViewModel

/**
 * Pointer input handler for the player gesture area.
 * Handles double-tap seeking, repeated-tap seeking and single-tap actions
 * per screen region (left, center, right). Inactive while a vertical gesture is running.
 */
class GestureInputHandler(
  val isVerticalGestureActive: MutableState<Boolean>,
  val gesturePreferences: GesturePreferences,
  val viewModel: PlayerViewModel,
  val doubleTapSeekAreaWidth: MutableState<Int>,
  val reverseDoubleTap: MutableState<Boolean>,
  val lastTapTime: MutableState<Long>,
  val lastTapPosition: MutableState<Offset>,
  val lastTapRegion: MutableState<String>,
  val tapCount: MutableState<Int>,
  val isDoubleTapSeeking: MutableState<Boolean>,
  val areControlsLocked: MutableState<Boolean>,
  val pendingTapInExclusionZone: MutableState<Boolean>,
  val pendingSingleTapRegion: MutableState<String?>,
  val pendingSingleTapPosition: MutableState<Offset?>,
  val lastSeekRegion: MutableState<String>,
  val lastSeekTime: MutableState<Long>,
  val isSeekingForwards: State<Boolean>,
  val useSingleTapForCenter: State<Boolean>,
  val useSingleTapForLeftRight: State<Boolean>,
  val longPressTriggeredDuringTouch: MutableState<Boolean>
) : PointerInputEventHandler {
  override suspend fun PointerInputScope.invoke() {
    // Read once when the pointer-input coroutine starts. Gestures that begin after a vertical
    // gesture starts are still handled here.
    if (!isVerticalGestureActive.value) {
      awaitEachGesture {
        val leftSingleActionGesture = gesturePreferences.leftSingleActionGesture
        val rightSingleActionGesture = gesturePreferences.rightSingleActionGesture

        // requireUnconsumed = false lets a down already consumed by another handler still start a
        // tap here.
        val down = awaitFirstDown(requireUnconsumed = false)
        val startTime = System.currentTimeMillis()
        val startPos = down.position

        // Width fraction of the left and right double-tap regions
        val doubleTapRegionSize = doubleTapSeekAreaWidth.value.toFloat() / 100f
        // Example: width 1000 and area 30 give thresholds 300 and 700. x > 700 is right, 300..700
        // is center, and below 300 is left.
        val width = size.width.toFloat()
        val leftThreshold = width * doubleTapRegionSize
        val rightThreshold = width * (1f - doubleTapRegionSize)

        // Calculate which region was tapped
        // When reverseDoubleTap is enabled, swap left and right for double-tap seeking
        // Center is always the middle column, regardless of reverse setting
        val tappedRegion = when {
          startPos.x > rightThreshold -> if (reverseDoubleTap.value) "left" else "right"  // Reverse seek controls for right side
          startPos.x >= leftThreshold -> "center"  // Center region always stays center
          !reverseDoubleTap.value -> "left"
          else -> "right"  // Reverse seek controls for left side
        }

        // Never set during a touch, so tap handling only depends on movement
        var touchStartedInExclusionZone = false
        var hasMoved = false

        while (true) {
          val event = awaitPointerEvent()
          // If the tracked pointer is missing from the event, the gesture ends with no tap
          // handling.
          val change = event.changes.firstOrNull { it.id == down.id } ?: break

          val currentPos = change.position
          val distance = (currentPos - startPos).getDistance()

          // Check movement
          if (distance > 10f) { // Small threshold to distinguish tap from drag
            hasMoved = true
          }

          if (!change.pressed) {
            // Tap handling on release (only if no movement detected)
            if (!hasMoved && !touchStartedInExclusionZone) {
              // Measured between press times, not release times, so a slow release of the previous
              // tap does not shorten the window.
              val timeSinceLastTap = startTime - lastTapTime.value

              val distanceFromLastTap = (startPos - lastTapPosition.value).getDistance()
              val regionsMatch = lastTapRegion.value == tappedRegion

              // Ongoing double-tap seek: same region, within 650ms and 100px, already seeking
              val hasDoubleTapPattern = regionsMatch && // Same region required
                timeSinceLastTap < 650L &&
                distanceFromLastTap < 100f &&
                tapCount.value >= 2 &&
                isDoubleTapSeeking.value

              // Second tap of a double-tap: same region as the first tap, within 250ms and 100px
              val isValidDoubleTap = tapCount.value == 1 &&
                timeSinceLastTap < 250L &&
                distanceFromLastTap < 100f && // Within position tolerance
                regionsMatch && // Same region required
                !areControlsLocked.value &&
                !(pendingTapInExclusionZone.value)

              // tapCount == 1 here and tapCount >= 2 in the continuation branch cannot both hold,
              // so at most one of the two seek branches runs per tap.
              if (isValidDoubleTap) {
                // Second tap - mark as second tap
                tapCount.value = 2
                // Timing and position move to this tap, so a third tap is measured from here. The
                // region stays the first tap's.
                lastTapTime.value = startTime
                lastTapPosition.value = startPos
                // Don't set lastTapRegion - keep the original first tap region
                // Clear any pending single-tap from the first tap
                pendingSingleTapRegion.value = null
                pendingSingleTapPosition.value = null
                change.consume() // Now consume the second tap

                when (tappedRegion) {
                  "center" -> {
                    viewModel.executeGestureAction(viewModel.gesturePreferences.centerSingleActionGesture.get())
                  }
                  "right" -> {
                    if (rightSingleActionGesture.get() == app.lanrito.mpvex.ui.player.SingleActionGesture.Seek) {
                      // Start double-tap seeking
                      isDoubleTapSeeking.value = true
                      lastSeekRegion.value = "right"
                      lastSeekTime.value = System.currentTimeMillis()
                      // updateSeekAmount runs only when the direction switches from backwards to
                      // forwards.
                      if (!isSeekingForwards.value) {
                        viewModel.updateSeekAmount()
                      }
                    }
                    viewModel.handleRightDoubleTap()
                  }
                  else -> {
                    if (leftSingleActionGesture.get() == app.lanrito.mpvex.ui.player.SingleActionGesture.Seek) {
                      // Start double-tap seeking
                      isDoubleTapSeeking.value = true
                      lastSeekRegion.value = "left"
                      lastSeekTime.value = System.currentTimeMillis()
                      // updateSeekAmount runs only when the direction switches from forwards to
                      // backwards.
                      if (isSeekingForwards.value) {
                        viewModel.updateSeekAmount()
                      }
                    }
                    viewModel.handleLeftDoubleTap()
                  }
                }
              } else if (hasDoubleTapPattern && isDoubleTapSeeking.value) {
                // Continuing double-tap pattern with 3rd+ tap
                // hasDoubleTapPattern already validates region match via regionsMatch
                tapCount.value++
                change.consume() // Consume the rapid tap
                // Refreshed on every continued tap, and each tap must land within 650ms of the
                // previous one to continue the sequence.
                lastSeekTime.value = System.currentTimeMillis()

                // Update last tap tracking
                lastTapTime.value = startTime
                lastTapPosition.value = startPos

                // Continue seeking in the same region
                when (tappedRegion) {
                  "center" -> {
                    viewModel.executeGestureAction(viewModel.gesturePreferences.centerSingleActionGesture.get())
                  }
                  "right" -> {
                    if (rightSingleActionGesture.get() == app.lanrito.mpvex.ui.player.SingleActionGesture.Seek) {
                      // Only update seek if not already seeking forwards
                      if (!isSeekingForwards.value) {
                        viewModel.updateSeekAmount()
                      }
                    }
                    viewModel.handleRightDoubleTap()
                  }
                  else -> {
                    if (leftSingleActionGesture.get() == app.lanrito.mpvex.ui.player.SingleActionGesture.Seek) {
                      // Only update seek if not already seeking backwards
                      if (isSeekingForwards.value) {
                        viewModel.updateSeekAmount()
                      }
                    }
                    viewModel.handleLeftDoubleTap()
                  }
                }
              } else if (tapCount.value == 0 || timeSinceLastTap >= 250L) {
                // First tap of a possible sequence
                tapCount.value = 1
                lastTapTime.value = startTime
                lastTapPosition.value = startPos
                lastTapRegion.value = tappedRegion

                // Track the first tap for single-tap scheduling (left/right/center)
                pendingSingleTapRegion.value = tappedRegion
                pendingSingleTapPosition.value = startPos

                // Consume the first tap AFTER storing its data
                change.consume()

                // Execute gestures based on which region was tapped with their respective settings
                val centerTap = tappedRegion == "center" && useSingleTapForCenter.value
                val leftTap = tappedRegion == "left" && useSingleTapForLeftRight.value
                val rightTap = tappedRegion == "right" && useSingleTapForLeftRight.value

                // && binds tighter than ||, so this reads as (no single-tap action enabled for
                // this region) || long press. Either way nothing fires and the exclusion flag is
                // cleared.
                if (!centerTap && !leftTap && !rightTap || longPressTriggeredDuringTouch.value) {
                  pendingTapInExclusionZone.value = false
                } else {
                  // Single taps in the top or bottom 25% are not acted on
                  val exclusionZoneHeight = size.height * 0.25f
                  val isInExclusionZone = startPos.y < exclusionZoneHeight ||
                    startPos.y > size.height - exclusionZoneHeight
                  // This flag also blocks the next tap from counting as a double tap, so a first
                  // tap near the top or bottom edge can never start double-tap seeking.
                  pendingTapInExclusionZone.value = isInExclusionZone

                  if (!isInExclusionZone) {
                    // While controls are locked, a single tap only shows the controls and never
                    // runs the configured action.
                    if (areControlsLocked.value) {
                      viewModel.showControls()
                    } else if (centerTap) {
                      viewModel.executeGestureAction(viewModel.gesturePreferences.centerSingleActionGesture.get())
                    } else if (leftTap) {
                      viewModel.executeGestureAction(viewModel.gesturePreferences.leftSingleActionGesture.get())
                    } else if (rightTap) {
                      viewModel.executeGestureAction(viewModel.gesturePreferences.rightSingleActionGesture.get())
                    }
                    // Clear pending since we acted immediately
                    pendingSingleTapRegion.value = null
                  }
                }
              }
              // All other taps (neither first nor second in sequence) are not handled
            }
            // The gesture ends on release of the first pointer whether or not a tap was handled.
            break
          }

          // Exit loop when gesture ends
          if (!event.changes.any { it.pressed }) {
            break
          }
        }
      }
    }
  }
}
