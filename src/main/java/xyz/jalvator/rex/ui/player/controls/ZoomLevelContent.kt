/*
 * Draws the zoom button: a box holding a centred row with the zoom icon and the zoom value as a
 * percentage, plus a bottom bar when the button is both selected and highlighted. The row is
 * nested in the box, and the bar is emitted after the row closes, so it sits beside the row.
 * Colours and the shown value come only from the constructor values. Each invoke either emits the
 * whole tree or skips to its group end.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.core.os.BundleCompat
import androidx.room.TransactorKt
import kotlin.Unit
import kotlin.jvm.functions.Function2
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.theme.Spacing
import xyz.jalvator.rex.ui.theme.SpacingKt

internal class ZoomLevelContent(
  private val selected: Boolean,
  private val highlighted: Boolean,
  private val normalColor: Long,
  private val highlightColor: Long,
  private val iconScale: Float,
) : Function2<GapComposer, Int, Unit> {
  override fun invoke(
    composer: GapComposer,
    `$changed`: Int,
  ) {
    // When the flags show unchanged inputs and skipping is allowed, the previous box and its
    // contents are kept.
    if (composer.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
      val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
      val boxKeyHash = composer.compositeKeyHashCode.hashCode()
      val boxLocals = composer.currentCompositionLocalScope()
      val boxModifier = ZIndexModifierKt.materializeModifier(composer, Modifier)
      val constructor = ComposeUiNode.Constructor
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      // The updater keys are held in locals so that the row node below uses the same setters in
      // the same order.
      val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
      Updater.set_impl(composer, boxPolicy, setMeasurePolicy)
      val setLocals = ComposeUiNode.SetResolvedCompositionLocals
      Updater.set_impl(composer, boxLocals, setLocals)
      val setKeyHash = ComposeUiNode.SetCompositeKeyHash
      Updater.init_impl(composer, boxKeyHash, setKeyHash)
      val applyOnDeactivated = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
      Updater.reconcile_impl(composer, applyOnDeactivated)
      val setModifier = ComposeUiNode.SetModifier
      Updater.set_impl(composer, boxModifier, setModifier)

      val vertical = Alignment.CenterVertically
      val horizontal = OffsetKt.Center
      val spacing = SpacingKt.LocalSpacing
      // Both paddings are read from LocalSpacing
      composer.consume(spacing) as Spacing
      composer.consume(spacing) as Spacing
      // The row has 8 dp of padding on each axis and centres its children both ways.
      val rowModifier = OffsetKt.padding_VpY3zN4(Modifier, 8.0f, 8.0f)
      val rowPolicy = RowKt.rowMeasurePolicy(horizontal, vertical, composer, 54)
      val rowKeyHash = composer.compositeKeyHashCode.hashCode()
      val rowLocals = composer.currentCompositionLocalScope()
      val materializedRowModifier = ZIndexModifierKt.materializeModifier(composer, rowModifier)
      // Opens the row node inside the open box; its children are the icon and the percentage text.
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
      Updater.set_impl(composer, rowLocals, setLocals)
      Updater.init_impl(composer, rowKeyHash, setKeyHash)
      Updater.reconcile_impl(composer, applyOnDeactivated)
      Updater.set_impl(composer, materializedRowModifier, setModifier)

      val zoomIcon = BundleCompat.getZoomIn()
      val description = TransactorKt.stringResource(R.string.video_zoom, composer)
      // The tint uses highlightColor only when not selected and highlighted; for example,
      // selected=true gives normalColor whatever highlighted is.
      val tint = if (selected || !highlighted) normalColor else highlightColor
      IconKt.Icon_ww6aTOc_2(zoomIcon, description, SizeKt.size_3ABfNKs(Modifier, 24.0f), tint, composer, 384, 0)

      // iconScale is multiplied by 100 and rounded to whole digits in the default locale, so 1.25
      // shows "125%" and 0.5 shows "50%".
      val text = String.format("%.0f%%", iconScale * 100)
      val bodyMedium = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.bodyMedium
      // The percentage sits 4 dp after the icon in bodyMedium style.
      TextKt.Text_Nvy7gAk(
        text,
        OffsetKt.`padding_qDBjuR0$default`(Modifier, 4.0f, 0.0f, 0.0f, 0.0f, 14),
        0L,
        0L,
        null,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        1,
        0,
        bodyMedium,
        composer,
        48,
        24576,
        114684,
      )
      // Closes the row node before the bar, so the bar belongs to the box.
      composer.end(true)

      // Active zoom indicator
      if (selected && highlighted) {
        // The bar appears in the one case where the tint is not highlightColor while highlighted,
        // and it is filled with normalColor.
        composer.startReplaceGroup(1829555276)
        val alignment = Alignment.BottomCenter
        // The bar is 12 by 2 dp, clipped to a circle shape and set at the bottom centre, 3 dp up
        // from the edge.
        BoxKt.Box(
          ImageKt.background_bw27NRU(
            ClipKt.clip(
              SizeKt.size_VpY3zN4(
                OffsetKt.`padding_qDBjuR0$default`(
                  BoxScopeInstance.align(Modifier, alignment),
                  0.0f,
                  0.0f,
                  0.0f,
                  3.0f,
                  7,
                ),
                12.0f,
                2.0f,
              ),
              RoundedCornerShapeKt.CircleShape,
            ),
            normalColor,
            ColorKt.RectangleShape,
          ),
          composer,
          0,
        )
        composer.end(false)
      } else {
        composer.startReplaceGroup(1829871445)
        composer.end(false)
      }
      // Closes the box node that was opened first.
      composer.end(true)
    } else {
      composer.skipToGroupEnd()
    }
  }
}
