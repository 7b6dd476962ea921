/*
 * Suspending helpers that clear a gesture flag after a short pause; each suspends, so a caller can
 * cancel it during the delay.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DoubleTapSeekReset(
  private val seekAmount: MutableState<Int>,
  private val isDoubleTapSeeking: MutableState<Boolean>,
) {
  suspend operator fun invoke() {
    // A pending seek amount leaves the flag set.
    if (seekAmount.value != 0) return
    delay(100)
    isDoubleTapSeeking.value = false
  }
}

// Clears the flag, then runs the stored action after a short delay
class DelayedFlagAction(
  private val flag: MutableState<Boolean>,
  private val action: MutableState<() -> Unit>,
) {
  suspend operator fun invoke() {
    flag.value = false
    delay(250)
    action.value()
  }
}
