/*
 * Implements a two-argument function whose behaviour is picked by an integer fixed at
 * construction, so one class can serve many Compose UI callbacks. Some branches re-invoke a screen
 * or dialog component with captured values. Others draw UI directly: an icon with an animated
 * label, a switch row, a pair of buttons chosen by a flag, a folder confirm button, a decoder
 * radio row, a switch preference and folder lists. Each constructor fills the same three slots
 * (target, argument, flag) in a different parameter order, and invoke casts them to whatever its
 * branch expects. The first call argument is the composer and the second is the changed-bits mask.
 * Drawing branches check that mask for skipping, emit layout nodes in create-then-update order,
 * and cache callbacks in remembered slots so recompositions reuse them.
 */
package xyz.jalvator.rex.ui.mediainfo

import androidx.activity.compose.BackHandlerKt
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.animation.CrossfadeKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.`PagerKt$$ExternalSyntheticLambda1`
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.`SegmentedButtonKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.SwitchKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.tokens.ListTokens
import androidx.compose.material3.tokens.MotionSchemeKeyTokens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.room.TransactorKt
import xyz.jalvator.rex.MainActivityLambda24
import xyz.jalvator.rex.preferences.DecoderPreferences
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.dialogs.FolderPickerDialogLambda18
import xyz.jalvator.rex.ui.browser.dialogs.MultiViewModeSelector
import xyz.jalvator.rex.ui.browser.dialogs.SortDialogKt
import xyz.jalvator.rex.ui.browser.dialogs.ViewModeSelector
import xyz.jalvator.rex.ui.player.Decoder
import xyz.jalvator.rex.ui.player.controls.PlayerControlsSharedLambda3
import xyz.jalvator.rex.ui.player.controls.components.sheets.FrameNavigationSheetKt
import xyz.jalvator.rex.ui.preferences.CodecUtils
import xyz.jalvator.rex.ui.preferences.DecoderPreferencesScreenLambda22
import xyz.jalvator.rex.ui.preferences.PreferencesScreenLambda6
import xyz.jalvator.rex.ui.preferences.components.ThemePickerKt
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// Shared composable lambda; classId selects which captured body runs
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class MediaInfoLambda7 : Function2<Any?, Any?, Any> {
    /**
     * Chosen once at construction and never reassigned, so a given instance runs the same branch
     * on every invoke. For example, the constructor taking (flag, function, modifier, tag) always
     * yields 11, which routes to IncludeSubsToggle.
     */
    val classId: Int
    /**
     * First captured payload; its real type depends on classId (activity, theme, lambda, selector,
     * list, map and so on). It is only cast inside the branch, so a wrong pairing fails with
     * ClassCastException at invoke time, not when the object is built.
     */
    val target: Any?
    val flag: Boolean
    /**
     * Second captured payload, usually a Modifier or a callback, cast per branch in the same late
     * way as target.
     */
    val argument: Any?

    constructor(flag: Boolean, function: Function1<*, *>?, modifier: Modifier?, tag: Int) {
        // Fixed to branch 11: the callback is stored as target and the modifier as argument,
        // matching the casts that branch performs. The tag parameter is not stored.
        classId = 11
        this.flag = flag
        target = function
        argument = modifier
    }

    /**
     * p1 is always cast to GapComposer. p2 is read as the Int changed mask only by branches that
     * decide whether to skip; the pure forwarding branches (0, 1, 3, 5, 8, 9, 11) ignore it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Any classId other than 0 to 13, including negatives, reaches the final else branch,
        // which expects a Map as target.
        when (classId) {
            // Re-invokes MediaInfoScreen with the captured dismiss callback and read-only flag. It
            // does no skip check of its own, so the callee decides whether to skip using the mask
            // from updateChangedFlags.
            0 -> {
                // Fields from <init> parameters
                val activity = this.target as MediaInfoActivity
                val localOnDismiss = this.argument as () -> Unit
                val localAlwaysOpenReadOnly = this.flag

                val composer = p1 as GapComposer

                // Call
                activity.MediaInfoScreen(
                    Updater.updateChangedFlags(1),
                    composer,
                    localOnDismiss,
                    localAlwaysOpenReadOnly
                )
            }

            // Forwards to the theme's TrailingIcon with the expanded flag and modifier; the
            // constant mask passed to updateChangedFlags differs from the other forwarding
            // branches.
            1 -> {
                // Fields from <init> parameters
                val theme = this.target as MaterialTheme
                val modifier = this.argument as Modifier
                val expanded = this.flag

                val composer = p1 as GapComposer

                // Call
                theme.TrailingIcon(
                    expanded,
                    modifier,
                    composer,
                    Updater.updateChangedFlags(385)
                )
            }

            // Draws a row holding an icon and a label that animates in and out with the flag. Both
            // target and argument are composable lambdas invoked with the composer.
            2 -> {
                // Fields from <init> parameters
                val icon = this.target as ComposableLambdaImpl
                val text = this.argument as ComposableLambdaImpl

                val composer = p1 as GapComposer
                val changed = p2 as Int

                // Standard skip test: when the low two bits of changed equal 2, the first argument
                // is false and the composer may skip. For example, changed = 2 gives (2 and 3) = 2
                // and can skip; changed = 0 gives 0 and always draws.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val extended = this.flag
                    // Extended layout pads the icon and label; collapsed keeps the container width
                    val startPadding = if (extended) 16.0f else 0.0f
                    val endPadding = if (extended) 20.0f else 0.0f
                    // With extended = true the row gets at least 80 width plus 16 start and 20 end
                    // padding; collapsed uses the token container width and no horizontal padding.
                    val minWidth = if (extended) 80.0f else ListTokens.ContainerWidth
                    val modifier = OffsetKt.`padding_qDBjuR0$default`(
                        SizeKt.`sizeIn_qDBjuR0$default`(Modifier, minWidth, 0.0f, 0.0f, 0.0f, 14),
                        startPadding, 0.0f, endPadding, 0.0f, 10
                    )
                    val vertical = Alignment.Companion.CenterVertically
                    // Extended rows pack children from the start so the label trails the icon;
                    // collapsed rows center the lone icon.
                    val rowPolicy = RowKt.rowMeasurePolicy(
                        if (extended) OffsetKt.Start_2 else OffsetKt.Center,
                        vertical, composer, 48
                    )
                    // Key hash, composition locals and the materialized modifier are read before
                    // the node starts, because the Updater calls below write them onto that node.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Opens the row node: a new node is created on first composition (inserting),
                    // otherwise the existing one is reused. Every Updater call must come after
                    // this so it targets the right node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // set_impl updates the measure policy, locals and modifier only when they
                    // differ. init_impl writes the key hash once, and reconcile_impl applies the
                    // deactivation assertion.
                    Updater.set_impl(composer, rowPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, locals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, keyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    // The icon is emitted before the animated label, so it is the row's first
                    // child and stays visible in both states.
                    icon.invoke(composer, 0)
                    // Enter transition fades in with the default-effects motion spec and expands
                    // horizontally from the start edge with the fast-spatial spec; the exit
                    // mirrors this with fade-out and shrink toward the same edge.
                    val enter = EnterExitTransitionKt.`fadeIn$default`(
                        CardKt.value(MotionSchemeKeyTokens.DefaultEffects, composer), 2
                    )
                    val spatialSpec = CardKt.value(MotionSchemeKeyTokens.FastSpatial, composer)
                    val horizontal = Alignment.Companion.Start
                    // Visibility follows extended. When it flips to false, the label keeps
                    // composing until the exit animation finishes.
                    CrossfadeKt.AnimatedVisibility(
                        extended,
                        null,
                        enter.plus(EnterExitTransitionKt.`expandHorizontally$default`(spatialSpec, horizontal, 12)),
                        EnterExitTransitionKt.`fadeOut$default`(
                            CardKt.value(MotionSchemeKeyTokens.FastEffects, composer), 2
                        ).plus(
                            EnterExitTransitionKt.`shrinkHorizontally$default`(
                                CardKt.value(MotionSchemeKeyTokens.DefaultSpatial, composer), horizontal, 12
                            )
                        ),
                        null,
                        Expect_jvmKt.rememberComposableLambda(-660008666, MainActivityLambda24(6, text), composer),
                        composer,
                        1572870
                    )
                    // Closes the row node opened at startReusableNode. The AnimatedVisibility
                    // child must be emitted before this call.
                    composer.end(true)
                } else {
                    // Skipping leaves the previously emitted row and its children untouched.
                    composer.skipToGroupEnd()
                }
            }

            // Forwards to the segmented-button defaults' Icon with the captured checked content
            // and the flag.
            3 -> {
                // Fields from <init> parameters
                val defaults = this.target as SegmentedButtonDefaults
                val checkedContent = this.argument as Function2<*, *, *>
                val isLast = this.flag

                val composer = p1 as GapComposer

                // Call
                defaults.Icon(
                    Updater.updateChangedFlags(3073),
                    composer,
                    checkedContent,
                    isLast
                )
            }

            // Draws a full-width row: a bolt icon, a label that takes the leftover width, and a
            // switch whose checked state is the captured flag.
            4 -> {
                // Fields from <init> parameters
                val label = this.target as String
                val onCheckedChange = this.argument as (Boolean) -> Unit

                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Full width with 14 horizontal and 6 vertical padding.
                    val modifier = OffsetKt.padding_VpY3zN4(SizeKt.fillMaxWidth(Modifier, 1.0f), 14.0f, 6.0f)
                    val vertical = Alignment.Companion.CenterVertically
                    // Children are spaced 16 apart, and the row is vertically centered.
                    val rowPolicy = RowKt.rowMeasurePolicy(
                        Arrangement.SpacedAligned(16.0f, true, `ScrollState$$ExternalSyntheticLambda3`(3)),
                        vertical, composer, 54
                    )
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, locals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, keyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    val bolt = OpenDocumentTreeContract.getBolt()
                    val local = MaterialThemeKt._localMaterialTheme
                    val iconTint = (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurface
                    // The icon is fixed at 24 square, tinted with the theme's onSurface colour,
                    // and has no content description.
                    IconKt.Icon_ww6aTOc_2(bolt, null, SizeKt.size_3ABfNKs(Modifier, 24.0f), iconTint, composer, 432, 0)
                    val bodyLarge = (composer.consume(local) as MaterialTheme.Values).typography.bodyLarge
                    val textColor = (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurface
                    // A weight of 1 with fill = true makes the text absorb all remaining width,
                    // which pushes the switch to the row's end.
                    TextKt.Text_Nvy7gAk(
                        label, LayoutWeightElement(1.0f, true), textColor, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, bodyLarge, composer, 0, 0, 131064
                    )
                    // The switch shows this.flag and passes the new value to onCheckedChange. This
                    // branch holds no state of its own, so the caller must recreate the lambda
                    // with the new flag for the switch to move.
                    SwitchKt.Switch(this.flag, onCheckedChange, null, null, false, null, composer, 0, 124)
                    // Closes the row node; the icon, text and switch above are its children in
                    // that order.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Forwards to CommunityLinksDialog; this branch is created by the constructor that
            // fixes classId 5 with the modifier as target and the dismiss callback as argument.
            5 -> {
                // Fields from <init> parameters
                val modifier = this.target as Modifier
                val onDismiss = this.argument as () -> Unit
                val show = this.flag

                val composer = p1 as GapComposer

                // Call
                SortDialogKt.CommunityLinksDialog(
                    Updater.updateChangedFlags(1),
                    composer,
                    modifier,
                    onDismiss,
                    show
                )
            }

            // Shows one of two buttons depending on the flag: a filled primary button calling
            // argument when true, or a text button calling target when false.
            6 -> {
                // Fields from <init> parameters
                val onClick1 = this.target as () -> Unit
                val onClick = this.argument as () -> Unit
                val isLastPage = this.flag

                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Each branch opens its own replace group with a distinct key, so toggling the
                    // flag replaces the button's slots instead of reusing the other button's
                    // state.
                    if (isLastPage) {
                        composer.startReplaceGroup(-1775969312)
                        val local = MaterialThemeKt._localMaterialTheme
                        val colors = ButtonDefaults.buttonColors_ro_MJ88(
                            (composer.consume(local) as MaterialTheme.Values).colorScheme.primary,
                            0L, 0L, 0L, composer, 14
                        )
                        // Filled button with primary container colour and the extra-large theme
                        // shape; its label comes from a lambda held in SortDialogKt.
                        CardKt.Button(
                            onClick, null, false,
                            (composer.consume(local) as MaterialTheme.Values).shapes.extraLarge, colors, null,
                            null, null, SortDialogKt.`_lambda$_1146863483`, composer, 805306368, 486
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1775627103)
                        // Text button with the same shape, calling target; the label is a
                        // different lambda from SortDialogKt.
                        CardKt.TextButton(
                            onClick1, null, false,
                            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).shapes.extraLarge,
                            null, null, SortDialogKt.`lambda$1657668891`, composer, 805306368, 502
                        )
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Confirm button for a folder picker: it is enabled only once a folder string is
            // chosen and the flag is false.
            7 -> {
                // Fields from <init> parameters
                val selectedFolderUri = this.target as MutableState<*>
                val onSelected = this.argument as Function1<*, *>
                val folderTreeLauncher = this.flag

                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // For example, a value of null gives disabled. A non-null value with flag =
                    // true also gives disabled. Only a non-null value with flag = false gives
                    // enabled.
                    val enabled = (selectedFolderUri.value as String?) != null && !folderTreeLauncher
                    val local = MaterialThemeKt._localMaterialTheme
                    val colors = ButtonDefaults.buttonColors_ro_MJ88(
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.primary,
                        0L, 0L, 0L, composer, 14
                    )
                    val extraLarge = (composer.consume(local) as MaterialTheme.Values).shapes.extraLarge
                    // The click handler is rebuilt when either the state object or the callback
                    // instance changes; otherwise the remembered one is reused across
                    // recompositions.
                    val invalid = composer.changed(selectedFolderUri) or composer.changed(onSelected)
                    var onClick = composer.rememberedValue()
                    // Composer.Empty marks a slot never written, so the first composition always
                    // builds the handler.
                    if (invalid || onClick === Composer.Empty) {
                        onClick = FolderPickerDialogLambda18(selectedFolderUri, onSelected)
                        composer.updateRememberedValue(onClick)
                    }
                    // The remembered FolderPickerDialogLambda18 receives the selected-uri state
                    // and the callback; what it does on click lies in that class.
                    CardKt.Button(
                        onClick as () -> Unit, null, enabled, extraLarge, colors, null, null, null,
                        SortDialogKt.`lambda$1467161125`, composer, 805306368, 482
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Forwards to ViewModeSelectorComponent with the selector, enabled flag and modifier.
            8 -> {
                // Fields from <init> parameters
                val selector = this.target as ViewModeSelector
                val modifier = this.argument as Modifier
                val enabled = this.flag

                val composer = p1 as GapComposer

                // Call
                SortDialogKt.ViewModeSelectorComponent(
                    selector,
                    enabled,
                    modifier,
                    composer,
                    Updater.updateChangedFlags(1)
                )
            }

            // Same as branch 8 but for the multi-selector component.
            9 -> {
                // Fields from <init> parameters
                val selector = this.target as MultiViewModeSelector
                val modifier = this.argument as Modifier
                val enabled = this.flag

                val composer = p1 as GapComposer

                // Call
                SortDialogKt.MultiViewModeSelectorComponent(
                    selector,
                    enabled,
                    modifier,
                    composer,
                    Updater.updateChangedFlags(1)
                )
            }

            // Draws a selectable decoder row: a radio button, a weighted column with the decoder's
            // title and value, and a small badge surface. The flag is the selection state.
            10 -> {
                // Fields from <init> parameters
                val decoder = this.target as Decoder
                val onClick = this.argument as () -> Unit

                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Full width with 14 horizontal and 12 vertical padding; children sit 12 apart
                    // and are centered vertically.
                    val modifier = OffsetKt.padding_VpY3zN4(SizeKt.fillMaxWidth(Modifier, 1.0f), 14.0f, 12.0f)
                    val vertical = Alignment.Companion.CenterVertically
                    val rowPolicy = RowKt.rowMeasurePolicy(
                        Arrangement.SpacedAligned(12.0f, true, `ScrollState$$ExternalSyntheticLambda3`(3)),
                        vertical, composer, 54
                    )
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalScope()
                    val rowModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Opens the outer row node. The setter objects are kept in locals so the
                    // nested column below can reuse the same ones.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(composer, rowLocals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.init_impl(composer, rowKeyHash, setKeyHash)
                    val deactivatedAssertion = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, deactivatedAssertion)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(composer, rowModifier, setModifier)
                    val isSelected = this.flag
                    // The radio button uses the flag for its checked state and calls argument when
                    // clicked.
                    CardKt.RadioButton(isSelected, onClick, null, false, null, composer, 0)
                    // A weight of 1 lets the text column take the width left after the radio
                    // button and the badge.
                    val weight = LayoutWeightElement(1.0f, true)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        OffsetKt.Top,
                        Alignment.Companion.Start, composer, 0
                    )
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalScope()
                    val columnModifier = ZIndexModifierKt.materializeModifier(composer, weight)
                    // Opens the nested column node; it reuses the row's node constructor.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, columnLocals, setLocals)
                    // Receives the column's key hash together with the same key-hash setter and
                    // deactivation assertion the row used for its init and reconcile steps.
                    `IntIntPair$$ExternalSyntheticOutline0`.m(columnKeyHash, composer, setKeyHash, composer, deactivatedAssertion)
                    Updater.set_impl(composer, columnModifier, setModifier)
                    val title = decoder.title
                    val bodyLarge = MaterialTheme.getTypography(composer).bodyLarge
                    // A selected row shows the title bold in onPrimaryContainer; an unselected row
                    // uses medium weight and onSurface.
                    val fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium
                    val titleColor: Long
                    // The two colour reads sit in separately keyed replace groups so switching
                    // selection does not mismatch slots; the single end(false) below closes
                    // whichever group was opened.
                    if (isSelected) {
                        composer.startReplaceGroup(-1842488558)
                        titleColor = MaterialTheme.getColorScheme(composer).onPrimaryContainer
                    } else {
                        composer.startReplaceGroup(-1842486967)
                        titleColor = MaterialTheme.getColorScheme(composer).onSurface
                    }
                    composer.end(false)
                    TextKt.Text_Nvy7gAk(
                        title, null, titleColor, 0L, fontWeight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, bodyLarge, composer, 0, 0, 131002
                    )
                    // A secondary line under the title in labelMedium with onSurfaceVariant
                    // colour.
                    val value = decoder.value
                    val labelMedium = MaterialTheme.getTypography(composer).labelMedium
                    TextKt.Text_Nvy7gAk(
                        value, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, labelMedium, composer, 0, 0, 131066
                    )
                    // Closes the column node, so the badge surface that follows becomes the row's
                    // third child, not part of the column.
                    composer.end(true)
                    // Badge corners are rounded to 6.
                    val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(6.0f)
                    val badgeColor: Long
                    // A selected row gets the primary colour at 0.15 alpha for its badge; an
                    // unselected row gets surfaceContainerHighest. Each choice is in its own keyed
                    // group, like the title colour.
                    if (isSelected) {
                        composer.startReplaceGroup(-625655863)
                        badgeColor = Color.`copy_wmQWz5c$default`(0.15f, MaterialTheme.getColorScheme(composer).primary)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-625653715)
                        badgeColor = MaterialTheme.getColorScheme(composer).surfaceContainerHighest
                        composer.end(false)
                    }
                    // The badge content is a remembered lambda built from the decoder and the
                    // selection flag.
                    SurfaceKt.Surface_T9BRK9s(
                        null, shape, badgeColor, 0L, 0.0f, 0.0f, null,
                        Expect_jvmKt.rememberComposableLambda(
                            273316315,
                            PlayerControlsSharedLambda3(decoder, isSelected), composer
                        ),
                        composer,
                        12582912, 121
                    )
                    // Closes the outer row node opened earlier in this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Forwards to IncludeSubsToggle; target is treated as the toggle callback and argument
            // as the modifier, as the constructor fixing classId 11 stores them.
            11 -> {
                // Fields from <init> parameters
                val onToggle = this.target as (Boolean) -> Unit
                val modifier = this.argument as Modifier
                val includeSubs = this.flag

                val composer = p1 as GapComposer

                // Call
                FrameNavigationSheetKt.IncludeSubsToggle(
                    includeSubs,
                    onToggle,
                    modifier,
                    composer,
                    Updater.updateChangedFlags(1)
                )
            }

            // Renders a switch preference whose checked value comes from a State and whose enabled
            // flag is captured.
            12 -> {
                // Fields from <init> parameters
                val preferences = this.target as DecoderPreferences
                val enabledState = this.argument as State<*>

                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The state is read during composition, so a change to it recomposes this
                    // lambda.
                    val checked = enabledState.value as Boolean
                    // The change callback is rebuilt only when the preferences instance changes,
                    // by identity, so repeated recompositions pass the same lambda down.
                    val invalid = composer.changedInstance(preferences)
                    var onCheckedChange = composer.rememberedValue()
                    if (invalid || onCheckedChange === Composer.Empty) {
                        onCheckedChange = DecoderPreferencesScreenLambda22(preferences, 7)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    // The flag is used both to enable the preference and to build its remembered
                    // summary lambda.
                    val enabled = this.flag
                    // The title comes from a lambda in CodecUtils. The second lambda is remembered
                    // under a fixed key and captures the enabled flag.
                    ThemePickerKt.SwitchPreference(
                        checked, onCheckedChange as (Boolean) -> Unit, CodecUtils.`lambda$461776333`,
                        Expect_jvmKt.rememberComposableLambda(
                            813085740,
                            `SegmentedButtonKt$$ExternalSyntheticLambda1`(enabled, 11, 0.toByte()), composer
                        ),
                        null, enabled, null, null, null, null, null, composer, 200064, 2000
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Shows a folder list in one of three states, checked in this order: loading, empty
            // list, or a scrollable list.
            13 -> {
                // Fields from <init> parameters
                val folders = this.target as List<*>
                val selectedFolder = this.argument as MutableState<*>
                val loading = this.flag

                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Loading wins over the list contents, so a stale non-empty list is hidden
                    // while the flag is true.
                    if (loading) {
                        composer.startReplaceGroup(872318315)
                        val modifier = OffsetKt.padding_3ABfNKs(SizeKt.fillMaxWidth(Modifier, 1.0f), 32.0f)
                        // A box with 32 padding that centers the loading text across the full
                        // width.
                        val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
                        val keyHash = composer.compositeKeyHashCode.hashCode()
                        val locals = composer.currentCompositionLocalScope()
                        val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                        val constructor = ComposeUiNode.Companion.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, boxPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                        Updater.set_impl(composer, locals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                        Updater.init_impl(composer, keyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                        Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                        Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                        TextKt.Text_Nvy7gAk(
                            TransactorKt.stringResource(R.string.pref_folders_loading, composer),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                            262142
                        )
                        // The first end closes the box node; the second closes the replace group
                        // opened for the loading state.
                        composer.end(true)
                        composer.end(false)
                    } else if (folders.isEmpty()) {
                        composer.startReplaceGroup(872588883)
                        TextKt.Text_Nvy7gAk(
                            TransactorKt.stringResource(R.string.pref_folders_no_folders, composer),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                            262142
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(872701041)
                        // The list is fixed at 400 high, so long folder lists scroll inside it
                        // instead of growing the parent.
                        val modifier = SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(Modifier, 1.0f), 400.0f)
                        // The list content is rebuilt only when the folders list instance changes,
                        // by identity; selectedFolder is captured into that content when it is
                        // built.
                        val invalid = composer.changedInstance(folders)
                        var content = composer.rememberedValue()
                        if (invalid || content === Composer.Empty) {
                            content = PreferencesScreenLambda6(4, folders, selectedFolder)
                            composer.updateRememberedValue(content)
                        }
                        // LazyColumn composes only the visible items from the remembered content
                        // block.
                        BackHandlerKt.LazyColumn(
                            modifier, null, null, null, null, null, false, null,
                            content as LazyListScope.() -> Unit, composer, 6, 510
                        )
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Fields from <init> parameters
                val folders = this.target as Map<*, *>
                // The default branch reads a map of folders, a mutable selection state and an
                // enabled flag.
                val selectedFolder = this.argument as MutableState<*>
                val enabled = this.flag

                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The content block is rebuilt when any of the three captured inputs changes;
                    // otherwise the remembered block is reused.
                    val invalid = composer.changedInstance(folders) or composer.changed(enabled) or
                        composer.changed(selectedFolder)
                    var content = composer.rememberedValue()
                    if (invalid || content === Composer.Empty) {
                        content = `PagerKt$$ExternalSyntheticLambda1`(folders, enabled, selectedFolder, 6)
                        composer.updateRememberedValue(content)
                    }
                    // The lazy list uses default layout settings and no modifier; its items come
                    // entirely from the remembered content block.
                    BackHandlerKt.LazyColumn(
                        null, null, null, null, null, null, false, null,
                        content as LazyListScope.() -> Unit, composer, 0, 511
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch ends here, meeting the Function2 contract that requires a return value.
        return Unit
    }

    /**
     * Fixed to branch 5: the modifier is stored as target and the dismiss function as argument,
     * the layout that branch reads.
     */
    constructor(tag: Int, modifier: Modifier?, function: Function0<*>?, flag: Boolean) {
        classId = 5
        argument = function
        this.flag = flag
        target = modifier
    }

    /**
     * A general constructor: classId, target and a zero-argument function as argument.
     */
    constructor(classId: Int, target: Any?, function: Function0<*>?, flag: Boolean) {
        this.classId = classId
        this.flag = flag
        argument = function
        this.target = target
    }

    /**
     * Same fields as the other general constructors in a different parameter order, so each call
     * site picks an overload by argument types.
     */
    constructor(target: Any?, flag: Boolean, argument: Any?, classId: Int) {
        this.classId = classId
        this.target = target
        this.flag = flag
        this.argument = argument
    }

    /**
     * Fixed to branch 0: the activity is stored as target and the dismiss function as argument.
     */
    constructor(activity: MediaInfoActivity?, function: Function0<*>?, flag: Boolean, tag: Int) {
        classId = 0
        target = activity
        argument = function
        this.flag = flag
    }

    /**
     * Takes the flag first; otherwise it stores the same slots as the other general constructors.
     */
    constructor(flag: Boolean, target: Any?, argument: Any?, classId: Int) {
        this.classId = classId
        this.flag = flag
        this.target = target
        this.argument = argument
    }

    /**
     * Takes a tag, which is not stored, ahead of classId; the rest maps directly onto the three
     * payload fields.
     */
    constructor(tag: Int, classId: Int, target: Any?, argument: Any?, flag: Boolean) {
        this.classId = classId
        this.target = target
        this.flag = flag
        this.argument = argument
    }
}
