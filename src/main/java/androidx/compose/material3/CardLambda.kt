/*
 * Hosts the bodies of many small composable callbacks from different screens in one class, picking
 * which body runs from an integer id given at construction. A constructor stores the id and up to
 * six captured values, and invoke casts those values back to the types that branch needs. Most
 * branches take a composer and a changed-flags int, and either emit UI or call skipToGroupEnd. One
 * branch is a pointer handler that turns drag and tap positions into seek values. Captured values
 * are only read, never reassigned, so what each branch sees is fixed when the object is built.
 */
package androidx.compose.material3

import android.content.Context
import androidx.activity.compose.BackHandlerKt
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.animation.CrossfadeKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.core.ArcSplineKt
import androidx.compose.animation.core.`Transition$TransitionAnimationState`
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.`Arrangement$SpacedAligned`
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusTraversalKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import androidx.compose.ui.layout.RulerKt
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation3.runtime.NavBackStack
import androidx.room.TransactorKt
import coil.ImageLoaders
import coil.size.Dimension
import kotlin.jvm.internal.`Ref$FloatRef`
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import org.slf4j.event.`Level$EnumUnboxingLocalUtility`
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.di.DomainModuleKtLambda
import xyz.jalvator.rex.domain.thumbnail.ThumbnailRepository
import xyz.jalvator.rex.domain.ytdl.YtDlClient
import xyz.jalvator.rex.preferences.AdvancedPreferences
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.presentation.components.GroupPosition
import xyz.jalvator.rex.presentation.components.SliderItemKt
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.MainScreenTabBarLambda
import xyz.jalvator.rex.ui.browser.VisibleTab
import xyz.jalvator.rex.ui.browser.dialogs.SortDialogKt
import xyz.jalvator.rex.ui.browser.playlist.PlaylistScreenKt
import xyz.jalvator.rex.ui.browser.playlist.PlaylistWithCount
import xyz.jalvator.rex.ui.browser.search.SearchScreen
import xyz.jalvator.rex.ui.browser.search.SearchScreenSearchActionLambda
import xyz.jalvator.rex.ui.browser.search.SearchViewModel
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.sheets.AutoPlaylistsSheetKtPairLambda
import xyz.jalvator.rex.ui.browser.sheets.AutoPlaylistsSheetKtTripleLambda
import xyz.jalvator.rex.ui.browser.shorts.ShortsPlayerHostKt
import xyz.jalvator.rex.ui.browser.you.YouScreenPairLambda
import xyz.jalvator.rex.ui.browser.you.YouScreenPlaylistLambda
import xyz.jalvator.rex.ui.browser.you.YouScreenQuadrupleLambda
import xyz.jalvator.rex.ui.browser.you.YouScreenQuintupleLambda
import xyz.jalvator.rex.ui.preferences.AboutScreenSingleLambda
import xyz.jalvator.rex.ui.preferences.AboutScreenTripleLambda
import xyz.jalvator.rex.ui.preferences.AboutScreenValueLambda
import xyz.jalvator.rex.ui.preferences.AdvancedPreferencesScreenLambda
import xyz.jalvator.rex.ui.preferences.AppearancePreferencesScreenLambda
import xyz.jalvator.rex.ui.preferences.CodecUtils
import xyz.jalvator.rex.ui.preferences.LibraryRootsPreferencesScreenLambda
import xyz.jalvator.rex.ui.preferences.PlayerPreferencesScreenLambda
import xyz.jalvator.rex.ui.preferences.YtdlSettingsScreenBackLambda
import xyz.jalvator.rex.ui.preferences.YtdlSettingsScreenConfirmLambda
import xyz.jalvator.rex.ui.welcome.WelcomeScreenLambda

// Composable lambdas of several screens share this class; the class id picks the body to run.
@Suppress("UNCHECKED_CAST")
class `CardKt$$ExternalSyntheticLambda0` : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke. Values 0 through 15 have their own branches, and any other
     * value, 16 included, falls to the final else branch.
     */
    @JvmField
    val `$r8$classId`: Int

    /**
     * The six captured slots have no fixed meaning. Each branch casts them to its own types, so a
     * constructor must put each value in the slot its branch reads or the cast throws
     * ClassCastException.
     */
    @JvmField
    val `f$0`: Any?

    @JvmField
    val `f$1`: Any?

    @JvmField
    val `f$2`: Any?

    @JvmField
    val `f$3`: Any?

    @JvmField
    val `f$5`: Any?

    @JvmField
    val `f$4`: Any?

    constructor(
        positionState: MutableState<*>,
        scaleState: `Transition$TransitionAnimationState`,
        alphaState: `Transition$TransitionAnimationState`,
        keyState: State<*>,
        content: ComposableLambdaImpl,
        scope: TooltipScopeImpl,
    ) {
        // This constructor is tied to branch 1. Note that content goes to f$5 and scope to f$4,
        // the reverse of the parameter order, and branch 1 reads them back the same way.
        `$r8$classId` = 1
        `f$0` = positionState
        `f$1` = scaleState
        `f$2` = alphaState
        `f$3` = keyState
        `f$5` = content
        `f$4` = scope
    }

    /**
     * For composable branches p1 is the composer and p2 the changed-flags int. For branch 8, p1 is
     * a PointerInputChange and p2 an Offset, so callers must pass arguments that match the branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val companion = `Modifier$Companion`.`$$INSTANCE`
        // The sentinel rememberedValue returns when a slot has no stored value yet. Every "===
        // empty" check below builds a lambda once and stores it in that slot.
        val empty = `Composer$Companion`.Empty
        when (`$r8$classId`) {
            // Forwards the captured card arguments to OutlinedCard along with a fixed flags value
            // from updateChangedFlags. The incoming p2 is ignored.
            0 -> {
                CardKt.OutlinedCard(
                    `f$0` as Modifier,
                    `f$1` as Shape,
                    `f$2` as CardColors,
                    `f$3` as CardElevation,
                    `f$4` as BorderStroke,
                    `f$5` as ComposableLambdaImpl,
                    p1 as GapComposer,
                    Updater.updateChangedFlags(196609),
                )
                return Unit
            }
            // Lays out an outer box that reports its position, with an inner box keyed by keyState
            // that applies a scale and alpha layer before running the content with the tooltip
            // scope.
            1 -> {
                val positionState = `f$0` as MutableState<*>
                val scaleState = `f$1` as State<*>
                val alphaState = `f$2` as State<*>
                val keyState = `f$3` as State<*>
                val content = `f$5` as ComposableLambdaImpl
                val scope = `f$4` as TooltipScopeImpl
                val composer = p1 as GapComposer
                val changed = p2 as Int
                // The body runs when shouldExecute allows it. For example, changed = 1 gives (1
                // and 3) = 1, which is not 2, so the first argument is true. changed = 6 gives 2,
                // so it may skip. When it skips, skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The positioning callback is built only when the slot is empty, so it keeps
                    // its first positionState for the life of this group.
                    var onPositioned = composer.rememberedValue()
                    if (onPositioned === empty) {
                        onPositioned = `TooltipKt$$ExternalSyntheticLambda7`(positionState, 9)
                        composer.updateRememberedValue(onPositioned)
                    }
                    val outerModifier = RulerKt.onGloballyPositioned(companion, onPositioned as Function1<*, *>)
                    val alignment = `Alignment$Companion`.TopStart
                    val outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false)
                    val outerKeyHash = composer.compositeKeyHashCode.hashCode()
                    val outerLocals = composer.currentCompositionLocalScope()
                    val outerMaterialized = ZIndexModifierKt.materializeModifier(composer, outerModifier)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    // Each layout node follows the same sequence: start a reusable node, create it
                    // on first insert or reuse the existing one, then set the measure policy,
                    // composition locals, key hash and modifier. This sequence must stay in the
                    // same order on every run.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
                    Updater.set_impl(composer, outerPolicy, setMeasurePolicy)
                    val setLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    Updater.set_impl(composer, outerLocals, setLocals)
                    val setKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    Updater.init_impl(composer, outerKeyHash, setKeyHash)
                    val applyOnDeactivated = `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, applyOnDeactivated)
                    val setModifier = `ComposeUiNode$Companion`.SetModifier
                    Updater.set_impl(composer, outerMaterialized, setModifier)
                    // The movable group is keyed by the int in keyState. When the key changes, the
                    // inner box and the layer lambda remembered inside it belong to a different
                    // group instead of being reused.
                    composer.startMovableGroup(-1350495383, (keyState.value as Number).toInt())
                    // The layer lambda is rebuilt whenever either animation state object changes,
                    // not only on first insert, so the layer always reads the current scale and
                    // alpha states.
                    val invalid = composer.changed(scaleState) or composer.changed(alphaState)
                    var layerBlock = composer.rememberedValue()
                    if (invalid || layerBlock === empty) {
                        layerBlock = `TooltipKt$$ExternalSyntheticLambda9`(scaleState, alphaState, 0)
                        composer.updateRememberedValue(layerBlock)
                    }
                    val innerModifier = ColorKt.graphicsLayer(companion, layerBlock as Function1<*, *>)
                    val innerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false)
                    val innerKeyHash = composer.compositeKeyHashCode.hashCode()
                    val innerLocals = composer.currentCompositionLocalScope()
                    val innerMaterialized = ZIndexModifierKt.materializeModifier(composer, innerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, innerPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, innerLocals, setLocals)
                    // This call takes the inner key hash, the composer, the key-hash setter and
                    // the deactivation-assertion setter in the same order the outer node used in
                    // separate calls.
                    `IntIntPair$$ExternalSyntheticOutline0`.m(innerKeyHash, composer, setKeyHash, composer, applyOnDeactivated)
                    Updater.set_impl(composer, innerMaterialized, setModifier)
                    // The content runs inside the inner node, so it is measured by the inner box
                    // policy and drawn through the graphics layer.
                    content.invoke(scope, composer, 6)
                    // These three end calls close the inner node, the movable group and the outer
                    // node, in the reverse of the order they were opened. Removing or reordering
                    // one unbalances the composer's groups.
                    composer.end(true)
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Forwards to ExposedTextDropDownMenu. The label sits in f$1 and the modifier in f$0,
            // as the dedicated constructor at the bottom stores them.
            2 -> {
                SliderItemKt.ExposedTextDropDownMenu(
                    `f$1` as String,
                    `f$2` as ImmutableList<*>,
                    `f$3` as String,
                    `f$4` as Function1<*, *>,
                    `f$0` as Modifier,
                    `f$5` as Function2<*, *, *>,
                    p1 as GapComposer,
                    Updater.updateChangedFlags(1),
                )
                return Unit
            }
            // Animates the main tab bar in and out. It is hidden while a shorts tab is open, when
            // hiding is requested, or when there is only one tab.
            3 -> {
                val tabs = `f$0` as List<*>
                val shortsState: State<*> = `f$1` as MutableState<*>
                val selectedTabState = `f$2` as ParcelableSnapshotMutableIntState
                val hideBarState = `f$3` as State<*>
                val bitmap = `f$4` as AndroidImageBitmap
                val haptics = `f$5` as HapticFeedback
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // This is a linear search for the first tab whose id is "shorts". shortsIndex
                    // ends as that tab's position, or -1 if the iterator runs out. For example,
                    // tabs [home, shorts, you] give 1.
                    val iterator = tabs.iterator()
                    var shortsIndex = 0
                    while (true) {
                        if (!iterator.hasNext()) {
                            shortsIndex = -1
                            break
                        }
                        if ((iterator.next() as VisibleTab).id == "shorts") {
                            break
                        }
                        shortsIndex++
                    }
                    // onShortsTab holds only when shortsState is true, a shorts tab exists, and
                    // the selected index equals its position. With the example tabs and selected
                    // index 1 it is true, and with index 2 it is false.
                    val onShortsTab = shortsState.value as Boolean && shortsIndex != -1 &&
                        selectedTabState.intValue == shortsIndex
                    // barVisible needs all three conditions. One tab, an active shorts tab, or a
                    // true hide flag each hides the bar. For example, three tabs with hide false
                    // and index 2 gives true.
                    val barVisible = !(hideBarState.value as Boolean) && !onShortsTab && tabs.size > 1
                    // Enter and exit both use a 300-unit tween with the remaining arguments left
                    // at their defaults.
                    val enterSpec = ArcSplineKt.`tween$default`(300, 0, null, 6)
                    // The enter and exit offset lambdas use two consecutive remembered slots. The
                    // slots are read in call order, so these two remember blocks must not be
                    // swapped or made conditional.
                    var enterOffset = composer.rememberedValue()
                    if (enterOffset === empty) {
                        enterOffset = DomainModuleKtLambda(21)
                        composer.updateRememberedValue(enterOffset)
                    }
                    val enter = EnterExitTransitionKt.slideInVertically(enterSpec, enterOffset as Function1<*, *>)
                    val exitSpec = ArcSplineKt.`tween$default`(300, 0, null, 6)
                    var exitOffset = composer.rememberedValue()
                    if (exitOffset === empty) {
                        exitOffset = DomainModuleKtLambda(21)
                        composer.updateRememberedValue(exitOffset)
                    }
                    // The tab bar content is wrapped by rememberComposableLambda with a fixed key,
                    // so the same lambda object is kept across recompositions while it receives
                    // the current shorts flag, tabs, bitmap, haptics and selected-tab state.
                    CrossfadeKt.AnimatedVisibility(
                        barVisible, null, enter,
                        EnterExitTransitionKt.slideOutVertically(exitSpec, exitOffset as Function1<*, *>), null,
                        Expect_jvmKt.rememberComposableLambda(
                            -760629931,
                            MainScreenTabBarLambda(onShortsTab, tabs, bitmap, haptics, selectedTabState, 0),
                            composer,
                        ),
                        composer, 200064, 18,
                    )
                    // This branch returns early. The else path at the end of the block runs only
                    // when shouldExecute is false.
                    return Unit
                }
                composer.skipToGroupEnd()
                return Unit
            }
            // Shows the add-to-playlist body: a count message, a button that creates a new
            // playlist, then either a scrollable list of existing playlists or an empty-state
            // message.
            4 -> {
                val videos = `f$0` as List<*>
                val playlists = `f$1` as List<*>
                val repository = `f$2` as PlaylistRepository
                val scope = `f$3` as CoroutineScope
                val context = `f$4` as Context
                val dialogState = `f$5` as MutableState<*>
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The column fills the width and spaces its children 16 apart. The node setup
                    // follows the same sequence as the boxes in branch 1.
                    val columnModifier = SizeKt.fillMaxWidth(companion, 1.0F)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        `Arrangement$SpacedAligned`(16.0F, true, `ScrollState$$ExternalSyntheticLambda3`(3)),
                        `Alignment$Companion`.Start,
                        composer,
                        6,
                    )
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, columnModifier)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnPolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composer, locals, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, keyHash, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, `ComposeUiNode$Companion`.SetModifier)
                    val message: String
                    // Only exactly one video takes the singular branch. Any other size, 0
                    // included, goes to the plural string with the size as its argument. For
                    // example, 3 videos give adding_n_videos_to_playlist formatted with 3.
                    if (videos.size == 1) {
                        message = `Level$EnumUnboxingLocalUtility`.m(
                            composer, 87645187, R.string.adding_one_video_to_playlist, composer, false,
                        )
                    } else {
                        // Each branch opens its own replace group with a distinct key, so
                        // switching between the one-video and many-video text replaces that part
                        // instead of reusing its slots.
                        composer.startReplaceGroup(87729879)
                        message = TransactorKt.stringResource(
                            R.string.adding_n_videos_to_playlist, arrayOf<Any?>(videos.size), composer,
                        )
                        composer.end(false)
                    }
                    val local = MaterialThemeKt._localMaterialTheme
                    val bodyMedium = (composer.consume(local) as `MaterialTheme$Values`).typography.bodyMedium
                    TextKt.Text_Nvy7gAk(
                        message, null,
                        (composer.consume(local) as `MaterialTheme$Values`).colorScheme.onSurfaceVariant, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, bodyMedium, composer, 0, 0, 131066,
                    )
                    // The create-new callback captures only dialogState and is built once per
                    // slot, so it always acts on the dialogState captured on first composition.
                    var onCreateNew = composer.rememberedValue()
                    if (onCreateNew === empty) {
                        onCreateNew = `TooltipKt$$ExternalSyntheticLambda0`(dialogState, 24)
                        composer.updateRememberedValue(onCreateNew)
                    }
                    CardKt.OutlinedButton(
                        onCreateNew as Function0<*>, SizeKt.fillMaxWidth(companion, 1.0F), false,
                        (composer.consume(local) as `MaterialTheme$Values`).shapes.extraLarge, null, null, null,
                        SortDialogKt.`lambda$656200446`, composer, 805306422, 500,
                    )
                    // The two arms use separate replace-group keys, so moving between an empty and
                    // a non-empty playlist list swaps the header and list for the empty message as
                    // one unit.
                    if (!playlists.isEmpty()) {
                        composer.startReplaceGroup(88622772)
                        val header = TransactorKt.stringResource(R.string.existing_playlists, composer)
                        val labelLarge = (composer.consume(local) as `MaterialTheme$Values`).typography.labelLarge
                        val weight = FontWeight.Bold
                        TextKt.Text_Nvy7gAk(
                            header, null,
                            (composer.consume(local) as `MaterialTheme$Values`).colorScheme.primary, 0L, weight,
                            null, 0L, null, null, 0L, 0, false, 0, 0, labelLarge, composer, 1572864, 0, 131002,
                        )
                        // The list has a fixed height of 300 with 8 between items, so long
                        // playlist lists scroll inside the dialog instead of growing it.
                        val listModifier = SizeKt.height_3ABfNKs(companion, 300.0F)
                        val arrangement = `Arrangement$SpacedAligned`(
                            8.0F, true, `ScrollState$$ExternalSyntheticLambda3`(3),
                        )
                        val padding = OffsetKt.`PaddingValues_YgX7TsA$default`(0.0F, 4.0F, 1)
                        // The list content lambda is rebuilt when any of the five captured objects
                        // changes identity, so rows never keep a stale repository, scope, video
                        // list or context.
                        val invalid = composer.changedInstance(playlists) or composer.changedInstance(repository) or
                            composer.changedInstance(scope) or composer.changedInstance(videos) or
                            composer.changedInstance(context)
                        var listContent = composer.rememberedValue()
                        if (invalid || listContent === empty) {
                            val lambda = YouScreenPlaylistLambda(playlists, repository, scope, videos, context)
                            composer.updateRememberedValue(lambda)
                            listContent = lambda
                        }
                        // The list content lambda is passed as the LazyColumn content block.
                        BackHandlerKt.LazyColumn(
                            listModifier, null, padding, arrangement, null, null, false, null,
                            listContent as Function1<*, *>, composer, 24966, 490,
                        )
                        composer.end(false)
                    } else {
                        // With no playlists, only EmptyPlaylistsMessage is shown and no list is
                        // composed.
                        composer.startReplaceGroup(89920556)
                        SortDialogKt.EmptyPlaylistsMessage(0, composer)
                        composer.end(false)
                    }
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Renders the confirm button for a playlist name. The button is enabled only while the
            // typed name has a non-blank character.
            5 -> {
                val nameState = `f$0` as MutableState<*>
                val scope = `f$1` as CoroutineScope
                val repository = `f$2` as PlaylistRepository
                val playlist = `f$3` as PlaylistWithCount
                val dialogState = `f$4` as MutableState<*>
                val manager = `f$5` as SelectionManager
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The confirm callback is rebuilt when any of the six inputs changes, by state
                    // identity or instance. It captures them in a different order than they are
                    // read from the fields.
                    val invalid = composer.changed(nameState) or composer.changedInstance(scope) or
                        composer.changedInstance(repository) or composer.changedInstance(playlist) or
                        composer.changed(dialogState) or composer.changed(manager)
                    var onConfirm = composer.rememberedValue()
                    if (invalid || onConfirm === empty) {
                        val lambda = YtdlSettingsScreenConfirmLambda(
                            scope, nameState, repository, playlist, manager, dialogState,
                        )
                        composer.updateRememberedValue(lambda)
                        onConfirm = lambda
                    }
                    // Enablement is recomputed on every run from nameState. For example, "   " is
                    // blank and disables the button, while " a " enables it.
                    CardKt.TextButton(
                        onConfirm as Function0<*>, null,
                        !(nameState.value as TextFieldValue).annotatedString.text.isBlank(), null,
                        null, null, PlaylistScreenKt.`_lambda$_570433107`, composer, 805306368, 506,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Builds the search text field. It shows the current query, forwards edits to the view
            // model, handles the keyboard search action, and shows a trailing element built from
            // the screen and trailingState.
            6 -> {
                val controller = `f$0` as SoftwareKeyboardController
                val requester = `f$1` as FocusRequester
                val model = `f$2` as SearchViewModel
                val queryState = `f$3` as State<*>
                val screen = `f$4` as SearchScreen
                val trailingState = `f$5` as State<*>
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The query is read from state on every run, so the field always shows the
                    // latest stored text.
                    val query = queryState.value as String
                    val style = TextStyle.`copy_p1EtxEg$default`(
                        MaterialTheme.getTypography(composer).bodyLarge,
                        MaterialTheme.getColorScheme(composer).onSurface, 0L, null, null, null, 0L, 0L, null,
                        16777214,
                    )
                    // KeyboardOptions and KeyboardActions are built on every run. Only the search
                    // callback passed into KeyboardActions is remembered.
                    val options = KeyboardOptions(0, 3, 119)
                    val controllerChanged = composer.changed(controller)
                    var onSearch = composer.rememberedValue()
                    // The search action is rebuilt only when the keyboard controller object
                    // changes.
                    if (controllerChanged || onSearch === empty) {
                        onSearch = SearchScreenSearchActionLambda(controller, 0)
                        composer.updateRememberedValue(onSearch)
                    }
                    // The remembered search callback is passed to KeyboardActions as its third
                    // argument.
                    val actions = KeyboardActions(47, null, onSearch as Function1<*, *>)
                    val transparent = Color.Transparent
                    // Several color slots are set to Transparent. The rest use onSurface, primary
                    // and onSurfaceVariant from the current scheme, and 0L leaves a slot at its
                    // default.
                    val colors = MaterialTheme.colors_0hiis_0(
                        MaterialTheme.getColorScheme(composer).onSurface,
                        MaterialTheme.getColorScheme(composer).onSurface, 0L, transparent, transparent, transparent,
                        MaterialTheme.getColorScheme(composer).primary, null, transparent, transparent, transparent,
                        0L, 0L, 0L, 0L, 0L, 0L,
                        MaterialTheme.getColorScheme(composer).onSurfaceVariant,
                        MaterialTheme.getColorScheme(composer).onSurfaceVariant, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        composer, 1744815756, 4095,
                    )
                    // The focus requester is attached to the full-width field, so code holding the
                    // same requester can move focus into this field.
                    val fieldModifier = FocusTraversalKt.focusRequester(SizeKt.fillMaxWidth(companion, 1.0F), requester)
                    // The query-change callback is rebuilt when the view model instance changes,
                    // so edits reach the model that is current at that point.
                    val modelChanged = composer.changedInstance(model)
                    var onQueryChange = composer.rememberedValue()
                    if (modelChanged || onQueryChange === empty) {
                        onQueryChange = AboutScreenValueLambda(3, model)
                        composer.updateRememberedValue(onQueryChange)
                    }
                    // The trailing element is wrapped by rememberComposableLambda with a fixed
                    // key, so it keeps one lambda identity while reading the screen and
                    // trailingState.
                    ScrimKt.TextField(
                        query, onQueryChange as Function1<*, *>, fieldModifier, false, style,
                        Expect_jvmKt.rememberComposableLambda(
                            809927398, YouScreenPairLambda(7, screen, trailingState), composer,
                        ),
                        null, null, null, options, actions, true, 0, 0, null, colors, composer, 12582912, 3964760,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Forwards the captured modifier and callbacks to ShortsPlayerHost with a fixed flags
            // value.
            7 -> {
                ShortsPlayerHostKt.ShortsPlayerHost(
                    `f$0` as Modifier,
                    `f$1` as Function1<*, *>,
                    `f$2` as Function1<*, *>,
                    `f$3` as Function2<*, *, *>,
                    `f$4` as Function1<*, *>,
                    `f$5` as Function0<*>,
                    p1 as GapComposer,
                    Updater.updateChangedFlags(27703),
                )
                return Unit
            }
            // This branch is not composable. It runs for each pointer event and reports a seek
            // target through onSeek.
            8 -> {
                // Maps a horizontal drag or tap to a position within [0, duration].
                val dragTotal = `f$0` as `Ref$FloatRef`
                val scope = `f$1` as PointerInputScope
                val onSeek = `f$2` as Function1<Any?, *>
                val draggingState = `f$3` as State<*>
                val durationState: State<*> = `f$4` as MutableState<*>
                val startState = `f$5` as ParcelableSnapshotMutableFloatState
                val change = p1 as PointerInputChange
                val offset = p2 as Offset
                // The change is consumed before any branching, so both drag and tap events are
                // marked as handled here.
                change.consume()
                // While dragging, the seek is relative to the start position. Otherwise a tap
                // seeks to the absolute spot under the pointer.
                if (draggingState.value as Boolean) {
                    val previous = dragTotal.element
                    // The high 32 bits of the packed offset hold the x delta as float bits. Deltas
                    // add up in dragTotal across events, so the ref must be reset elsewhere before
                    // each new drag.
                    dragTotal.element = Float.fromBits((offset.packedValue shr 32).toInt()) + previous
                    // During a drag, no seek is sent until the duration is positive. The tap
                    // branch has no such check.
                    if ((durationState.value as Number).toFloat() > 0.0F) {
                        val start = startState.floatValue
                        // fraction is the total horizontal drag divided by the bounds width, taken
                        // from the high 32 bits of boundsSize. For example, width 1000, dragTotal
                        // 250, duration 120 and start 30 give 0.25, and 120 × 0.25 + 30 = 60. That
                        // value goes to coerceIn with 0 and the duration as bounds.
                        val fraction = dragTotal.element /
                            ((scope as SuspendingPointerInputModifierNodeImpl).boundsSize shr 32).toInt()
                        onSeek.invoke(
                            Dimension.coerceIn(
                                (durationState.value as Number).toFloat() * fraction + start,
                                0.0F,
                                (durationState.value as Number).toFloat(),
                            ),
                        )
                    }
                } else {
                    // A tap uses the absolute pointer x over the width. For example, x 500, width
                    // 1000 and duration 120 give 0.5, and 120 × 0.5 = 60. The start value is not
                    // added here.
                    val fraction = Float.fromBits((change.position shr 32).toInt()) /
                        ((scope as SuspendingPointerInputModifierNodeImpl).boundsSize shr 32).toInt()
                    onSeek.invoke(
                        Dimension.coerceIn(
                            (durationState.value as Number).toFloat() * fraction,
                            0.0F,
                            (durationState.value as Number).toFloat(),
                        ),
                    )
                }
                return Unit
            }
            // Shows three cache-clearing cards in one group. Their positions are FIRST, MIDDLE and
            // LAST, and each card's content is a keyed composable lambda built from the scope,
            // context and related states.
            9 -> {
                val scope = `f$0` as CoroutineScope
                val context = `f$1` as Context
                val preferences = `f$2` as AdvancedPreferences
                val configState = `f$3` as MutableState<*>
                val repository = `f$4` as ThumbnailRepository
                val thumbnailState = `f$5` as MutableState<*>
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Each card's content goes through rememberComposableLambda with its own fixed
                    // key. The keys must stay distinct so the three lambdas do not share one
                    // remembered slot identity.
                    CodecUtils.GroupedPreferenceCard_raE839k(
                        GroupPosition.FIRST, null, R.string.pref_clear_config_cache_title, 0.0F,
                        Expect_jvmKt.rememberComposableLambda(
                            1280817975, YouScreenQuadrupleLambda(scope, context, preferences, configState, 17), composer,
                        ),
                        composer, 196614, 26,
                    )
                    CodecUtils.GroupedPreferenceCard_raE839k(
                        GroupPosition.MIDDLE, null, R.string.pref_clear_thumbnail_cache_title, 0.0F,
                        Expect_jvmKt.rememberComposableLambda(
                            1021967150, YouScreenQuadrupleLambda(scope, repository, context, thumbnailState, 18),
                            composer,
                        ),
                        composer, 196614, 26,
                    )
                    CodecUtils.GroupedPreferenceCard_raE839k(
                        GroupPosition.LAST, null, R.string.pref_advanced_clear_fonts_cache, 0.0F,
                        Expect_jvmKt.rememberComposableLambda(
                            -214890897, YouScreenPairLambda(19, scope, context), composer,
                        ),
                        composer, 196614, 26,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Shows three advanced config cards. The first takes the activity result launcher and
            // the location state, and the other two take the back stack with their own config
            // state. A trailing int passed to AdvancedPreferencesScreenLambda tells the two lower
            // cards apart.
            10 -> {
                val launcher = `f$0` as ManagedActivityResultLauncher
                val preferences = `f$1` as AdvancedPreferences
                val locationState = `f$2` as State<*>
                val stack = `f$3` as NavBackStack
                val mpvConfState = `f$4` as MutableState<*>
                val inputConfState = `f$5` as MutableState<*>
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The storage-location card receives the launcher, so its content can start
                    // the launcher's activity request.
                    CodecUtils.GroupedPreferenceCard_raE839k(
                        GroupPosition.FIRST, null, R.string.pref_advanced_mpv_conf_storage_location, 0.0F,
                        Expect_jvmKt.rememberComposableLambda(
                            1735849341, AboutScreenTripleLambda(launcher, preferences, locationState, 6), composer,
                        ),
                        composer, 196614, 26,
                    )
                    CodecUtils.GroupedPreferenceCard_raE839k(
                        GroupPosition.MIDDLE, null, R.string.pref_advanced_mpv_conf, 0.0F,
                        Expect_jvmKt.rememberComposableLambda(
                            1476998516, AdvancedPreferencesScreenLambda(stack, mpvConfState, 0), composer,
                        ),
                        composer, 196614, 26,
                    )
                    CodecUtils.GroupedPreferenceCard_raE839k(
                        GroupPosition.LAST, null, R.string.pref_advanced_input_conf, 0.0F,
                        Expect_jvmKt.rememberComposableLambda(
                            240140469, AdvancedPreferencesScreenLambda(stack, inputConfState, 1), composer,
                        ),
                        composer, 196614, 26,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Forwards the two lists, the selection set and the three callbacks to
            // ImportSelectionScreen with a fixed flags value.
            11 -> {
                CodecUtils.ImportSelectionScreen(
                    `f$0` as List<*>,
                    `f$1` as List<*>,
                    `f$2` as Set<*>,
                    `f$3` as Function1<*, *>,
                    `f$4` as Function0<*>,
                    `f$5` as Function0<*>,
                    p1 as GapComposer,
                    Updater.updateChangedFlags(199681),
                )
                return Unit
            }
            // Renders the confirm button for the library roots dialog. It captures the context,
            // the roots state, the folder preferences, the scope, the repository and the dialog
            // state.
            12 -> {
                val context = `f$0` as Context
                val rootsState = `f$1` as MutableState<*>
                val preferences = `f$2` as FoldersPreferences
                val scope = `f$3` as CoroutineScope
                val repository = `f$4` as HybridMediaIndexRepository
                val dialogState = `f$5` as MutableState<*>
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The callback is rebuilt when any of these five inputs changes. dialogState
                    // is captured but is not among the change checks.
                    val invalid = composer.changedInstance(context) or composer.changed(rootsState) or
                        composer.changedInstance(preferences) or composer.changedInstance(scope) or
                        composer.changedInstance(repository)
                    var onConfirm = composer.rememberedValue()
                    if (invalid || onConfirm === empty) {
                        val lambda = LibraryRootsPreferencesScreenLambda(
                            rootsState, preferences, scope, context, repository, dialogState,
                        )
                        composer.updateRememberedValue(lambda)
                        onConfirm = lambda
                    }
                    // Unlike branch 5, this button receives a constant false as its third argument
                    // instead of a value computed from state.
                    CardKt.TextButton(
                        onConfirm as Function0<*>, null, false, null, null, null, CodecUtils.`_lambda$_941266878`,
                        composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Shows three browser-preference cards: media library settings, audio file visibility,
            // and an entry that sets the sheet state for auto playlists.
            13 -> {
                val preferences = `f$0` as BrowserPreferences
                val scope = `f$1` as CoroutineScope
                val repository = `f$2` as HybridMediaIndexRepository
                val mediaLibraryState = `f$3` as State<*>
                val audioFilesState = `f$4` as State<*>
                val sheetState = `f$5` as MutableState<*>
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The first card receives a list of two string ids instead of a single id, so
                    // that card takes its title text from both resources.
                    val titles = ImageLoaders.listOf(
                        arrayOf<Int>(R.string.pref_media_library_title, R.string.pref_include_no_media_content_title),
                    )
                    CodecUtils.GroupedPreferenceCard_raE839k(
                        GroupPosition.FIRST, null, titles, 0.0F,
                        Expect_jvmKt.rememberComposableLambda(
                            743359913, YouScreenQuadrupleLambda(preferences, scope, repository, mediaLibraryState, 24),
                            composer,
                        ),
                        composer, 196614, 26,
                    )
                    CodecUtils.GroupedPreferenceCard_raE839k(
                        GroupPosition.MIDDLE, null, R.string.pref_show_audio_files_title, 0.0F,
                        Expect_jvmKt.rememberComposableLambda(
                            1345920672, AutoPlaylistsSheetKtPairLambda(preferences, audioFilesState, 6), composer,
                        ),
                        composer, 196614, 26,
                    )
                    CodecUtils.GroupedPreferenceCard_raE839k(
                        GroupPosition.LAST, null, R.string.auto_playlists, 0.0F,
                        Expect_jvmKt.rememberComposableLambda(
                            1705335009, AboutScreenSingleLambda(sheetState, 25), composer,
                        ),
                        composer, 196614, 26,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Shows four seekbar cards. The first is tied to appearance preferences and the other
            // three to player preferences, each paired with its own state.
            14 -> {
                val appearancePreferences = `f$0` as AppearancePreferences
                val seekbarStyleState = `f$1` as State<*>
                val playerPreferences = `f$2` as PlayerPreferences
                val whiteSeekbarState = `f$3` as State<*>
                val chaptersState = `f$4` as State<*>
                val readAheadState = `f$5` as State<*>
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    CodecUtils.GroupedPreferenceCard_raE839k(
                        GroupPosition.FIRST, null, R.string.pref_seekbar_style_header, 0.0F,
                        Expect_jvmKt.rememberComposableLambda(
                            -417637149, AppearancePreferencesScreenLambda(appearancePreferences, seekbarStyleState, 7),
                            composer,
                        ),
                        composer, 196614, 26,
                    )
                    // MIDDLE is stored once and reused for both inner cards, so a four-card group
                    // gets FIRST, MIDDLE, MIDDLE, LAST.
                    val position = GroupPosition.MIDDLE
                    CodecUtils.GroupedPreferenceCard_raE839k(
                        position, null, R.string.pref_player_white_seekbar_title, 0.0F,
                        Expect_jvmKt.rememberComposableLambda(
                            -340630950, PlayerPreferencesScreenLambda(playerPreferences, whiteSeekbarState, 2),
                            composer,
                        ),
                        composer, 196614, 26,
                    )
                    CodecUtils.GroupedPreferenceCard_raE839k(
                        position, null, R.string.pref_player_show_seekbar_chapters_title, 0.0F,
                        Expect_jvmKt.rememberComposableLambda(
                            -1610247141, PlayerPreferencesScreenLambda(playerPreferences, chaptersState, 3), composer,
                        ),
                        composer, 196614, 26,
                    )
                    CodecUtils.GroupedPreferenceCard_raE839k(
                        GroupPosition.LAST, null, R.string.pref_player_show_seekbar_read_ahead_title, 0.0F,
                        Expect_jvmKt.rememberComposableLambda(
                            1415103964, PlayerPreferencesScreenLambda(playerPreferences, readAheadState, 4), composer,
                        ),
                        composer, 196614, 26,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Shows three cards about short horizontal videos and sourced folders. The duration
            // card reads includeShortState as well as its own state.
            15 -> {
                val preferences = `f$0` as BrowserPreferences
                val includeShortState = `f$1` as State<*>
                val maxDurationState = `f$2` as State<*>
                val foldersState = `f$3` as State<*>
                val firstDialogState = `f$4` as MutableState<*>
                val secondDialogState = `f$5` as MutableState<*>
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    CodecUtils.GroupedPreferenceCard_raE839k(
                        GroupPosition.FIRST, null, R.string.pref_include_short_horizontal_videos, 0.0F,
                        Expect_jvmKt.rememberComposableLambda(
                            -1411910681, AutoPlaylistsSheetKtPairLambda(preferences, includeShortState, 11), composer,
                        ),
                        composer, 196614, 26,
                    )
                    CodecUtils.GroupedPreferenceCard_raE839k(
                        GroupPosition.MIDDLE, null, R.string.pref_max_horizontal_video_duration, 0.0F,
                        Expect_jvmKt.rememberComposableLambda(
                            998164318,
                            AutoPlaylistsSheetKtTripleLambda(preferences, maxDurationState, includeShortState, 1),
                            composer,
                        ),
                        composer, 196614, 26,
                    )
                    // Both folder strings are resolved on every run and handed to the card
                    // content, whichever one it ends up showing. The count string takes the size
                    // of the folder set, so a set of 3 gives pref_sourced_folders_count formatted
                    // with 3.
                    val allFolders = TransactorKt.stringResource(R.string.pref_sourced_folders_all, composer)
                    val folderCount = TransactorKt.stringResource(
                        R.string.pref_sourced_folders_count,
                        arrayOf<Any?>((foldersState.value as Set<*>).size),
                        composer,
                    )
                    CodecUtils.GroupedPreferenceCard_raE839k(
                        GroupPosition.LAST, null, R.string.pref_sourced_folders, 0.0F,
                        Expect_jvmKt.rememberComposableLambda(
                            -1379427553,
                            YouScreenQuintupleLambda(
                                18, firstDialogState, secondDialogState, allFolders, folderCount, foldersState,
                            ),
                            composer,
                        ),
                        composer, 196614, 26,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Reached for id 16 and for any id not matched above. It builds a top app bar with
                // a back action tied to the back stack and actions that use the client, the scope
                // and three states.
                val stack = `f$0` as NavBackStack
                val scope = `f$1` as CoroutineScope
                val client = `f$2` as YtDlClient
                val firstState = `f$3` as MutableState<*>
                val secondState = `f$4` as MutableState<*>
                val thirdState = `f$5` as MutableState<*>
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The title is a fixed lambda, while the navigation and actions slots are
                    // keyed composable lambdas, so they keep their identity across recompositions.
                    AppBarKt.TopAppBar_gNPyAyM(
                        CodecUtils.`_lambda$_1928464926`, null,
                        Expect_jvmKt.rememberComposableLambda(
                            -1261083036, YtdlSettingsScreenBackLambda(stack, 0), composer,
                        ),
                        Expect_jvmKt.rememberComposableLambda(
                            1707148365,
                            WelcomeScreenLambda(scope, client, firstState, secondState, thirdState, 9),
                            composer,
                        ),
                        0.0F, null, null, null, composer, 3462, 498,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Stores six values in order f$0 through f$5 with an explicit branch id. The caller must match
     * the slot order its branch reads.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?, o4: Any?, o5: Any?, classId: Int) {
        `$r8$classId` = classId
        `f$0` = o
        `f$1` = o1
        `f$2` = o2
        `f$3` = o3
        `f$4` = o4
        `f$5` = o5
    }

    /**
     * Stores five values plus a function in f$5 under the given id. The flags argument is not
     * stored.
     */
    constructor(
        o: Any?,
        o1: Any?,
        o2: Any?,
        o3: Any?,
        o4: Any?,
        function: Function<*>,
        flags: Int,
        classId: Int,
    ) {
        `$r8$classId` = classId
        `f$0` = o
        `f$1` = o1
        `f$2` = o2
        `f$3` = o3
        `f$4` = o4
        `f$5` = function
    }

    /**
     * Sets the id to 2 for the dropdown branch. The modifier goes to f$0 and the label to f$1,
     * which branch 2 depends on.
     */
    constructor(
        label: String,
        options: ImmutableList<*>,
        selected: String,
        onSelected: Function1<*, *>,
        modifier: Modifier,
        trailing: Function2<*, *, *>,
        flags: Int,
    ) {
        `$r8$classId` = 2
        `f$1` = label
        `f$2` = options
        `f$3` = selected
        `f$4` = onSelected
        `f$0` = modifier
        `f$5` = trailing
    }
}
