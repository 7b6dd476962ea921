/*
 * A no-op callback for wherever a () -> Unit is required.
 */
package xyz.jalvator.rex.ui.player.controls

object PlayerControlsEmptyAction : () -> Unit {
  override fun invoke() {
  }
}
