/*
 * Draws the playback speed button: a box holding a centred row with the speed icon and a part that
 * slides in and out, plus a bottom bar when the button is both selected and highlighted. The row
 * is nested inside the box, and the bar is a sibling of the row inside the same box. The icon
 * tint, bar and visibility come only from the constructor values. Each invoke either emits the
 * whole tree or skips to its group end.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.animation.CrossfadeKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.room.TransactorKt
import kotlin.Unit
import kotlin.jvm.functions.Function2
import org.slf4j.helpers.Util
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.theme.Spacing
import xyz.jalvator.rex.ui.theme.SpacingKt

internal class PlaybackSpeedContent(
  private val selected: Boolean,
  private val highlighted: Boolean,
  private val normalColor: Long,
  private val highlightColor: Long,
  private val visible: Boolean,
  private val iconScale: Float,
) : Function2<GapComposer, Int, Unit> {
  override fun invoke(
    composer: GapComposer,
    `$changed`: Int,
  ) {
    // When the flags show unchanged inputs and skipping is allowed, the previous box and its
    // contents are kept as they are.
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
      // The updater keys are held in locals so that the nested row node below applies the same
      // setters in the same order.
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
      // Opens the row as a second node inside the still-open box; it must be closed before the bar
      // is emitted so the bar sits beside the row, not inside it.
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

      val speedIcon = Util.getSpeed()
      val description = TransactorKt.stringResource(R.string.playback_speed, composer)
      // The tint uses highlightColor only when not selected and highlighted; for example,
      // selected=false with highlighted=true gives highlightColor, while selected=true gives
      // normalColor whatever highlighted is.
      val tint = if (selected || !highlighted) normalColor else highlightColor
      IconKt.Icon_ww6aTOc_2(speedIcon, description, SizeKt.size_3ABfNKs(Modifier, 24.0f), tint, composer, 384, 0)

      // Fading is combined with horizontal expansion and shrinking, so the row's width grows and
      // shrinks as the part appears and disappears.
      val enter =
        EnterExitTransitionKt.`fadeIn$default`(null, 3)
          .plus(EnterExitTransitionKt.`expandHorizontally$default`(null, null, 15))
      val exit =
        EnterExitTransitionKt.`fadeOut$default`(null, 3)
          .plus(EnterExitTransitionKt.`shrinkHorizontally$default`(null, null, 15))
      // The content lambda is remembered under a fixed key, so recomposition keeps the same
      // instance that was built from GestureHandlerContent with iconScale.
      val content = Expect_jvmKt.rememberComposableLambda(-56572994, GestureHandlerContent(iconScale, 1), composer)
      // The content is shown only while visible is true, and the enter and exit transitions above
      // run on each change.
      CrossfadeKt.AnimatedVisibility(visible, null, enter, exit, null, content, composer, 1600518)
      // Closes the row node; everything after this belongs to the box.
      composer.end(true)

      // Active playback speed indicator
      if (selected && highlighted) {
        // The bar condition is the reverse of the highlightColor tint case, so an active button
        // shows normalColor with the bar.
        composer.startReplaceGroup(-1724274263)
        val alignment = Alignment.BottomCenter
        // The bar is 12 by 2 dp, clipped to a circle shape, filled with normalColor and set at the
        // bottom centre, 3 dp up.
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
        composer.startReplaceGroup(-1723975392)
        composer.end(false)
      }
      // Closes the box node that was opened first.
      composer.end(true)
    } else {
      composer.skipToGroupEnd()
    }
  }
}
