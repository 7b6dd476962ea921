/*
 * Renders one of eleven composable bodies from a single Function3 class. The constructor fixes
 * classId and four captured values. invoke switches on classId, casts the slots back to the types
 * that branch needs, and emits UI through the GapComposer passed as p1, using p2 as the changed
 * flags. The bodies are a play-link URL sheet, a context-menu item, a text-field cursor modifier,
 * selection-dialog buttons, a six-action bottom bar, two aspect-ratio chip groups, subtitle list
 * entries, a video-quality button, a control-layout editor wrapper, a padded list and a settings
 * search pane. Click handlers and item builders are cached in the composer's remembered slots and
 * rebuilt only when the inputs they capture change. The slots are untyped, so a value put in the
 * wrong slot fails with ClassCastException at composition time.
 */
package xyz.jalvator.rex.ui.browser.sheets

import android.content.Context
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProviderKt
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.ChipKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.`SheetDefaultsKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.TextKt
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda0`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.LazyWindowInfo
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.navigation3.runtime.NavBackStack
import androidx.versionedparcelable.ParcelUtils
import coil.size.Dimension
import java.util.ArrayList
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import me.zhanghai.compose.preference.Icons
import xyz.jalvator.rex.`MainActivity$onCreate$1$1$1`
import xyz.jalvator.rex.domain.ytdl.model.VideoQuality
import xyz.jalvator.rex.preferences.YtdlPreferences
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.MainScreenKt
import xyz.jalvator.rex.ui.browser.components.BrowserTopBarKt
import xyz.jalvator.rex.ui.browser.dialogs.`FilePickerDialogKt$$ExternalSyntheticLambda14`
import xyz.jalvator.rex.ui.browser.dialogs.SortDialogKt
import xyz.jalvator.rex.ui.browser.folderlist.`FolderListScreen$$ExternalSyntheticLambda1`
import xyz.jalvator.rex.ui.browser.folderlist.`FolderListScreen$$ExternalSyntheticLambda72`
import xyz.jalvator.rex.ui.browser.you.`YouScreen$$ExternalSyntheticLambda12`
import xyz.jalvator.rex.ui.browser.you.`YouScreen$$ExternalSyntheticLambda19`
import xyz.jalvator.rex.ui.browser.you.`YouScreen$$ExternalSyntheticLambda35`
import xyz.jalvator.rex.ui.browser.you.`YouScreen$$ExternalSyntheticLambda4`
import xyz.jalvator.rex.ui.browser.you.`YouScreen$$ExternalSyntheticLambda57`
import xyz.jalvator.rex.ui.player.controls.`PlayerSheetsKt$$ExternalSyntheticLambda9`
import xyz.jalvator.rex.ui.player.controls.components.sheets.AspectRatio
import xyz.jalvator.rex.ui.player.controls.components.sheets.`AspectRatioSheetKt$$ExternalSyntheticLambda5`
import xyz.jalvator.rex.ui.player.controls.components.sheets.`AspectRatioSheetKt$$ExternalSyntheticLambda6`
import xyz.jalvator.rex.ui.player.controls.components.sheets.`AudioTracksSheetKt$$ExternalSyntheticLambda13`
import xyz.jalvator.rex.ui.player.controls.components.sheets.ChaptersSheetKt
import xyz.jalvator.rex.ui.player.controls.components.sheets.SubtitleItem
import xyz.jalvator.rex.ui.preferences.`AdvancedPreferencesScreen$$ExternalSyntheticLambda11`
import xyz.jalvator.rex.ui.preferences.ControlLayoutEditorScreen
import xyz.jalvator.rex.ui.theme.Spacing
import xyz.jalvator.rex.ui.theme.SpacingKt
import xyz.jalvator.rex.ui.welcome.`WelcomeScreen$$ExternalSyntheticLambda11`

/**
 * Shared body for several composable lambdas; [classId] selects which one runs
 * and the four slots hold its captured values.
 */
class PlayLinkSheetLambda3 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke: 0 to 10 each have a body, and any other value falls into the
     * else branch, which draws the settings search pane.
     */
    @JvmField
    val classId: Int
    /**
     * The four captured values. What each slot holds depends on classId, and each branch casts
     * every slot it reads to the type it expects, so constructor and branch must agree on the
     * layout.
     */
    @JvmField
    val slot0: Any?
    @JvmField
    val slot2: Any?
    @JvmField
    val slot1: Any?
    @JvmField
    val slot3: Any?

    constructor(quality: VideoQuality?, preferences: YtdlPreferences?, context: Context?, function: Function0<Unit>?) {
        // Quality-button layout for branch 8: the context goes into slot3 and the dismiss callback
        // into slot2, which is the order branch 8 reads them back in.
        this.classId = 8
        this.slot0 = quality
        this.slot1 = preferences
        this.slot3 = context
        this.slot2 = function
    }

    /**
     * Generic form: the values land in slot0 to slot3 in argument order and the caller picks
     * classId. For example, branch 0 expects URL state, validity state, dismiss callback and play
     * callback in that order.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, classId: Int) {
        this.classId = classId
        this.slot0 = first
        this.slot1 = second
        this.slot2 = third
        this.slot3 = fourth
    }

    /**
     * Puts the list in slot1 and the state in slot0. This is the layout branch 5 reads: ratios in
     * slot1, custom-selection state in slot0, current ratio in slot2 and select callback in slot3.
     */
    constructor(list: List<*>?, second: Any?, third: Any?, state: MutableState<*>?, classId: Int) {
        this.classId = classId
        this.slot1 = list
        this.slot2 = second
        this.slot3 = third
        this.slot0 = state
    }

    /**
     * Context-menu item layout for branch 1: label provider in slot0, scope in slot1, click
     * handler in slot2 and item content in slot3. Branch 1 reads only slot0, slot2 and slot3.
     */
    constructor(function: Function2<*, *, *>?, scope: ContextMenuScope?, function1: Function3<*, *, *, *>?, function2: Function0<Unit>?) {
        this.classId = 1
        this.slot0 = function
        this.slot1 = scope
        this.slot3 = function1
        this.slot2 = function2
    }

    /**
     * Selection-dialog layout for branch 3: onDismiss goes into slot2 and isProcessing into slot1,
     * matching the casts in that branch.
     */
    constructor(selection: MutableState<*>?, onDismiss: Function0<*>?, isProcessing: MutableState<*>?, onConfirm: Function1<*, *>?) {
        this.classId = 3
        this.slot0 = selection
        this.slot2 = onDismiss
        this.slot1 = isProcessing
        this.slot3 = onConfirm
    }

    /**
     * Editor layout for branch 9: the screen goes into slot2, while the three states fill slot0,
     * slot1 and slot3 in the order controlLayoutEditorContent casts them.
     */
    constructor(screen: ControlLayoutEditorScreen?, firstState: MutableState<*>?, secondState: MutableState<*>?, thirdState: MutableState<*>?) {
        this.classId = 9
        this.slot2 = screen
        this.slot0 = firstState
        this.slot1 = secondState
        this.slot3 = thirdState
    }

    /**
     * Wraps the editor for the Modifier passed as receiver in ProvidePreferenceLocals. The actual
     * content is a composable lambda, remembered under a fixed key, that captures the screen, the
     * modifier and the three states, so recomposition reuses the same lambda instance.
     */
    private fun controlLayoutEditorContent(receiver: Any?, composer: GapComposer, flags: Int): Any {
        val screen = this.slot2 as ControlLayoutEditorScreen
        val firstState = this.slot0 as MutableState<*>
        val secondState = this.slot1 as MutableState<*>
        val thirdState = this.slot3 as MutableState<*>
        val modifier = receiver as Modifier
        var changedFlags = flags
        // If none of the bits in mask 6 are set, the caller has not reported whether the modifier
        // changed. The composer is then asked, and 4 (changed) or 2 (same) is added. For example,
        // flags 0 with an equal modifier becomes 2.
        if (changedFlags and 6 == 0) {
            changedFlags = changedFlags or (if (composer.changed(modifier)) 4 else 2)
        }
        // The body runs unless flags masked with 19 equal exactly 18, which requires bit 16 and
        // the "same" value 2 for the modifier. For example, flags 16 with an unchanged modifier
        // becomes 18, so the composer may skip; flags 17 or a changed modifier forces execution.
        if (composer.shouldExecute(changedFlags and 19 != 18, changedFlags and 1)) {
            Icons.ProvidePreferenceLocals(
                null,
                null,
                Expect_jvmKt.rememberComposableLambda(
                    -1167831242,
                    `YouScreen$$ExternalSyntheticLambda4`(screen, modifier, firstState, secondState, thirdState),
                    composer
                ),
                composer,
                384,
                3
            )
        } else {
            // Skipping leaves the content emitted by the previous composition in place without
            // re-running this body.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Builds a LazyColumn that fills the available space inside the PaddingValues passed as
     * receiver. Its item content is a builder capturing the items list, the selected set, the
     * extra items and onAction, all taken from the four slots.
     */
    private fun customButtonContent(receiver: Any?, composer: GapComposer, flags: Int): Any {
        val items = this.slot0 as List<*>
        val selected = this.slot1 as Set<*>
        val extraItems = this.slot2 as List<*>
        val onAction = this.slot3 as Function1<*, *>
        val paddingValues = receiver as PaddingValues
        var changedFlags = flags
        // Same change probe as the editor helper, but applied to the incoming PaddingValues.
        if (changedFlags and 6 == 0) {
            changedFlags = changedFlags or (if (composer.changed(paddingValues)) 4 else 2)
        }
        if (composer.shouldExecute(changedFlags and 19 != 18, changedFlags and 1)) {
            // The incoming padding is applied to the full-size modifier first, then a further 16
            // dp inset is added on top of it.
            val listModifier = OffsetKt.`padding_VpY3zN4$default`(
                16.0f,
                0.0f,
                2,
                OffsetKt.padding(SizeKt.FillWholeMaxSize, paddingValues)
            )
            // Items are spaced 12 dp apart.
            val spacedAligned = Arrangement.SpacedAligned(
                12.0f,
                true,
                `ScrollState$$ExternalSyntheticLambda3`(2)
            )
            // Sets 16 dp on one axis of the list's content padding and leaves the first argument
            // at its default. The items are inset without changing the outer modifier.
            val contentPadding = OffsetKt.`PaddingValues_YgX7TsA$default`(
                0.0f,
                16.0f,
                1
            )
            // The lists and set are compared by instance and onAction by equality. Any difference
            // rebuilds the item builder, so LazyColumn receives a new lambda only when its data
            // changed.
            val inputsChanged = composer.changedInstance(items) or composer.changedInstance(selected) or
                composer.changedInstance(extraItems) or composer.changed(onAction)
            var content = composer.rememberedValue()
            // Empty is what rememberedValue yields when nothing is stored in this slot yet, i.e.
            // on first composition, so the builder is always created once.
            if (inputsChanged || content === Composer.Companion.Empty) {
                content = `WelcomeScreen$$ExternalSyntheticLambda11`(items, selected, extraItems, onAction, 19)
                composer.updateRememberedValue(content)
            }
            LazyDslKt.LazyColumn(
                listModifier,
                null,
                contentPadding,
                spacedAligned,
                null,
                null,
                false,
                null,
                content as Function1<Any?, Unit>,
                composer,
                24960,
                490
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on classId. p0 is a receiver or item (a Modifier, ContextMenuColors, SubtitleItem
     * or PaddingValues) and is ignored by branches that take none. p1 is the GapComposer and p2
     * the changed flags. Every branch returns Unit except branch 2, which returns the Modifier it
     * builds.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val companion = Modifier.Companion
        // Sentinel for an unfilled remembered slot. Every cache below compares against it by
        // identity to detect first composition.
        val empty = Composer.Companion.Empty
        when (this.classId) {
            // Play-link sheet: a title, a URL field with inline error text, and an end-aligned row
            // holding the dismiss and play buttons, all inside one scrolling column.
            0 -> {
                val url = this.slot0 as MutableState<String>
                val isValidUrl = this.slot1 as MutableState<Boolean>
                val onDismiss = this.slot2 as Function0<Unit>
                val onPlay = this.slot3 as Function0<Unit>
                val composer = p1 as GapComposer
                val flags = p2 as Int
                // Branches without a receiver use mask 17, so skipping is allowed only when it
                // yields exactly 16. For example, flags 16 may skip, while flags 17 or 0 force the
                // body to run.
                if (composer.shouldExecute(flags and 17 != 16, flags and 1)) {
                    // Full-width column with padding of 24, 8, 24 and 16 dp, made vertically
                    // scrollable with a scroll state remembered by the composer so the scroll
                    // position survives recomposition.
                    val scrollModifier = ImageKt.`verticalScroll$default`(
                        OffsetKt.padding_qDBjuR0(
                            SizeKt.fillMaxWidth(companion, 1.0f),
                            24.0f,
                            8.0f,
                            24.0f,
                            16.0f
                        ),
                        ImageKt.rememberScrollState(composer), false, 14
                    )
                    // Children of the outer column are start-aligned and spaced 16 dp apart.
                    val spacedAligned = Arrangement.SpacedAligned(
                        16.0f,
                        true,
                        `ScrollState$$ExternalSyntheticLambda3`(2)
                    )
                    val alignment = Alignment.Companion.Start
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(spacedAligned, alignment, composer, 6)
                    // Layout node setup: the key hash, current local scope and materialized
                    // modifier are read first. The Updater calls after the node is created or
                    // reused then write them into it.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, scrollModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // startReusableNode must be matched by an end(true) further down. inserting is
                    // true on first composition, so a new layout node is created; later
                    // compositions reuse the existing one.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(composer, columnMeasurePolicy, setMeasurePolicy)
                    val setResolvedCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(composer, currentCompositionLocalScope, setResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.init_impl(composer, hashCode, setCompositeKeyHash)
                    val applyOnDeactivatedNodeAssertion = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, applyOnDeactivatedNodeAssertion)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(composer, materialized, setModifier)
                    // The title is drawn in headlineSmall, medium weight, in the theme's onSurface
                    // color.
                    val title = Dimension.stringResource(R.string.play_link, composer)
                    val localMaterialTheme = MaterialThemeKt._localMaterialTheme
                    val headlineSmall = (composer.consume(localMaterialTheme) as MaterialTheme.Values).typography.headlineSmall
                    val weight = FontWeight.Medium
                    TextKt.Text_Nvy7gAk(title, null, (composer.consume(localMaterialTheme) as MaterialTheme.Values).colorScheme.onSurface, 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, headlineSmall, composer, 1572864, 0, 131002)
                    // Inner column that keeps the text field and its error message 8 dp apart,
                    // separate from the outer 16 dp spacing.
                    val columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(
                        Arrangement.SpacedAligned(
                            8.0f,
                            true,
                            `ScrollState$$ExternalSyntheticLambda3`(2)
                        ),
                        alignment,
                        composer,
                        6
                    )
                    val hashCode2 = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope2 = composer.currentCompositionLocalScope()
                    val materialized2 = ZIndexModifierKt.materializeModifier(composer, companion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnMeasurePolicy2, setMeasurePolicy)
                    Updater.set_impl(composer, currentCompositionLocalScope2, setResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode2, setCompositeKeyHash)
                    Updater.reconcile_impl(composer, applyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized2, setModifier)
                    val value = url.value
                    val fillMaxWidth = SizeKt.fillMaxWidth(companion, 1.0f)
                    // Only non-blank input that failed validation counts as an error, so an empty
                    // field is never flagged. For example, "" gives false, and a non-blank URL
                    // with isValidUrl false gives true.
                    val isError = !url.value.isBlank() && !isValidUrl.value
                    // The change handler is stored on first composition and never rebuilt, because
                    // no inputs are checked before reusing it. It holds the url and isValidUrl
                    // states it was created with.
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === empty) {
                        onValueChange = `PlayLinkSheetKt$$ExternalSyntheticLambda5`(url, isValidUrl, 0)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // The remembered handler, a trailing composable built from the same two
                    // states, and isError, which drives the field's error styling, are handed to
                    // OutlinedTextField.
                    CardKt.OutlinedTextField(value, onValueChange as Function1<Any?, Unit>, fillMaxWidth, false, false, null, PlayLinkSheetKt.`_lambda$_290028591`, PlayLinkSheetKt.`lambda$1535607186`, null, Expect_jvmKt.rememberComposableLambda(891911444, `PlayLinkSheetKt$$ExternalSyntheticLambda6`(url, isValidUrl, 0), composer), null, null, isError, null, null, null, true, 0, 0, null, null, composer, 819462576, 12582912, 8248632)
                    // Repeats the isError test, so the message appears exactly when the field is
                    // in error. Each branch opens its own replace group, so switching between them
                    // swaps the content instead of misaligning the composer's slots.
                    if (!url.value.isBlank() && !isValidUrl.value) {
                        composer.startReplaceGroup(1368723242)
                        TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.invalid_url_protocol, composer), null, (composer.consume(localMaterialTheme) as MaterialTheme.Values).colorScheme.error, 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.consume(localMaterialTheme) as MaterialTheme.Values).typography.bodyMedium, composer, 1572864, 0, 131002)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1368960919)
                        composer.end(false)
                    }
                    // Closes the inner column node opened for the text field and its message.
                    composer.end(true)
                    val fillMaxWidth2 = SizeKt.fillMaxWidth(companion, 1.0f)
                    // The button row is full width, with its children pushed to the end and
                    // aligned to the top.
                    val rowMeasurePolicy = RowKt.rowMeasurePolicy(
                        OffsetKt.End_2,
                        Alignment.Companion.Top,
                        composer,
                        6
                    )
                    val hashCode3 = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope3 = composer.currentCompositionLocalScope()
                    val materialized3 = ZIndexModifierKt.materializeModifier(composer, fillMaxWidth2)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowMeasurePolicy, setMeasurePolicy)
                    Updater.set_impl(composer, currentCompositionLocalScope3, setResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode3, setCompositeKeyHash)
                    Updater.reconcile_impl(composer, applyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized3, setModifier)
                    // Dismiss is a text button, separated from the play button by an 8 dp spacer.
                    CardKt.TextButton(onDismiss, null, false, null, null, null, PlayLinkSheetKt.`lambda$1506143648`, composer, 805306368, 510)
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0f))
                    // Play is enabled only for a non-blank, validated URL. For example,
                    // whitespace-only input keeps it disabled even if isValidUrl were true.
                    val canPlay = !url.value.isBlank() && isValidUrl.value
                    val contentPadding = ButtonDefaults.ContentPadding
                    CardKt.Button(onPlay, null, canPlay, null, ButtonDefaults.buttonColors_ro_MJ88((composer.consume(localMaterialTheme) as MaterialTheme.Values).colorScheme.primary, 0L, 0L, 0L, composer, 14), null, null, null, PlayLinkSheetKt.`_lambda$_485269363`, composer, 805306368, 490)
                    // Closes the button row, adds an 8 dp bottom spacer, then closes the outer
                    // scrolling column.
                    composer.end(true)
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 8.0f))
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Context-menu item: resolves a label, checks it, then draws the item with the colors
            // receiver, the content lambda and the click handler.
            1 -> {
                val labelProvider = this.slot0 as Function2<Any?, Any?, Any?>
                val onClickContent = this.slot3 as Function3<*, *, *, *>
                val onClick = this.slot2 as Function0<Unit>
                val colors = p0 as ContextMenuColors
                val composer = p1 as GapComposer
                var flags = p2 as Int
                // The colors receiver gets the same changed-bit probe that other branches apply to
                // a modifier receiver.
                if (flags and 6 == 0) {
                    flags = flags or (if (composer.changed(colors)) 4 else 2)
                }
                if (composer.shouldExecute(flags and 19 != 18, flags and 1)) {
                    // labelProvider is called as a composable taking the composer and flags 0, and
                    // its result is cast to String.
                    val label = labelProvider.invoke(composer, 0) as String
                    // A blank or whitespace-only label throws IllegalStateException before
                    // anything is drawn, so such an item fails on its first composition.
                    if (label.isBlank()) {
                        InlineClassHelperKt.throwIllegalStateException("Label must not be blank")
                    }
                    // Shifting the flags left by 9 and masking with 7168 moves the colors' change
                    // bits (mask 14) into the field passed on. For example, flags 4 becomes 2048.
                    ContextMenuPopupPositionProviderKt.`_lambda$_1571120048`.invoke(label, true, colors, onClickContent, onClick, composer, flags shl 9 and 7168)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Cursor modifier: returns the incoming Modifier with a cursor drawn over its content,
            // or the empty Modifier when no cursor should show. p2 is never read here.
            2 -> {
                val brush = this.slot0 as Brush
                val textFieldState = this.slot1 as LegacyTextFieldState
                val textFieldValue = this.slot2 as TextFieldValue
                val offsetMapping = this.slot3 as OffsetMapping
                val modifier = p0 as Modifier
                val composer = p1 as GapComposer
                // This branch is an always-executing replace group, not a skippable body, so it
                // must close its group on every path before returning.
                composer.startReplaceGroup(-84507373)
                // The animation state is recreated whenever the blink setting from
                // LocalCursorBlinkEnabled changes, so it always matches the current setting.
                val cursorBlinkEnabled = composer.consume(CompositionLocalsKt.LocalCursorBlinkEnabled) as Boolean
                val changed = composer.changed(cursorBlinkEnabled)
                var rememberedCursorState = composer.rememberedValue()
                if (changed || rememberedCursorState === empty) {
                    rememberedCursorState = CursorAnimationState(cursorBlinkEnabled)
                    composer.updateRememberedValue(rememberedCursorState)
                }
                val cursorAnimationState = rememberedCursorState as CursorAnimationState
                // An unspecified solid brush means no cursor is drawn
                val hasCursorBrush = !(brush is SolidColor && brush.value == 16L)
                val cursorModifier: Modifier
                val windowFocused = (composer.consume(CompositionLocalsKt.LocalWindowInfo) as LazyWindowInfo).`isWindowFocused$delegate`.value as Boolean
                // A cursor is drawn only when four conditions all hold: the window is focused, the
                // field has focus, the selection is collapsed and the brush is specified. For
                // example, a selection covering characters 2 to 5 is not collapsed, so no cursor
                // is drawn.
                if (windowFocused && textFieldState.hasFocus && TextRange.getCollapsed_impl(textFieldValue.selection) && hasCursorBrush) {
                    composer.startReplaceGroup(-707487962)
                    val annotatedString = textFieldValue.annotatedString
                    val textRange = TextRange(textFieldValue.selection)
                    val changedInstance = composer.changedInstance(cursorAnimationState)
                    var blinkEffect = composer.rememberedValue()
                    if (changedInstance || blinkEffect === empty) {
                        // The effect body is remembered against the animation state instance and
                        // rebuilt only if that instance changes.
                        blinkEffect = `MainActivity$onCreate$1$1$1`(cursorAnimationState, null, 9)
                        composer.updateRememberedValue(blinkEffect)
                    }
                    // The effect is keyed on the text and the selection, so every edit or caret
                    // move cancels and restarts it.
                    Updater.LaunchedEffect(annotatedString, textRange, blinkEffect as Function2<Any?, Any?, Any?>, composer)
                    // The draw lambda captures the animation state, mapping, value, field state
                    // and brush. A change to any of them builds a fresh lambda, so it never draws
                    // with stale inputs.
                    val drawChanged = composer.changedInstance(cursorAnimationState) or composer.changedInstance(offsetMapping) or
                        composer.changed(textFieldValue) or composer.changedInstance(textFieldState) or composer.changed(brush)
                    var drawCursor = composer.rememberedValue()
                    if (drawChanged || drawCursor === empty) {
                        drawCursor = `YouScreen$$ExternalSyntheticLambda35`(cursorAnimationState, offsetMapping, textFieldValue, textFieldState, brush, 3)
                        composer.updateRememberedValue(drawCursor)
                    }
                    // The cursor drawing runs in a drawWithContent block chained onto the incoming
                    // modifier.
                    cursorModifier = ClipKt.drawWithContent(modifier, drawCursor as Function1<Any?, Unit>)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-705473241)
                    composer.end(false)
                    // With no cursor, this branch returns the empty Modifier instead of the
                    // incoming one.
                    cursorModifier = companion
                }
                // Closes the outer replace group opened when the branch started.
                composer.end(false)
                return cursorModifier
            }
            // Selection-dialog buttons: an optional clear button, a dismiss button and a confirm
            // button, all with the theme's extraLarge shape.
            3 -> {
                val selection = this.slot0 as MutableState<List<*>>
                val isProcessing = this.slot1 as MutableState<Boolean>
                val onDismiss = this.slot2 as Function0<Unit>
                val onConfirm = this.slot3 as Function1<Any?, Any?>?
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 17 != 16, flags and 1)) {
                    // The clear button is emitted only when the selection is non-empty. The empty
                    // branch still opens and closes its own group, so the slot layout stays
                    // stable.
                    if (selection.value.isNotEmpty()) {
                        composer.startReplaceGroup(2076002540)
                        val changed = composer.changed(selection)
                        var onClear = composer.rememberedValue()
                        if (changed || onClear === empty) {
                            // The clear handler is rebuilt when the selection state holder is no
                            // longer equal to the previous one.
                            onClear = `TooltipKt$$ExternalSyntheticLambda0`(selection, 27)
                            composer.updateRememberedValue(onClear)
                        }
                        CardKt.TextButton(onClear as Function0<Unit>, null, false, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).shapes.extraLarge, null, null, SortDialogKt.`_lambda$_1097264116`, composer, 805306368, 502)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(2076342734)
                        composer.end(false)
                    }
                    val localMaterialTheme = MaterialThemeKt._localMaterialTheme
                    CardKt.TextButton(onDismiss, null, false, (composer.consume(localMaterialTheme) as MaterialTheme.Values).shapes.extraLarge, null, null, SortDialogKt.`lambda$353684593`, composer, 805306368, 502)
                    // The confirm handler depends on the processing flag, the callback and the
                    // selection holder, and is rebuilt when any of them changes.
                    val confirmChanged = composer.changed(isProcessing) or composer.changed(onConfirm) or composer.changed(selection)
                    var onConfirmClick = composer.rememberedValue()
                    if (confirmChanged || onConfirmClick === empty) {
                        onConfirmClick = `FilePickerDialogKt$$ExternalSyntheticLambda14`(onConfirm, isProcessing, selection, 0)
                        composer.updateRememberedValue(onConfirmClick)
                    }
                    // Confirm is enabled only when not processing, the selection is non-empty and
                    // onConfirm is not null. For example, two selected items while processing
                    // keeps it disabled. Its label is a composable built from the selection.
                    CardKt.Button(onConfirmClick as Function0<Unit>, null, !isProcessing.value && selection.value.isNotEmpty() && onConfirm != null, (composer.consume(localMaterialTheme) as MaterialTheme.Values).shapes.extraLarge, null, null, null, null, Expect_jvmKt.rememberComposableLambda(779853476, `YouScreen$$ExternalSyntheticLambda57`(selection, 3), composer), composer, 805306368, 498)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Bottom bar whose six callbacks are cached in a fixed order of remembered slots.
            // Reordering these blocks would shift which cached value each slot returns.
            4 -> {
                val thirdActionState = this.slot0 as MutableState<*>
                val fourthActionState = this.slot1 as MutableState<*>
                val fifthActionState = this.slot2 as MutableState<*>
                val trailingActionState = this.slot3 as MutableState<*>
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 17 != 16, flags and 1)) {
                    // The first two actions capture no state, so each is created once and then
                    // reused.
                    var firstAction = composer.rememberedValue()
                    if (firstAction === empty) {
                        firstAction = `FolderListScreen$$ExternalSyntheticLambda1`(18)
                        composer.updateRememberedValue(firstAction)
                    }
                    var secondAction = composer.rememberedValue()
                    if (secondAction === empty) {
                        secondAction = `FolderListScreen$$ExternalSyntheticLambda1`(19)
                        composer.updateRememberedValue(secondAction)
                    }
                    // The third to fifth actions are each rebuilt when their own state holder
                    // changes.
                    val thirdChanged = composer.changed(thirdActionState)
                    var thirdAction = composer.rememberedValue()
                    if (thirdChanged || thirdAction === empty) {
                        thirdAction = `FolderListScreen$$ExternalSyntheticLambda72`(thirdActionState, 13)
                        composer.updateRememberedValue(thirdAction)
                    }
                    val fourthChanged = composer.changed(fourthActionState)
                    var fourthAction = composer.rememberedValue()
                    if (fourthChanged || fourthAction === empty) {
                        fourthAction = `FolderListScreen$$ExternalSyntheticLambda72`(fourthActionState, 14)
                        composer.updateRememberedValue(fourthAction)
                    }
                    val fifthChanged = composer.changed(fifthActionState)
                    var fifthAction = composer.rememberedValue()
                    if (fifthChanged || fifthAction === empty) {
                        fifthAction = `FolderListScreen$$ExternalSyntheticLambda72`(fifthActionState, 15)
                        composer.updateRememberedValue(fifthAction)
                    }
                    // The trailing action is remembered without a key. It is built once and keeps
                    // the state holder it captured on first composition.
                    var trailingAction = composer.rememberedValue()
                    if (trailingAction === empty) {
                        trailingAction = `FolderListScreen$$ExternalSyntheticLambda72`(trailingActionState, 16)
                        composer.updateRememberedValue(trailingAction)
                    }
                    BrowserTopBarKt.BrowserBottomBar(firstAction as Function0<Unit>, secondAction as Function0<Unit>, thirdAction as Function0<Unit>, fourthAction as Function0<Unit>, fifthAction as Function0<Unit>, null, false, false, false, false, true, trailingAction as Function0<Unit>, composer, 113246646, 432, 1600)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Aspect-ratio chips followed by a custom chip. Here the ratios come from slot1, the
            // current ratio from slot2 and the custom flag from slot0.
            5 -> {
                val ratios = this.slot1 as List<AspectRatio>
                val currentRatio = this.slot2 as Double
                val onSelect = this.slot3 as Function1<*, *>
                val customSelected = this.slot0 as MutableState<Boolean>
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 17 != 16, flags and 1)) {
                    // The loop runs inside its own replace group, so a change in the list's length
                    // does not shift the remembered slot used by the custom chip after it.
                    composer.startReplaceGroup(-1374416702)
                    for (ratio in ratios as Iterable<AspectRatio>) {
                        var difference = currentRatio - ratio.ratio
                        if (difference < 0.0) {
                            difference = -difference
                        }
                        // Selection uses a tolerance instead of exact equality because ratios are
                        // doubles. For example, a current ratio of 1.7778 against 16/9 differs by
                        // about 0.00002 and is selected, while 1.7 differs by about 0.078 and is
                        // not.
                        val selected = difference < 0.01
                        // Each chip's click handler is rebuilt when onSelect or that ratio changes
                        // by equality.
                        val changed = composer.changed(onSelect) or composer.changed(ratio)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === empty) {
                            onClick = `AspectRatioSheetKt$$ExternalSyntheticLambda5`(onSelect, ratio, 2)
                            composer.updateRememberedValue(onClick)
                        }
                        ChipKt.InputChip(selected, onClick as Function0<Unit>, Expect_jvmKt.rememberComposableLambda(1725568091, `AspectRatioSheetKt$$ExternalSyntheticLambda6`(ratio, 1), composer), null, false, null, null, null, null, null, null, null, composer, 196992, 32728)
                    }
                    composer.end(false)
                    // The custom chip shows customSelected. Its click handler is created once and
                    // holds that state holder.
                    val isCustomSelected = customSelected.value
                    var onCustomClick = composer.rememberedValue()
                    if (onCustomClick === empty) {
                        onCustomClick = `AdvancedPreferencesScreen$$ExternalSyntheticLambda11`(customSelected, 6)
                        composer.updateRememberedValue(onCustomClick)
                    }
                    ChipKt.InputChip(isCustomSelected, onCustomClick as Function0<Unit>, ChaptersSheetKt.`_lambda$_658095849`, null, false, null, null, null, null, null, null, null, composer, 197040, 32728)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Aspect-ratio chips with a trailing icon on each chip. Unlike branch 5, the ratios
            // come from slot0, and there is no custom chip and no wrapping group.
            6 -> {
                val ratios = this.slot0 as ArrayList<AspectRatio>
                val currentRatio = this.slot1 as Double
                val onSelect = this.slot2 as Function1<*, *>
                val onIconClick = this.slot3 as Function1<*, *>
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 17 != 16, flags and 1)) {
                    for (ratio in ratios) {
                        var difference = currentRatio - ratio.ratio
                        if (difference < 0.0) {
                            difference = -difference
                        }
                        val selected = difference < 0.01
                        val changed = composer.changed(onSelect) or composer.changed(ratio)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === empty) {
                            onClick = `AspectRatioSheetKt$$ExternalSyntheticLambda5`(onSelect, ratio, 0)
                            composer.updateRememberedValue(onClick)
                        }
                        // Each chip gets trailing content built from onIconClick and its ratio,
                        // alongside the same 0.01 tolerance selection and label as branch 5.
                        ChipKt.InputChip(selected, onClick as Function0<Unit>, Expect_jvmKt.rememberComposableLambda(1254383968, `AspectRatioSheetKt$$ExternalSyntheticLambda6`(ratio, 0), composer), null, false, Expect_jvmKt.rememberComposableLambda(-1392943451, `YouScreen$$ExternalSyntheticLambda19`(17, onIconClick, ratio), composer), null, null, null, null, null, null, composer, 12779904, 32600)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // One subtitle list entry: a track row, a section header or a divider, chosen by the
            // item's type.
            7 -> {
                val isTrackSelected = this.slot0 as Function1<Any?, Any?>
                val highlightedId = this.slot1 as Int?
                val onTrackClick = this.slot2 as Function1<*, *>
                val onTrackSecondaryClick = this.slot3 as Function1<*, *>
                val item = p0 as SubtitleItem
                val composer = p1 as GapComposer
                var flags = p2 as Int
                if (flags and 6 == 0) {
                    // Bit 8 picks an identity comparison over equality when probing whether the
                    // item changed.
                    val itemChanged = if (flags and 8 == 0) composer.changed(item) else composer.changedInstance(item)
                    flags = flags or (if (itemChanged) 4 else 2)
                }
                if (composer.shouldExecute(flags and 19 != 18, flags and 1)) {
                    if (item is SubtitleItem.Track) {
                        composer.startReplaceGroup(813943948)
                        val node = item.node
                        // Selection comes from the isTrackSelected callback. A track is
                        // highlighted only if highlightedId is set and equals its id; for example,
                        // highlightedId null never highlights anything.
                        val selected = isTrackSelected.invoke(node.id) as Boolean
                        val id = node.id
                        val highlighted = highlightedId != null && id == highlightedId
                        // Only an exact true marks the track as external.
                        val external = node.external == true
                        // Both click handlers are keyed on their own callback and on the node
                        // instance.
                        val clickChanged = composer.changed(onTrackClick) or composer.changedInstance(node)
                        var onClick = composer.rememberedValue()
                        if (clickChanged || onClick === empty) {
                            onClick = `AudioTracksSheetKt$$ExternalSyntheticLambda13`(onTrackClick, node, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        val secondaryChanged = composer.changed(onTrackSecondaryClick) or composer.changedInstance(node)
                        var onSecondaryClick = composer.rememberedValue()
                        if (secondaryChanged || onSecondaryClick === empty) {
                            onSecondaryClick = `AudioTracksSheetKt$$ExternalSyntheticLambda13`(onTrackSecondaryClick, node, 2)
                            composer.updateRememberedValue(onSecondaryClick)
                        }
                        ChaptersSheetKt.SubtitleTrackRow(node, selected, highlighted, external, onClick as Function0<Unit>, onSecondaryClick as Function0<Unit>, null, composer, 8)
                        composer.end(false)
                    } else if (item is SubtitleItem.Header) {
                        composer.startReplaceGroup(814375685)
                        val fillMaxWidth = SizeKt.fillMaxWidth(companion, 1.0f)
                        val localSpacing = SpacingKt.LocalSpacing
                        composer.consume(localSpacing) as Spacing
                        composer.consume(localSpacing) as Spacing
                        val headerModifier = OffsetKt.padding_VpY3zN4(fillMaxWidth, 16.0f, 4.0f)
                        val rowMeasurePolicy = RowKt.rowMeasurePolicy(OffsetKt.SpaceBetween, Alignment.Companion.CenterVertically, composer, 54)
                        val hashCode = composer.compositeKeyHashCode.hashCode()
                        val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                        val materialized = ZIndexModifierKt.materializeModifier(composer, headerModifier)
                        val constructor = ComposeUiNode.Companion.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, rowMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                        Updater.set_impl(composer, currentCompositionLocalScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                        Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                        Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                        Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                        val title = item.title
                        val localMaterialTheme = MaterialThemeKt._localMaterialTheme
                        val labelLarge = (composer.consume(localMaterialTheme) as MaterialTheme.Values).typography.labelLarge
                        TextKt.Text_Nvy7gAk(title, null, (composer.consume(localMaterialTheme) as MaterialTheme.Values).colorScheme.primary, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelLarge, composer, 1572864, 0, 131002)
                        // end(true) closes the row node, then end(false) closes the header's
                        // replace group.
                        composer.end(true)
                        composer.end(false)
                    } else {
                        // An item that is not a track, header or divider closes its group and then
                        // throws NoWhenBranchMatchedException.
                        if (item != SubtitleItem.Divider) {
                            composer.startReplaceGroup(1827371091)
                            composer.end(false)
                            throw NoWhenBranchMatchedException()
                        }
                        composer.startReplaceGroup(815012735)
                        val localSpacing = SpacingKt.LocalSpacing
                        composer.consume(localSpacing) as Spacing
                        composer.consume(localSpacing) as Spacing
                        // The divider is inset by 16 and 12 dp and drawn in outlineVariant at half
                        // alpha.
                        CardKt.HorizontalDivider_9IZ8Weo(OffsetKt.padding_VpY3zN4(companion, 16.0f, 12.0f), 0.0f, Color.`copy_wmQWz5c$default`(0.5f, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outlineVariant), composer, 0, 2)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Quality button: shows the chosen quality's short label, or the localized auto text
            // when none is available.
            8 -> {
                val quality = this.slot0 as VideoQuality?
                val preferences = this.slot1 as YtdlPreferences?
                val context = this.slot3 as Context?
                val onDismiss = this.slot2 as Function0<Unit>?
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 17 != 16, flags and 1)) {
                    // A null quality, or one whose getShortLabel returns null, falls back to the
                    // auto string resource, inside its own replace group.
                    var shortLabel: String? = quality?.getShortLabel()
                    if (shortLabel == null) {
                        composer.startReplaceGroup(1787671797)
                        shortLabel = Dimension.stringResource(R.string.video_quality_auto, composer)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1787670867)
                        composer.end(false)
                    }
                    // The click handler captures all five values, including the resolved label,
                    // and is rebuilt when any of them changes.
                    val changed = composer.changedInstance(quality) or composer.changedInstance(preferences) or
                        composer.changedInstance(context) or composer.changed(shortLabel) or composer.changed(onDismiss)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = `YouScreen$$ExternalSyntheticLambda12`(quality, preferences, context, shortLabel, onDismiss, 8, false)
                        composer.updateRememberedValue(onClick)
                    }
                    // Full-width button with 8 dp top and 4 dp bottom padding and 14 dp rounded
                    // corners. Its content is a remembered composable built from the resolved
                    // label.
                    CardKt.Button(
                        onClick as Function0<Unit>,
                        OffsetKt.`padding_qDBjuR0$default`(SizeKt.fillMaxWidth(companion, 1.0f), 0.0f, 8.0f, 0.0f, 4.0f, 5),
                        false,
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(14.0f),
                        null,
                        null,
                        null,
                        null,
                        Expect_jvmKt.rememberComposableLambda(1310410746, `SheetDefaultsKt$$ExternalSyntheticLambda0`(shortLabel, 4), composer),
                        composer,
                        805306416,
                        500
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Ids 9 and 10 delegate to the helpers above, passing the receiver, composer and flags
            // through unchanged.
            9 -> {
                return controlLayoutEditorContent(p0, p1 as GapComposer, p2 as Int)
            }
            10 -> {
                return customButtonContent(p0, p1 as GapComposer, p2 as Int)
            }
            else -> {
                // Settings search pane inside a full-size box. It shows one of three states: a
                // hint for a blank query, a message when there are no results, or the result list.
                val results = this.slot1 as List<*>
                val softwareKeyboardController = this.slot2 as SoftwareKeyboardController?
                val navBackStack = this.slot3 as NavBackStack<*>
                val query = this.slot0 as State<TextFieldValue>
                val modifier = p0 as Modifier
                val composer = p1 as GapComposer
                var flags = p2 as Int
                val top = OffsetKt.Top
                val centerHorizontally = Alignment.Companion.CenterHorizontally
                val center = Alignment.Companion.Center
                // Same modifier change probe as the other receiver branches.
                if (flags and 6 == 0) {
                    flags = flags or (if (composer.changed(modifier)) 4 else 2)
                }
                if (composer.shouldExecute(flags and 19 != 18, flags and 1)) {
                    val fillMaxSize = SizeKt.FillWholeMaxSize
                    // The caller's modifier is extended so the box fills the whole available size.
                    val boxModifier = modifier.then(fillMaxSize)
                    val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, boxModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(composer, boxMeasurePolicy, setMeasurePolicy)
                    val setResolvedCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(composer, currentCompositionLocalScope, setResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.init_impl(composer, hashCode, setCompositeKeyHash)
                    val applyOnDeactivatedNodeAssertion = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, applyOnDeactivatedNodeAssertion)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(composer, materialized, setModifier)
                    // A blank or whitespace-only query shows the hint even if results is
                    // non-empty, so the no-results test below is reached only for a real query.
                    if (query.value.annotatedString.text.isBlank()) {
                        composer.startReplaceGroup(740167142)
                        // Hint layout: a full-size box centring a column with a 64 dp search icon
                        // in half-alpha outline color, a 16 dp gap and the hint text in bodyLarge.
                        val boxMeasurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(center, false)
                        val hashCode2 = composer.compositeKeyHashCode.hashCode()
                        val currentCompositionLocalScope2 = composer.currentCompositionLocalScope()
                        val materialized2 = ZIndexModifierKt.materializeModifier(composer, fillMaxSize)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, boxMeasurePolicy2, setMeasurePolicy)
                        Updater.set_impl(composer, currentCompositionLocalScope2, setResolvedCompositionLocals)
                        Updater.init_impl(composer, hashCode2, setCompositeKeyHash)
                        Updater.reconcile_impl(composer, applyOnDeactivatedNodeAssertion)
                        Updater.set_impl(composer, materialized2, setModifier)
                        val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 48)
                        val hashCode3 = composer.compositeKeyHashCode.hashCode()
                        val currentCompositionLocalScope3 = composer.currentCompositionLocalScope()
                        val materialized3 = ZIndexModifierKt.materializeModifier(composer, companion)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, columnMeasurePolicy, setMeasurePolicy)
                        Updater.set_impl(composer, currentCompositionLocalScope3, setResolvedCompositionLocals)
                        Updater.init_impl(composer, hashCode3, setCompositeKeyHash)
                        Updater.reconcile_impl(composer, applyOnDeactivatedNodeAssertion)
                        Updater.set_impl(composer, materialized3, setModifier)
                        val search = LazyDslKt.getSearch()
                        val size = SizeKt.size_3ABfNKs(companion, 64.0f)
                        val localMaterialTheme = MaterialThemeKt._localMaterialTheme
                        IconKt.Icon_ww6aTOc_2(search, null, size, Color.`copy_wmQWz5c$default`(0.5f, (composer.consume(localMaterialTheme) as MaterialTheme.Values).colorScheme.outline), composer, 432, 0)
                        OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 16.0f))
                        val hint = Dimension.stringResource(R.string.settings_search_hint, composer)
                        val bodyLarge = (composer.consume(localMaterialTheme) as MaterialTheme.Values).typography.bodyLarge
                        TextKt.Text_Nvy7gAk(hint, null, (composer.consume(localMaterialTheme) as MaterialTheme.Values).colorScheme.outline, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyLarge, composer, 0, 0, 131066)
                        // Closes the column, then the centring box, then the replace group, in the
                        // reverse of the order they were opened.
                        composer.end(true)
                        composer.end(true)
                        composer.end(false)
                    } else if (results.isEmpty()) {
                        // A non-blank query with no results shows the same centred layout, with a
                        // settings icon and the no-results text instead.
                        composer.startReplaceGroup(741287730)
                        val boxMeasurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(center, false)
                        val hashCode2 = composer.compositeKeyHashCode.hashCode()
                        val currentCompositionLocalScope2 = composer.currentCompositionLocalScope()
                        val materialized2 = ZIndexModifierKt.materializeModifier(composer, fillMaxSize)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, boxMeasurePolicy2, setMeasurePolicy)
                        Updater.set_impl(composer, currentCompositionLocalScope2, setResolvedCompositionLocals)
                        Updater.init_impl(composer, hashCode2, setCompositeKeyHash)
                        Updater.reconcile_impl(composer, applyOnDeactivatedNodeAssertion)
                        Updater.set_impl(composer, materialized2, setModifier)
                        val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 48)
                        val hashCode3 = composer.compositeKeyHashCode.hashCode()
                        val currentCompositionLocalScope3 = composer.currentCompositionLocalScope()
                        val materialized3 = ZIndexModifierKt.materializeModifier(composer, companion)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, columnMeasurePolicy, setMeasurePolicy)
                        Updater.set_impl(composer, currentCompositionLocalScope3, setResolvedCompositionLocals)
                        Updater.init_impl(composer, hashCode3, setCompositeKeyHash)
                        Updater.reconcile_impl(composer, applyOnDeactivatedNodeAssertion)
                        Updater.set_impl(composer, materialized3, setModifier)
                        val settings = ParcelUtils.getSettings()
                        val size = SizeKt.size_3ABfNKs(companion, 64.0f)
                        val localMaterialTheme = MaterialThemeKt._localMaterialTheme
                        IconKt.Icon_ww6aTOc_2(settings, null, size, Color.`copy_wmQWz5c$default`(0.5f, (composer.consume(localMaterialTheme) as MaterialTheme.Values).colorScheme.outline), composer, 432, 0)
                        OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 16.0f))
                        val noResults = Dimension.stringResource(R.string.settings_search_no_results, composer)
                        val bodyLarge = (composer.consume(localMaterialTheme) as MaterialTheme.Values).typography.bodyLarge
                        TextKt.Text_Nvy7gAk(noResults, null, (composer.consume(localMaterialTheme) as MaterialTheme.Values).colorScheme.outline, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyLarge, composer, 0, 0, 131066)
                        composer.end(true)
                        composer.end(true)
                        composer.end(false)
                    } else {
                        // The result list fills the box. Its content padding adds 16 dp to
                        // LocalNavigationBarHeight, so a 48 dp height becomes 64 dp.
                        composer.startReplaceGroup(742373505)
                        val navigationBarHeight = composer.consume(MainScreenKt.LocalNavigationBarHeight) as Dp
                        val contentPadding = OffsetKt.`PaddingValues_a9UjIt4$default`(
                            0.0f,
                            0.0f,
                            navigationBarHeight.value + 16.0f,
                            7
                        )
                        // The item builder is rebuilt when the results list or back stack instance
                        // changes, or when the keyboard controller changes.
                        val changed = composer.changedInstance(results) or composer.changed(softwareKeyboardController) or
                            composer.changedInstance(navBackStack)
                        var content = composer.rememberedValue()
                        if (changed || content === empty) {
                            content = `PlayerSheetsKt$$ExternalSyntheticLambda9`(results, softwareKeyboardController, navBackStack, 7)
                            composer.updateRememberedValue(content)
                        }
                        LazyDslKt.LazyColumn(fillMaxSize, null, contentPadding, null, null, null, false, null, content as Function1<Any?, Unit>, composer, 6, 506)
                        composer.end(false)
                    }
                    // Closes the outer box node, which is shared by all three states.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
