/*
 * Handles a tap on a custom player button: refreshes the controls' auto-hide timestamp, then asks
 * the view model to run that button's action by id.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.runtime.MutableState
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.managers.CustomButtonManager.CustomButtonState

internal fun onCustomButtonClick(
  viewModel: PlayerViewModel,
  button: CustomButtonState,
  resetControlsTimestamp: MutableState<Long>,
) {
  resetControlsTimestamp.value = System.currentTimeMillis()
  viewModel.callCustomButton(button.id)
}
