/*
 * Draws the A-B loop button label: a centred box holding the bold ab_loop_short string in
 * labelLarge style and, when the loop is both selected and highlighted, a short bar beneath it.
 * The four constructor values alone decide the text colour and whether the bar appears. Each
 * invoke either emits the box again or skips to the end of its group.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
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
import androidx.compose.ui.text.font.FontWeight
import androidx.room.TransactorKt
import kotlin.Unit
import kotlin.jvm.functions.Function2
import xyz.jalvator.rex.preview.R

internal class AbLoopLabelContent(
  private val selected: Boolean,
  private val highlighted: Boolean,
  private val highlightColor: Long,
  private val normalColor: Long,
) : Function2<GapComposer, Int, Unit> {
  override fun invoke(
    composer: GapComposer,
    `$changed`: Int,
  ) {
    // Runs the body unless the flags report unchanged inputs and the composer allows skipping, in
    // which case skipToGroupEnd keeps the previous output.
    if (composer.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
      val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
      val boxKeyHash = composer.compositeKeyHashCode.hashCode()
      val boxLocals = composer.currentCompositionLocalScope()
      val boxModifier = ZIndexModifierKt.materializeModifier(composer, Modifier)
      val constructor = ComposeUiNode.Constructor
      // Opens the box node: the first composition builds a new node and later ones reuse it; the
      // matching end(true) closes it after its children.
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      // set_impl writes a value only when it differs from the stored one, while init_impl sets the
      // key hash once, when the node is inserted.
      Updater.set_impl(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
      Updater.set_impl(composer, boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
      Updater.init_impl(composer, boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
      Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
      Updater.set_impl(composer, boxModifier, ComposeUiNode.SetModifier)

      val text = TransactorKt.stringResource(R.string.ab_loop_short, composer)
      val labelLarge = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.labelLarge
      val weight = FontWeight.Bold
      // The text uses highlightColor only when selected and not highlighted. With selected=true
      // and highlighted=true it uses normalColor and the bar marks the state instead; with
      // selected=false it is always normalColor.
      TextKt.Text_Nvy7gAk(
        text,
        null,
        if (selected && !highlighted) highlightColor else normalColor,
        0L,
        weight,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        labelLarge,
        composer,
        1572864,
        0,
        131002,
      )

      // Each branch opens its own replace group with a distinct key, and the empty else group
      // keeps the group layout the same whichever way the test goes.
      if (highlighted && selected) {
        composer.startReplaceGroup(-1862617316)
        val alignment = Alignment.BottomCenter
        // The bar is 12 by 2 dp, clipped to a circle shape, filled with normalColor and placed at
        // the bottom centre, 3 dp up from the edge.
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
        composer.startReplaceGroup(-1862283849)
        composer.end(false)
      }
      composer.end(true)
    } else {
      composer.skipToGroupEnd()
    }
  }
}
