/*
 * Re-invokes the single-axis zoom control with the arguments captured at construction, so the
 * composer can restart that control on its own. Each call forwards the label, current value,
 * change callback, the three button descriptions and the optional modifier unchanged, and passes
 * flags computed by Updater.updateChangedFlags(1).
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

class AdvancedZoomAxisLambda(
  private val label: String,
  private val value: Float,
  private val onValueChange: (Float) -> Unit,
  private val decreaseDescription: String,
  private val increaseDescription: String,
  private val resetDescription: String,
  private val modifier: Modifier?,
  changedFlags: Int,
) : (GapComposer, Int) -> Unit {
  /**
   * Called by the composer when this scope restarts; its own changed argument is not read, and the
   * forwarded flags come only from updateChangedFlags(1).
   */
  override fun invoke(composer: GapComposer, changed: Int) {
    val updateChangedFlags = Updater.updateChangedFlags(1)

    ChaptersSheetKt.AdvancedZoomAxisControl(
      this.label, this.value, this.onValueChange,
      this.decreaseDescription, this.increaseDescription,
      this.resetDescription, this.modifier,
      composer, updateChangedFlags,
    )
  }
}
