/*
 * Handles a choice from a list of indices. Any index other than -1 is saved to
 * playerTimeToDisappear, and in every case state2 is set to false.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.runtime.MutableState
import xyz.jalvator.rex.preferences.PlayerPreferences

class MoreSheetLambda91(
  private val index: Int,
  private val preferences: PlayerPreferences,
  private val state: MutableState<Number>,
  private val state1: MutableState<String>,
  private val state2: MutableState<Boolean>,
  private val state3: MutableState<Boolean>,
) : Function0<Unit> {

  override fun invoke() {
    val index = index
    val state = state2
    // -1 copies the current value into the text state and flips the visibility flags
    if (index == -1) {
      // toInt truncates, so a value of 2.7 becomes the text "2".
      state1.value = this.state.value.toInt().toString()
      state.value = false
      state3.value = true
    } else {
      // Stores the index as is, including negatives other than -1.
      preferences.playerTimeToDisappear.set(index)
      state.value = false
    }
  }
}
