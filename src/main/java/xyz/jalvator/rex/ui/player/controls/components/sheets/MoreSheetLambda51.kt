/*
 * Renders a vertically scrollable column of radio rows for one of three player settings, with the
 * enum chosen by the constructor's classId. Each branch walks its enum's entries in order. For
 * each entry it emits a full-width clickable row holding a radio button, a 12 dp spacer and the
 * entry's title; only the resume-mode list also shows a summary line under the title. A radio is
 * checked when its entry equals selectedState.value, and each row's click handler is a remembered
 * YouScreenLambda42 built from the preferences, the entry and dialogState. Every node and group
 * start must be matched by an end in the order shown, or the composer's slot table falls out of
 * step.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.room.TransactorKt

import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.ui.browser.you.YouScreenLambda42
import xyz.jalvator.rex.ui.player.PlaybackControlsPosition
import xyz.jalvator.rex.ui.player.PlayerOrientation
import xyz.jalvator.rex.ui.player.ResumePlaybackMode

/**
 * Scrollable list of radio rows. [classId] selects the list:
 * 0 = resume playback mode, 1 = player orientation, otherwise playback controls position.
 */
class MoreSheetLambda51(
    @JvmField val preferences: PlayerPreferences,
    @JvmField val dialogState: MutableState<*>,
    @JvmField val selectedState: State<*>,
    @JvmField val classId: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Called as a composable lambda: o must be the GapComposer and o1 the Int changed flags, and
     * either cast throws if another type arrives. Every branch returns Unit.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val unit = Unit
        val empty = `Composer$Companion`.Empty
        val selected = selectedState
        val state = dialogState
        val preferences = preferences
        // The plain Modifier is the base for each fillMaxWidth and width call and for the nested
        // text column in branch 0.
        val companion = `Modifier$Companion`.`$$INSTANCE`
        // Only 0 and 1 are matched explicitly; any other classId, negatives included, falls
        // through to the controls-position list.
        when (classId) {
            0 -> {
                val composer = o as GapComposer
                val changed = o1 as Int
                val horizontal = `Alignment$Companion`.Start
                val top = OffsetKt.Top
                // The first argument is false only when the low two bits of changed equal 2. When
                // shouldExecute returns false, the else branch skips the whole group and keeps the
                // UI emitted last time.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The scroll state is remembered in this composer, so the scroll offset
                    // survives recomposition; fillMaxWidth(1.0f) takes the full available width.
                    val modifier = ImageKt.`verticalScroll$default`(
                        SizeKt.fillMaxWidth(companion, 1.0f),
                        ImageKt.rememberScrollState(composer), false, 14
                    )
                    // The column stacks rows from the top, aligned to the start edge.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(top, horizontal, composer, 0)
                    // The key hash, the locals and the materialized modifier are all read before
                    // the node opens, because the Updater calls below write them into it.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    // Resolves composed modifiers, here the scroll modifier, against this composer
                    // before they are attached to the node.
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    // Opens the column's layout node. On first composition (inserting) a new node
                    // is created, otherwise the existing one is reused; the final end(true) of
                    // this branch closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // These Updater writes attach the measure policy, composition locals, key hash
                    // and modifier to the node just opened. They must run after the
                    // create-or-reuse step and before any child is emitted.
                    Updater.set_impl(composer, columnPolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composer, locals, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, `ComposeUiNode$Companion`.SetModifier)
                    // Wraps the loop's rows in one group so their number can differ between
                    // compositions; end(false) after the loop closes it.
                    composer.startReplaceGroup(-1817810206)
                    // Rows follow the enum's declaration order, one per entry; an enum with no
                    // entries gives an empty column.
                    for (mode in ResumePlaybackMode.`$ENTRIES` as Iterable<ResumePlaybackMode>) {
                        val rowBase = SizeKt.fillMaxWidth(companion, 1.0f)
                        // The non-short-circuit or runs both checks on every pass, so each one
                        // reads and updates its own slot. The handler is rebuilt when the
                        // preferences instance or this entry's ordinal differs from the value
                        // recorded last time.
                        val invalid = composer.changedInstance(preferences) or composer.changed(mode.ordinal)
                        // Reads the remembered slot for this row's click handler; Empty means
                        // nothing has been stored there yet.
                        var onClick = composer.rememberedValue()
                        // Example: on the first pass the slot holds Empty, so a handler is created
                        // and stored. On a later pass with the same preferences instance and the
                        // same ordinal, the stored handler is reused, so clickable receives the
                        // identical instance.
                        if (invalid || onClick === empty) {
                            onClick = YouScreenLambda42(preferences, mode, state, 9)
                            composer.updateRememberedValue(onClick)
                        }
                        // The whole row is clickable, and the padding of 8 dp horizontal and 12 dp
                        // vertical is applied after clickable. The padding therefore sits inside
                        // the tappable area.
                        val rowModifier = OffsetKt.padding_VpY3zN4(
                            ImageKt.`clickable_oSLSa3U$default`(rowBase, false, null, onClick as Function0<*>, 15),
                            8.0f, 12.0f
                        )
                        val vertical = `Alignment$Companion`.CenterVertically
                        // The row places children from the start and centers them vertically, so
                        // the radio lines up with the text block.
                        val rowPolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, vertical, composer, 48)
                        val rowHash = composer.compositeKeyHashCode.hashCode()
                        val rowLocals = composer.currentCompositionLocalScope()
                        val rowMaterialized = ZIndexModifierKt.materializeModifier(composer, rowModifier)
                        val rowConstructor = `ComposeUiNode$Companion`.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowConstructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, rowPolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                        Updater.set_impl(composer, rowLocals, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                        Updater.init_impl(composer, rowHash, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                        Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                        Updater.set_impl(composer, rowMaterialized, `ComposeUiNode$Companion`.SetModifier)
                        // Checked only when this entry equals the enum held by selectedState; the
                        // cast throws if that state holds a different type.
                        CardKt.RadioButton(
                            (selected.value as ResumePlaybackMode) == mode, null, null, false, null,
                            composer, 48
                        )
                        // Fixed 12 dp gap between the radio and the text.
                        OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 12.0f))
                        // Title and summary stacked next to the radio button
                        val textPolicy = ColumnKt.columnMeasurePolicy(top, horizontal, composer, 0)
                        val textHash = composer.compositeKeyHashCode.hashCode()
                        val textLocals = composer.currentCompositionLocalScope()
                        // The nested text column gets only the plain modifier, so it adds no
                        // padding, scrolling or click handling of its own.
                        val textMaterialized = ZIndexModifierKt.materializeModifier(composer, companion)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            // Reuses the same Constructor value read for the row; inserting versus
                            // reuse is decided again for this inner node.
                            composer.createNode(rowConstructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, textPolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                        Updater.set_impl(composer, textLocals, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                        Updater.init_impl(composer, textHash, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                        Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                        Updater.set_impl(composer, textMaterialized, `ComposeUiNode$Companion`.SetModifier)
                        // Both strings are resolved from the entry's resource IDs through the
                        // current composer; the title uses the theme's bodyLarge style.
                        val title = TransactorKt.stringResource(mode.titleRes, composer)
                        val local = MaterialThemeKt._localMaterialTheme
                        TextKt.Text_Nvy7gAk(
                            title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            (composer.consume(local) as `MaterialTheme$Values`).typography.bodyLarge,
                            composer, 0, 0, 131070
                        )
                        val summary = TransactorKt.stringResource(mode.summaryRes, composer)
                        // The summary uses bodySmall and the theme's outline color, which sets it
                        // apart from the title above it.
                        val bodySmall = (composer.consume(local) as `MaterialTheme$Values`).typography.bodySmall
                        TextKt.Text_Nvy7gAk(
                            summary, null,
                            (composer.consume(local) as `MaterialTheme$Values`).colorScheme.outline, 0L, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall, composer, 0, 0, 131066
                        )
                        // The first end(true) closes the inner text column and the second closes
                        // the row, in reverse order of their two startReusableNode calls.
                        composer.end(true)
                        composer.end(true)
                    }
                    // Closes the rows' replace group first, then the scrolling column node opened
                    // before the loop.
                    composer.end(false)
                    composer.end(true)
                } else {
                    // Skipping leaves the previously emitted column, its rows and their remembered
                    // handlers untouched.
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Same structure as branch 0 but over PlayerOrientation. Each row holds only a title,
            // so one node closes per row.
            1 -> {
                val composer = o as GapComposer
                val changed = o1 as Int
                // Uses the same skip rule on the changed flags as branch 0.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = ImageKt.`verticalScroll$default`(
                        SizeKt.fillMaxWidth(companion, 1.0f),
                        ImageKt.rememberScrollState(composer), false, 14
                    )
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        OffsetKt.Top,
                        `Alignment$Companion`.Start, composer, 0
                    )
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnPolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composer, locals, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, `ComposeUiNode$Companion`.SetModifier)
                    composer.startReplaceGroup(1348615248)
                    // One row per orientation, in enum declaration order.
                    for (orientation in PlayerOrientation.`$ENTRIES` as Iterable<PlayerOrientation>) {
                        val rowBase = SizeKt.fillMaxWidth(companion, 1.0f)
                        val invalid = composer.changedInstance(preferences) or composer.changed(orientation.ordinal)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === empty) {
                            // The remembering rule matches branch 0; only the entry type and the
                            // final argument, 8 here against 9 there, differ.
                            onClick = YouScreenLambda42(preferences, orientation, state, 8)
                            composer.updateRememberedValue(onClick)
                        }
                        val rowModifier = OffsetKt.padding_VpY3zN4(
                            ImageKt.`clickable_oSLSa3U$default`(rowBase, false, null, onClick as Function0<*>, 15),
                            8.0f, 12.0f
                        )
                        val vertical = `Alignment$Companion`.CenterVertically
                        val rowPolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, vertical, composer, 48)
                        val rowHash = composer.compositeKeyHashCode.hashCode()
                        val rowLocals = composer.currentCompositionLocalScope()
                        val rowMaterialized = ZIndexModifierKt.materializeModifier(composer, rowModifier)
                        val rowConstructor = `ComposeUiNode$Companion`.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowConstructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, rowPolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                        Updater.set_impl(composer, rowLocals, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                        Updater.init_impl(composer, rowHash, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                        Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                        Updater.set_impl(composer, rowMaterialized, `ComposeUiNode$Companion`.SetModifier)
                        // In this branch selectedState must hold a PlayerOrientation, or the cast
                        // throws.
                        CardKt.RadioButton(
                            (selected.value as PlayerOrientation) == orientation, null, null, false,
                            null, composer, 48
                        )
                        OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 12.0f))
                        // With no summary and no inner column, the title Text is a direct child of
                        // the row.
                        TextKt.Text_Nvy7gAk(
                            TransactorKt.stringResource(orientation.titleRes, composer), null, 0L,
                            0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).typography.bodyLarge,
                            composer, 0, 0, 131070
                        )
                        // Closes the row node; there is no inner text column to close here.
                        composer.end(true)
                    }
                    // Closes the replace group, then the scrolling column.
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                // Fallback branch that lists PlaybackControlsPosition entries, using the same
                // title-only rows as branch 1.
                val composer = o as GapComposer
                val changed = o1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = ImageKt.`verticalScroll$default`(
                        SizeKt.fillMaxWidth(companion, 1.0f),
                        ImageKt.rememberScrollState(composer), false, 14
                    )
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        OffsetKt.Top,
                        `Alignment$Companion`.Start, composer, 0
                    )
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnPolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composer, locals, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, `ComposeUiNode$Companion`.SetModifier)
                    composer.startReplaceGroup(-1989759356)
                    // One row per controls position, in enum declaration order.
                    for (position in PlaybackControlsPosition.`$ENTRIES` as Iterable<PlaybackControlsPosition>) {
                        val rowBase = SizeKt.fillMaxWidth(companion, 1.0f)
                        val invalid = composer.changedInstance(preferences) or composer.changed(position.ordinal)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === empty) {
                            // Passes 10 as the final argument; otherwise the handler is remembered
                            // as in the other branches.
                            onClick = YouScreenLambda42(preferences, position, state, 10)
                            composer.updateRememberedValue(onClick)
                        }
                        val rowModifier = OffsetKt.padding_VpY3zN4(
                            ImageKt.`clickable_oSLSa3U$default`(rowBase, false, null, onClick as Function0<*>, 15),
                            8.0f, 12.0f
                        )
                        val vertical = `Alignment$Companion`.CenterVertically
                        val rowPolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, vertical, composer, 48)
                        val rowHash = composer.compositeKeyHashCode.hashCode()
                        val rowLocals = composer.currentCompositionLocalScope()
                        val rowMaterialized = ZIndexModifierKt.materializeModifier(composer, rowModifier)
                        val rowConstructor = `ComposeUiNode$Companion`.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowConstructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, rowPolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                        Updater.set_impl(composer, rowLocals, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                        Updater.init_impl(composer, rowHash, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                        Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                        Updater.set_impl(composer, rowMaterialized, `ComposeUiNode$Companion`.SetModifier)
                        // Here selectedState must hold a PlaybackControlsPosition, or the cast
                        // throws.
                        CardKt.RadioButton(
                            (selected.value as PlaybackControlsPosition) == position, null, null,
                            false, null, composer, 48
                        )
                        OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 12.0f))
                        TextKt.Text_Nvy7gAk(
                            TransactorKt.stringResource(position.titleRes, composer), null, 0L, 0L,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).typography.bodyLarge,
                            composer, 0, 0, 131070
                        )
                        // Closes this row's node.
                        composer.end(true)
                    }
                    // Closes the replace group, then the scrolling column.
                    composer.end(false)
                    composer.end(true)
                } else {
                    // Keeps the previous output when the composer allows skipping.
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
