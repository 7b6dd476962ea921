/*
 * Supplies one Compose content lambda. The caller creates it with a branch id and up to eight
 * captured values, then invokes it with a scope, the composer and the changed flags. Depending on
 * the id it draws one of seven views: a profile header with navigation actions, a web share sheet
 * with status panels, a media info sheet that parses raw info text into sections, a bottom bar, a
 * custom button action, a library roots list with an add card, or the subtitles preferences list.
 * Each constructor decides which slot holds which object, and the branch that runs casts them
 * back, so a constructor and its branch must agree on slot order. Every branch first asks the
 * composer whether it may skip. It then caches click handlers in remembered slots keyed on what
 * they capture, and wraps conditional content in keyed replace groups so the slot table keeps a
 * stable shape across recompositions.
 */
package xyz.jalvator.rex.ui.browser.you

import android.content.Context
import android.os.Build
import androidx.activity.compose.BackHandlerKt
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.`MenuKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpKt
import androidx.navigation3.runtime.NavBackStack
import androidx.room.TransactorKt
import coil.util._Bitmaps
import com.github.pelriren.fsaf.FileManager
import kotlin.coroutines.`CombinedContext$$ExternalSyntheticLambda0`
import kotlin.math.MathKt
import kotlinx.coroutines.CoroutineScope
import okhttp3.Headers
import org.slf4j.event.`Level$EnumUnboxingLocalUtility`
import xyz.jalvator.rex.MainActivityLambda8
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.feature.webshare.WebShareManager
import xyz.jalvator.rex.feature.webshare.WebShareSheetKt
import xyz.jalvator.rex.feature.webshare.WebShareSheetKtLambda11
import xyz.jalvator.rex.feature.webshare.WebShareSheetKtLambda7
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.preferences.SubtitlesPreferences
import xyz.jalvator.rex.presentation.components.SliderItemKt
import xyz.jalvator.rex.presentation.crash.CrashActivityOutline
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.components.BrowserTopBarKt
import xyz.jalvator.rex.ui.browser.search.SearchScreenLambda13
import xyz.jalvator.rex.ui.browser.search.SearchScreenLambda59
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.selection.SelectionState
import xyz.jalvator.rex.ui.browser.sheets.InfoSection
import xyz.jalvator.rex.ui.browser.sheets.MediaInfoSheetKtLambda3
import xyz.jalvator.rex.ui.browser.sheets.PlayLinkSheetKt
import xyz.jalvator.rex.ui.browser.states.EmptyStateKt
import xyz.jalvator.rex.ui.preferences.CodecUtils
import xyz.jalvator.rex.ui.preferences.CustomButtonScreenKtLambda9
import xyz.jalvator.rex.ui.preferences.SubtitlesPreferencesScreenLambda13
import xyz.jalvator.rex.ui.preferences.SubtitlesPreferencesScreenLambda7
import xyz.jalvator.rex.ui.welcome.WelcomeScreenLambda25
import xyz.jalvator.rex.ui.welcome.WelcomeScreenLambda3
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract

// Several composable lambdas share this class; `$id` selects which one runs.
@Suppress("UNCHECKED_CAST")
class YouScreenLambda65 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Picks the branch of invoke. Ids 0, 1 and 2 run inline, and ids 3, 4 and 5 go to the private
     * helpers. Any other value, including the 6 set by the subtitles constructor, falls to the
     * else branch. The captured slots only mean something together with this id.
     */
    val `$id`: Int
    /**
     * First captured object; its type depends on the id. It is a bitmap for 0 and 1, a
     * MutableState for 2, a SelectionManager for 3, a callback for 4, the roots list for 5 and the
     * subtitles preferences for the else branch. Branches cast it without checking, so a mismatch
     * with the constructor fails with ClassCastException during composition.
     */
    val capture0: Any?
    val capture2: Any?
    val capture3: Any?
    val capture1: MutableState<*>
    /**
     * This slot and capture2, capture3, capture5 and capture6 are untyped and reinterpreted per
     * branch. For example, capture4 is a State for branch 0, a String for branch 1 and a Context
     * for branch 2. Every branch reads or forwards capture1 as a MutableState. capture7 is
     * declared as State but cast to MutableState by branches 1 to 5 and to
     * ParcelableSnapshotMutableIntState by the else branch.
     */
    val capture4: Any?
    val capture5: Any?
    val capture6: Any?
    val capture7: State<*>

    /**
     * Builds the subtitles preferences variant. It fixes the id at 6, which no numbered case
     * matches, so invoke takes the else branch. It stores each argument in the slot that branch
     * reads back.
     */
    constructor(
        context: Context,
        launcher: ManagedActivityResultLauncher<*, *>,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        counterState: ParcelableSnapshotMutableIntState,
        fileManager: FileManager,
        preferences: SubtitlesPreferences,
    ) {
        `$id` = 6
        capture0 = preferences
        capture2 = context
        // Argument order and slot numbers differ here: the launcher lands in capture3 and
        // firstState in capture1. This matches the else branch, which casts capture3 to
        // ManagedActivityResultLauncher and forwards capture1 untouched into the list content.
        capture3 = launcher
        capture1 = firstState
        capture4 = secondState
        capture5 = fileManager
        capture6 = thirdState
        // A ParcelableSnapshotMutableIntState is a State, so it fits the State-typed field; the
        // else branch casts it back to the concrete type before handing it on.
        capture7 = counterState
    }

    /**
     * Draws BrowserBottomBar for branch 3. It reads isSingleSelection from the manager in
     * capture0, builds six click handlers and caches each in its own remembered slot. It then
     * passes them, with the flag in the ninth position, alongside a fixed null and four fixed
     * false values.
     */
    private fun invokeSelectionBottomBar(p1: Any?, p2: Any?, p3: Any?): Any? {
        val selectionManager = capture0 as SelectionManager
        val launcher = capture2 as ManagedActivityResultLauncher<*, *>
        val firstState = capture3 as MutableState<*>
        val secondState = capture4 as MutableState<*>
        val thirdState = capture5 as MutableState<*>
        val pendingState = capture6 as MutableState<*>
        val fourthState = capture7 as MutableState<*>
        p1 as AnimatedVisibilityScope
        val composer = p2 as GapComposer
        val changedFlags = p3 as Int
        // changedFlags packs change bits for the parameters. Masking with 0x11 and comparing with
        // 16 asks whether the composer may skip. Traced: flags 16 gives 16 and 0x11 equal to 16,
        // so the first argument is false and skipping is allowed. Flags 17 gives 17, so the body
        // runs. The low bit is passed along as the second argument.
        if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
            val singleSelection = selectionManager.isSingleSelection
            val targetState = capture1
            val firstChanged = composer.changed(targetState) or composer.changedInstance(launcher)
            // rememberedValue reads the next slot in sequence, so the six remember blocks here
            // must keep this order. Moving one, or skipping one conditionally, would hand a
            // handler the slot of another. Composer.Empty means the slot has never been written,
            // which is the case on first composition.
            var onFirstClick = composer.rememberedValue()
            val empty = Composer.Companion.Empty
            if (firstChanged || onFirstClick === empty) {
                // SearchScreenLambda59 variants 6 and 7 take the same three captures and differ
                // only in the id. They are cached in separate slots even though their keys are
                // identical.
                onFirstClick = SearchScreenLambda59(pendingState, targetState, launcher, 6)
                composer.updateRememberedValue(onFirstClick)
            }
            val firstAction = onFirstClick as Function0<Unit>
            // The key is computed again rather than reused, because each changed call consumes its
            // own slot; sharing the first result would shift the slots that follow.
            val secondChanged = composer.changed(targetState) or composer.changedInstance(launcher)
            var onSecondClick = composer.rememberedValue()
            if (secondChanged || onSecondClick === empty) {
                onSecondClick = SearchScreenLambda59(pendingState, targetState, launcher, 7)
                composer.updateRememberedValue(onSecondClick)
            }
            val secondAction = onSecondClick as Function0<Unit>
            // Each of the next three handlers captures a single state and is rebuilt only when
            // composer.changed reports that state object as different. A new value inside the same
            // state object does not rebuild it.
            val firstStateChanged = composer.changed(firstState)
            var onThirdClick = composer.rememberedValue()
            if (firstStateChanged || onThirdClick === empty) {
                onThirdClick = YouScreenLambda2(firstState, 2)
                composer.updateRememberedValue(onThirdClick)
            }
            val thirdAction = onThirdClick as Function0<Unit>
            val secondStateChanged = composer.changed(secondState)
            var onFourthClick = composer.rememberedValue()
            if (secondStateChanged || onFourthClick === empty) {
                onFourthClick = YouScreenLambda2(secondState, 3)
                composer.updateRememberedValue(onFourthClick)
            }
            val fourthAction = onFourthClick as Function0<Unit>
            val thirdStateChanged = composer.changed(thirdState)
            var onFifthClick = composer.rememberedValue()
            if (thirdStateChanged || onFifthClick === empty) {
                onFifthClick = YouScreenLambda2(thirdState, 4)
                composer.updateRememberedValue(onFifthClick)
            }
            val fifthAction = onFifthClick as Function0<Unit>
            // This handler has no key. It is created on first composition, and the stored instance
            // is reused afterwards even if capture7 later holds a different state object.
            var onLastClick = composer.rememberedValue()
            if (onLastClick === empty) {
                onLastClick = YouScreenLambda2(fourthState, 5)
                composer.updateRememberedValue(onLastClick)
            }
            // Arguments in order: the five cached handlers, a null, four flags with
            // singleSelection third among them, the final handler, the composer, and three
            // integers that BrowserBottomBar uses as bit masks for its changed and defaulted
            // parameters.
            BrowserTopBarKt.BrowserBottomBar(firstAction, secondAction, thirdAction, fourthAction, fifthAction, null, false, false,
                    singleSelection, false, false, onLastClick as Function0<Unit>, composer, 6, 384, 3520)
        } else {
            // Reached when the composer allows skipping: it jumps past this group and keeps what
            // was emitted last time, so none of the handlers above are rebuilt.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws the custom button action for branch 4. It is an IconButton showing
     * customButtonActionIcon, and its click handler is a CustomButtonScreenKtLambda9 (variant 3)
     * built from the callback, the text and six states.
     */
    private fun invokeCustomButtonAction(p1: Any?, p2: Any?, p3: Any?): Any? {
        val callback = capture0 as Function1<Any?, Any?>
        val text = capture2 as String
        val firstState = capture3 as MutableState<*>
        val secondState = capture4 as MutableState<*>
        val thirdState = capture5 as MutableState<*>
        val fourthState = capture6 as MutableState<*>
        val fifthState = capture7 as MutableState<*>
        p1 as RowScope
        val composer = p2 as GapComposer
        val changedFlags = p3 as Int
        if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
            val sharedState = capture1
            // Seven inputs key the handler. They are joined with the non-short-circuit or, so
            // every changed call runs and records its value in its slot. Short-circuiting would
            // skip slots and misalign them. fifthState (capture7) is captured by the handler but
            // is not a key, so replacing only that state keeps the old handler.
            val changed = composer.changed(sharedState) or composer.changed(callback) or composer.changed(text) or
                    composer.changed(firstState) or composer.changed(secondState) or composer.changed(thirdState) or
                    composer.changed(fourthState)
            var onClick = composer.rememberedValue()
            if (changed || onClick === Composer.Companion.Empty) {
                val lambda = CustomButtonScreenKtLambda9(callback,
                        text, sharedState, firstState, secondState, thirdState, fourthState, fifthState, 3)
                composer.updateRememberedValue(lambda)
                onClick = lambda
            }
            // Only the cached handler and the fixed icon vary here; the integers, nulls and
            // trailing false are passed to IconButton as constants.
            CardKt.IconButton(1572864, 62, null, null, composer, null, null, onClick as Function0<Unit>,
                    CodecUtils.customButtonActionIcon, false)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws the library roots body for branch 5 inside the padding it receives. A column holds,
     * from top to bottom, an optional summary, then either an empty-state box or a lazy list of
     * roots, then an optional add card. The summary and the add card are hidden while the
     * selection state reports selection mode.
     */
    private fun invokeLibraryRootsContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val roots = capture0 as List<*>
        val context = capture2 as Context
        val preferences = capture3 as FoldersPreferences
        val scope = capture4 as CoroutineScope
        val repository = capture5 as HybridMediaIndexRepository
        val launcher = capture6 as ManagedActivityResultLauncher<*, *>
        val selectionState = capture7 as MutableState<*>
        val values = p1 as PaddingValues
        val composer = p2 as GapComposer
        var changedFlags = p3 as Int
        // Bits 1 and 2 describe the padding argument. When the caller left them at 0, the code
        // asks the composer and records 4 for changed or 2 for same. Traced: incoming flags 16
        // with unchanged padding becomes 18, and 18 and 0x13 equals 18, so the body may be
        // skipped. Changed padding gives 20, which masks to 16, so the body runs.
        if ((changedFlags and 6) == 0) {
            changedFlags = changedFlags or (if (composer.changed(values)) 4 else 2)
        }
        if (composer.shouldExecute((changedFlags and 0x13) != 18, changedFlags and 1)) {
            // Fills the whole size, applies the incoming padding first and then 16 dp on every
            // side, so content sits inside both insets.
            val modifier = OffsetKt.padding_3ABfNKs(OffsetKt.padding(SizeKt.FillWholeMaxSize, values), 16.0f)
            // Column with top arrangement and start alignment; this policy measures all children
            // of this outer node.
            val columnPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Start, composer,
                    0)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val locals = composer.currentCompositionLocalScope()
            val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
            val constructor = ComposeUiNode.Companion.Constructor
            // Emitting a layout node follows a fixed order. startReusableNode comes first. A new
            // node is created only while inserting; otherwise the existing node is reused. Then
            // the Updater calls write the measure policy, composition locals, key hash and
            // modifier. Every such node in this file is later closed with end(true), and the same
            // sequence repeats for each nested row, column and box below.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
            // set_impl writes only when inserting or when the value differs from the stored one.
            // init_impl at the key hash writes only when the node is new. Reordering these calls
            // changes which slot each value is compared against.
            Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
            Updater.set_impl(composer, locals, setLocals)
            val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            Updater.init_impl(composer, keyHash, setKeyHash)
            val applyOnDeactivated = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
            Updater.reconcile_impl(composer, applyOnDeactivated)
            val setModifier = ComposeUiNode.Companion.SetModifier
            Updater.set_impl(composer, materialized, setModifier)
            // Selection mode is read here and again before the add card. Both reads happen in the
            // same composition, so the summary and the card appear or disappear together.
            val inSelectionMode = (selectionState.value as SelectionState).isInSelectionMode
            val companion = Modifier
            if (!inSelectionMode) {
                // Each side of an if opens a replace group with its own key, even when it emits
                // nothing. This keeps a distinct slot-table shape per case, so remembered values
                // after the if stay aligned when the condition flips.
                composer.startReplaceGroup(-2146632314)
                val summary = TransactorKt.stringResource(R.string.pref_library_roots_summary, composer)
                val local = MaterialThemeKt._localMaterialTheme
                val bodyMedium = (composer.consume(local) as MaterialTheme.Values).typography.bodyMedium
                // The summary uses bodyMedium and onSurfaceVariant, both read from the current
                // MaterialTheme composition local.
                TextKt.Text_Nvy7gAk(summary, null,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurfaceVariant, 0L, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, bodyMedium, composer, 0, 0, 131066)
                // 16 dp gap between the summary and the list or empty state.
                OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 16.0f))
                composer.end(false)
            } else {
                composer.startReplaceGroup(-2146358429)
                composer.end(false)
            }
            // Only the Set in capture1 decides which view appears. The roots list in capture0 is
            // used just for the list content. A non-empty list with an empty set still shows the
            // empty state.
            val rootsState = capture1
            val noRoots = (rootsState.value as Set<*>).isEmpty()
            val empty = Composer.Companion.Empty
            if (noRoots) {
                composer.startReplaceGroup(-2146304892)
                // The box takes the remaining column height through weight, so the add card below
                // keeps its place under it.
                val boxModifier = ColumnScope.`weight$default`(SizeKt.fillMaxWidth(companion, 1.0f))
                val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                val boxLocals = composer.currentCompositionLocalScope()
                val boxMaterialized = ZIndexModifierKt.materializeModifier(composer, boxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set_impl(composer, boxPolicy, setMeasurePolicy)
                Updater.set_impl(composer, boxLocals, setLocals)
                `IntIntPair$$ExternalSyntheticOutline0`.m(boxKeyHash, composer, setKeyHash, composer, applyOnDeactivated)
                Updater.set_impl(composer, boxMaterialized, setModifier)
                // EmptyState gets the folder icon from OpenDocumentTreeContract and two localized
                // strings; the null argument is passed unchanged.
                EmptyStateKt.EmptyState(OpenDocumentTreeContract.getFolder(),
                        TransactorKt.stringResource(R.string.pref_library_roots_empty_title, composer),
                        TransactorKt.stringResource(R.string.pref_library_roots_empty_message, composer), null,
                        composer, 0)
                // end(true) closes the box node and end(false) closes the replace group, in the
                // reverse order of how they were opened.
                composer.end(true)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-2145905147)
                // With weight, the list takes the height left between the summary and the add card
                // rather than its full content height.
                val listModifier = ColumnScope.`weight$default`(companion)
                // Items are spaced 8 dp apart; the spacing object is rebuilt each composition.
                val spacing = Arrangement.SpacedAligned(8.0f, true,
                        `ScrollState$$ExternalSyntheticLambda3`(3))
                // The list content lambda is rebuilt when any of six inputs changes. Instances are
                // compared for the list, context, preferences, scope and repository, and equality
                // for the roots state. selectionState is captured by SearchScreenLambda13 but is
                // not a key.
                val changed = composer.changedInstance(roots) or composer.changedInstance(context) or
                        composer.changed(rootsState) or composer.changedInstance(preferences) or
                        composer.changedInstance(scope) or composer.changedInstance(repository)
                var listContent = composer.rememberedValue()
                if (changed || listContent === empty) {
                    val lambda = SearchScreenLambda13(roots,
                            context, rootsState, preferences, scope, repository, selectionState)
                    composer.updateRememberedValue(lambda)
                    listContent = lambda
                }
                BackHandlerKt.LazyColumn(listModifier, null, null, spacing, null, null, false, null,
                        listContent as Function1<Any?, Unit>, composer, 24576, 494)
                // Closes the list branch's replace group; the LazyColumn call manages its own
                // groups.
                composer.end(false)
            }
            // Checked again so the add card is hidden in selection mode, matching the hidden
            // summary.
            if (!(selectionState.value as SelectionState).isInSelectionMode) {
                composer.startReplaceGroup(-2145023724)
                OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 16.0f))
                val cardWidth = SizeKt.fillMaxWidth(companion, 1.0f)
                val launcherChanged = composer.changedInstance(launcher)
                var onAddClick = composer.rememberedValue()
                if (launcherChanged || onAddClick === empty) {
                    // WelcomeScreenLambda3 variant 11 wraps the folder launcher and is rebuilt
                    // only when the launcher instance changes.
                    onAddClick = WelcomeScreenLambda3(launcher, 11)
                    composer.updateRememberedValue(onAddClick)
                }
                // The full-width card is clickable as a whole. The trailing 15 tells clickable
                // which optional arguments keep their defaults.
                val cardModifier = ImageKt.`clickable_oSLSa3U$default`(cardWidth, false, null, onAddClick as Function0<Unit>, 15)
                val primaryContainer = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.primaryContainer
                // The card shows the fixed addLibraryRootCardContent on the theme's
                // primaryContainer color.
                CardKt.Card(cardModifier, null,
                        CardKt.cardColors_ro_MJ88(primaryContainer, 0L, 0L, 0L, composer, 24576, 14), null, null,
                        CodecUtils.addLibraryRootCardContent, composer, 196608, 26)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-2143932989)
                composer.end(false)
            }
            // Closes the outer column node opened at the start of this method.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on the id. Each branch casts the captures back to the types its constructor
     * stored, p2 to the composer and p3 to the changed flags, and returns Unit. p1 is the receiver
     * scope and is only type-checked.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The Modifier companion and Composer.Empty are fetched once and shared by all inline
        // branches.
        val companion = Modifier
        val empty = Composer.Companion.Empty
        when (`$id`) {
            // Branch 0 is the profile header for a lazy list item. The name comes from capture3,
            // and the two counts are the sizes of the lists in capture4 and capture5. Up to four
            // navigation handlers are built on the back stack; the last two are left null when
            // their flags are true.
            0 -> {
                val avatarBitmap = capture0 as AndroidImageBitmap
                val backStack = capture2 as NavBackStack
                val username = capture3 as State<*>
                val recentVideos = capture4 as State<*>
                val mostPlayed = capture5 as State<*>
                val firstFlag = capture6 as State<*>
                val secondFlag = capture7
                p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changedFlags = p3 as Int
                // Same skip test as the helpers: the header is recomposed unless the flags say its
                // inputs are unchanged.
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    val screen = YouScreen
                    // The cast is to non-null String, so a null name in the state fails here.
                    val name = username.value as String
                    val showChangeUsernameDialog = capture1
                    val changed = composer.changed(showChangeUsernameDialog)
                    var onNameClick = composer.rememberedValue()
                    if (changed || onNameClick === empty) {
                        // Keyed on the state object, not its value, so changing the value does not
                        // rebuild YouScreenLambda2 variant 15.
                        onNameClick = YouScreenLambda2(showChangeUsernameDialog, 15)
                        composer.updateRememberedValue(onNameClick)
                    }
                    val nameAction = onNameClick as Function0<Unit>
                    // Counts are read from the current list values; an empty list gives 0.
                    val recentCount = (recentVideos.value as List<*>).size
                    val mostPlayedCount = (mostPlayed.value as List<*>).size
                    // The four navigation handlers are MainActivityLambda8 variants 22 to 25. Each
                    // is keyed only on the back stack instance and stored in its own slot.
                    val firstChanged = composer.changedInstance(backStack)
                    var onFirstClick = composer.rememberedValue()
                    if (firstChanged || onFirstClick === empty) {
                        onFirstClick = MainActivityLambda8(backStack, 22)
                        composer.updateRememberedValue(onFirstClick)
                    }
                    val firstAction = onFirstClick as Function0<Unit>
                    val secondChanged = composer.changedInstance(backStack)
                    var onSecondClick = composer.rememberedValue()
                    if (secondChanged || onSecondClick === empty) {
                        onSecondClick = MainActivityLambda8(backStack, 23)
                        composer.updateRememberedValue(onSecondClick)
                    }
                    val secondAction = onSecondClick as Function0<Unit>
                    val thirdAction: Function0<Unit>?
                    if (!(firstFlag.value as Boolean)) {
                        composer.startReplaceGroup(1080771353)
                        val thirdChanged = composer.changedInstance(backStack)
                        var onThirdClick = composer.rememberedValue()
                        if (thirdChanged || onThirdClick === empty) {
                            onThirdClick = MainActivityLambda8(backStack, 24)
                            composer.updateRememberedValue(onThirdClick)
                        }
                        thirdAction = onThirdClick as Function0<Unit>
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1080820673)
                        composer.end(false)
                        thirdAction = null
                    }
                    val fourthAction: Function0<Unit>?
                    if (!(secondFlag.value as Boolean)) {
                        composer.startReplaceGroup(1080879233)
                        val fourthChanged = composer.changedInstance(backStack)
                        var onFourthClick = composer.rememberedValue()
                        if (fourthChanged || onFourthClick === empty) {
                            onFourthClick = MainActivityLambda8(backStack, 25)
                            composer.updateRememberedValue(onFourthClick)
                        }
                        fourthAction = onFourthClick as Function0<Unit>
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1080920865)
                        composer.end(false)
                        fourthAction = null
                    }
                    // Arguments in order: name, bitmap, name handler, the two counts, then the
                    // four navigation handlers, where the last two may be null.
                    screen.YouProfileHeader(name, avatarBitmap, nameAction, recentCount, mostPlayedCount, firstAction,
                            secondAction, thirdAction, fourthAction, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Branch 1 is the web share sheet body in a column scope. It contains a header row, a
            // 200 dp white surface with the bitmap, optional panels for permission, received
            // files, server address and missing network, an information panel, two numbered steps
            // and a full-width button. The share state in capture1 is read afresh at each check.
            1 -> {
                val context = capture2 as Context
                val onAction = capture3 as Function0<Unit>
                val subtitle = capture4 as String
                val qrBitmap = capture0 as AndroidImageBitmap
                val permissionState = capture5 as MutableState<*>
                val permissionLauncher = capture6 as ManagedActivityResultLauncher<*, *>
                val urlState = capture7 as MutableState<*>
                p1 as ColumnScope
                val composer = p2 as GapComposer
                val changedFlags = p3 as Int
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    // Full width, 24 dp horizontal padding and 32 dp bottom padding, then
                    // vertically scrollable with a remembered scroll state, so a tall sheet can
                    // scroll.
                    val modifier = ImageKt.`verticalScroll$default`(OffsetKt.`padding_qDBjuR0$default`(OffsetKt.`padding_VpY3zN4$default`(24.0f,
                            0.0f, 2, SizeKt.fillMaxWidth(companion, 1.0f)), 0.0f, 0.0f, 0.0f, 32.0f, 7),
                            ImageKt.rememberScrollState(composer), false, 14)
                    val centerHorizontally = Alignment.CenterHorizontally
                    val top = OffsetKt.Top
                    // Children are centered horizontally and stacked from the top.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 48)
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
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(composer, locals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.init_impl(composer, keyHash, setKeyHash)
                    val applyOnDeactivated = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, applyOnDeactivated)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(composer, materialized, setModifier)
                    val centerVertically = Alignment.CenterVertically
                    // The header row puts a 40 dp icon box and a weighted text column 12 dp apart,
                    // vertically centered, with 6 dp of padding below.
                    val headerSpacing = Arrangement.SpacedAligned(12.0f, true,
                            `ScrollState$$ExternalSyntheticLambda3`(3))
                    val headerModifier = OffsetKt.`padding_qDBjuR0$default`(SizeKt.fillMaxWidth(companion, 1.0f),
                            0.0f, 0.0f, 0.0f, 6.0f, 7)
                    val headerPolicy = RowKt.rowMeasurePolicy(headerSpacing, centerVertically, composer, 54)
                    val headerKeyHash = composer.compositeKeyHashCode.hashCode()
                    val headerLocals = composer.currentCompositionLocalScope()
                    val headerMaterialized = ZIndexModifierKt.materializeModifier(composer, headerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, headerPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, headerLocals, setLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(headerKeyHash, composer, setKeyHash, composer, applyOnDeactivated)
                    Updater.set_impl(composer, headerMaterialized, setModifier)
                    // 40 dp square with a primaryContainer background in the medium shape; the
                    // share icon inside is centered and tinted primary.
                    val iconBoxModifier = ImageKt.background_bw27NRU(SizeKt.size_3ABfNKs(companion, 40.0f),
                            MaterialTheme.getColorScheme(composer).primaryContainer,
                            MaterialTheme.getShapes(composer).medium)
                    val iconBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val iconBoxKeyHash = composer.compositeKeyHashCode.hashCode()
                    val iconBoxLocals = composer.currentCompositionLocalScope()
                    val iconBoxMaterialized = ZIndexModifierKt.materializeModifier(composer, iconBoxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, iconBoxPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, iconBoxLocals, setLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(iconBoxKeyHash, composer, setKeyHash, composer, applyOnDeactivated)
                    Updater.set_impl(composer, iconBoxMaterialized, setModifier)
                    IconKt.Icon_ww6aTOc_2(OpenDocumentTreeContract.getShare(), null, null,
                            MaterialTheme.getColorScheme(composer).primary, composer, 48, 4)
                    // Closes the icon box node before the text column starts.
                    composer.end(true)
                    // Weight 1 with fill lets the text column take the row width left after the
                    // icon box.
                    val weightElement = LayoutWeightElement(1.0f, true)
                    val start = Alignment.Start
                    val textColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
                    val textColumnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val textColumnLocals = composer.currentCompositionLocalScope()
                    val textColumnMaterialized = ZIndexModifierKt.materializeModifier(composer, weightElement)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, textColumnPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, textColumnLocals, setLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(textColumnKeyHash, composer, setKeyHash, composer, applyOnDeactivated)
                    Updater.set_impl(composer, textColumnMaterialized, setModifier)
                    val title = TransactorKt.stringResource(R.string.web_share_title, composer)
                    val titleLarge = MaterialTheme.getTypography(composer).titleLarge
                    val bold = FontWeight.Bold
                    // Bold titleLarge in onSurface; 1572864 is the changed mask that accompanies
                    // the bold weight argument.
                    TextKt.Text_Nvy7gAk(title, null, MaterialTheme.getColorScheme(composer).onSurface, 0L, bold,
                            null, 0L, null, null, 0L, 0, false, 0, 0, titleLarge, composer, 1572864, 0, 131002)
                    val shareState = capture1
                    val groupKey: Int
                    val labelRes: Int
                    // Exactly one file selects the singular label; zero or more than one select
                    // the plural label. Each label has its own group key.
                    if ((shareState.value as WebShareManager.WebShareState).files.size == 1) {
                        groupKey = -495671713
                        labelRes = R.string.web_share_file
                    } else {
                        groupKey = -495601250
                        labelRes = R.string.web_share_files
                    }
                    val fileLabel = `Level$EnumUnboxingLocalUtility`.m(composer, groupKey, labelRes, composer, false)
                    // Traced for two files: the count "2", a space, the plural label, a spaced
                    // bullet, then the subtitle. The count is read from the state again here
                    // rather than reused.
                    val summary = (shareState.value as WebShareManager.WebShareState).files.size.toString() + " " +
                            fileLabel + " \u2022 " + subtitle
                    val bodySmall = MaterialTheme.getTypography(composer).bodySmall
                    TextKt.Text_Nvy7gAk(summary, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant, 0L, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall, composer, 0, 0, 131066)
                    // The two ends close the text column node and then the header row node.
                    composer.end(true)
                    composer.end(true)
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 14.0f))
                    // The bitmap surface is 200 dp square, white, with 16 dp corners. Its content
                    // is a YouScreenLambda85 (variant 1) over the bitmap, remembered under a fixed
                    // key.
                    val qrShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(16.0f)
                    val white = Color.White
                    SurfaceKt.Surface_T9BRK9s(SizeKt.size_3ABfNKs(companion, 200.0f), qrShape, white, 0L, 0.0f, 2.0f,
                            null,
                            Expect_jvmKt.rememberComposableLambda(112335203,
                            YouScreenLambda85(qrBitmap, 1), composer), composer, 12779910, 88)
                    // The permission panel appears only on API level 33 or newer and only while
                    // permissionState is false; below 33 the group is always empty. Its content
                    // gets the permission launcher.
                    if (!(permissionState.value as Boolean) && Build.VERSION.SDK_INT >= 33) {
                        composer.startReplaceGroup(-488534814)
                        OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 12.0f))
                        val permissionShape = MaterialTheme.getShapes(composer).medium
                        // primaryContainer at 45% alpha tints this panel, while the info, received
                        // and address panels use 35% or 50% alpha.
                        val permissionColor = Color.`copy_wmQWz5c$default`(0.45f,
                                MaterialTheme.getColorScheme(composer).primaryContainer)
                        SurfaceKt.Surface_T9BRK9s(SizeKt.fillMaxWidth(companion, 1.0f), permissionShape, permissionColor,
                                0L, 0.0f, 0.0f,
                                null,
                                Expect_jvmKt.rememberComposableLambda(-1716114818,
                                WebShareSheetKtLambda7(permissionLauncher, 0), composer), composer,
                                12582918, 120)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-486451366)
                        composer.end(false)
                    }
                    // 12 dp gap before the information panel, which is always shown.
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 12.0f))
                    val infoShape = MaterialTheme.getShapes(composer).medium
                    val infoColor = Color.`copy_wmQWz5c$default`(0.35f,
                            MaterialTheme.getColorScheme(composer).surfaceVariant)
                    // The information panel content gets the context and the share state through a
                    // CombinedContext lambda, variant 28.
                    SurfaceKt.Surface_T9BRK9s(SizeKt.fillMaxWidth(companion, 1.0f), infoShape, infoColor, 0L, 0.0f, 0.0f,
                            null,
                            Expect_jvmKt.rememberComposableLambda(651321178,
                            `CombinedContext$$ExternalSyntheticLambda0`(28, context, shareState), composer),
                            composer, 12582918, 120)
                    // Shown only when receivedFiles is not empty; its content, YouScreenLambda5
                    // variant 7, receives the share state.
                    if (!(shareState.value as WebShareManager.WebShareState).receivedFiles.isEmpty()) {
                        composer.startReplaceGroup(-483490277)
                        OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 10.0f))
                        val receivedShape = MaterialTheme.getShapes(composer).medium
                        val receivedColor = Color.`copy_wmQWz5c$default`(0.5f,
                                MaterialTheme.getColorScheme(composer).secondaryContainer)
                        SurfaceKt.Surface_T9BRK9s(SizeKt.fillMaxWidth(companion, 1.0f), receivedShape, receivedColor, 0L,
                                0.0f, 0.0f,
                                null,
                                Expect_jvmKt.rememberComposableLambda(152475061,
                                YouScreenLambda5(shareState, 7), composer), composer, 12582918,
                                120)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-481953638)
                        composer.end(false)
                    }
                    // serverUrl is read once into a local, so the null check and the value passed
                    // to the panel come from the same read.
                    val serverUrl = (shareState.value as WebShareManager.WebShareState).serverUrl
                    if (serverUrl == null) {
                        composer.startReplaceGroup(-481834568)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-481834567)
                        OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 10.0f))
                        val urlShape = MaterialTheme.getShapes(composer).medium
                        val urlColor = Color.`copy_wmQWz5c$default`(0.5f,
                                MaterialTheme.getColorScheme(composer).surfaceVariant)
                        // The address panel content receives the non-null URL, the context and the
                        // state in capture7.
                        SurfaceKt.Surface_T9BRK9s(SizeKt.fillMaxWidth(companion, 1.0f), urlShape, urlColor, 0L, 0.0f,
                                0.0f,
                                null,
                                Expect_jvmKt.rememberComposableLambda(-387358449,
                                `MenuKt$$ExternalSyntheticLambda1`(serverUrl, context, urlState, 9), composer),
                                composer, 12582918, 120)
                        composer.end(false)
                    }
                    // A network type of NONE adds a warning row with a 16 dp icon and text, both
                    // in the theme error color.
                    if ((shareState.value as WebShareManager.WebShareState).networkType
                            == WebShareManager.NetworkType.NONE) {
                        composer.startReplaceGroup(-480033498)
                        OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 8.0f))
                        val warningPolicy = RowKt.rowMeasurePolicy(Arrangement.SpacedAligned(6.0f, true,
                                `ScrollState$$ExternalSyntheticLambda3`(3)), centerVertically, composer, 54)
                        val warningKeyHash = composer.compositeKeyHashCode.hashCode()
                        val warningLocals = composer.currentCompositionLocalScope()
                        val warningMaterialized = ZIndexModifierKt.materializeModifier(composer, companion)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, warningPolicy, setMeasurePolicy)
                        Updater.set_impl(composer, warningLocals, setLocals)
                        `IntIntPair$$ExternalSyntheticOutline0`.m(warningKeyHash, composer, setKeyHash, composer, applyOnDeactivated)
                        Updater.set_impl(composer, warningMaterialized, setModifier)
                        // Builds the warning icon once and caches it
                        var vector = DpKt._warning
                        // The cache is a shared field, not a remembered slot. Once it is non-null,
                        // every composition in the process reuses the same vector.
                        if (vector == null) {
                            // 24 by 24 dp with a 24 by 24 viewport.
                            val builder = ImageVector.Builder("Filled.Warning", 24.0f, 24.0f,
                                    24.0f, 24.0f, 0L, 0, false, 96)
                            // Drawn in black so the tint given to Icon below sets the visible
                            // color.
                            val fill = SolidColor(Color.Black)
                            val pathBuilder = Headers.Builder(1)
                            pathBuilder.moveTo(1.0f, 21.0f)
                            pathBuilder.horizontalLineToRelative(22.0f)
                            pathBuilder.lineTo(12.0f, 2.0f)
                            `Key$$ExternalSyntheticOutline0`.`m$4`(pathBuilder, 1.0f, 21.0f, 13.0f, 18.0f)
                            pathBuilder.horizontalLineToRelative(-2.0f)
                            pathBuilder.verticalLineToRelative(-2.0f)
                            pathBuilder.horizontalLineToRelative(2.0f)
                            pathBuilder.verticalLineToRelative(2.0f)
                            pathBuilder.close()
                            `IntIntPair$$ExternalSyntheticOutline0`.m(pathBuilder, 13.0f, 14.0f, -2.0f, -4.0f)
                            pathBuilder.horizontalLineToRelative(2.0f)
                            pathBuilder.verticalLineToRelative(4.0f)
                            pathBuilder.close()
                            ImageVector.Builder.`addPath_oIyEayM$default`(builder, pathBuilder.namesAndValues, 0, fill,
                                    1.0f, 2, 1.0f)
                            vector = builder.build()
                            // Stored before use, so the next call skips the build entirely.
                            DpKt._warning = vector
                        }
                        val error = MaterialTheme.getColorScheme(composer).error
                        IconKt.Icon_ww6aTOc_2(vector, null, SizeKt.size_3ABfNKs(companion, 16.0f), error, composer,
                                432, 0)
                        // Localized text in bodySmall sharing the icon's error color.
                        val noNetwork = TransactorKt.stringResource(R.string.web_share_no_network, composer)
                        val warningStyle = MaterialTheme.getTypography(composer).bodySmall
                        TextKt.Text_Nvy7gAk(noNetwork, null, MaterialTheme.getColorScheme(composer).error, 0L, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, warningStyle, composer, 0, 0, 131066)
                        // Closes the warning row node, then its replace group.
                        composer.end(true)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-479429990)
                        composer.end(false)
                    }
                    // 12 dp gap before the steps column.
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 12.0f))
                    val stepsModifier = OffsetKt.`padding_VpY3zN4$default`(4.0f, 0.0f, 2,
                            SizeKt.fillMaxWidth(companion, 1.0f))
                    // The steps column has 4 dp horizontal padding, start-aligned children and 6
                    // dp spacing. Each step is a row with an 18 dp badge surface and its text, 8
                    // dp apart.
                    val stepsPolicy = ColumnKt.columnMeasurePolicy(Arrangement.SpacedAligned(6.0f,
                            true, `ScrollState$$ExternalSyntheticLambda3`(3)), start, composer, 6)
                    val stepsKeyHash = composer.compositeKeyHashCode.hashCode()
                    val stepsLocals = composer.currentCompositionLocalScope()
                    val stepsMaterialized = ZIndexModifierKt.materializeModifier(composer, stepsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, stepsPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, stepsLocals, setLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(stepsKeyHash, composer, setKeyHash, composer, applyOnDeactivated)
                    Updater.set_impl(composer, stepsMaterialized, setModifier)
                    val stepOnePolicy = RowKt.rowMeasurePolicy(Arrangement.SpacedAligned(8.0f, true,
                            `ScrollState$$ExternalSyntheticLambda3`(3)), centerVertically, composer, 54)
                    val stepOneKeyHash = composer.compositeKeyHashCode.hashCode()
                    val stepOneLocals = composer.currentCompositionLocalScope()
                    val stepOneMaterialized = ZIndexModifierKt.materializeModifier(composer, companion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, stepOnePolicy, setMeasurePolicy)
                    Updater.set_impl(composer, stepOneLocals, setLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(stepOneKeyHash, composer, setKeyHash, composer, applyOnDeactivated)
                    Updater.set_impl(composer, stepOneMaterialized, setModifier)
                    val stepOneShape = MaterialTheme.getShapes(composer).extraSmall
                    val stepOneColor = Color.`copy_wmQWz5c$default`(0.12f, MaterialTheme.getColorScheme(composer).primary)
                    // The badge content is the fixed stepOneBadge lambda; the surface supplies the
                    // 12% primary background and extraSmall shape.
                    SurfaceKt.Surface_T9BRK9s(SizeKt.size_3ABfNKs(companion, 18.0f), stepOneShape, stepOneColor, 0L,
                            0.0f, 0.0f,
                            null, WebShareSheetKt.stepOneBadge, composer, 12582918, 120)
                    val stepOneText = TransactorKt.stringResource(R.string.web_share_step_1, composer)
                    val stepOneStyle = MaterialTheme.getTypography(composer).bodySmall
                    TextKt.Text_Nvy7gAk(stepOneText, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant, 0L,
                            null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, stepOneStyle, composer, 0, 0, 131066)
                    // Closes the first step row before the second starts.
                    composer.end(true)
                    val stepTwoPolicy = RowKt.rowMeasurePolicy(Arrangement.SpacedAligned(8.0f, true,
                            `ScrollState$$ExternalSyntheticLambda3`(3)), centerVertically, composer, 54)
                    val stepTwoKeyHash = composer.compositeKeyHashCode.hashCode()
                    val stepTwoLocals = composer.currentCompositionLocalScope()
                    val stepTwoMaterialized = ZIndexModifierKt.materializeModifier(composer, companion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, stepTwoPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, stepTwoLocals, setLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(stepTwoKeyHash, composer, setKeyHash, composer, applyOnDeactivated)
                    Updater.set_impl(composer, stepTwoMaterialized, setModifier)
                    val stepTwoShape = MaterialTheme.getShapes(composer).extraSmall
                    val stepTwoColor = Color.`copy_wmQWz5c$default`(0.12f, MaterialTheme.getColorScheme(composer).primary)
                    SurfaceKt.Surface_T9BRK9s(SizeKt.size_3ABfNKs(companion, 18.0f), stepTwoShape, stepTwoColor, 0L,
                            0.0f,
                            0.0f, null, WebShareSheetKt.stepTwoBadge, composer, 12582918, 120)
                    val stepTwoText = TransactorKt.stringResource(R.string.web_share_step_2, composer)
                    val stepTwoStyle = MaterialTheme.getTypography(composer).bodySmall
                    TextKt.Text_Nvy7gAk(stepTwoText, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant, 0L,
                            null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, stepTwoStyle, composer, 0, 0, 131066)
                    // Closes the second step row; the next end closes the steps column.
                    composer.end(true)
                    composer.end(true)
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 16.0f))
                    // The action button uses errorContainer and onErrorContainer colors, the
                    // medium shape, full width and 48 dp height.
                    val buttonColors = ButtonDefaults.buttonColors_ro_MJ88(MaterialTheme.getColorScheme(composer).errorContainer,
                            MaterialTheme.getColorScheme(composer).onErrorContainer, 0L, 0L, composer, 12)
                    val buttonShape = MaterialTheme.getShapes(composer).medium
                    val buttonModifier = SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), 48.0f)
                    // Rebuilt when the context instance or the onAction value changes;
                    // WebShareSheetKtLambda11 variant 0 holds both.
                    val changed = composer.changedInstance(context) or composer.changed(onAction)
                    var onButtonClick = composer.rememberedValue()
                    if (changed || onButtonClick === empty) {
                        onButtonClick = WebShareSheetKtLambda11(context, onAction, 0)
                        composer.updateRememberedValue(onButtonClick)
                    }
                    // The button label is the fixed actionButtonContent lambda.
                    CardKt.Button(onButtonClick as Function0<Unit>, buttonModifier, false, buttonShape, buttonColors, null,
                            null, null,
                            WebShareSheetKt.actionButtonContent, composer, 805306416, 484)
                    // Closes the outer scrolling column opened at the start of this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Branch 2 is the media info sheet. A header row shows the heading, the title and,
            // when a source is ready, two action buttons. Below it one body is chosen in priority
            // order: loading indicator, error card, parsed info sections, or nothing.
            2 -> {
                val isLoading = capture0 as MutableState<*>
                val errorState = capture2 as MutableState<*>
                val sourceState = capture3 as MutableState<*>
                val context = capture4 as Context
                val scope = capture5 as CoroutineScope
                val loadingText = capture6 as String
                val infoState = capture7 as MutableState<*>
                p1 as ColumnScope
                val composer = p2 as GapComposer
                val changedFlags = p3 as Int
                val center = Alignment.Center
                val start = Alignment.Start
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    // Full width with 20 dp start, 16 dp end and 12 dp bottom padding; the top
                    // keeps its default.
                    val modifier = OffsetKt.`padding_qDBjuR0$default`(SizeKt.fillMaxWidth(companion, 1.0f),
                            20.0f, 0.0f, 16.0f, 12.0f, 2)
                    val spaceBetween = OffsetKt.SpaceBetween
                    val centerVertically = Alignment.CenterVertically
                    // SpaceBetween puts the title column and the actions row at opposite ends.
                    val headerPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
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
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(composer, headerPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(composer, locals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.init_impl(composer, keyHash, setKeyHash)
                    val applyOnDeactivated = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, applyOnDeactivated)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(composer, materialized, setModifier)
                    // Weight 1 plus 12 dp end padding gives the title column the space left over
                    // by the buttons.
                    val titleModifier = OffsetKt.`padding_qDBjuR0$default`(LayoutWeightElement(1.0f, true), 0.0f,
                            0.0f, 12.0f, 0.0f, 11)
                    val titlePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, start, composer,
                            0)
                    val titleKeyHash = composer.compositeKeyHashCode.hashCode()
                    val titleLocals = composer.currentCompositionLocalScope()
                    val titleMaterialized = ZIndexModifierKt.materializeModifier(composer, titleModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, titlePolicy, setMeasurePolicy)
                    Updater.set_impl(composer, titleLocals, setLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(titleKeyHash, composer, setKeyHash, composer, applyOnDeactivated)
                    Updater.set_impl(composer, titleMaterialized, setModifier)
                    val heading = TransactorKt.stringResource(R.string.media_info_title, composer)
                    val headlineSmall = MaterialTheme.getTypography(composer).headlineSmall
                    val bold = FontWeight.Bold
                    TextKt.Text_Nvy7gAk(heading, null, MaterialTheme.getColorScheme(composer).onSurface, 0L, bold,
                            null, 0L, null, null, 0L, 0, false, 0, 0, headlineSmall, composer, 1572864, 0, 131002)
                    // 2 dp gap between the heading and the title line.
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 2.0f))
                    val titleState = capture1
                    // The cast is to non-null String, so capture1 must hold a title, never null.
                    val title = titleState.value as String
                    val bodyMedium = MaterialTheme.getTypography(composer).bodyMedium
                    val normal = FontWeight.Normal
                    TextKt.Text_Nvy7gAk(title, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant, 0L,
                            normal, null, 0L, null, null, 0L, 2, false, 1, 0, bodyMedium, composer, 1572864, 24960,
                            110522)
                    composer.end(true)
                    // Both action buttons appear only when loading has finished, there is no error
                    // and a source string exists. Traced: loading false, error null and a source
                    // present shows them, while any error string hides them.
                    if (!(isLoading.value as Boolean) && (errorState.value as String?) == null &&
                            (sourceState.value as String?) != null) {
                        composer.startReplaceGroup(-366456291)
                        val actionsPolicy = RowKt.rowMeasurePolicy(Arrangement.SpacedAligned(8.0f, true,
                                `ScrollState$$ExternalSyntheticLambda3`(3)), centerVertically, composer, 54)
                        val actionsKeyHash = composer.compositeKeyHashCode.hashCode()
                        val actionsLocals = composer.currentCompositionLocalScope()
                        val actionsMaterialized = ZIndexModifierKt.materializeModifier(composer, companion)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, actionsPolicy, setMeasurePolicy)
                        Updater.set_impl(composer, actionsLocals, setLocals)
                        `IntIntPair$$ExternalSyntheticOutline0`.m(actionsKeyHash, composer, setKeyHash, composer, applyOnDeactivated)
                        Updater.set_impl(composer, actionsMaterialized, setModifier)
                        val contextChanged = composer.changedInstance(context)
                        var onFirstClick = composer.rememberedValue()
                        if (contextChanged || onFirstClick === empty) {
                            // WelcomeScreenLambda25 variant 1 captures the context and both
                            // states; only the context instance is a key.
                            onFirstClick = WelcomeScreenLambda25(context, titleState, sourceState, 1)
                            composer.updateRememberedValue(onFirstClick)
                        }
                        val firstAction = onFirstClick as Function0<Unit>
                        val shape = RoundedCornerShapeKt.CircleShape
                        // Both buttons share the circle shape and secondaryContainer colors; only
                        // the handler and icon differ.
                        CardKt.FilledTonalIconButton(1572864, 38, null,
                                MaterialTheme.filledTonalIconButtonColors_ro_MJ88(MaterialTheme.getColorScheme(composer).secondaryContainer,
                                MaterialTheme.getColorScheme(composer).onSecondaryContainer, composer), composer,
                                null, shape, firstAction, PlayLinkSheetKt.primaryActionIcon, false)
                        // Keyed on the scope and context instances; MediaInfoSheetKtLambda3
                        // variant 0 also takes the source and title states.
                        val changed = composer.changedInstance(scope) or composer.changedInstance(context)
                        var onSecondClick = composer.rememberedValue()
                        if (changed || onSecondClick === empty) {
                            onSecondClick = MediaInfoSheetKtLambda3(scope, context, sourceState, titleState, 0)
                            composer.updateRememberedValue(onSecondClick)
                        }
                        val secondAction = onSecondClick as Function0<Unit>
                        CardKt.FilledTonalIconButton(1572864, 38, null,
                                MaterialTheme.filledTonalIconButtonColors_ro_MJ88(MaterialTheme.getColorScheme(composer).secondaryContainer,
                                MaterialTheme.getColorScheme(composer).onSecondaryContainer, composer), composer,
                                null, shape, secondAction, PlayLinkSheetKt.secondaryActionIcon, false)
                        // Closes the actions row node, then its replace group.
                        composer.end(true)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-364531935)
                        composer.end(false)
                    }
                    // Closes the header row node before the body.
                    composer.end(true)
                    // Loading wins: while it is true, any error or info text already set stays
                    // hidden.
                    if (isLoading.value as Boolean) {
                        composer.startReplaceGroup(2014290127)
                        // A fixed 240 dp tall box centers a column with a 44 dp spinner using 4 dp
                        // stroke and the loading text, 16 dp apart.
                        val loadingModifier = SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), 240.0f)
                        val loadingBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false)
                        val loadingBoxKeyHash = composer.compositeKeyHashCode.hashCode()
                        val loadingBoxLocals = composer.currentCompositionLocalScope()
                        val loadingBoxMaterialized = ZIndexModifierKt.materializeModifier(composer, loadingModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, loadingBoxPolicy, setMeasurePolicy)
                        Updater.set_impl(composer, loadingBoxLocals, setLocals)
                        `IntIntPair$$ExternalSyntheticOutline0`.m(loadingBoxKeyHash, composer, setKeyHash, composer, applyOnDeactivated)
                        Updater.set_impl(composer, loadingBoxMaterialized, setModifier)
                        val centerHorizontally = Alignment.CenterHorizontally
                        val loadingColumnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.SpacedAligned(16.0f,
                                true, `ScrollState$$ExternalSyntheticLambda3`(3)), centerHorizontally, composer, 54)
                        val loadingColumnKeyHash = composer.compositeKeyHashCode.hashCode()
                        val loadingColumnLocals = composer.currentCompositionLocalScope()
                        val loadingColumnMaterialized = ZIndexModifierKt.materializeModifier(composer, companion)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, loadingColumnPolicy, setMeasurePolicy)
                        Updater.set_impl(composer, loadingColumnLocals, setLocals)
                        `IntIntPair$$ExternalSyntheticOutline0`.m(loadingColumnKeyHash, composer, setKeyHash, composer, applyOnDeactivated)
                        Updater.set_impl(composer, loadingColumnMaterialized, setModifier)
                        val primary = MaterialTheme.getColorScheme(composer).primary
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(companion, 44.0f),
                                primary, 4.0f, 0L, 1, 0.0f, composer, 390, 40)
                        val loadingStyle = MaterialTheme.getTypography(composer).bodyMedium
                        val medium = FontWeight.Medium
                        TextKt.Text_Nvy7gAk(loadingText, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant,
                                0L,
                                medium, null, 0L, null, null, 0L, 0, false, 0, 0, loadingStyle, composer, 1572864,
                                0, 131002)
                        // This branch opened two nodes and a replace group, and all three must be
                        // closed here before the next sibling is emitted.
                        CrashActivityOutline.endGroups(composer, true, true, false)
                    } else if ((errorState.value as String?) != null) {
                        composer.startReplaceGroup(2015415427)
                        val errorModifier = OffsetKt.padding_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), 20.0f)
                        val errorBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false)
                        val errorBoxKeyHash = composer.compositeKeyHashCode.hashCode()
                        val errorBoxLocals = composer.currentCompositionLocalScope()
                        val errorBoxMaterialized = ZIndexModifierKt.materializeModifier(composer, errorModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, errorBoxPolicy, setMeasurePolicy)
                        Updater.set_impl(composer, errorBoxLocals, setLocals)
                        `IntIntPair$$ExternalSyntheticOutline0`.m(errorBoxKeyHash, composer, setKeyHash, composer, applyOnDeactivated)
                        Updater.set_impl(composer, errorBoxMaterialized, setModifier)
                        val colors = CardKt.cardColors_ro_MJ88(MaterialTheme.getColorScheme(composer).errorContainer,
                                0L, 0L, 0L, composer, 24576, 14)
                        // A card with 24 dp rounded corners on errorContainer; its content,
                        // YouScreenLambda57 variant 5, receives the error state.
                        CardKt.Card(null, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(24.0f), colors, null,
                                null,
                                Expect_jvmKt.rememberComposableLambda(-1233115690,
                                YouScreenLambda57(errorState, 5), composer), composer, 196608,
                                25)
                        composer.end(true)
                        composer.end(false)
                    } else if ((infoState.value as String?) != null) {
                        composer.startReplaceGroup(2016371188)
                        // Keyed on the info string value, so the text is parsed again only when it
                        // changes; otherwise the stored section list is reused.
                        val infoChanged = composer.changed(infoState.value as String?)
                        var parsed = composer.rememberedValue()
                        if (infoChanged || parsed === empty) {
                            // Splits the raw info text into titled sections of key/value pairs
                            val infoText = infoState.value as String
                            // The list is assigned to parsed before it is filled, so the same
                            // instance ends up in the slot.
                            val sections = ArrayList<InfoSection>()
                            parsed = sections
                            // Traced example: a line of equals signs, then "General", then "
                            // Format: MP4", then "Duration: 1:02:03". The first line is skipped
                            // and "General" becomes the title. The entries become (Format, MP4)
                            // and (Duration, 1:02:03), giving one section with two pairs.
                            val lines = infoText.lines()
                            val entries = ArrayList<Pair<String, String>>()
                            var sectionTitle: String? = null
                            for (line in lines) {
                                // Skipped lines: those starting with = after trimming, blank
                                // lines, and any line containing "MEDIA INFO -".
                                if (!line.trim().toString().startsWith("=") &&
                                        line.trim().toString().length != 0 &&
                                        !line.contains("MEDIA INFO -")) {
                                    // A title is a non-blank line with no leading space and no
                                    // colon. A line that starts with a space but has no colon is
                                    // neither a title nor an entry, and is dropped.
                                    if (!line.startsWith(" ") &&
                                            !line.contains(":") &&
                                            line.trim().toString().length > 0) {
                                        // A new title closes the previous section only if it
                                        // gathered entries, so a title directly followed by
                                        // another title produces no section.
                                        if (sectionTitle != null && !entries.isEmpty()) {
                                            // toList copies the pairs before clear, so each
                                            // section keeps its own entries.
                                            sections.add(InfoSection(sectionTitle, entries.toList()))
                                            entries.clear()
                                        }
                                        sectionTitle = line.trim().toString()
                                        continue
                                    }
                                    if (line.contains(":")) {
                                        // Limit 2 splits only at the first colon, so colons inside
                                        // a value such as a time stay in the value.
                                        val parts = line.split(":", limit = 2)
                                        if (parts.size == 2) {
                                            val key = parts[0].trim().toString()
                                            val value = parts[1].trim().toString()
                                            // Pairs with an empty key or value after trimming are
                                            // dropped; for example "Bitrate:" adds nothing.
                                            if (key.length > 0 && value.length > 0) {
                                                entries.add(Pair(key, value))
                                            }
                                        }
                                    }
                                }
                            }
                            // Flushes the last section after the loop, since no later title would
                            // close it.
                            if (sectionTitle != null && !entries.isEmpty()) {
                                sections.add(InfoSection(sectionTitle, entries.toList()))
                            }
                            composer.updateRememberedValue(parsed)
                        }
                        val infoSections = parsed as List<InfoSection>
                        // The info column scrolls with its own remembered scroll state and has 16
                        // dp horizontal and 8 dp vertical padding; sections are 16 dp apart.
                        val infoModifier = OffsetKt.padding_VpY3zN4(ImageKt.`verticalScroll$default`(SizeKt.fillMaxWidth(companion,
                                1.0f), ImageKt.rememberScrollState(composer), false, 14), 16.0f, 8.0f)
                        val infoPolicy = ColumnKt.columnMeasurePolicy(Arrangement.SpacedAligned(16.0f,
                                true, `ScrollState$$ExternalSyntheticLambda3`(3)), start, composer, 6)
                        val infoKeyHash = composer.compositeKeyHashCode.hashCode()
                        val infoLocals = composer.currentCompositionLocalScope()
                        val infoMaterialized = ZIndexModifierKt.materializeModifier(composer, infoModifier)
                        val infoConstructor = ComposeUiNode.Companion.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(infoConstructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, infoPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                        Updater.set_impl(composer, infoLocals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                        Updater.init_impl(composer, infoKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                        Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                        Updater.set_impl(composer, infoMaterialized, ComposeUiNode.Companion.SetModifier)
                        // The loop sits in its own replace group because the number of section
                        // cards can change between compositions.
                        composer.startReplaceGroup(-1744007501)
                        // Each section renders as a MediaInfoSectionCard; an empty list leaves
                        // only the trailing 16 dp spacer.
                        for (section in infoSections) {
                            PlayLinkSheetKt.MediaInfoSectionCard(section, composer, 0)
                        }
                        composer.end(false)
                        OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 16.0f))
                        // Closes the info column node, then the info branch's replace group.
                        composer.end(true)
                        composer.end(false)
                    } else {
                        // No loading, no error and no info: the body stays empty.
                        composer.startReplaceGroup(2017012485)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Branches 3 to 5 are handled by the helper methods above, which use the same cast,
            // skip and remember pattern.
            3 -> return invokeSelectionBottomBar(p1, p2, p3)
            4 -> return invokeCustomButtonAction(p1, p2, p3)
            5 -> return invokeLibraryRootsContent(p1, p2, p3)
            else -> {
                // The else branch draws the subtitles preferences list. It collects eight
                // preference values into composition state and sets up a folder picker launcher.
                // It then hands everything to one GroupedListColumn content lambda, together with
                // the outer launcher, capture1 and the remaining captures.
                val preferences = capture0 as SubtitlesPreferences
                val context = capture2 as Context
                val launcher = capture3 as ManagedActivityResultLauncher<*, *>
                val secondState = capture4 as MutableState<*>
                val fileManager = capture5 as FileManager
                val thirdState = capture6 as MutableState<*>
                val counterState = capture7 as ParcelableSnapshotMutableIntState
                p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changedFlags = p3 as Int
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    // The eight collect calls run unconditionally and in the same order on every
                    // composition, which keeps their slots matched.
                    val preferredLanguages = _Bitmaps.collectAsState(preferences.preferredLanguages, composer)
                    val disableSubtitlesByDefault = _Bitmaps.collectAsState(preferences.disableSubtitlesByDefault, composer)
                    val autoloadMatchingSubtitles = _Bitmaps.collectAsState(preferences.autoloadMatchingSubtitles, composer)
                    val overrideAssSubs = _Bitmaps.collectAsState(preferences.overrideAssSubs, composer)
                    val scaleByWindow = _Bitmaps.collectAsState(preferences.scaleByWindow, composer)
                    val forceLtr = _Bitmaps.collectAsState(preferences.forceLtr, composer)
                    val openPickerAtVideoLocation = _Bitmaps.collectAsState(preferences.openPickerAtVideoLocation, composer)
                    val customSubtitleFolder = _Bitmaps.collectAsState(preferences.customSubtitleFolder, composer)
                    // A new contract object is made on each composition and given to the launcher
                    // helper together with the cached callback.
                    val contract = OpenDocumentTreeContract(0)
                    val changed = composer.changedInstance(context) or composer.changedInstance(preferences)
                    var onFolderPicked = composer.rememberedValue()
                    if (changed || onFolderPicked === empty) {
                        // SubtitlesPreferencesScreenLambda7 variant 2 handles the picked folder
                        // using the context and preferences; it is rebuilt only when either
                        // instance changes.
                        onFolderPicked = SubtitlesPreferencesScreenLambda7(context, preferences, 2)
                        composer.updateRememberedValue(onFolderPicked)
                    }
                    val folderPickerLauncher = MathKt.rememberLauncherForActivityResult(contract,
                            onFolderPicked as Function1<Any?, Unit>, composer, 8)
                    // The content lambda is remembered under a fixed key. Its constructor receives
                    // the preferences, the eight collected states with the folder launcher placed
                    // before the last of them, then the outer launcher, capture1, the remaining
                    // states, the context, the file manager and the counter, in this fixed order.
                    SliderItemKt.GroupedListColumn(null,
                            Expect_jvmKt.rememberComposableLambda(-1195340616,
                            SubtitlesPreferencesScreenLambda13(preferences, preferredLanguages, disableSubtitlesByDefault,
                            autoloadMatchingSubtitles, overrideAssSubs, scaleByWindow, forceLtr, openPickerAtVideoLocation,
                            folderPickerLauncher, customSubtitleFolder, launcher, capture1, secondState,
                            context, fileManager, thirdState, counterState), composer), composer, 48, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Builds the web share variant with id 1, placing the share state in capture1 and the bitmap
     * in capture0 to match the casts in branch 1.
     */
    constructor(
        context: Context,
        onAction: Function0<*>,
        subtitle: String,
        shareState: MutableState<*>,
        qrBitmap: AndroidImageBitmap,
        permissionState: MutableState<*>,
        permissionLauncher: ManagedActivityResultLauncher<*, *>,
        urlState: MutableState<*>,
    ) {
        `$id` = 1
        capture2 = context
        capture3 = onAction
        capture4 = subtitle
        capture1 = shareState
        // The bitmap goes to capture0 even though it is the fifth argument; branch 1 reads it back
        // from capture0.
        capture0 = qrBitmap
        capture5 = permissionState
        capture6 = permissionLauncher
        capture7 = urlState
    }

    /**
     * Generic constructor that takes the id from the caller and requires MutableState in capture1,
     * capture3 and capture7. That fits branches that cast those slots to MutableState, such as
     * branch 2.
     */
    constructor(
        capture1: MutableState<*>,
        capture0: Any?,
        capture2: Any?,
        capture3: MutableState<*>,
        capture4: Any?,
        capture5: Any?,
        capture6: Any?,
        capture7: MutableState<*>,
        classId: Int,
    ) {
        `$id` = classId
        this.capture1 = capture1
        this.capture0 = capture0
        this.capture2 = capture2
        this.capture3 = capture3
        this.capture4 = capture4
        this.capture5 = capture5
        this.capture6 = capture6
        this.capture7 = capture7
    }

    /**
     * Generic constructor with State-typed slots 3 to 7. That fits branch 0, which reads those
     * slots only through value.
     */
    constructor(
        capture0: Any?,
        capture1: MutableState<*>,
        capture2: Any?,
        capture3: State<*>,
        capture4: State<*>,
        capture5: State<*>,
        capture6: State<*>,
        capture7: State<*>,
        classId: Int,
    ) {
        `$id` = classId
        this.capture0 = capture0
        this.capture1 = capture1
        this.capture2 = capture2
        this.capture3 = capture3
        this.capture4 = capture4
        this.capture5 = capture5
        this.capture6 = capture6
        this.capture7 = capture7
    }

    /**
     * Builds the library roots variant with id 5. capture0 holds the list, capture1 the state
     * whose set decides between empty state and list, and capture7 the selection state.
     */
    constructor(
        roots: List<*>,
        context: Context,
        rootsState: MutableState<*>,
        preferences: FoldersPreferences,
        scope: CoroutineScope,
        repository: HybridMediaIndexRepository,
        launcher: ManagedActivityResultLauncher<*, *>,
        selectionState: MutableState<*>,
    ) {
        `$id` = 5
        capture0 = roots
        capture2 = context
        capture1 = rootsState
        capture3 = preferences
        capture4 = scope
        capture5 = repository
        capture6 = launcher
        capture7 = selectionState
    }
}
