/*
 * Draws one of two parts of the You screen as a composable lambda that takes a receiver, a
 * composer and a changed mask. The nine shared fields hold different objects depending on which
 * constructor built the instance, and invoke casts them back according to lambdaKind, so a field
 * read in the wrong branch fails with a ClassCastException. Kind 0 reads the settings, enablement,
 * history and layout states and shows an empty card, a chunked grid of recent items or a lazy row.
 * The other kind lays out a scrollable tab row over a horizontal pager whose pages are built by
 * MoreSheetKtPagerLambda. Every group or node each branch opens on the composer is closed in that
 * same branch.
 */
package xyz.jalvator.rex.ui.browser.you

import android.content.Context

import androidx.compose.animation.CrossfadeKt
import androidx.compose.animation.core.ArcSplineKt
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.`MenuKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.ScrimKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation3.runtime.NavBackStack
import androidx.versionedparcelable.ParcelUtils

import coil.size.Dimension

import kotlinx.coroutines.CoroutineScope

import org.koin.android.ext.koin.`KoinExtKt$$ExternalSyntheticLambda0`

import xyz.jalvator.rex.preferences.MediaLayoutMode
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedItem
import xyz.jalvator.rex.ui.icons.RexIconKtStateLambda
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.controls.components.sheets.ChaptersSheetKt
import xyz.jalvator.rex.ui.player.controls.components.sheets.MoreSheetKtPagerLambda
import xyz.jalvator.rex.ui.theme.Spacing
import xyz.jalvator.rex.ui.theme.SpacingKt

/**
 * Composable content lambda of the You screen. [lambdaKind] 0 draws the recently played shelf,
 * any other value draws the tab row with its pager.
 */
class YouScreenLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Chooses the branch of invoke and so how every Any? field below is cast back: the pager
     * constructor sets 1 and the state constructor sets 0, and invoke treats any value other than
     * 0 as the pager layout.
     */
    @JvmField val lambdaKind: Int
    /**
     * Holds the UiSettings state for kind 0 and the pager state for kind 1; invoke casts it to
     * State or PagerState to match.
     */
    @JvmField val settingsOrPager: Any?
    @JvmField val contextOrAction: Any?
    @JvmField val backStackOrCallback: Any?
    @JvmField val enabledOrTabs: Any?
    @JvmField val historyOrScope: Any?
    @JvmField val layoutModeOrViewModel: Any?
    @JvmField val columnCount: Int
    /**
     * For kind 0 this is a MutableState captured by a remembered RexIconKtStateLambda and handed
     * to each shelf item; for kind 1 it is the second Function0 passed on to
     * MoreSheetKtPagerLambda.
     */
    @JvmField val firstStateOrAction: Any?
    @JvmField val secondStateOrCallback: Any?

    constructor(
        state: DefaultPagerState,
        tabs: List<*>,
        scope: CoroutineScope,
        viewModel: PlayerViewModel,
        action: Function0<*>,
        callback: Function1<*, *>,
        secondAction: Function0<*>,
        columns: Int,
        secondCallback: Function1<*, *>,
    ) {
        // The pairing of arguments to fields is not one to one by name: action goes to
        // contextOrAction, callback to backStackOrCallback, secondAction to firstStateOrAction and
        // secondCallback to secondStateOrCallback. The else branch of invoke reads them back in
        // exactly this pairing, so changing one side means changing both.
        this.lambdaKind = 1
        this.settingsOrPager = state
        this.enabledOrTabs = tabs
        this.historyOrScope = scope
        this.layoutModeOrViewModel = viewModel
        this.contextOrAction = action
        this.backStackOrCallback = callback
        this.firstStateOrAction = secondAction
        this.columnCount = columns
        this.secondStateOrCallback = secondCallback
    }

    /**
     * Builds the recently played shelf. columns is used only in GRID mode, as the chunk size for
     * rows. Kotlin's chunked rejects a size of zero or less, so a grid with at least one history
     * item needs columns of 1 or more.
     */
    constructor(
        settingsState: State<*>,
        context: Context,
        backStack: NavBackStack,
        enabledState: State<*>,
        historyState: State<*>,
        layoutModeState: State<*>,
        columns: Int,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
    ) {
        this.lambdaKind = 0
        this.settingsOrPager = settingsState
        this.contextOrAction = context
        this.backStackOrCallback = backStack
        this.enabledOrTabs = enabledState
        this.historyOrScope = historyState
        this.layoutModeOrViewModel = layoutModeState
        this.columnCount = columns
        this.firstStateOrAction = firstState
        this.secondStateOrCallback = secondState
    }

    /**
     * The casts below cannot be checked at run time because of generic erasure; they hold only
     * because each constructor stores fixed types in fixed fields.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val unit = Unit
        val companion = Modifier.Companion
        when (lambdaKind) {
            0 -> {
                val state = settingsOrPager as State<*>
                val context = contextOrAction as Context
                val navBackStack = backStackOrCallback as NavBackStack
                val enabledState = enabledOrTabs as State<*>
                val historyState = historyOrScope as State<*>
                val layoutModeState = layoutModeOrViewModel as State<*>
                val mutableState = firstStateOrAction as MutableState<*>
                val mutableState2 = secondStateOrCallback as MutableState<*>
                val gapComposer = composerArg as GapComposer
                val changed = changedArg as Int
                // The body runs only when the composer's shouldExecute check passes for the low
                // bits of the changed mask; otherwise skipToGroupEnd keeps the output of the
                // previous composition.
                if (gapComposer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The enabled value is cast straight to Boolean, so the state must never hold
                    // null. When it is false, the disabled card is shown and history is not read
                    // at all.
                    if (!(enabledState.value as Boolean)) {
                        // Each branch opens a replace group with its own key so the composer can
                        // tell the branches apart when the shown branch switches; every such start
                        // is paired with end(false).
                        gapComposer.startReplaceGroup(-629103080)
                        YouScreen.ShelfEmptyCard(
                            LazyDslKt.getHistory(),
                            Dimension.stringResource(R.string.recently_played_disabled_title, gapComposer),
                            Dimension.stringResource(R.string.recently_played_disabled_message, gapComposer),
                            null,
                            gapComposer,
                            24576
                        )
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(-628686068)
                        // Trims history to at most 15 entries and remembers the result,
                        // recomputing only when the list changes or on first composition. For
                        // example, a history of 40 items keeps the first 15, while a history of 3
                        // keeps all 3.
                        val historyChanged = gapComposer.changed(historyState.value as List<*>)
                        var rememberedValue = gapComposer.rememberedValue()
                        val empty = Composer.Companion.Empty
                        if (historyChanged || rememberedValue === empty) {
                            rememberedValue = (historyState.value as List<*>).take(15)
                            gapComposer.updateRememberedValue(rememberedValue)
                        }
                        val list = rememberedValue as List<RecentlyPlayedItem>
                        // An empty list after trimming shows a second empty card whose strings say
                        // there are no recent videos, not that the feature is off.
                        if (list.isEmpty()) {
                            gapComposer.startReplaceGroup(-628480848)
                            YouScreen.ShelfEmptyCard(
                                LazyDslKt.getHistory(),
                                Dimension.stringResource(R.string.no_recently_played_videos, gapComposer),
                                Dimension.stringResource(R.string.no_recently_played_videos_message, gapComposer),
                                null,
                                gapComposer,
                                24576
                            )
                            gapComposer.end(false)
                        } else if ((layoutModeState.value as MediaLayoutMode) == MediaLayoutMode.GRID) {
                            gapComposer.startReplaceGroup(-628076081)
                            // The grid is a plain Column rather than a lazy list, so all rows, at
                            // most 15 items in total, are composed at once.
                            val columnModifier = OffsetKt.`padding_VpY3zN4$default`(
                                8.0f, 0.0f, 2, SizeKt.fillMaxWidth(companion, 1.0f)
                            )
                            // Rows are spaced 3 apart vertically; each row below uses the same 3
                            // spacing horizontally, so gaps match in both directions.
                            val columnPolicy = ColumnKt.columnMeasurePolicy(
                                Arrangement.SpacedAligned(3.0f, true, `ScrollState$$ExternalSyntheticLambda3`(2)),
                                Alignment.Companion.Start,
                                gapComposer,
                                6
                            )
                            val compositeKeyHash = gapComposer.compositeKeyHashCode.hashCode()
                            val localMap = gapComposer.currentCompositionLocalScope()
                            val materializedColumn = ZIndexModifierKt.materializeModifier(gapComposer, columnModifier)
                            val columnConstructor = ComposeUiNode.Companion.Constructor
                            // Emits the Column node: a new node is created on first insertion and
                            // the existing one is reused otherwise, then the measure policy,
                            // composition locals, key hash and modifier are applied through
                            // Updater. This node stays open until after the row loop.
                            gapComposer.startReusableNode()
                            if (gapComposer.inserting) {
                                gapComposer.createNode(columnConstructor)
                            } else {
                                gapComposer.useNode()
                            }
                            Updater.set_impl(gapComposer, columnPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                            Updater.set_impl(gapComposer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                            Updater.init_impl(gapComposer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                            Updater.reconcile_impl(gapComposer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                            Updater.set_impl(gapComposer, materializedColumn, ComposeUiNode.Companion.SetModifier)
                            gapComposer.startReplaceGroup(-2015260846)
                            // Worked example: 15 items with columnCount 4 give chunks of 4, 4, 4
                            // and 3, so four rows are drawn.
                            val columns = columnCount
                            // One row per chunk; short rows are filled with weighted spacers.
                            for (chunk in list.chunked(columns)) {
                                val rowModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                                val rowPolicy = RowKt.rowMeasurePolicy(
                                    Arrangement.SpacedAligned(3.0f, true, `ScrollState$$ExternalSyntheticLambda3`(2)),
                                    Alignment.Companion.Top,
                                    gapComposer,
                                    6
                                )
                                val compositeKeyHash2 = gapComposer.compositeKeyHashCode.hashCode()
                                val localMap2 = gapComposer.currentCompositionLocalScope()
                                val materializedRow = ZIndexModifierKt.materializeModifier(gapComposer, rowModifier)
                                val rowConstructor = ComposeUiNode.Companion.Constructor
                                // Emits one Row node per chunk by the same create-or-reuse
                                // sequence as the Column; it is closed by end(true) after the
                                // padding spacers.
                                gapComposer.startReusableNode()
                                if (gapComposer.inserting) {
                                    gapComposer.createNode(rowConstructor)
                                } else {
                                    gapComposer.useNode()
                                }
                                Updater.set_impl(gapComposer, rowPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                                Updater.set_impl(gapComposer, localMap2, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                                Updater.init_impl(gapComposer, compositeKeyHash2, ComposeUiNode.Companion.SetCompositeKeyHash)
                                Updater.reconcile_impl(gapComposer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                                Updater.set_impl(gapComposer, materializedRow, ComposeUiNode.Companion.SetModifier)
                                gapComposer.startReplaceGroup(1584274922)
                                // Each item sits in a Box with weight 1 and fill, so the cells in
                                // a row split its width evenly whether the row is full or padded.
                                for (item in chunk) {
                                    if (!(1.0f > 0.0)) {
                                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                                    }
                                    val weightElement = LayoutWeightElement(
                                        if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true
                                    )
                                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                                    val compositeKeyHash3 = gapComposer.compositeKeyHashCode.hashCode()
                                    val localMap3 = gapComposer.currentCompositionLocalScope()
                                    val materializedBox = ZIndexModifierKt.materializeModifier(gapComposer, weightElement)
                                    val boxConstructor = ComposeUiNode.Companion.Constructor
                                    gapComposer.startReusableNode()
                                    if (gapComposer.inserting) {
                                        gapComposer.createNode(boxConstructor)
                                    } else {
                                        gapComposer.useNode()
                                    }
                                    Updater.set_impl(gapComposer, boxPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                                    Updater.set_impl(gapComposer, localMap3, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                                    Updater.init_impl(gapComposer, compositeKeyHash3, ComposeUiNode.Companion.SetCompositeKeyHash)
                                    Updater.reconcile_impl(gapComposer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                                    Updater.set_impl(gapComposer, materializedBox, ComposeUiNode.Companion.SetModifier)
                                    val youScreen = YouScreen
                                    // Both flags are read from the current settings on every item,
                                    // so toggling thumbnails or extensions recomposes the grid
                                    // with the new values.
                                    val showVideoThumbnails = (state.value as UiSettings).showVideoThumbnails
                                    val showFileExtension = (state.value as UiSettings).showFileExtension
                                    // The context callback is remembered and rebuilt only when the
                                    // Context instance changes.
                                    val contextChanged = gapComposer.changedInstance(context)
                                    var rememberedValue3 = gapComposer.rememberedValue()
                                    if (contextChanged || rememberedValue3 === empty) {
                                        rememberedValue3 = `KoinExtKt$$ExternalSyntheticLambda0`(context, 9)
                                        gapComposer.updateRememberedValue(rememberedValue3)
                                    }
                                    val contextCallback = rememberedValue3 as Function1<*, *>
                                    // Remembered without a key, so this callback stays bound to
                                    // the MutableState seen when the slot was first filled.
                                    var rememberedValue4 = gapComposer.rememberedValue()
                                    if (rememberedValue4 === empty) {
                                        rememberedValue4 = RexIconKtStateLambda(mutableState, 2)
                                        gapComposer.updateRememberedValue(rememberedValue4)
                                    }
                                    val firstStateCallback = rememberedValue4 as Function1<*, *>
                                    // The back stack callback is rebuilt only when a different
                                    // NavBackStack instance is passed in.
                                    val backStackChanged = gapComposer.changedInstance(navBackStack)
                                    var rememberedValue5 = gapComposer.rememberedValue()
                                    if (backStackChanged || rememberedValue5 === empty) {
                                        rememberedValue5 = YouScreenBackStackLambda(navBackStack, 0)
                                        gapComposer.updateRememberedValue(rememberedValue5)
                                    }
                                    val backStackCallback = rememberedValue5 as Function1<*, *>
                                    // Like the earlier state callback, this one has no key and
                                    // keeps the second MutableState from first composition.
                                    var rememberedValue6 = gapComposer.rememberedValue()
                                    if (rememberedValue6 === empty) {
                                        rememberedValue6 = RexIconKtStateLambda(mutableState2, 3)
                                        gapComposer.updateRememberedValue(rememberedValue6)
                                    }
                                    // Remembered values are matched to slots by position, so the
                                    // order of the four remember steps above must not change or
                                    // remove one, or later recompositions read the wrong slot.
                                    youScreen.RecentShelfItem(
                                        item,
                                        showVideoThumbnails,
                                        showFileExtension,
                                        contextCallback,
                                        firstStateCallback,
                                        backStackCallback,
                                        rememberedValue6 as Function1<*, *>,
                                        SizeKt.fillMaxWidth(companion, 1.0f),
                                        gapComposer,
                                        114843656
                                    )
                                    // Closes the Box node opened for this item.
                                    gapComposer.end(true)
                                }
                                // Closes the replace group that wraps the item loop of this row.
                                gapComposer.end(false)
                                // Counts the empty cells in a short row; with columns 4 and a last
                                // chunk of 3, missing is 1 and one weighted spacer fills the
                                // fourth cell. Full rows get 0 spacers.
                                val missing = columns - chunk.size
                                gapComposer.startReplaceGroup(1584307628)
                                for (index in 0 until missing) {
                                    if (!(1.0f > 0.0)) {
                                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                                    }
                                    // Spacers carry the same weight 1 as item boxes, so a padded
                                    // cell takes exactly one item's width.
                                    OffsetKt.Spacer(
                                        gapComposer,
                                        LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                                    )
                                }
                                gapComposer.end(false)
                                // Closes this row's Row node; the replace group for the spacers
                                // was closed just before.
                                gapComposer.end(true)
                            }
                            `Key$$ExternalSyntheticOutline0`.m(gapComposer, false, true, false)
                        } else {
                            gapComposer.startReplaceGroup(-626104419)
                            // Non-grid modes use a horizontally scrolling lazy row with 8 of
                            // content padding and the same 3 spacing between items.
                            val contentPadding = OffsetKt.`PaddingValues_YgX7TsA$default`(8.0f, 0.0f, 2)
                            val horizontalArrangement = Arrangement.SpacedAligned(
                                3.0f, true, `ScrollState$$ExternalSyntheticLambda3`(2)
                            )
                            // Uses non-short-circuit or so that every changed call runs each time,
                            // since each call consumes its own composer slot; skipping one would
                            // shift the slots read after it.
                            val rowChanged = gapComposer.changedInstance(list) or gapComposer.changed(state) or
                                gapComposer.changedInstance(context) or gapComposer.changedInstance(navBackStack)
                            var rememberedValue7 = gapComposer.rememberedValue()
                            // The row content lambda is rebuilt when the list, settings state,
                            // context or back stack changes. The two MutableStates are not keys,
                            // so they keep the instances captured when it was last rebuilt.
                            if (rowChanged || rememberedValue7 === empty) {
                                rememberedValue7 = YouScreenRecentRowLambda(
                                    list, context, navBackStack, state, mutableState, mutableState2, 0
                                )
                                gapComposer.updateRememberedValue(rememberedValue7)
                            }
                            // LazyRow receives only the padding, arrangement and remembered
                            // content lambda; the null and false arguments take defaults, as
                            // chosen by the trailing mask values.
                            LazyDslKt.LazyRow(
                                null, null, contentPadding, horizontalArrangement, null, null, false, null,
                                rememberedValue7 as Function1<*, *>, gapComposer, 24960, 491
                            )
                            gapComposer.end(false)
                        }
                        // Closes the enabled-branch group opened before the history remember,
                        // after whichever of the three inner branches ran.
                        gapComposer.end(false)
                    }
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                // Pager branch: these casts follow the field pairing set by the first constructor.
                val pagerState = settingsOrPager as PagerState
                val tabs = enabledOrTabs as List<*>
                val scope = historyOrScope as CoroutineScope
                val viewModel = layoutModeOrViewModel as PlayerViewModel
                val action = contextOrAction as Function0<*>
                val callback = backStackOrCallback as Function1<*, *>
                val secondAction = firstStateOrAction as Function0<*>
                val secondCallback = secondStateOrCallback as Function1<*, *>
                val gapComposer = composerArg as GapComposer
                val changed = changedArg as Int
                if (gapComposer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The column animates size changes over a 300 ms tween, so a height difference
                    // between pages is eased rather than jumping.
                    val columnModifier = CrossfadeKt.`animateContentSize$default`(
                        SizeKt.fillMaxWidth(companion, 1.0f),
                        ArcSplineKt.`tween$default`(300, 6, null),
                        2
                    )
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        OffsetKt.Top, Alignment.Companion.Start, gapComposer, 0
                    )
                    val compositeKeyHash = gapComposer.compositeKeyHashCode.hashCode()
                    val localMap = gapComposer.currentCompositionLocalScope()
                    val materializedColumn = ZIndexModifierKt.materializeModifier(gapComposer, columnModifier)
                    val columnConstructor = ComposeUiNode.Companion.Constructor
                    // Emits the outer Column node by the same create-or-reuse and Updater sequence
                    // as in the grid; it is closed by end(true) at the end of this branch.
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(columnConstructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, columnPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(gapComposer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(gapComposer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(gapComposer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(gapComposer, materializedColumn, ComposeUiNode.Companion.SetModifier)
                    // The selected tab index is read from pagerState.currentPage, so the
                    // highlighted tab follows the pager. The row has a transparent container and
                    // uses the theme's primary color, and its tabs come from a remembered lambda
                    // built from tabs, pagerState and scope.
                    ScrimKt.PrimaryScrollableTabRow_cx2KkNY(
                        12.0f,
                        0.0f,
                        pagerState.currentPage,
                        818088960,
                        Color.Transparent,
                        (gapComposer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.primary,
                        null,
                        gapComposer,
                        ChaptersSheetKt.tabRowIndicator,
                        Expect_jvmKt.rememberComposableLambda(
                            1136052492,
                            `MenuKt$$ExternalSyntheticLambda1`(tabs, pagerState, scope, 29),
                            gapComposer
                        ),
                        null,
                        null
                    )
                    val localSpacing = SpacingKt.LocalSpacing
                    gapComposer.consume(localSpacing) as Spacing
                    // Puts 16 of vertical space between the tab row and the pager.
                    OffsetKt.Spacer(gapComposer, SizeKt.height_3ABfNKs(companion, 16.0f))
                    // The pager fills the width with a minimum height of 350, so short pages do
                    // not collapse the section. Each page is built by a remembered
                    // MoreSheetKtPagerLambda that receives the view model, both actions, both
                    // callbacks and columnCount.
                    ParcelUtils.HorizontalPager__8jOkeI(
                        pagerState,
                        SizeKt.`heightIn_VpY3zN4$default`(350.0f, 0.0f, 2, SizeKt.fillMaxWidth(companion, 1.0f)),
                        null,
                        null,
                        1,
                        Alignment.Companion.Top,
                        null,
                        false,
                        null,
                        null,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            79035717,
                            MoreSheetKtPagerLambda(viewModel, action, callback, secondAction, columnCount, secondCallback),
                            gapComposer
                        ),
                        gapComposer,
                        1597488
                    )
                    gapComposer.consume(localSpacing) as Spacing
                    // Adds 16 of trailing space below the pager inside the same Column.
                    OffsetKt.Spacer(gapComposer, SizeKt.height_3ABfNKs(companion, 16.0f))
                    // Closes the Column node, balancing the startReusableNode call made for this
                    // branch.
                    gapComposer.end(true)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
