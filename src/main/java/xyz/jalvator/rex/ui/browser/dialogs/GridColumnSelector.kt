/*
 * Carries the value, callback and float range that a column-count slider needs, with equality,
 * hashing and text form written by hand.
 */
package xyz.jalvator.rex.ui.browser.dialogs

// Slider settings for the grid column count; label is always empty and steps always 1.
class GridColumnSelector(
  val currentValue: Int,
  val onValueChange: (Int) -> Unit,
  val valueRange: ClosedFloatingPointRange<Float>
) {
  val label = ""
  val steps: Int = 1

  /**
   * Equality includes onValueChange, so two selectors built with separate lambda instances compare
   * unequal even when their numbers match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GridColumnSelector) return false
    return label == other.label &&
      currentValue == other.currentValue &&
      onValueChange == other.onValueChange &&
      valueRange == other.valueRange
  }

  /**
   * Folds the fields in a fixed order with multiplier 31. Including steps still agrees with equals
   * because steps is always 1.
   */
  override fun hashCode(): Int {
    var result = label.hashCode()
    result = result * 31 + currentValue.hashCode()
    result = result * 31 + onValueChange.hashCode()
    result = result * 31 + valueRange.hashCode()
    result = result * 31 + steps.hashCode()
    return result
  }

  override fun toString(): String =
    "GridColumnSelector(label=$label, currentValue=$currentValue, onValueChange=$onValueChange, " +
      "valueRange=$valueRange, steps=$steps)"
}
