/*
 * Adapts an untyped setter to a ControlStyle change: each call copies the given style with one
 * field replaced by the value and passes the copy to function.
 */
package xyz.jalvator.rex.ui.player.controls

import xyz.jalvator.rex.preferences.ControlStyle

internal class LayoutEditorSheetStyleCallback(
  private val classId: Int,
  private val function: (ControlStyle) -> Unit,
  private val style: ControlStyle
) : (Any?) -> Unit {
  override fun invoke(value: Any?) {
    // classId picks the field: 0 opacity, 1 checked, 2 cornerRadius, 3 iconOnly, any other id
    // iconSize; a value of the wrong type, or null, makes the cast throw.
    when (classId) {
      0 -> function(
        style.copy(
          opacity = value as Float
        )
      )

      1 -> function(
        style.copy(
          checked = value as Boolean
        )
      )

      2 -> function(
        style.copy(
          cornerRadius = value as Float
        )
      )

      3 -> function(
        style.copy(
          iconOnly = value as Boolean
        )
      )

      else -> function(
        style.copy(
          iconSize = value as Float
        )
      )
    }
  }
}
