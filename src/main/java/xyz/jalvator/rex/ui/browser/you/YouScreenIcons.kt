/*
 * Composes one of six small icon layouts, chosen by the variant fixed at construction. An instance
 * is called like a composable lambda with a composer and its changed flags. Each branch asks the
 * composer whether it must run, and otherwise skips to the end of its group, which keeps what was
 * composed before. Variant 0 and the default branch emit their own layout node, a centered box or
 * a row. They open it with startReusableNode, configure it through Updater and close it with
 * composer.end(true). The other branches only call Icon.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.ComposeUiNode
import androidx.room.TransactorKt
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.theme.LocalSpacing
import xyz.jalvator.rex.ui.theme.Spacing

/**
 * The icon and variant never change after construction. invoke casts its untyped arguments, so a
 * caller must pass a GapComposer and an Int, or the cast throws ClassCastException.
 */
class YouScreenIcons(
  private val icon: ImageVector,
  private val variant: Int
) : Function2<Any?, Any?, Any?> {

  override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
    val companion = Modifier
    val composer = composerArg as GapComposer
    val changed = changedArg as Int
    // The variant selects which icon layout is composed
    when (variant) {
      0 -> {
        // When shouldExecute returns false, skipToGroupEnd makes the composer reuse the nodes
        // emitted by the last run instead of composing them again.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
          val keyHash = composer.compositeKeyHashCode.hashCode()
          val locals = composer.currentCompositionLocalScope()
          val boxModifier = ZIndexModifierKt.materializeModifier(composer, companion)
          val constructor = ComposeUiNode.Constructor
          // Emit the layout node of the centered box
          composer.startReusableNode()
          // On first composition the composer is inserting and builds a new node from the
          // constructor. On later passes it reuses the existing node, and the Updater calls below
          // only touch fields whose values differ.
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater.set_impl(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
          Updater.set_impl(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
          Updater.init_impl(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
          Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(composer, boxModifier, ComposeUiNode.SetModifier)
          val outline = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline
          // The icon is the box's only child: 24 square, tinted with the theme's outline color,
          // and with no content description, so screen readers skip it.
          IconKt.Icon_ww6aTOc_2(this.icon, null, SizeKt.size_3ABfNKs(companion, 24f), outline, composer, 432, 0)
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
      }
      1 -> {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // Variants 1 and 2 make the same call, with no modifier, tint or description, so the
          // Icon defaults decide size and color.
          IconKt.Icon_ww6aTOc_2(this.icon, null, null, 0L, composer, 48, 12)
        } else {
          composer.skipToGroupEnd()
        }
      }
      2 -> {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          IconKt.Icon_ww6aTOc_2(this.icon, null, null, 0L, composer, 48, 12)
        } else {
          composer.skipToGroupEnd()
        }
      }
      3 -> {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // This is the only variant with a content description, so accessibility services
          // announce "Cycle Repeat Mode" for it.
          IconKt.Icon_ww6aTOc_2(this.icon, "Cycle Repeat Mode", SizeKt.size_3ABfNKs(companion, 24f), 0L, composer, 432, 8)
        } else {
          composer.skipToGroupEnd()
        }
      }
      4 -> {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // Unlike the other branches, this one pads the icon by 24 on every side instead of
          // fixing its size, so the icon takes more room than the icon itself needs.
          val paddingModifier = OffsetKt.padding_3ABfNKs(companion, 24f)
          val onSurfaceVariant = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onSurfaceVariant
          IconKt.Icon_ww6aTOc_2(this.icon, null, paddingModifier, onSurfaceVariant, composer, 432, 0)
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          val verticalAlignment = Alignment.CenterVertically
          composer.consume(LocalSpacing) as Spacing
          // Children of the row are spaced 4 apart, with the icon first and the text second.
          val horizontalArrangement = Arrangement.SpacedAligned(4f, true, `ScrollState$$ExternalSyntheticLambda3`(3))
          composer.consume(LocalSpacing) as Spacing
          val rowModifier = OffsetKt.`padding_VpY3zN4$default`(8f, 0f, 2, companion)
          val rowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 48)
          val keyHash = composer.compositeKeyHashCode.hashCode()
          val locals = composer.currentCompositionLocalScope()
          val materialized = ZIndexModifierKt.materializeModifier(composer, rowModifier)
          val constructor = ComposeUiNode.Constructor
          // Emit the layout node of the row
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater.set_impl(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
          Updater.set_impl(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
          Updater.init_impl(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
          Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
          // The icon sits before the text and keeps the composer's default tint, because 0L is
          // passed instead of a theme color.
          IconKt.Icon_ww6aTOc_2(this.icon, null, SizeKt.size_3ABfNKs(companion, 24f), 0L, composer, 432, 8)
          // The label is read from the background_playback string resource, so it follows the
          // device locale, and it is drawn in the theme's bodyMedium style.
          TextKt.Text_Nvy7gAk(
            TransactorKt.stringResource(R.string.background_playback, composer), null,
            0L, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0,
            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.bodyMedium,
            composer, 0, 24576, 114686,
          )
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
    // Function2 must return a value, so Unit is returned after every branch.
    return Unit
  }
}
