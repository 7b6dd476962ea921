/*
 * Calls AdvancedZoomAxisControl again with the arguments captured at construction, so the composer
 * can rerun that one axis control by itself. The title, value, callback, labels, modifier, range
 * and spacings pass through unchanged, and only the changed flags are rebuilt.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.ranges.ClosedFloatingPointRange

class AspectRatioSheetLambda17(
  private val title: String,
  private val value: Float,
  private val onValueChange: Function1<Float, Unit>,
  private val decreaseLabel: String,
  private val increaseLabel: String,
  private val resetLabel: String,
  private val modifier: Modifier?,
  private val range: ClosedFloatingPointRange<Float>?,
  private val spacingTop: Float,
  private val spacingBottom: Float,
  private val changed: Int,
  private val changed1: Int,
) : Function2<GapComposer, Int, Unit> {
  override fun invoke(composer: GapComposer, flags: Int) {
    // The stored changed value, with its lowest bit forced on, goes through
    // Updater.updateChangedFlags, while changed1 is passed on as it is.
    val dirty = Updater.updateChangedFlags(changed or 1)
    AdvancedZoomAxisControl(
      title,
      value,
      onValueChange,
      decreaseLabel,
      increaseLabel,
      resetLabel,
      modifier,
      range,
      spacingTop,
      spacingBottom,
      composer,
      dirty,
      changed1,
    )
  }
}
