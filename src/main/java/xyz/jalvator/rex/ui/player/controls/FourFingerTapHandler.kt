/*
 * Runs as a Compose pointer-input handler that watches each gesture for four resting fingers and
 * opens the More sheet through the view model. Per gesture, it records where each finger first
 * touched. Movement past the touch slop, or a blocking panel, sheet or lock, sets an abort flag.
 * Four pressed fingers set a taken flag instead. Both flags are sticky until every finger lifts,
 * so at most one decision is made per gesture.
 */
package xyz.jalvator.rex.ui.player.controls

import android.util.Log
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import xyz.jalvator.rex.ui.player.Panels
import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.Sheets
import kotlin.math.sqrt

/*
 * Detects a four-finger tap that opens the More sheet.
 *
 * The gesture is abandoned as soon as any pressed finger moves beyond the touch slop, or when a
 * panel or sheet is open or the controls are locked. While the gesture is still undecided,
 * presses of three or more fingers are consumed. Once the action has fired, the remaining events
 * of the gesture are ignored until all fingers are lifted.
 */
class FourFingerTapHandler(
  private val fourFingerTapEnabled: MutableState<Boolean>,
  private val viewModel: PlayerViewModel,
  private val haptics: HapticFeedback,
  private val currentPanelShown: MutableState<Panels>,
  private val currentSheetShown: MutableState<Sheets>,
  private val currentAreControlsLocked: MutableState<Boolean>,
) : PointerInputEventHandler {
  /**
   * The enabled flag is read once when this block starts, not on every gesture.
   */
  override suspend fun PointerInputScope.invoke() {
    if (!fourFingerTapEnabled.value) return

    awaitEachGesture {
      val touchSlop = viewConfiguration.touchSlop
      // Holds the first position seen for each pointer, so fingers that land later are measured
      // from their own touch point.
      val startPositions = mutableMapOf<PointerId, Offset>()
      var abort = false
      var takenAction = false

      // Loops until an event arrives with no pressed pointer left.
      do {
        val event = awaitPointerEvent(PointerEventPass.Main)
        val pressedPointers = event.changes.filter { it.pressed }

        val isBlocked = currentPanelShown.value != Panels.None ||
          currentSheetShown.value != Sheets.None ||
          currentAreControlsLocked.value

        // Track initial press positions for movement detection.
        pressedPointers.forEach { pointer ->
          if (startPositions[pointer.id] == null) {
            startPositions[pointer.id] = pointer.position
          }
        }

        // Once either flag is set, neither movement nor finger count is checked again for this
        // gesture.
        if (!abort && !takenAction) {
          // If any finger moves, abort the whole gesture.
          abort = pressedPointers.any { pointer ->
            val start = startPositions[pointer.id] ?: pointer.position
            // Straight-line distance from the start point. For example, 6 px across and 8 px down
            // gives 10 px, which is then compared with touchSlop.
            val distance = sqrt(
              (pointer.position.x - start.x).let { it * it } +
                (pointer.position.y - start.y).let { it * it },
            )
            distance > touchSlop
          }

          if (!abort) {
            if (isBlocked) {
              // A blocking UI is open or the controls are locked; prevent any action.
              abort = true
            } else if (pressedPointers.size >= 4) {
              val host = viewModel.host
              // This reads the view model's sheet state, while isBlocked reads the handler's own
              // sheet state.
              if (viewModel.sheetShown.value == Sheets.None) {
                // Unlocks the controls and closes any panel before the More sheet is set, so the
                // sheet appears on its own.
                viewModel._areControlsLocked.value = false
                viewModel.panelShown.value = Panels.None
                viewModel.sheetShown.value = Sheets.More
                // The host cast sits inside the try, so a failed cast or hide call is only logged
                // and the sheet stays open.
                try {
                  if (viewModel.playerPreferences.showSystemStatusBar.get()) {
                    (host as PlayerActivity).windowInsetsController.hide(android.view.WindowInsets.Type.statusBars())
                  }
                  if (viewModel.playerPreferences.showSystemNavigationBar.get()) {
                    (host as PlayerActivity).windowInsetsController.hide(android.view.WindowInsets.Type.navigationBars())
                  }
                } catch (e: Exception) {
                  Log.e(
                    "PlayerViewModel",
                    "Failed to hide system bars for the More sheet",
                    e,
                  )
                }
                haptics.performHapticFeedback(HapticFeedbackType.LongPress)
              }
              // This is set even when a sheet was already shown, so the rest of the gesture is
              // ignored either way.
              takenAction = true
            }
          }
        }

        // While the gesture is still undecided, consume multi-finger presses so that
        // underlying components don't handle them.
        if (!abort && !takenAction) {
          // The threshold is three, not four, so fingers are already consumed as the hand builds
          // up toward the fourth.
          if (pressedPointers.size >= 3) {
            pressedPointers.forEach { it.consume() }
          }
        }
      } while (event.changes.isNotEmpty() && event.changes.any { it.pressed })
    }
  }
}
