/*
 * Renders one of three scrollable option lists as radio rows. Resume playback modes get a title
 * and a summary, while player orientations and playback controls positions get a title only. Every
 * enum entry becomes a full-width clickable row whose radio is checked when state holds that
 * entry. Each row's click lambda is built from preferences, the entry, state1 and a per-list
 * number. That lambda is remembered per row, so it is rebuilt only when preferences or the entry
 * changes. Each invoke call must receive a GapComposer and an Int flag word, and it always returns
 * Unit.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import coil.size.Dimension
import kotlin.jvm.functions.Function2
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.ui.browser.you.`YouScreen$$ExternalSyntheticLambda41`
import xyz.jalvator.rex.ui.player.PlaybackControlsPosition
import xyz.jalvator.rex.ui.player.PlayerOrientation
import xyz.jalvator.rex.ui.player.ResumePlaybackMode

/**
 * classId picks the branch: 0 and 1 have their own lists, and any other value, including
 * negatives, falls to the controls position list. state1 is only handed on to the click lambdas,
 * never read here.
 */
class MoreSheetLambda48(
  private val preferences: PlayerPreferences,
  private val state1: MutableState<Any?>,
  state: MutableState<Any?>,
  private val classId : Int,
) : Function2<Any?, Any?, Any?> {

  /**
   * A read-only State view of the MutableState given to the constructor. Reading its value during
   * composition subscribes this content, so a write to it recomposes the rows and moves the check
   * mark.
   */
  private val state: State<Any?> = state

  /**
   * p1 is the composer and p2 the changed flag word, and both casts throw ClassCastException if
   * other types arrive.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val unit = Unit
    // rememberedValue returns this sentinel when nothing has yet been stored in the current slot,
    // which forces the click lambda to be built on first composition.
    val policy = Composer.Empty
    val companion = Modifier
    // classId selects which option list is rendered as a radio group
    when (classId) {
    0 -> {
        val composer = p1 as GapComposer
        val intValue = p2 as Int
        val horizontal = Alignment.Start
        val top = OffsetKt.Top
        // Kotlin reads the first argument as (intValue and 3) != 2. For p2 = 2 it is false and
        // the second argument is 0, and for p2 = 3 it is true and the second is 1. When the composer
        // declines, skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
          // The outer column fills the width and scrolls vertically, and rememberScrollState keeps
          // its position across recompositions.
          val modifier =
            ImageKt.verticalScroll(
              SizeKt.fillMaxWidth(companion, 1.0F),
              ImageKt.rememberScrollState(composer),
              false,
            )
          val policy1 = ColumnKt.columnMeasurePolicy(top, horizontal, composer, 0)
          val hashCode = composer.compositeKeyHashCode.hashCode()
          val map = composer.currentCompositionLocalScope()
          val modifier1 = ZIndexModifierKt.materializeModifier(composer, modifier)
          // A new layout node is created only while the composer is inserting, and the existing
          // one is reused otherwise. Updater.set then writes the measure policy, locals and
          // modifier only when they differ from the stored ones. This node stays open until the
          // final end(true).
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
          } else {
            composer.useNode()
          }
          Updater.set(composer, policy1, ComposeUiNode.SetMeasurePolicy)
          Updater.set(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
          Updater.init(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
          Updater.reconcile(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
          Updater.set(composer, modifier1, ComposeUiNode.SetModifier)
          // The rows sit inside a replace group with a fixed key, and the end(false) after the
          // loop closes it.
          composer.startReplaceGroup(-1817810206)
          for (mode in ResumePlaybackMode.entries) {
            val modifier2 = SizeKt.fillMaxWidth(companion, 1.0F)
            // The non-short-circuit or runs both changed checks on every pass, which keeps the
            // composer's slot reads in the same order. With ||, a changed preferences instance
            // would skip the ordinal check and shift every later slot.
            val changed = composer.changedInstance(preferences) or composer.changed(mode.ordinal)
            // Each iteration reads its own slot, so row N compares against the lambda that row N
            // stored on the previous pass.
            var onClick = composer.rememberedValue()
            if (changed || onClick == policy) {
              // A handler is built and stored only on first composition or after a change.
              // Otherwise the remembered instance is reused, so the clickable modifier sees the
              // same lambda.
              onClick =
                `YouScreen$$ExternalSyntheticLambda41`(
                  preferences,
                  mode,
                  state1,
                  13,
                )
              composer.updateRememberedValue(onClick)
            }
            // Padding is applied inside clickable, so taps on the 8 and 12 padding around the
            // content also select the row.
            val modifier3 =
              OffsetKt.padding(
                ImageKt.clickable(modifier2, false, null, null, onClick as () -> Unit),
                8.0F,
                12.0F,
              )
            val vertical = Alignment.CenterVertically
            // Children start at the leading edge and are centered vertically, so the radio lines
            // up with the text beside it.
            val policy2 =
              RowKt.rowMeasurePolicy(OffsetKt.Start, vertical, composer, 48)
            val hashCode1 = composer.compositeKeyHashCode.hashCode()
            val map1 = composer.currentCompositionLocalScope()
            val modifier4 = ZIndexModifierKt.materializeModifier(composer, modifier3)
            composer.startReusableNode()
            if (composer.inserting) {
              composer.createNode(ComposeUiNode.Constructor)
            } else {
              composer.useNode()
            }
            Updater.set(composer, policy2, ComposeUiNode.SetMeasurePolicy)
            Updater.set(composer, map1, ComposeUiNode.SetResolvedCompositionLocals)
            Updater.init(composer, hashCode1, ComposeUiNode.SetCompositeKeyHash)
            Updater.reconcile(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater.set(composer, modifier4, ComposeUiNode.SetModifier)
            // This is enum equality, so if state holds null or a value of another type, no row is
            // checked.
            val selected = state.value == mode
            CardKt.RadioButton(
              selected,
              null,
              null,
              false,
              null,
              composer,
              48,
            )
            OffsetKt.Spacer(composer, SizeKt.width(companion, 12.0F))
            // The inner column stacks the title over the summary, and the first of the two
            // end(true) calls at the bottom closes it.
            val policy3 = ColumnKt.columnMeasurePolicy(top, horizontal, composer, 0)
            val hashCode2 = composer.compositeKeyHashCode.hashCode()
            val map2 = composer.currentCompositionLocalScope()
            val modifier5 = ZIndexModifierKt.materializeModifier(composer, companion)
            composer.startReusableNode()
            if (composer.inserting) {
              composer.createNode(ComposeUiNode.Constructor)
            } else {
              composer.useNode()
            }
            Updater.set(composer, policy3, ComposeUiNode.SetMeasurePolicy)
            Updater.set(composer, map2, ComposeUiNode.SetResolvedCompositionLocals)
            // Receives the same key hash and node constants that the other node blocks pass to
            // Updater.init and Updater.reconcile.
            `IntIntPair$$ExternalSyntheticOutline0`.m(
              hashCode2,
              composer,
              ComposeUiNode.SetCompositeKeyHash,
              composer,
              ComposeUiNode.ApplyOnDeactivatedNodeAssertion,
            )
            Updater.set(composer, modifier5, ComposeUiNode.SetModifier)
            val title = Dimension.stringResource(mode.titleRes, composer)
            // The theme composition local is read here for the title style, and read again for the
            // summary's style and color.
            val local = MaterialThemeKt._localMaterialTheme
            val materialTheme = composer.consume(local)
            TextKt.Text(
              title,
              null,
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
              0,
              0,
              null,
              (materialTheme as `MaterialTheme$Values`).typography.bodyLarge,
              composer,
              0,
              0,
              131070,
            )
            // The summary uses bodySmall and the theme's outline color, which sets it apart from
            // the bodyLarge title.
            val summary = Dimension.stringResource(mode.summaryRes, composer)
            val bodySmall =
              (composer.consume(local) as `MaterialTheme$Values`)
                .typography
                .bodySmall
            TextKt.Text(
              summary,
              null,
              (composer.consume(local) as `MaterialTheme$Values`).colorScheme.outline,
              0L,
              null,
              null,
              0L,
              null,
              null,
              0L,
              0,
              false,
              0,
              0,
              null,
              bodySmall,
              composer,
              0,
              0,
              131066,
            )
            // These two calls close the inner column and then the row. They must match the two
            // startReusableNode calls made in this iteration, or the composer's group stack goes
            // out of balance.
            composer.end(true)
            composer.end(true)
          }
          // end(false) closes the replace group, then end(true) closes the outer scrolling column
          // node.
          composer.end(false)
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
        return unit
    }

    // Builds the same outer column and rows as branch 0, but each row holds only a radio and a
    // title, so it opens a single node.
    1 -> {
        val composer = p1 as GapComposer
        val intValue = p2 as Int
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
          val modifier =
            ImageKt.verticalScroll(
              SizeKt.fillMaxWidth(companion, 1.0F),
              ImageKt.rememberScrollState(composer),
              false,
            )
          val policy1 =
            ColumnKt.columnMeasurePolicy(
              OffsetKt.Top,
              Alignment.Start,
              composer,
              0,
            )
          val hashCode = composer.compositeKeyHashCode.hashCode()
          val map = composer.currentCompositionLocalScope()
          val modifier1 = ZIndexModifierKt.materializeModifier(composer, modifier)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
          } else {
            composer.useNode()
          }
          Updater.set(composer, policy1, ComposeUiNode.SetMeasurePolicy)
          Updater.set(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
          Updater.init(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
          Updater.reconcile(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
          Updater.set(composer, modifier1, ComposeUiNode.SetModifier)
          composer.startReplaceGroup(1348615248)
          for (orientation in PlayerOrientation.entries) {
            val modifier2 = SizeKt.fillMaxWidth(companion, 1.0F)
            // Both checks run, and a handler is rebuilt only when preferences or this
            // orientation's ordinal changed; it gets 12 as its last argument.
            val changed = composer.changedInstance(preferences) or composer.changed(orientation.ordinal)
            var onClick = composer.rememberedValue()
            if (changed || onClick == policy) {
              onClick =
                `YouScreen$$ExternalSyntheticLambda41`(
                  preferences,
                  orientation,
                  state1,
                  12,
                )
              composer.updateRememberedValue(onClick)
            }
            val modifier3 =
              OffsetKt.padding(
                ImageKt.clickable(modifier2, false, null, null, onClick as () -> Unit),
                8.0F,
                12.0F,
              )
            val vertical = Alignment.CenterVertically
            val policy2 =
              RowKt.rowMeasurePolicy(OffsetKt.Start, vertical, composer, 48)
            val hashCode1 = composer.compositeKeyHashCode.hashCode()
            val map1 = composer.currentCompositionLocalScope()
            val modifier4 = ZIndexModifierKt.materializeModifier(composer, modifier3)
            composer.startReusableNode()
            if (composer.inserting) {
              composer.createNode(ComposeUiNode.Constructor)
            } else {
              composer.useNode()
            }
            Updater.set(composer, policy2, ComposeUiNode.SetMeasurePolicy)
            Updater.set(composer, map1, ComposeUiNode.SetResolvedCompositionLocals)
            Updater.init(composer, hashCode1, ComposeUiNode.SetCompositeKeyHash)
            Updater.reconcile(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater.set(composer, modifier4, ComposeUiNode.SetModifier)
            // The radio is checked when state holds this orientation.
            CardKt.RadioButton(
              state.value == orientation,
              null,
              null,
              false,
              null,
              composer,
              48,
            )
            OffsetKt.Spacer(composer, SizeKt.width(companion, 12.0F))
            TextKt.Text(
              Dimension.stringResource(orientation.titleRes, composer),
              null,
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
              0,
              0,
              null,
              (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`)
                .typography
                .bodyLarge,
              composer,
              0,
              0,
              131070,
            )
            // Closes this row's only node, because there is no inner column here.
            composer.end(true)
          }
          // Closes the replace group, then the outer column.
          composer.end(false)
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
        return unit
    }

    else -> {
        // Any classId other than 0 or 1 lists PlaybackControlsPosition entries, with rows built as
        // in the orientation list.
        val composer = p1 as GapComposer
        val intValue = p2 as Int
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
          val modifier =
            ImageKt.verticalScroll(
              SizeKt.fillMaxWidth(companion, 1.0F),
              ImageKt.rememberScrollState(composer),
              false,
            )
          val policy1 =
            ColumnKt.columnMeasurePolicy(
              OffsetKt.Top,
              Alignment.Start,
              composer,
              0,
            )
          val hashCode = composer.compositeKeyHashCode.hashCode()
          val map = composer.currentCompositionLocalScope()
          val modifier1 = ZIndexModifierKt.materializeModifier(composer, modifier)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
          } else {
            composer.useNode()
          }
          Updater.set(composer, policy1, ComposeUiNode.SetMeasurePolicy)
          Updater.set(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
          Updater.init(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
          Updater.reconcile(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
          Updater.set(composer, modifier1, ComposeUiNode.SetModifier)
          composer.startReplaceGroup(-1989759356)
          for (position in PlaybackControlsPosition.entries) {
            val modifier2 = SizeKt.fillMaxWidth(companion, 1.0F)
            val changed = composer.changedInstance(preferences) or composer.changed(position.ordinal)
            var onClick = composer.rememberedValue()
            // The handler is remembered per position like the other lists, with 14 passed as its
            // last argument.
            if (changed || onClick == policy) {
              onClick =
                `YouScreen$$ExternalSyntheticLambda41`(
                  preferences,
                  position,
                  state1,
                  14,
                )
              composer.updateRememberedValue(onClick)
            }
            val modifier3 =
              OffsetKt.padding(
                ImageKt.clickable(modifier2, false, null, null, onClick as () -> Unit),
                8.0F,
                12.0F,
              )
            val vertical = Alignment.CenterVertically
            val policy2 =
              RowKt.rowMeasurePolicy(OffsetKt.Start, vertical, composer, 48)
            val hashCode1 = composer.compositeKeyHashCode.hashCode()
            val map1 = composer.currentCompositionLocalScope()
            val modifier4 = ZIndexModifierKt.materializeModifier(composer, modifier3)
            composer.startReusableNode()
            if (composer.inserting) {
              composer.createNode(ComposeUiNode.Constructor)
            } else {
              composer.useNode()
            }
            Updater.set(composer, policy2, ComposeUiNode.SetMeasurePolicy)
            Updater.set(composer, map1, ComposeUiNode.SetResolvedCompositionLocals)
            Updater.init(composer, hashCode1, ComposeUiNode.SetCompositeKeyHash)
            Updater.reconcile(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater.set(composer, modifier4, ComposeUiNode.SetModifier)
            // The radio is checked when state holds this position.
            CardKt.RadioButton(
              state.value == position,
              null,
              null,
              false,
              null,
              composer,
              48,
            )
            OffsetKt.Spacer(composer, SizeKt.width(companion, 12.0F))
            TextKt.Text(
              Dimension.stringResource(position.titleRes, composer),
              null,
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
              0,
              0,
              null,
              (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`)
                .typography
                .bodyLarge,
              composer,
              0,
              0,
              131070,
            )
            // One end per row, because each row opens a single node.
            composer.end(true)
          }
          composer.end(false)
          composer.end(true)
        } else {
          // Skipping leaves the previously emitted position list in place.
          composer.skipToGroupEnd()
        }
        return unit
    }

  }

  }
}
