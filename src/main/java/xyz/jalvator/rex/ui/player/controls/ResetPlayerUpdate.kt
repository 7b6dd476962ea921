/*
 * Waits, then clears a short-lived player update message back to None, while speed updates and
 * None are left untouched.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import xyz.jalvator.rex.ui.player.PlayerUpdates
import xyz.jalvator.rex.ui.player.PlayerViewModel

suspend fun resetPlayerUpdate(
  mInput: PlayerViewModel,
  mPlayerUpdate: MutableState<PlayerUpdates>,
) {
  if (
    mPlayerUpdate.value is PlayerUpdates.MultipleSpeed ||
    mPlayerUpdate.value is PlayerUpdates.DynamicSpeedControl ||
    mPlayerUpdate.value is PlayerUpdates.None
  ) {
    return
  }
  // Resume messages stay up for 4 s and every other message for 2 s.
  val resetDelay = when (mPlayerUpdate.value) {
    is PlayerUpdates.ResumedFrom, is PlayerUpdates.PromptResume -> 4000L
    else -> 2000L
  }
  delay(resetDelay)
  // The reset goes through the view model's flow, not through the passed state.
  mInput.playerUpdate.update { PlayerUpdates.None }
}
