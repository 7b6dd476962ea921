/*
 * Click handler that reports a chosen aspect ratio to a callback typed for any value; which form
 * is sent depends on classId.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

class RatioSelectLambda(
  private val onSelect: (Any?) -> Unit,
  private val ratio: AspectRatio, private val classId: Int
) : () -> Unit {
  /**
   * classId 1 passes the whole AspectRatio and every other id passes only its ratio value, so the
   * callback must expect the matching type; for example a handler expecting Double would receive
   * an AspectRatio when classId is 1.
   */
  override fun invoke() {
    when (classId) {
      0 -> {
        onSelect(ratio.ratio)
      }
      1 -> {
        onSelect(ratio)
      }
      else -> {
        onSelect(ratio.ratio)
      }
    }
  }
}
