/*
 * Turns a slider's Float into an Int column count for the selector by truncating toward zero, so
 * 3.9 gives 3.
 */
package xyz.jalvator.rex.ui.browser.dialogs

class GridColumnChange(
  val selector: GridColumnSelector,
  val classId: Int,
) : (Float) -> Unit {
  override fun invoke(newValue: Float) {
    when (classId) {
      0 -> selector.onValueChange.invoke(newValue.toInt())
      else -> selector.onValueChange.invoke(newValue.toInt())
    }
  }
}
