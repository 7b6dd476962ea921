/*
 * Draws an aspect ratio's label as plain text with default styling, skipping when the composer
 * reports nothing changed. Either classId branch produces the same text call.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer

class RatioLabelLambda(private val ratio: AspectRatio, private val classId: Int) : (
  GapComposer,
  Int,
) -> Unit {
  /**
   * Skips via skipToGroupEnd when the low two bits of changed equal 2 and skipping is allowed;
   * otherwise draws ratio.label.
   */
  override fun invoke(composer: GapComposer, changed: Int) {
    when (classId) {
      0 -> {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            ratio.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            ratio.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
