/*
 * Serves as a no-argument callback that writes a fixed value into one shared MutableState, with
 * classId choosing the value. Most ids store false or true, ids 1 and 2 store
 * SelectionState.clear(), id 16 stores an empty TextFieldValue, and id 20 flips the current
 * Boolean.
 */
package xyz.jalvator.rex.ui.welcome

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import xyz.jalvator.rex.ui.browser.selection.SelectionState

/**
 * The state is typed Any? so one class can drive Boolean, selection and text field states. Each
 * caller must pair a classId with a state of the matching type.
 */
class WelcomeScreenLambda14(
  private val state: MutableState<Any?>,
  private val classId: Int
) : () -> Unit {
  override fun invoke() {
    when (this.classId) {
      0 -> state.value = false;
      1 -> state.value = SelectionState.clear();
      2 -> state.value = SelectionState.clear();
      3 -> state.value = false;
      4 -> state.value = true;
      5 -> state.value = false;
      6 -> state.value = true;
      7 -> state.value = false;
      8 -> state.value = false;
      9 -> state.value = true;
      10 -> state.value = false;
      11 -> state.value = true;
      12 -> state.value = false;
      13 -> state.value = false;
      14 -> state.value = false;
      15 -> state.value = false;
      16 -> state.value = TextFieldValue("");
      17 -> state.value = false;
      18 -> state.value = true;
      19 -> state.value = false;
      // The cast requires the state to already hold a Boolean. If it holds null or any other type,
      // the cast throws instead of toggling.
      20 -> state.value = !(state.value as Boolean);
      21 -> state.value = true;
      22 -> state.value = false;
      23 -> state.value = false;
      24 -> state.value = true;
      25 -> state.value = false;
      26 -> state.value = false;
      27 -> state.value = false;
      28 -> state.value = false;
      else -> state.value = false;
    }
  }
}
