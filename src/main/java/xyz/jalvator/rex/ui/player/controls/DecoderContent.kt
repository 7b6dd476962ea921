/*
 * Renders the decoder in one of two forms chosen by the private switchingDecoders mode. Mode 0
 * emits a padded row with an icon shown only while loading, followed by the decoder title in
 * bodyMedium. Mode 1 emits only a short, bold labelSmall tag whose colour depends on the loading
 * state. The two public constructors take the same values in opposite order, and that order alone
 * picks the mode. Each invoke either emits its content or, when the change flags allow, skips to
 * the end of its group.
 */
package xyz.jalvator.rex.ui.player.controls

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
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.core.os.BundleKt
import kotlin.Unit
import kotlin.jvm.functions.Function2
import xyz.jalvator.rex.ui.player.Decoder
import xyz.jalvator.rex.ui.theme.Spacing
import xyz.jalvator.rex.ui.theme.SpacingKt

/**
 * switchingDecoders holds the mode: 0 builds the full row, and any other value builds the short
 * tag.
 */
internal class DecoderContent private constructor(
  private val switchingDecoders: Int,
  private val isLoading: Boolean,
  private val displayedDecoder: Decoder,
) : Function2<GapComposer, Int, Unit> {
  /**
   * The (isLoading, displayedDecoder) order selects mode 0, the row.
   */
  constructor(
    isLoading: Boolean,
    displayedDecoder: Decoder,
  ) : this(
    switchingDecoders = 0,
    isLoading = isLoading,
    displayedDecoder = displayedDecoder,
  )

  /**
   * The (displayedDecoder, isLoading) order selects mode 1, the tag, so swapping the arguments at
   * a call site changes what is drawn.
   */
  constructor(
    displayedDecoder: Decoder,
    isLoading: Boolean,
  ) : this(
    switchingDecoders = 1,
    isLoading = isLoading,
    displayedDecoder = displayedDecoder,
  )

  override fun invoke(
    composer: GapComposer,
    `$changed`: Int,
  ) {
    when (switchingDecoders) {
      0 -> {
        if (composer.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
          val vertical = Alignment.CenterVertically
          val spacing = SpacingKt.LocalSpacing
          // Both paddings are read from LocalSpacing
          composer.consume(spacing) as Spacing
          composer.consume(spacing) as Spacing
          // The row gets 12 dp of horizontal and 8 dp of vertical padding; its children are placed
          // from the start and centred vertically.
          val rowModifier = OffsetKt.padding_VpY3zN4(Modifier, 12.0f, 8.0f)
          val rowPolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, vertical, composer, 48)
          val rowKeyHash = composer.compositeKeyHashCode.hashCode()
          val rowLocals = composer.currentCompositionLocalScope()
          val materializedRowModifier = ZIndexModifierKt.materializeModifier(composer, rowModifier)
          val constructor = ComposeUiNode.Constructor
          // Opens the row node; the optional icon and the title are its children until end(true)
          // closes it.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater.set_impl(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
          Updater.set_impl(composer, rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
          Updater.init_impl(composer, rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
          Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(composer, materializedRowModifier, ComposeUiNode.SetModifier)
          // While loading, a 24 dp icon from BundleKt.getMemory() appears before the title with 6
          // dp of end padding; otherwise an empty group keeps the group layout unchanged.
          if (isLoading) {
            composer.startReplaceGroup(766449078)
            IconKt.Icon_ww6aTOc_2(
              BundleKt.getMemory(),
              null,
              OffsetKt.`padding_qDBjuR0$default`(SizeKt.size_3ABfNKs(Modifier, 24.0f), 0.0f, 0.0f, 6.0f, 0.0f, 11),
              0L,
              composer,
              432,
              8,
            )
            composer.end(false)
          } else {
            composer.startReplaceGroup(766644161)
            composer.end(false)
          }
          // The title is read from displayedDecoder.title each time the body runs, so a new
          // decoder needs a new instance to show.
          TextKt.Text_Nvy7gAk(
            this.displayedDecoder.title,
            null,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            2,
            false,
            1,
            0,
            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.bodyMedium,
            composer,
            0,
            24960,
            110590,
          )
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        // Mode 1 opens no layout node of its own, so the tag goes straight into the caller's
        // layout.
        if (composer.shouldExecute((`$changed` and 3) != 2, 1 and `$changed`)) {
          // Short label by decoder position, falling back to the enum name
          val text =
            when (this.displayedDecoder.ordinal) {
              // For example, ordinal 3 shows "HW", while ordinal 0 or 1 shows the decoder's
              // declared name.
              2 -> "SW"
              3 -> "HW"
              4 -> "HW+"
              else -> this.displayedDecoder.name
            }
          val theme = MaterialThemeKt._localMaterialTheme
          val labelSmall = (composer.consume(theme) as MaterialTheme.Values).typography.labelSmall
          val weight = FontWeight.Bold
          val color: Long
          // Loading uses the theme's primary colour and otherwise onSurfaceVariant, with each
          // theme read inside its own replace group.
          if (isLoading) {
            composer.startReplaceGroup(663984834)
            color = (composer.consume(theme) as MaterialTheme.Values).colorScheme.primary
            composer.end(false)
          } else {
            composer.startReplaceGroup(663986667)
            color = (composer.consume(theme) as MaterialTheme.Values).colorScheme.onSurfaceVariant
            composer.end(false)
          }
          // The tag has 8 dp of horizontal and 3 dp of vertical padding.
          TextKt.Text_Nvy7gAk(
            text,
            OffsetKt.padding_VpY3zN4(Modifier, 8.0f, 3.0f),
            color,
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
            labelSmall,
            composer,
            1572912,
            0,
            131000,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
