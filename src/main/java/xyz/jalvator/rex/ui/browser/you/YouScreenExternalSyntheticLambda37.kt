/*
 * Emits one of five composable bodies from a single (Composer, Int) -> Unit object that screens
 * pass as content. Each constructor stores its arguments in the untyped slots field0 to field6 and
 * fixes classId. invoke casts p1 to the Composer and p2 to the changed flags, then branches on
 * classId to emit one of these: a button, MiniPlayerPage, a top app bar with two filter chips, a
 * card, or four subtitle switches plus an encoding list. Every slot read is an unchecked cast, so
 * the slot each constructor writes must match the slot its branch reads. All branches except
 * MiniPlayerPage first ask the composer whether they may skip.
 */
package xyz.jalvator.rex.ui.browser.you

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.`CardKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3._localMaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import kotlinx.coroutines.CoroutineScope
import me.zhanghai.compose.preference.ListPreference
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.preferences.SubtitlesPreferences
import xyz.jalvator.rex.ui.browser.`MainScreen$$ExternalSyntheticLambda9`
import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayerPage
import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayerState
import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayerStateManager
import xyz.jalvator.rex.ui.browser.search.`ComposableSingletons$SearchScreenKt`
import xyz.jalvator.rex.ui.browser.search.SearchScope
import xyz.jalvator.rex.ui.browser.search.SearchScreen
import xyz.jalvator.rex.ui.browser.search.`SearchScreen$$ExternalSyntheticLambda33`
import xyz.jalvator.rex.ui.browser.search.`SearchScreen$$ExternalSyntheticLambda35`
import xyz.jalvator.rex.ui.browser.search.`SearchScreen$$ExternalSyntheticLambda5`
import xyz.jalvator.rex.ui.browser.search.SearchViewModel
import xyz.jalvator.rex.ui.motion.`RexMotion$$ExternalSyntheticLambda3`
import xyz.jalvator.rex.ui.player.controls.`PlayerSheetsKt$$ExternalSyntheticLambda43`
import xyz.jalvator.rex.ui.player.controls.components.panels.`SubtitleSettingsPanelKt$$ExternalSyntheticLambda39`
import xyz.jalvator.rex.ui.player.controls.components.panels.VideoSettingsPanelKt
import xyz.jalvator.rex.ui.preferences.`AudioPreferencesScreen$$ExternalSyntheticLambda14`
import xyz.jalvator.rex.ui.preferences.`SubtitlesPreferencesScreen$$ExternalSyntheticLambda5`
import xyz.jalvator.rex.ui.preferences.components.SwitchPreference
import xyz.jalvator.rex.ui.welcome.`WelcomeScreen$$ExternalSyntheticLambda3`
import xyz.jalvator.rex.utils.media.SubtitleEncodingUtils

/**
 * Composable content shared by several screens; [classId] selects which content
 * [invoke] emits with the captured values.
 */
class YouScreenExternalSyntheticLambda37 : (Any?, Any?) -> Unit {
    /**
     * Selects the branch of invoke. Values 1, 3 and 4 are fixed by their dedicated constructors,
     * while 0 and 2 come only from the general constructor's id. Any value other than 0 through 3
     * falls to the last branch, which reads its slots as subtitle preference values.
     */
    val classId: Int
    /**
     * The meaning of each slot depends on classId. With classId 3, field2 holds the result
     * launcher and field0 the coroutine scope; with classId 4, field0 holds the subtitle
     * preferences. Changing what a constructor stores in a slot means changing the cast in the
     * matching branch as well.
     */
    val field2: Any?
    val field4: Any?
    val field5: Any?
    val field0: Any?
    val field3: Any?
    val field1: Any?
    val field6: Any?

    constructor(
        launcher: ManagedActivityResultLauncher<*, *>,
        state: MutableState<*>,
        state1: MutableState<*>,
        scope: CoroutineScope,
        repository: PlaylistRepository,
        context: Context,
        state2: MutableState<*>,
    ) {
        // Fixes classId 3, the card branch. The arguments go into slots out of order (launcher in
        // field2, scope in field0, context in field1) because branch 3 reads them from exactly
        // those positions.
        classId = 3
        field2 = launcher
        field4 = state
        field5 = state1
        field0 = scope
        field3 = repository
        field1 = context
        field6 = state2
    }

    /**
     * General constructor: value0 goes to field0 and so on in order up to field6, and id becomes
     * classId unchanged. The caller must pass values whose runtime types match the casts of the
     * branch that id selects. With id 2 that means a SearchScreen, a keyboard controller, a focus
     * requester, a SearchViewModel, two State objects and a NavBackStack.
     */
    constructor(
        value0: Any?,
        value1: Any?,
        value2: Any?,
        value3: Any?,
        state: State<*>,
        state1: State<*>,
        value6: Any?,
        id: Int,
    ) {
        classId = id
        field0 = value0
        field1 = value1
        field2 = value2
        field3 = value3
        field4 = state
        field5 = state1
        field6 = value6
    }

    constructor(
        preferences: SubtitlesPreferences,
        context: Context,
        state: MutableState<*>,
        state1: MutableState<*>,
        state2: MutableState<*>,
        state3: MutableState<*>,
        state4: MutableState<*>,
    ) {
        // Fixes classId 4 for the last branch of invoke. The first two switch states go to field4
        // and field5, the next two go to field2 and field3, and the encoding state goes to field6,
        // mirroring the reads in that branch.
        classId = 4
        field0 = preferences
        field1 = context
        field4 = state
        field5 = state1
        field2 = state2
        field3 = state3
        field6 = state4
    }

    // The id argument is ignored; this constructor always builds the mini player page content.
    constructor(
        state: MiniPlayerState,
        manager: MiniPlayerStateManager,
        onFirst: () -> Unit,
        onSecond: () -> Unit,
        onThird: () -> Unit,
        modifier: Modifier,
        scrollState: ScrollState,
        id: Int,
    ) {
        // Slots follow the parameter order, so branch 1 can pass field0 through field6 straight on
        // to MiniPlayerPage in the same order.
        classId = 1
        field0 = state
        field1 = manager
        field2 = onFirst
        field3 = onSecond
        field4 = onThird
        field5 = modifier
        field6 = scrollState
    }

    /**
     * Compose calls this with p1 as the Composer and p2 as the changed-flags Int. Calling it any
     * other way throws ClassCastException at those casts, and so does a slot holding the wrong
     * type for the chosen branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        when (classId) {
            0 -> {
                val scope = field0 as CoroutineScope
                val context = field1 as Context
                val text = field2 as String
                val callback = field3 as Function2<*, *, *>
                val state = field4 as MutableState<*>
                val state1 = field5 as MutableState<*>
                val state2 = field6 as MutableState<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs when the low two bits of changed are not 2, or when the composer
                // cannot skip. For changed = 2 a skippable composer jumps to the group end and
                // keeps the previous output; for changed = 0 or 1 the body always runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The click lambda is keyed on scope, context, text, callback and state, so a
                    // new instance of any of them rebuilds it. state1 and state2 are captured when
                    // the lambda is built but are not part of the key.
                    val invalid = composer.changedInstance(scope) or composer.changedInstance(context) or
                        composer.changed(text) or composer.changed(callback) or composer.changed(state)
                    // rememberedValue returns Composer.Empty on first composition, which forces
                    // the lambda to be created and stored once. Later passes reuse the stored
                    // instance unless a key changed.
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = `YouScreen$$ExternalSyntheticLambda51`(scope, context, text, state1, state2, callback, state)
                        composer.updateRememberedValue(onClick)
                    }
                    // Only the click handler varies between recompositions. The button content is
                    // a shared singleton lambda, so it is the same instance every time.
                    Button(
                        onClick as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        `ComposableSingletons$YouScreenKt`.`lambda$1435345014`,
                        composer,
                        805306368,
                        510,
                    )
                } else {
                    // Skipping leaves the previously emitted button in place without reading any
                    // slot.
                    composer.skipToGroupEnd()
                }
            }

            // This branch has no skip check and never reads p2. Every call casts the slots,
            // invokes MiniPlayerPage and passes a fixed value through updateChangedFlags as its
            // flags.
            1 -> {
                val composer = p1 as Composer
                MiniPlayerPage(
                    field0 as MiniPlayerState,
                    field1 as MiniPlayerStateManager,
                    field2 as () -> Unit,
                    field3 as () -> Unit,
                    field4 as () -> Unit,
                    field5 as Modifier,
                    field6 as ScrollState,
                    composer,
                    updateChangedFlags(457),
                )
            }

            // Search header branch: a full-width column holding a top app bar and, optionally, a
            // horizontally scrolling row of two scope chips.
            2 -> {
                val screen = field0 as SearchScreen
                val keyboardController = field1 as SoftwareKeyboardController
                val focusRequester = field2 as FocusRequester
                val viewModel = field3 as SearchViewModel
                val state = field4 as State<*>
                val scopeState = field5 as State<*>
                val backStack = field6 as NavBackStack<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Column
                    val columnModifier = Modifier.fillMaxWidth(1f).statusBarsPadding()
                    // Children are laid out top to bottom and aligned to the start. Full width
                    // plus statusBarsPadding keeps the bar below the status bar.
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materializeModifier(columnModifier)
                    // startReusableNode opens the column's layout node and must be balanced by the
                    // endNode after the chips. While inserting, a new node is created; otherwise
                    // the existing node is reused and only updated.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    // Updater writes the measure policy, composition locals, key hash and
                    // materialized modifier onto the node. set applies a value when inserting or
                    // when it differs from the stored one, while init applies the key hash only
                    // when the node is first created.
                    val columnUpdater = Updater<ComposeUiNode>(composer)
                    columnUpdater.set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    columnUpdater.set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    columnUpdater.init(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    columnUpdater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    columnUpdater.set(columnMaterialized, ComposeUiNode.SetModifier)

                    // A transparent container color lets whatever is behind the column show
                    // through the bar.
                    val appBarColors = TopAppBarDefaults.topAppBarColors(Color.Transparent, 0L, composer, 62)
                    // Title, navigation icon and actions are each wrapped in
                    // rememberComposableLambda with a fixed integer key, so the same lambda
                    // instance survives recompositions. The title captures the keyboard
                    // controller, focus requester, view model, both states and the screen. Empty
                    // window insets keep the bar from adding status bar space that the column's
                    // padding already supplies.
                    TopAppBar(
                        rememberComposableLambda(
                            -299955093,
                            `CardKt$$ExternalSyntheticLambda0`(keyboardController, focusRequester, viewModel, state, screen, scopeState, 6),
                            composer,
                        ),
                        null,
                        rememberComposableLambda(384005613, `SearchScreen$$ExternalSyntheticLambda33`(backStack, 0), composer),
                        rememberComposableLambda(-771701674, `WelcomeScreen$$ExternalSyntheticLambda3`(14, viewModel, state), composer),
                        0.0f,
                        WindowInsets(0, 0, 0, 0),
                        appBarColors,
                        null,
                        composer,
                        3462,
                        402,
                    )
                    // The chip row exists only when the screen has an initial path. Each side of
                    // the if opens a replace group with its own key, so the slot table stays
                    // consistent when initialPath switches between null and non-null.
                    if (screen.initialPath != null) {
                        composer.startReplaceGroup(584464718)
                        // Row of search scope chips
                        val rowModifier = Modifier.fillMaxWidth(1f)
                            .horizontalScroll(rememberScrollState(composer))
                            .padding(start = 56.dp, end = 16.dp, bottom = 8.dp)
                        // Chips are placed left to right and centered vertically. The scroll state
                        // is remembered, so the scroll position survives recomposition.
                        val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                        val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowMaterialized = composer.materializeModifier(rowModifier)
                        // Second node pair, closed by the endNode just before endReplaceGroup; it
                        // must close before the column's node does.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(ComposeUiNode.Constructor)
                        } else {
                            composer.useNode()
                        }
                        val rowUpdater = Updater<ComposeUiNode>(composer)
                        rowUpdater.set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                        rowUpdater.set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        rowUpdater.init(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                        rowUpdater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                        rowUpdater.set(rowMaterialized, ComposeUiNode.SetModifier)

                        // A chip is selected when the scope state equals its value. Each chip
                        // compares against a single value, so at most one of the two is selected,
                        // and neither is if the scope holds any other value.
                        val currentFolderSelected = scopeState.value == SearchScope.CURRENT_FOLDER
                        // The handler depends only on the view model, so it is rebuilt only when a
                        // different view model instance arrives. The argument 0 separates it from
                        // the second chip's handler, which is built with 1.
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var onCurrentFolder = composer.rememberedValue()
                        if (viewModelChanged || onCurrentFolder === Composer.Empty) {
                            onCurrentFolder = `SearchScreen$$ExternalSyntheticLambda35`(viewModel, 0)
                            composer.updateRememberedValue(onCurrentFolder)
                        }
                        // The first chip's label captures the screen, so it goes through
                        // rememberComposableLambda. The second chip's label is a shared singleton.
                        val currentFolderLabel = rememberComposableLambda(
                            -946016267,
                            `SearchScreen$$ExternalSyntheticLambda5`(screen),
                            composer,
                        )
                        // Selected container and label colors come from the current theme's
                        // primaryContainer and onPrimaryContainer. They are read through
                        // composer.consume, so a theme change recomposes the chips.
                        val materialTheme = _localMaterialTheme
                        val currentFolderColors = FilterChipDefaults.filterChipColors(
                            0L,
                            0L,
                            (composer.consume(materialTheme) as MaterialTheme.Values).colorScheme.primaryContainer,
                            (composer.consume(materialTheme) as MaterialTheme.Values).colorScheme.onPrimaryContainer,
                            composer,
                            3455,
                        )
                        FilterChip(
                            currentFolderSelected,
                            onCurrentFolder as () -> Unit,
                            currentFolderLabel,
                            null,
                            false,
                            `ComposableSingletons$SearchScreenKt`.`lambda$1334386450`,
                            null,
                            currentFolderColors,
                            null,
                            null,
                            null,
                            null,
                            composer,
                            196992,
                            0,
                            16088,
                        )
                        Spacer(Modifier.width(8.dp), composer)
                        val allStorageSelected = scopeState.value == SearchScope.ALL_STORAGE
                        val viewModelChanged1 = composer.changedInstance(viewModel)
                        var onAllStorage = composer.rememberedValue()
                        if (viewModelChanged1 || onAllStorage === Composer.Empty) {
                            onAllStorage = `SearchScreen$$ExternalSyntheticLambda35`(viewModel, 1)
                            composer.updateRememberedValue(onAllStorage)
                        }
                        val allStorageColors = FilterChipDefaults.filterChipColors(
                            0L,
                            0L,
                            (composer.consume(materialTheme) as MaterialTheme.Values).colorScheme.primaryContainer,
                            (composer.consume(materialTheme) as MaterialTheme.Values).colorScheme.onPrimaryContainer,
                            composer,
                            3455,
                        )
                        // Same setup as the first chip, but with a fixed label and selection
                        // tested against ALL_STORAGE.
                        FilterChip(
                            allStorageSelected,
                            onAllStorage as () -> Unit,
                            `ComposableSingletons$SearchScreenKt`.`lambda$344255966`,
                            null,
                            false,
                            `ComposableSingletons$SearchScreenKt`.`lambda$1377946043`,
                            null,
                            allStorageColors,
                            null,
                            null,
                            null,
                            null,
                            composer,
                            196992,
                            0,
                            16088,
                        )
                        // Closes the row node, then the replace group. The node opened inside the
                        // group must end before the group itself ends.
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        // An empty replace group keeps a group at this position when no chips are
                        // shown, so the slot table lines up with the other side of the if.
                        composer.startReplaceGroup(586722107)
                        composer.endReplaceGroup()
                    }
                    // Closes the column node opened before the top app bar.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Card branch: a full-width card inset by 16dp, using the theme's extraLarge shape.
            // Its content is a remembered lambda that receives all seven slot values; none of them
            // is used here directly.
            3 -> {
                val launcher = field2 as ManagedActivityResultLauncher<*, *>
                val state = field4 as MutableState<*>
                val state1 = field5 as MutableState<*>
                val scope = field0 as CoroutineScope
                val repository = field3 as PlaylistRepository
                val context = field1 as Context
                val state2 = field6 as MutableState<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Card(
                        Modifier.fillMaxWidth(1f).padding(16.dp),
                        (composer.consume(_localMaterialTheme) as MaterialTheme.Values).shapes.extraLarge,
                        null,
                        null,
                        null,
                        rememberComposableLambda(
                            -1023517327,
                            `MainScreen$$ExternalSyntheticLambda9`(launcher, state, state1, scope, repository, context, state2),
                            composer,
                        ),
                        composer,
                        196614,
                        28,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Subtitle settings branch: four switches and one encoding list, each bound to a
                // value read from a State slot.
                val preferences = field0 as SubtitlesPreferences
                val context = field1 as Context
                val firstSwitchState = field4 as MutableState<*>
                val secondSwitchState = field5 as MutableState<*>
                val thirdSwitchState = field2 as State<*>
                val fourthSwitchState = field3 as State<*>
                val encodingState = field6 as State<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // value is cast to Boolean, so a null or non-Boolean state throws
                    // ClassCastException. Reading value here also subscribes this body, so a new
                    // value recomposes the switch.
                    val firstChecked = firstSwitchState.value as Boolean
                    val preferencesChanged = composer.changedInstance(preferences)
                    var onFirstChange = composer.rememberedValue()
                    if (preferencesChanged || onFirstChange === Composer.Empty) {
                        // The first two handlers capture the preferences and their own
                        // MutableState, with 0 and 1 telling them apart. They are rebuilt only
                        // when a different preferences instance arrives.
                        onFirstChange = `SubtitleSettingsPanelKt$$ExternalSyntheticLambda39`(preferences, firstSwitchState, 0)
                        composer.updateRememberedValue(onFirstChange)
                    }
                    SwitchPreference(
                        firstChecked,
                        onFirstChange as (Boolean) -> Unit,
                        VideoSettingsPanelKt.`_lambda$_72541627`,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        384,
                        2040,
                    )
                    val secondChecked = secondSwitchState.value as Boolean
                    val preferencesChanged1 = composer.changedInstance(preferences)
                    var onSecondChange = composer.rememberedValue()
                    if (preferencesChanged1 || onSecondChange === Composer.Empty) {
                        onSecondChange = `SubtitleSettingsPanelKt$$ExternalSyntheticLambda39`(preferences, secondSwitchState, 1)
                        composer.updateRememberedValue(onSecondChange)
                    }
                    SwitchPreference(
                        secondChecked,
                        onSecondChange as (Boolean) -> Unit,
                        VideoSettingsPanelKt.`lambda$1504981998`,
                        VideoSettingsPanelKt.`_lambda$_1588843955`,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        3456,
                        2032,
                    )
                    // The third and fourth handlers capture only the preferences, with 11 and 12
                    // as their arguments. Their switches still take the checked value from the
                    // State slots field2 and field3.
                    val thirdChecked = thirdSwitchState.value as Boolean
                    val preferencesChanged2 = composer.changedInstance(preferences)
                    var onThirdChange = composer.rememberedValue()
                    if (preferencesChanged2 || onThirdChange === Composer.Empty) {
                        onThirdChange = `PlayerSheetsKt$$ExternalSyntheticLambda43`(preferences, 11)
                        composer.updateRememberedValue(onThirdChange)
                    }
                    SwitchPreference(
                        thirdChecked,
                        onThirdChange as (Boolean) -> Unit,
                        VideoSettingsPanelKt.`lambda$1368954701`,
                        VideoSettingsPanelKt.`_lambda$_1724871252`,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        3456,
                        2032,
                    )
                    val fourthChecked = fourthSwitchState.value as Boolean
                    val preferencesChanged3 = composer.changedInstance(preferences)
                    val columnScope = ColumnScopeInstance
                    // The fourth handler is keyed on the preferences and on the
                    // ColumnScopeInstance object, and a change in either rebuilds it.
                    val fourthInvalid = preferencesChanged3 or composer.changed(columnScope)
                    var onFourthChange = composer.rememberedValue()
                    if (fourthInvalid || onFourthChange === Composer.Empty) {
                        onFourthChange = `PlayerSheetsKt$$ExternalSyntheticLambda43`(preferences, 12)
                        composer.updateRememberedValue(onFourthChange)
                    }
                    SwitchPreference(
                        fourthChecked,
                        onFourthChange as (Boolean) -> Unit,
                        VideoSettingsPanelKt.`lambda$1232927404`,
                        VideoSettingsPanelKt.`_lambda$_1860898549`,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        3456,
                        2032,
                    )
                    // The value is cast to String, so the encoding state must hold a non-null
                    // String.
                    val encoding = encodingState.value as String
                    // The choices are the code of every entry in SubtitleEncodingUtils.ENCODINGS,
                    // in list order, and the list is rebuilt on each run of this body. For a list
                    // of three encodings, the picker offers exactly those three codes.
                    val encodingCodes = SubtitleEncodingUtils.ENCODINGS.map { it.code }
                    val encodingInvalid = composer.changedInstance(preferences) or composer.changed(columnScope) or
                        composer.changedInstance(context)
                    var onEncodingChange = composer.rememberedValue()
                    // Picking an entry calls a handler holding the preferences and the context.
                    // The handler is rebuilt when either instance or the column scope changes.
                    if (encodingInvalid || onEncodingChange === Composer.Empty) {
                        onEncodingChange = `SubtitlesPreferencesScreen$$ExternalSyntheticLambda5`(preferences, context, 1)
                        composer.updateRememberedValue(onEncodingChange)
                    }
                    val encodingTitle = VideoSettingsPanelKt.`_lambda$_1978494598`
                    // The summary reads the encoding state inside its own remembered lambda, so it
                    // follows changes to that state.
                    val encodingSummary = rememberComposableLambda(
                        1349683446,
                        `AudioPreferencesScreen$$ExternalSyntheticLambda14`(encodingState, 3),
                        composer,
                    )
                    // The per-entry text mapping is remembered with no keys: it is created on
                    // first composition and reused for as long as this composition lives.
                    var encodingText = composer.rememberedValue()
                    if (encodingText === Composer.Empty) {
                        encodingText = `RexMotion$$ExternalSyntheticLambda3`(28)
                        composer.updateRememberedValue(encodingText)
                    }
                    // The list receives the current code, the change handler, the codes, a fixed
                    // title, the summary and the per-entry text mapping.
                    ListPreference(
                        encoding,
                        onEncodingChange as (String) -> Unit,
                        encodingCodes,
                        encodingTitle,
                        null,
                        false,
                        null,
                        encodingSummary,
                        null,
                        encodingText as (String) -> Any?,
                        null,
                        composer,
                        817892352,
                        1392,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return
    }
}
