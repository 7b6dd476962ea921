/*
 * Suspending timeouts that end short-lived player feedback: one ends a double-tap seek and hides
 * its text and seek bar, the other dismisses a player update after it has shown for a while.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import xyz.jalvator.rex.ui.player.PlayerUpdates
import xyz.jalvator.rex.ui.player.PlayerViewModel

context(viewModel: PlayerViewModel)
@JvmName("executeDoubleTapSeekEnd")
suspend fun MutableState<Boolean>.execute() {
  delay(800)
  value = false
  viewModel.updateSeekAmount()
  viewModel._gestureManager._seekText.value = null
  delay(100)
  viewModel._seekBarShown.value = false
}

context(viewModel: PlayerViewModel)
@JvmName("executePlayerUpdateDismiss")
suspend fun MutableState<PlayerUpdates>.execute() {
  if (
    value is PlayerUpdates.MultipleSpeed ||
    value is PlayerUpdates.DynamicSpeedControl ||
    value is PlayerUpdates.None
  )
    return
  // Resume notices stay 4 seconds and other dismissible updates 2 seconds; speed updates and None
  // are never dismissed here.
  delay(if (value is PlayerUpdates.ResumedFrom || value is PlayerUpdates.PromptResume) 4000L else 2000L)
  viewModel.playerUpdate.update { PlayerUpdates.None }
}
