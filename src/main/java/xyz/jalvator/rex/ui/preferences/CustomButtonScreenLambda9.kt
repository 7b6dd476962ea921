/*
 * Provides a no-argument callback that commits a slot's edited fields through onSave, chosen by
 * classId. Id 1 builds and saves the button itself, while every other id hands the same states to
 * buttonSlotCardDismissAndSave.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.runtime.MutableState

internal class ButtonSlotCardNonLambdaBlock(
  private val onSave: (CustomButton) -> Unit,
  private val name: String,
  private val titleState: MutableState<String>,
  private val contentState: MutableState<String>,
  private val extra1State: MutableState<String>,
  private val extra2State: MutableState<String>,
  private val isEnabledState: MutableState<Boolean>,
  private val isVisibleState: MutableState<Boolean>,
  private val classId: Int,
) : () -> Unit {
  override operator fun invoke() {
    // Id 1 saves the edited button directly; every other id dismisses and saves
    if (classId == 1) {
      // The CustomButton is built from the current state values at call time, in name, title,
      // content, extra1, extra2, enabled order. After saving, the visibility state is set to
      // false.
      onSave(CustomButton(name, titleState.value, contentState.value, extra1State.value, extra2State.value, isEnabledState.value))
      isVisibleState.value = false
    } else {
      buttonSlotCardDismissAndSave(
        titleState,
        contentState,
        extra1State,
        extra2State,
        isEnabledState,
        isVisibleState,
        name,
        onSave,
      )
    }
  }
}
