/*
 * Binds one preset speed to a speed-change callback as a no-argument click action.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

internal class SpeedChangeAction(
  private val onSpeedChange: (Float) -> Unit,
  private val presetSpeed: Float,
) : () -> Unit {

  override fun invoke() {
    onSpeedChange(presetSpeed)
  }
}
