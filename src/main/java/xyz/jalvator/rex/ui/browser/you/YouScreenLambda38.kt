/*
 * Holds one of eight Compose content bodies behind a single Function2, chosen by the variant
 * number fixed at construction. The bodies are a button, two tooltip boxes driven by mini-player
 * state, a search header with scope chips, a card, and subtitle, browser-folder and audio
 * preference groups. Each typed constructor writes its arguments into the seven generic slots in
 * its own order and sets the variant. invoke reads those slots back with matching casts, so a
 * constructor and its branch must change together. Compose calls invoke with the composer and
 * change bits, and every branch either skips or emits its UI, remembering click lambdas keyed on
 * what they capture.
 */
package xyz.jalvator.rex.ui.browser.you

import android.content.Context

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.FixedIntInsets
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.`CardKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.ChipKt
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.`SearchBarKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.TextKt
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipKt
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Dp
import androidx.navigation3.runtime.NavBackStack
import androidx.room.TransactorKt

import coil.ImageLoaders

import kotlinx.coroutines.CoroutineScope

import me.zhanghai.compose.preference.Icons

import org.slf4j.event.`Level$EnumUnboxingLocalUtility`

import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.preferences.AudioPreferences
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.preferences.SubtitlesPreferences
import xyz.jalvator.rex.presentation.components.GroupPosition
import xyz.jalvator.rex.presentation.components.SliderItemLambda1
import xyz.jalvator.rex.presentation.crash.CrashActivityOutline0
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.MainScreenKt
import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayerStateManager
import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedScreenKt
import xyz.jalvator.rex.ui.browser.search.`ComposableSingletons$SearchScreenKt`
import xyz.jalvator.rex.ui.browser.search.SearchScope
import xyz.jalvator.rex.ui.browser.search.SearchScreen
import xyz.jalvator.rex.ui.browser.search.SearchScreenLambda24
import xyz.jalvator.rex.ui.browser.search.SearchScreenLambda56
import xyz.jalvator.rex.ui.browser.search.SearchViewModel
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.videolist.VideoListScreenKt
import xyz.jalvator.rex.ui.player.controls.PlayerSheetsLambda38
import xyz.jalvator.rex.ui.player.controls.components.panels.SubtitleSettingsPanelLambda31
import xyz.jalvator.rex.ui.player.controls.components.panels.VideoSettingsPanelKt
import xyz.jalvator.rex.ui.preferences.AboutScreenLambda24
import xyz.jalvator.rex.ui.preferences.AboutScreenLambda31
import xyz.jalvator.rex.ui.preferences.AboutScreenLambda34
import xyz.jalvator.rex.ui.preferences.AboutScreenLambda9
import xyz.jalvator.rex.ui.preferences.AppearancePreferencesScreenLambda76
import xyz.jalvator.rex.ui.preferences.AudioPreferencesScreenLambda9
import xyz.jalvator.rex.ui.preferences.CodecUtils
import xyz.jalvator.rex.ui.preferences.SubtitlesPreferencesScreenLambda7
import xyz.jalvator.rex.ui.preferences.components.ThemePickerKt
import xyz.jalvator.rex.ui.welcome.WelcomeScreenLambda1
import xyz.jalvator.rex.ui.welcome.WelcomeScreenLambda3
import xyz.jalvator.rex.utils.media.SubtitleEncodingUtils

/**
 * Composable content lambdas shared by several screens. [variant] selects which body runs;
 * the seven captured values are interpreted according to that variant.
 */
class YouScreenLambda38 : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch of invoke. Values 0 to 6 each have their own body, and any other value
     * falls into the last branch, including the 7 set by the audio constructor. It is set once in
     * a constructor and never changed.
     */
    @JvmField
    val variant: Int

    /**
     * The seven slots hold unrelated types per variant. For example, third is the launcher in
     * variant 3, a State in variants 1, 5 and 7, the root path string in 0, a FocusRequester in 2,
     * a list in 4 and a repository in 6. Each slot is read back with a cast, so a mismatched type
     * fails with a ClassCastException during composition.
     */
    @JvmField
    val third: Any?

    @JvmField
    val fifth: Any?

    @JvmField
    val sixth: Any?

    @JvmField
    val first: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val second: Any?

    @JvmField
    val seventh: Any?

    constructor(
        launcher: ManagedActivityResultLauncher<*, *>?,
        isScanningService: MutableState<*>?,
        visible: MutableState<*>?,
        scope: CoroutineScope?,
        playlistRepo: PlaylistRepository?,
        context: Context?,
        scanCancelled: MutableState<*>?
    ) {
        // Variant 3 (the card) puts the launcher in third, the scope in first and the context in
        // second. Branch 3 of invoke reads them back from exactly these slots.
        this.variant = 3
        this.third = launcher
        this.fifth = isScanningService
        this.sixth = visible
        this.first = scope
        this.fourth = playlistRepo
        this.second = context
        this.seventh = scanCancelled
    }

    /**
     * Runs the body for variant and always returns Unit. Every branch casts the first argument to
     * GapComposer and the second to Int holding the change bits, so other argument types throw.
     */
    override fun invoke(composerIndex: Any?, changedIndex: Any?): Any? {
        val companion = `Modifier$Companion`.`$$INSTANCE`
        // Composer.Empty is what rememberedValue returns for a slot that has never been written.
        // Each branch compares against it to detect first composition and build its lambda once.
        val policy = `Composer$Companion`.Empty
        val unit = Unit
        when (variant) {
            0 -> {
                val scope = first as CoroutineScope
                val context = second as Context
                // Only the root path and the four trailing slots may be null here. Scope and
                // context are cast as non-null and throw if absent.
                val rootPath = third as String?
                val function = fourth as Function2<*, *, *>?
                val state = fifth as MutableState<*>?
                val state1 = sixth as MutableState<*>?
                val state2 = seventh as MutableState<*>?
                val composer = composerIndex as GapComposer
                val changed = changedIndex as Int
                // Standard Compose skip test: when the low two bits of changed equal 2, the caller
                // reports the parameters as unchanged and the composer may skip. For example,
                // changed = 2 gives (2 and 3) == 2, so shouldExecute can return false and
                // skipToGroupEnd keeps the previous output. Every branch uses this same gate.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The non-short-circuit or matters, because each changed call reads and writes
                    // its own slot; all of them must run on every pass to keep slot positions
                    // aligned. The keys are scope, context, rootPath, function and the fifth-slot
                    // state. The sixth and seventh states are captured but are not keys, so
                    // replacing only those objects keeps the earlier lambda.
                    val changedAny = composer.changedInstance(scope) or composer.changedInstance(context) or
                        composer.changed(rootPath) or composer.changed(function) or composer.changed(state)
                    var remembered = composer.rememberedValue()
                    // Rebuilds the lambda when a key changed or on first composition, then stores
                    // it so later passes hand Button the same onClick instance.
                    if (changedAny || remembered === policy) {
                        val lambda = YouScreenLambda51(scope, context, rootPath, state1, state2, function, state)
                        composer.updateRememberedValue(lambda)
                        remembered = lambda
                    }
                    // The click handler is the remembered lambda. The button content is a fixed
                    // lambda from the YouScreen singletons and is not rebuilt here.
                    CardKt.Button(
                        remembered as Function0<*>, null, false, null, null, null, null, null,
                        `ComposableSingletons$YouScreenKt`.`lambda$1435345014`, composer, 805306368, 510
                    )
                } else {
                    // Nothing changed and skipping is allowed, so the previous output of this
                    // group is kept.
                    composer.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                // Variant 1 needs a Boolean State in third and a MutableState holding a List in
                // fifth. Both casts are non-null, while the other slots may be null.
                val state = third as State<*>
                val state1 = fifth as MutableState<*>
                val state2 = sixth as MutableState<*>?
                val manager = fourth as SelectionManager?
                val state3 = seventh as MutableState<*>?
                val scope = first as CoroutineScope?
                val context = second as Context?
                val composer = composerIndex as GapComposer
                val changed = changedIndex as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Reads the navigation bar height from its composition local as a raw float,
                    // which the tooltip content captures later.
                    val value = (composer.consume(MainScreenKt.LocalNavigationBarHeight) as Dp).value
                    // scope1 serves only as a key for the mini-player manager, which is rebuilt
                    // when scope1 changes. The two end(false) calls below close groups that no
                    // call in this block starts explicitly, so they must stay paired with this
                    // lookup.
                    val scope1 = CrashActivityOutline0.m(composer, -1168520582, composer, -1633490746)
                    val changedAny = composer.changed(null) or composer.changed(scope1)
                    val remembered = composer.rememberedValue()
                    val stateManager = if (changedAny || remembered === policy)
                        `Level$EnumUnboxingLocalUtility`.m(MiniPlayerStateManager::class.java, scope1, null, null, composer)
                    else remembered
                    composer.end(false)
                    composer.end(false)
                    // Collecting the manager's state subscribes this group to it, so a mini-player
                    // change recomposes this body.
                    Updater.collectAsState((stateManager as MiniPlayerStateManager).state, composer)
                    // The tooltip box appears only when the Boolean in third is false and the list
                    // in fifth is non-empty. For example, false with three items shows it, while
                    // true, or an empty list, takes the empty else group.
                    if (!(state.value as Boolean) && !(state1.value as List<*>).isEmpty()) {
                        composer.startReplaceGroup(-2044412812)
                        // The position provider and tooltip state are remembered inside this
                        // replace group. They therefore reset whenever the box is hidden and shown
                        // again.
                        val impl = TooltipDefaults.rememberTooltipPositionProvider_Hu5FAss(1, 384, composer)
                        val impl1 = TooltipKt.rememberTooltipState(composer)
                        // The box content captures the bar height, the selection manager, scope,
                        // context and two states. It is remembered under a fixed key so the same
                        // lambda object carries across passes.
                        val impl2 = Expect_jvmKt.rememberComposableLambda(
                            584246272,
                            SliderItemLambda1(value, state2, manager, state3, scope, context), composer
                        )
                        TooltipKt.TooltipBox(
                            impl, RecentlyPlayedScreenKt.`lambda$520591128`, impl1, null, false,
                            impl2, composer, 100663344, 248
                        )
                        composer.end(false)
                    } else {
                        // The empty group has its own key, so hiding the box drops the remembered
                        // tooltip state instead of leaving misaligned slots.
                        composer.startReplaceGroup(-2040470790)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            2 -> {
                // Variant 2 needs a SearchScreen in first and the search-scope State in sixth,
                // both non-null. The remaining slots may be null.
                val screen = first as SearchScreen
                val controller = second as SoftwareKeyboardController?
                val requester = third as FocusRequester?
                val model = fourth as SearchViewModel?
                val state = fifth as State<*>?
                val state1 = sixth as State<*>
                val stack = seventh as NavBackStack<*>?
                val composer = composerIndex as GapComposer
                val changed = changedIndex as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The outer column fills the width and pads itself by the status bar insets,
                    // so the app bar inside it starts below the status bar.
                    val modifier = OffsetKt.windowInsetsPadding(
                        SizeKt.fillMaxWidth(companion, 1.0f),
                        OffsetKt.statusBarsLambda
                    )
                    val policy1 = ColumnKt.columnMeasurePolicy(OffsetKt.Top, `Alignment$Companion`.Start, composer, 0)
                    // The node setup below follows the Compose layout-node protocol. It creates
                    // the node on first insertion or reuses it otherwise, then applies the measure
                    // policy, composition locals, key hash and modifier. The node stays open until
                    // the final end(true) of this branch.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val modifier1 = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
                    Updater.set_impl(composer, policy1, setMeasurePolicy)
                    val setResolvedCompositionLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    Updater.set_impl(composer, map, setResolvedCompositionLocals)
                    val setCompositeKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    Updater.init_impl(composer, hashCode, setCompositeKeyHash)
                    val applyOnDeactivatedNodeAssertion = `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, applyOnDeactivatedNodeAssertion)
                    val setModifier = `ComposeUiNode$Companion`.SetModifier
                    Updater.set_impl(composer, modifier1, setModifier)
                    val contentPadding = TopAppBarDefaults.ContentPadding
                    // A transparent container lets whatever is behind the column show through the
                    // bar.
                    val colors = TopAppBarDefaults.topAppBarColors_5tl4gsc(Color.Transparent, 0L, composer, 62)
                    // The bar receives FixedIntInsets(0) as its own insets, leaving the column's
                    // status-bar padding to supply that space.
                    val insets = FixedIntInsets(0)
                    // Following the Material3 TopAppBar parameter order, the three remembered
                    // lambdas fill the title, navigation icon and actions slots. The title
                    // captures the keyboard controller, focus requester, view model, fifth-slot
                    // state, screen and scope state. The navigation icon gets the back stack.
                    AppBarKt.TopAppBar_gNPyAyM(
                        Expect_jvmKt.rememberComposableLambda(
                            -299955093,
                            `CardKt$$ExternalSyntheticLambda0`(controller, requester, model, state, screen, state1, 6),
                            composer
                        ),
                        null,
                        Expect_jvmKt.rememberComposableLambda(384005613, YouScreenLambda19(stack, 3), composer),
                        Expect_jvmKt.rememberComposableLambda(
                            -771701674,
                            WelcomeScreenLambda1(13, model, state), composer
                        ),
                        0.0f, insets, colors, null, composer, 3462, 402
                    )
                    // Scope chips are only offered when the search was opened from a folder
                    if (screen.initialPath != null) {
                        composer.startReplaceGroup(584468686)
                        // The chip row scrolls horizontally. Its padding is 56 at the start, 16 at
                        // the end and 8 below, and the default mask 2 leaves the top at its
                        // default.
                        val modifier2 = OffsetKt.`padding_qDBjuR0$default`(
                            ImageKt.`horizontalScroll$default`(
                                SizeKt.fillMaxWidth(companion, 1.0f),
                                ImageKt.rememberScrollState(composer), 14
                            ),
                            56.0f, 0.0f, 16.0f, 8.0f, 2
                        )
                        val vertical = `Alignment$Companion`.CenterVertically
                        val policy2 = RowKt.rowMeasurePolicy(OffsetKt.Start_2, vertical, composer, 48)
                        val hashCode1 = composer.compositeKeyHashCode.hashCode()
                        val map1 = composer.currentCompositionLocalScope()
                        val modifier3 = ZIndexModifierKt.materializeModifier(composer, modifier2)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, policy2, setMeasurePolicy)
                        Updater.set_impl(composer, map1, setResolvedCompositionLocals)
                        // Takes the same key hash and deactivation assertion that the column node
                        // received through init_impl and reconcile_impl.
                        `IntIntPair$$ExternalSyntheticOutline0`.m(
                            hashCode1, composer, setCompositeKeyHash, composer,
                            applyOnDeactivatedNodeAssertion
                        )
                        Updater.set_impl(composer, modifier3, setModifier)
                        // Selection follows the scope state. The first chip is selected only for
                        // CURRENT_FOLDER and the second only for ALL_STORAGE, so at most one is
                        // selected and a null scope selects neither.
                        val currentFolder = (state1.value as SearchScope?) == SearchScope.CURRENT_FOLDER
                        // Each chip's click lambda is keyed only on the view model. The 0 and 1
                        // passed to SearchScreenLambda56 tell the two chips apart.
                        val changedInstance = composer.changedInstance(model)
                        var remembered = composer.rememberedValue()
                        if (changedInstance || remembered === policy) {
                            remembered = SearchScreenLambda56(model, 0)
                            composer.updateRememberedValue(remembered)
                        }
                        val function = remembered as Function0<*>
                        // The first chip's label is built from the screen itself, so it is
                        // remembered as a composable lambda capturing screen. The second chip uses
                        // a fixed label lambda.
                        val impl1 = Expect_jvmKt.rememberComposableLambda(
                            -946016267,
                            SearchScreenLambda24(screen), composer
                        )
                        val chipHeight = FilterChipDefaults.Height
                        val local = MaterialThemeKt._localMaterialTheme
                        // The chip colors take primaryContainer and onPrimaryContainer from the
                        // MaterialTheme local, read again for each chip.
                        val colors1 = FilterChipDefaults.filterChipColors_XqyqHi0(
                            0L, 0L,
                            (composer.consume(local) as `MaterialTheme$Values`).colorScheme.primaryContainer,
                            (composer.consume(local) as `MaterialTheme$Values`).colorScheme.onPrimaryContainer,
                            composer, 3455
                        )
                        ChipKt.FilterChip(
                            currentFolder, function, impl1, null, false,
                            `ComposableSingletons$SearchScreenKt`.`lambda$1334386450`, null, colors1, null, null,
                            null, null, composer, 196992, 0, 16088
                        )
                        // Leaves a fixed 8 dp gap between the two chips.
                        OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0f))
                        val allStorage = (state1.value as SearchScope?) == SearchScope.ALL_STORAGE
                        val changedInstance1 = composer.changedInstance(model)
                        var remembered1 = composer.rememberedValue()
                        if (changedInstance1 || remembered1 === policy) {
                            remembered1 = SearchScreenLambda56(model, 1)
                            composer.updateRememberedValue(remembered1)
                        }
                        val function1 = remembered1 as Function0<*>
                        val colors2 = FilterChipDefaults.filterChipColors_XqyqHi0(
                            0L, 0L,
                            (composer.consume(local) as `MaterialTheme$Values`).colorScheme.primaryContainer,
                            (composer.consume(local) as `MaterialTheme$Values`).colorScheme.onPrimaryContainer,
                            composer, 3455
                        )
                        ChipKt.FilterChip(
                            allStorage, function1, `ComposableSingletons$SearchScreenKt`.`lambda$344255966`, null,
                            false, `ComposableSingletons$SearchScreenKt`.`lambda$1377946043`, null, colors2, null,
                            null, null, null, composer, 196992, 0, 16088
                        )
                        // Closes the row node, then the replace group opened for the chip branch.
                        // The column node is closed after the if/else.
                        composer.end(true)
                        composer.end(false)
                    } else {
                        // This empty group is used when initialPath is null. Its different key
                        // means the chip row and its scroll state are dropped if initialPath later
                        // becomes null.
                        composer.startReplaceGroup(586726075)
                        composer.end(false)
                    }
                    // Closes the outer column node opened before the app bar.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            3 -> {
                // Variant 3 forwards all seven slots to the card content. None is cast as
                // non-null, so nulls pass through to YouScreenLambda22.
                val launcher = third as ManagedActivityResultLauncher<*, *>?
                val isScanningService = fifth as MutableState<*>?
                val visible = sixth as MutableState<*>?
                val scope = first as CoroutineScope?
                val playlistRepo = fourth as PlaylistRepository?
                val context = second as Context?
                val scanCancelled = seventh as MutableState<*>?
                val composer = composerIndex as GapComposer
                val changed = changedIndex as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The card fills the width with 16 dp padding on every side and uses the
                    // theme's extraLarge shape.
                    CardKt.Card(
                        OffsetKt.padding_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), 16.0f),
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).shapes.extraLarge,
                        null, null, null,
                        Expect_jvmKt.rememberComposableLambda(
                            -1023517327,
                            YouScreenLambda22(launcher, isScanningService, visible, scope, playlistRepo, context, scanCancelled),
                            composer
                        ),
                        composer, 196614, 28
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            4 -> {
                // Unlike variant 1, the list comes directly from third rather than from a state.
                // The list and the Boolean State in fourth are cast as non-null.
                val list = third as List<*>
                val state = fourth as State<*>
                val state1 = fifth as MutableState<*>?
                val manager = seventh as SelectionManager?
                val state2 = sixth as MutableState<*>?
                val scope = first as CoroutineScope?
                val context = second as Context?
                val composer = composerIndex as GapComposer
                val changed = changedIndex as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val value = (composer.consume(MainScreenKt.LocalNavigationBarHeight) as Dp).value
                    val scope1 = CrashActivityOutline0.m(composer, -1168520582, composer, -1633490746)
                    val changedAny = composer.changed(null) or composer.changed(scope1)
                    val remembered = composer.rememberedValue()
                    val stateManager = if (changedAny || remembered === policy)
                        `Level$EnumUnboxingLocalUtility`.m(MiniPlayerStateManager::class.java, scope1, null, null, composer)
                    else remembered
                    // This is the same manager lookup as variant 1, and these two ends pair with
                    // it in the same way.
                    composer.end(false)
                    composer.end(false)
                    // Unlike variant 1, the collected state object is kept here and captured by
                    // the tooltip content.
                    val state3 = Updater.collectAsState((stateManager as MiniPlayerStateManager).state, composer)
                    // Visible only when the Boolean is false and the list has items. For example,
                    // false with an empty list shows nothing.
                    if (!(state.value as Boolean) && !list.isEmpty()) {
                        composer.startReplaceGroup(1006176885)
                        val impl = TooltipDefaults.rememberTooltipPositionProvider_Hu5FAss(1, 384, composer)
                        val impl1 = TooltipKt.rememberTooltipState(composer)
                        // The content captures the list itself, plus the bar height, selection
                        // manager, scope, context and three states.
                        val impl2 = Expect_jvmKt.rememberComposableLambda(
                            -2007159226,
                            `SearchBarKt$$ExternalSyntheticLambda0`(value, state1, state3, manager, state2, scope, list, context),
                            composer
                        )
                        TooltipKt.TooltipBox(
                            impl, VideoListScreenKt.`lambda$262909486`, impl1, null, false, impl2,
                            composer, 100663344, 248
                        )
                        composer.end(false)
                    } else {
                        // The empty group keeps the slot structure balanced. Its distinct key
                        // drops the remembered tooltip state when the box disappears.
                        composer.startReplaceGroup(1010035300)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            5 -> {
                // Variant 5 holds the four Boolean switch states in fifth, sixth, third and
                // fourth, in display order, and the encoding State in seventh. These five casts
                // are non-null.
                val preferences = first as SubtitlesPreferences?
                val context = second as Context?
                val state = fifth as MutableState<*>
                val state1 = sixth as MutableState<*>
                val state2 = third as State<*>
                val state3 = fourth as State<*>
                val state4 = seventh as State<*>
                val composer = composerIndex as GapComposer
                val changed = changedIndex as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Reading state.value during composition subscribes this group, so a change to
                    // the preference elsewhere recomposes the switch.
                    val booleanValue = state.value as Boolean
                    val changedInstance = composer.changedInstance(preferences)
                    var remembered = composer.rememberedValue()
                    // Each switch gets its own remembered handler keyed on the preferences object.
                    // The 0 and 1 passed to SubtitleSettingsPanelLambda31 with the matching state,
                    // and the 10 and 11 passed to PlayerSheetsLambda38, tell the handlers apart.
                    if (changedInstance || remembered === policy) {
                        remembered = SubtitleSettingsPanelLambda31(preferences, state, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    // The first switch passes one content lambda followed by null, whereas the
                    // three switches below pass two content lambdas.
                    ThemePickerKt.SwitchPreference(
                        booleanValue, remembered as Function1<*, *>,
                        VideoSettingsPanelKt.`_lambda$_72541627`, null, null, false, null, null, null, null, null,
                        composer, 384, 2040
                    )
                    val booleanValue1 = state1.value as Boolean
                    val changedInstance1 = composer.changedInstance(preferences)
                    var remembered1 = composer.rememberedValue()
                    if (changedInstance1 || remembered1 === policy) {
                        remembered1 = SubtitleSettingsPanelLambda31(preferences, state1, 1)
                        composer.updateRememberedValue(remembered1)
                    }
                    ThemePickerKt.SwitchPreference(
                        booleanValue1, remembered1 as Function1<*, *>,
                        VideoSettingsPanelKt.`lambda$1504981998`, VideoSettingsPanelKt.`_lambda$_1588843955`, null,
                        false, null, null, null, null, null, composer, 3456, 2032
                    )
                    val booleanValue2 = state2.value as Boolean
                    val changedInstance2 = composer.changedInstance(preferences)
                    var remembered2 = composer.rememberedValue()
                    if (changedInstance2 || remembered2 === policy) {
                        remembered2 = PlayerSheetsLambda38(preferences, 10)
                        composer.updateRememberedValue(remembered2)
                    }
                    ThemePickerKt.SwitchPreference(
                        booleanValue2, remembered2 as Function1<*, *>,
                        VideoSettingsPanelKt.`lambda$1368954701`, VideoSettingsPanelKt.`_lambda$_1724871252`, null,
                        false, null, null, null, null, null, composer, 3456, 2032
                    )
                    val booleanValue3 = state3.value as Boolean
                    val changedInstance3 = composer.changedInstance(preferences)
                    val instance = ColumnScopeInstance.INSTANCE
                    // ColumnScopeInstance.INSTANCE is a single object, so this extra changed check
                    // differs only on the first pass. After that, the handler is effectively keyed
                    // on preferences alone.
                    val changedAny = changedInstance3 or composer.changed(instance)
                    var remembered3 = composer.rememberedValue()
                    if (changedAny || remembered3 === policy) {
                        remembered3 = PlayerSheetsLambda38(preferences, 11)
                        composer.updateRememberedValue(remembered3)
                    }
                    ThemePickerKt.SwitchPreference(
                        booleanValue3, remembered3 as Function1<*, *>,
                        VideoSettingsPanelKt.`lambda$1232927404`, VideoSettingsPanelKt.`_lambda$_1860898549`, null,
                        false, null, null, null, null, null, composer, 3456, 2032
                    )
                    // Holds the current encoding code, possibly null, which is passed as the list
                    // preference's value.
                    val value = state4.value as String?
                    val encodings = SubtitleEncodingUtils.ENCODINGS
                    // Builds the list of encoding codes in ENCODINGS order, sized to the source
                    // when it is a Collection and to 10 otherwise. For example, five encodings
                    // give a five-element list of their codes. The list is rebuilt on every
                    // composition of this body.
                    val list = ArrayList<Any?>(if (encodings is Collection<*>) encodings.size else 10)
                    for (encoding in encodings) {
                        list.add(encoding.code)
                    }
                    // The selection handler captures preferences and context, so it is rebuilt
                    // when either changes or the column instance differs.
                    val changedAny1 = composer.changedInstance(preferences) or composer.changed(instance) or
                        composer.changedInstance(context)
                    var remembered4 = composer.rememberedValue()
                    if (changedAny1 || remembered4 === policy) {
                        remembered4 = SubtitlesPreferencesScreenLambda7(preferences, context)
                        composer.updateRememberedValue(remembered4)
                    }
                    val function = remembered4 as Function1<*, *>
                    val impl = VideoSettingsPanelKt.`_lambda$_1978494598`
                    val impl1 = Expect_jvmKt.rememberComposableLambda(
                        1349683446,
                        AboutScreenLambda24(state4, 3), composer
                    )
                    var remembered5 = composer.rememberedValue()
                    // This lambda has no keys, so it is created once on first composition and
                    // reused for the life of the group.
                    if (remembered5 === policy) {
                        remembered5 = AboutScreenLambda31(11)
                        composer.updateRememberedValue(remembered5)
                    }
                    // The list preference receives the current code, the selection handler, the
                    // code list, and a remembered composable lambda built from the encoding state.
                    Icons.ListPreference(
                        value, function, list, impl, null, false, null, impl1, null,
                        remembered5 as Function1<*, *>, null, composer, 817892352, 1392
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            6 -> {
                // Variant 6 casts the switch state in fourth and the root set in seventh as
                // non-null. The preferences, scope, repository, launcher and folder preferences
                // may be null.
                val preferences = second as BrowserPreferences?
                val scope = first as CoroutineScope?
                val repository = third as HybridMediaIndexRepository?
                val state = fourth as State<*>
                val launcher = fifth as ManagedActivityResultLauncher<*, *>?
                val preferences1 = sixth as FoldersPreferences?
                val state1 = seventh as State<*>
                val composer = composerIndex as GapComposer
                val changed = changedIndex as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The outer column gets 4 dp vertical padding, and the mask 1 leaves
                    // horizontal padding at its default.
                    val modifier = OffsetKt.`padding_VpY3zN4$default`(0.0f, 4.0f, 1, companion)
                    val top = OffsetKt.Top
                    val horizontal = `Alignment$Companion`.Start
                    val policy1 = ColumnKt.columnMeasurePolicy(top, horizontal, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val modifier1 = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
                    Updater.set_impl(composer, policy1, setMeasurePolicy)
                    val setResolvedCompositionLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    Updater.set_impl(composer, map, setResolvedCompositionLocals)
                    val setCompositeKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    Updater.init_impl(composer, hashCode, setCompositeKeyHash)
                    val applyOnDeactivatedNodeAssertion = `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, applyOnDeactivatedNodeAssertion)
                    val setModifier = `ComposeUiNode$Companion`.SetModifier
                    Updater.set_impl(composer, modifier1, setModifier)
                    // The switch and the TextButton below both read this Boolean, so turning the
                    // switch off also disables that button.
                    val booleanValue = state.value as Boolean
                    val changedAny = composer.changedInstance(preferences) or composer.changedInstance(scope) or
                        composer.changedInstance(repository)
                    var remembered = composer.rememberedValue()
                    // The toggle handler is rebuilt when preferences, scope or repository changes,
                    // which are the three values it captures.
                    if (changedAny || remembered === policy) {
                        remembered = AppearancePreferencesScreenLambda76(preferences, scope, repository, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    ThemePickerKt.SwitchPreference(
                        booleanValue, remembered as Function1<*, *>, CodecUtils.`lambda$2058390725`,
                        CodecUtils.`_lambda$_1901423004`, null, false, null, null, null, null, null, composer,
                        3456, 2032
                    )
                    // A full-width inner column groups the button, the root count and the clear
                    // button. It is closed by the first of the two trailing end(true) calls.
                    val modifier2 = SizeKt.fillMaxWidth(companion, 1.0f)
                    val policy2 = ColumnKt.columnMeasurePolicy(top, horizontal, composer, 0)
                    val hashCode1 = composer.compositeKeyHashCode.hashCode()
                    val map1 = composer.currentCompositionLocalScope()
                    val modifier3 = ZIndexModifierKt.materializeModifier(composer, modifier2)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy2, setMeasurePolicy)
                    Updater.set_impl(composer, map1, setResolvedCompositionLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(
                        hashCode1, composer, setCompositeKeyHash, composer,
                        applyOnDeactivatedNodeAssertion
                    )
                    Updater.set_impl(composer, modifier3, setModifier)
                    // The button handler is keyed only on the launcher it captures.
                    val changedInstance = composer.changedInstance(launcher)
                    var remembered1 = composer.rememberedValue()
                    if (changedInstance || remembered1 === policy) {
                        remembered1 = WelcomeScreenLambda3(launcher, 8)
                        composer.updateRememberedValue(remembered1)
                    }
                    CardKt.TextButton(
                        remembered1 as Function0<*>, null, state.value as Boolean, null, null, null,
                        CodecUtils.`_lambda$_1850298128`, composer, 805306368, 506
                    )
                    // Formats the number of roots into the string resource; for example, a set of
                    // three roots passes 3. This cast requires a Set, while the emptiness check
                    // below only needs a Collection.
                    val rootCountText = TransactorKt.stringResource(
                        R.string.pref_library_root_count,
                        arrayOf<Any>((state1.value as Set<*>).size), composer
                    )
                    val local = MaterialThemeKt._localMaterialTheme
                    // The count text uses the small body style in the outline color, with 16 dp
                    // horizontal padding.
                    val bodySmall = (composer.consume(local) as `MaterialTheme$Values`).typography.bodySmall
                    val outline = (composer.consume(local) as `MaterialTheme$Values`).colorScheme.outline
                    TextKt.Text_Nvy7gAk(
                        rootCountText, OffsetKt.`padding_VpY3zN4$default`(16.0f, 0.0f, 2, companion), outline, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall, composer, 48, 0, 131064
                    )
                    // Offer clearing the library roots only when some are set
                    if (!(state1.value as Collection<*>).isEmpty()) {
                        // The clear handler is keyed on the folder preferences it captures. The
                        // two branches use different group keys, so the remembered handler is
                        // dropped when the set becomes empty.
                        composer.startReplaceGroup(2073111959)
                        val changedInstance1 = composer.changedInstance(preferences1)
                        var remembered2 = composer.rememberedValue()
                        if (changedInstance1 || remembered2 === policy) {
                            remembered2 = AboutScreenLambda34(3, preferences1)
                            composer.updateRememberedValue(remembered2)
                        }
                        CardKt.TextButton(
                            remembered2 as Function0<*>, null, false, null, null, null,
                            CodecUtils.`lambda$209986485`, composer, 805306368, 510
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(2073694325)
                        composer.end(false)
                    }
                    // Closes the inner column and then the outer one, in that order.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                // This audio body also runs for any variant outside 0 to 6. Every slot is cast as
                // nullable, so nulls reach the card lambdas unchanged.
                val preferences = first as AudioPreferences?
                val state = third as State<*>?
                val state1 = fourth as State<*>?
                val state2 = fifth as State<*>?
                val context = second as Context?
                val state3 = sixth as State<*>?
                val state4 = seventh as State<*>?
                val composer = composerIndex as GapComposer
                val changed = changedIndex as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The first card gets a two-element list of string resource ids, unlike the
                    // four cards below, which each get a single id.
                    val list = ImageLoaders.listOf(
                        arrayOf<Int>(R.string.pref_audio, R.string.pref_preferred_languages)
                    )
                    val impl = Expect_jvmKt.rememberComposableLambda(
                        1719875089,
                        AudioPreferencesScreenLambda9(preferences, state, 0), composer
                    )
                    // Cards go FIRST, then MIDDLE three times, then LAST. If a card is added or
                    // removed, FIRST must stay on the first card and LAST on the last. Each
                    // content lambda captures the preferences and one state, with a distinct
                    // trailing number per card.
                    CodecUtils.GroupedPreferenceCard_raE839k(
                        GroupPosition.FIRST, null, list, 0.0f, impl, composer,
                        196614, 26
                    )
                    val integer: Int = R.string.pref_audio_pitch_correction_title
                    val impl1 = Expect_jvmKt.rememberComposableLambda(
                        1105623880,
                        AudioPreferencesScreenLambda9(preferences, state1, 2), composer
                    )
                    val position = GroupPosition.MIDDLE
                    CodecUtils.GroupedPreferenceCard_raE839k(position, null, integer, 0.0f, impl1, composer, 196614, 26)
                    CodecUtils.GroupedPreferenceCard_raE839k(
                        position, null,
                        R.string.pref_audio_volume_normalization_title, 0.0f,
                        Expect_jvmKt.rememberComposableLambda(
                            1344490313,
                            AudioPreferencesScreenLambda9(preferences, state2, 3), composer
                        ),
                        composer, 196614, 26
                    )
                    // Only the channels card also captures the context.
                    CodecUtils.GroupedPreferenceCard_raE839k(
                        position, null, R.string.pref_audio_channels, 0.0f,
                        Expect_jvmKt.rememberComposableLambda(
                            1583356746,
                            AboutScreenLambda9(preferences, context, state3, 10), composer
                        ),
                        composer, 196614, 26
                    )
                    val integer1: Int = R.string.pref_audio_volume_boost_cap
                    val impl2 = Expect_jvmKt.rememberComposableLambda(
                        1822223179,
                        AudioPreferencesScreenLambda9(preferences, state4, 4), composer
                    )
                    CodecUtils.GroupedPreferenceCard_raE839k(
                        GroupPosition.LAST, null, integer1, 0.0f, impl2,
                        composer, 196614, 26
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }

    /**
     * Variant 1 puts the Boolean state in third, the list state in fifth and the manager in
     * fourth, matching the casts in branch 1.
     */
    constructor(
        state: MutableState<*>?,
        state1: MutableState<*>?,
        state2: MutableState<*>?,
        manager: SelectionManager?,
        state3: MutableState<*>?,
        scope: CoroutineScope?,
        context: Context?
    ) {
        this.variant = 1
        this.third = state
        this.fifth = state1
        this.sixth = state2
        this.fourth = manager
        this.seventh = state3
        this.first = scope
        this.second = context
    }

    /**
     * This general form stores each slot as passed and takes the variant explicitly. It is the
     * only constructor that can produce variants 0 and 2. The caller must place values where the
     * chosen branch casts them, for example a SearchScreen in first for variant 2.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: State<*>?,
        sixth: State<*>?,
        seventh: Any?,
        variant: Int
    ) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
    }

    constructor(
        list: List<*>?,
        state: MutableState<*>?,
        state1: MutableState<*>?,
        manager: SelectionManager?,
        state2: MutableState<*>?,
        scope: CoroutineScope?,
        context: Context?
    ) {
        // Variant 4 puts the list in third, the Boolean state in fourth and the manager in
        // seventh, whereas variant 1 puts the manager in fourth.
        this.variant = 4
        this.third = list
        this.fourth = state
        this.fifth = state1
        this.seventh = manager
        this.sixth = state2
        this.first = scope
        this.second = context
    }

    constructor(
        preferences: AudioPreferences?,
        state: MutableState<*>?,
        state1: MutableState<*>?,
        state2: MutableState<*>?,
        context: Context?,
        state3: MutableState<*>?,
        state4: MutableState<*>?
    ) {
        // Variant 7 has no branch of its own, so invoke runs the audio body under else.
        this.variant = 7
        this.first = preferences
        this.third = state
        this.fourth = state1
        this.fifth = state2
        this.second = context
        this.sixth = state3
        this.seventh = state4
    }

    constructor(
        preferences: BrowserPreferences?,
        scope: CoroutineScope?,
        repository: HybridMediaIndexRepository?,
        state: State<*>?,
        launcher: ManagedActivityResultLauncher<*, *>?,
        preferences1: FoldersPreferences?,
        state1: State<*>?
    ) {
        // Variant 6 stores the scope in first and the browser preferences in second, the reverse
        // of their parameter order.
        this.variant = 6
        this.second = preferences
        this.first = scope
        this.third = repository
        this.fourth = state
        this.fifth = launcher
        this.sixth = preferences1
        this.seventh = state1
    }

    constructor(
        preferences: SubtitlesPreferences?,
        context: Context?,
        state: MutableState<*>?,
        state1: MutableState<*>?,
        state2: MutableState<*>?,
        state3: MutableState<*>?,
        state4: MutableState<*>?
    ) {
        // Variant 5 stores the first two switch states in fifth and sixth and the next two in
        // third and fourth, matching the order in which the branch shows the switches.
        this.variant = 5
        this.first = preferences
        this.second = context
        this.fifth = state
        this.sixth = state1
        this.third = state2
        this.fourth = state3
        this.seventh = state4
    }
}
