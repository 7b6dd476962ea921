/*
 * Returns whether any of the three flags is true, checking left to right.
 */
package xyz.jalvator.rex.ui.player

class PlayerViewModelAnyOfFlags {
  suspend operator fun invoke(
    val1: Boolean,
    val2: Boolean,
    val3: Boolean
  ) = val1 || val2 || val3
}
