package app.lanrito.mpvex.preferences

import app.lanrito.mpvex.ui.player.controls.components.panels.copyAsArgb

/**
 * Passes [argb] to [callback], either unchanged (classId 0, argument ignored)
 * or with one colour component replaced by the Int argument.
 */
internal class ArgbComponentLambda(
  private val argb: Int,
  private val classId: Int,
  private val callback: (Int) -> Unit,
) : (Any?) -> Unit {
  override fun invoke(o: Any?) {
    val newArgb =
      when (classId) {
        0 -> {
          argb
        }
        1 -> {
          // For classIds 1 and up, a non-Int argument makes the cast throw; only classId 0 accepts
          // anything.
          argb.copyAsArgb(alpha = o as Int)
        }
        2 -> {
          argb.copyAsArgb(red = o as Int)
        }
        3 -> {
          argb.copyAsArgb(green = o as Int)
        }
        else -> {
          // Every classId above 3, and any negative one, replaces blue.
          argb.copyAsArgb(blue = o as Int)
        }
      }
    callback(newArgb)
  }
}
