/*
 * Re-invokes the full aspect-ratio sheet with every value and callback captured at construction,
 * so the composer can restart the sheet as one scope. It forwards all arguments in the sheet's own
 * parameter order and passes two flag words: the first from updateChangedFlags(1), the second from
 * the stored changedFlags1.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

import java.util.ArrayList

/**
 * Holds one snapshot of the sheet's inputs; a new instance is needed for new values, since none of
 * these fields change.
 */
class AspectRatioSheetCallLambda(
  private val currentRatio: Double?,
  private val customRatios: ArrayList<AspectRatio>,
  private val horizontalZoom: Float,
  private val verticalZoom: Float,
  private val zoomExponent: Float,
  private val onRatioSelected: (Double) -> Unit,
  private val onHorizontalZoomChange: (Float) -> Unit,
  private val onVerticalZoomChange: (Float) -> Unit,
  private val advancedZoomEnabled: Boolean,
  private val horizontalOffset: Float,
  private val verticalOffset: Float,
  private val onZoomExponentChange: (Float) -> Unit,
  private val onHorizontalOffsetChange: (Float) -> Unit,
  private val onVerticalOffsetChange: (Float) -> Unit,
  private val onResetZoom: () -> Unit,
  private val onAdvancedToggle: (Boolean) -> Unit,
  private val onCustomRatioAdded: (Double, String) -> Unit,
  private val onCustomRatioSelected: (Double) -> Unit,
  private val onResetAll: () -> Unit,
  private val modifier: Modifier?,
  changedFlags: Int,
  private val changedFlags1: Int,
) : (GapComposer, Int) -> Unit {

  override fun invoke(composer: GapComposer, changed: Int) {
    val updateChangedFlags = Updater.updateChangedFlags(1)
    // The second flag word is derived from the value stored at construction, not from the
    // composer's current changed argument.
    val updateChangedFlags1 = Updater.updateChangedFlags(this.changedFlags1)

    // The argument order must match the sheet's parameter list exactly, since several neighbouring
    // parameters share a type, for example Float zoom values and (Float) -> Unit callbacks, and a
    // swap would still compile.
    ChaptersSheetKt.AspectRatioSheet(
      this.currentRatio, this.customRatios, this.horizontalZoom, this.verticalZoom, this.zoomExponent,
      this.onRatioSelected, this.onHorizontalZoomChange, this.onVerticalZoomChange, this.advancedZoomEnabled,
      this.horizontalOffset, this.verticalOffset, this.onZoomExponentChange, this.onHorizontalOffsetChange,
      this.onVerticalOffsetChange, this.onResetZoom, this.onAdvancedToggle, this.onCustomRatioAdded,
      this.onCustomRatioSelected, this.onResetAll, this.modifier, composer, updateChangedFlags, updateChangedFlags1,
    )
  }
}
