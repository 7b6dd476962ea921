/*
 * Runs the given function first, then either resets video zoom to 0 (kind 0) or toggles ambient
 * mode (any other kind).
 */
package xyz.jalvator.rex.ui.player.controls

import kotlin.Unit
import kotlin.jvm.functions.Function0
import xyz.jalvator.rex.ui.player.PlayerViewModel

internal class PlayerModelAction(
  private val kind: Int,
  private val function: Function0<Unit>,
  private val model: PlayerViewModel,
) : Function0<Unit> {
  override fun invoke() {
    when (kind) {
      0 -> {
        function.invoke()
        model.setVideoZoom(0f)
        return
      }
      else -> {
        function.invoke()
        model.toggleAmbientMode()
        return
      }
    }
  }
}
