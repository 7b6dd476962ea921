/*
 * Runs first and then second as one no-argument callback, always in that order.
 */
package app.lanrito.mpvex.ui.player.controls.components

private class SeekbarPairLambda(
  private val first: () -> Unit,
  private val second: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    this.first()
    this.second()
  }
}
