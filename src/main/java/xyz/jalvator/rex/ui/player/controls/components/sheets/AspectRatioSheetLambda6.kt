/*
 * Shows the label of the captured AspectRatio as plain text, and skips when shouldExecute says
 * nothing needs to run. The two classId branches are identical, so every classId produces the same
 * text.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import kotlin.jvm.functions.Function2

class AspectRatioSheetLambda6(
  private val ratio: AspectRatio,
  private val classId: Int,
) : Function2<GapComposer, Int, Unit> {
  override fun invoke(composer: GapComposer, changed: Int) {
    when (classId) {
      0 -> {
        // The text is given no explicit colour or style, so its look comes from the surrounding
        // theme.
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          TextKt.Text_Nvy7gAk(
            ratio.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }

      else -> {
										if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
											TextKt.Text_Nvy7gAk(
												ratio.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
												null, null, composer, 0, 0, 262142,
											)
										} else {
											composer.skipToGroupEnd()
										}
									}
    }
  }
}
