/*
 * Supplies the composable bodies for three separate screens behind one Function2: the rename
 * dialog's text input (classId 0), the library roots top bar (classId 1) and a group of player
 * seek preference cards (classId 2). Each constructor sets classId and packs its nine arguments
 * into the same nine fields. invoke then casts those fields back according to classId and emits UI
 * through the GapComposer passed as p1, with p2 carrying the changed flags. Each branch either
 * runs its body or calls skipToGroupEnd. The remember blocks inside a branch read composer slots
 * in a fixed sequence, so that sequence must not vary between compositions.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import android.content.Context

import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.`Arrangement$SpacedAligned`
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CardKt
import androidx.compose.material3.`CheckboxKt$$ExternalSyntheticLambda3`
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusTraversalKt
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation3.runtime.NavBackStack
import androidx.room.TransactorKt

import kotlin.collections.CollectionsKt

import kotlinx.coroutines.CoroutineScope

import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.presentation.components.GroupPosition
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.components.BrowserTopBarKt
import xyz.jalvator.rex.ui.browser.selection.SelectionState
import xyz.jalvator.rex.ui.browser.shorts.`ShortsScreen$$ExternalSyntheticLambda7`
import xyz.jalvator.rex.ui.browser.you.`YouScreen$$ExternalSyntheticLambda5`
import xyz.jalvator.rex.ui.preferences.CodecUtils
import xyz.jalvator.rex.ui.preferences.`CustomButtonScreenKt$$ExternalSyntheticLambda7`
import xyz.jalvator.rex.ui.preferences.`FoldersPreferencesScreen$$ExternalSyntheticLambda14`
import xyz.jalvator.rex.ui.preferences.`LibrariesScreen$Content$1$1$1$1`
import xyz.jalvator.rex.ui.preferences.`LibraryRootsPreferencesScreen$$ExternalSyntheticLambda10`
import xyz.jalvator.rex.ui.preferences.`PlayerPreferencesScreen$$ExternalSyntheticLambda19`
import xyz.jalvator.rex.ui.preferences.`PlayerPreferencesScreen$$ExternalSyntheticLambda44`

// Shared by several composable lambdas; classId selects the body and the meaning of each field.
// Field names follow the rename dialog's content (classId 0).
class RenameDialogLambda4 : Function2<Any?, Any?, Any?> {
    /**
     * Only the constructors set this, to 0, 1 or 2, and invoke treats any value other than 0 or 1
     * like 2. Every field is reused with a different meaning for each classId, so a branch that
     * read a field under another constructor's type would fail its cast with ClassCastException.
     */
    val classId: Int
    /**
     * Holds the rename text state for classId 0, the roots state for classId 1 and the
     * PlayerPreferences for classId 2.
     */
    val textFieldValue: Any?
    val focusRequester: Any?
    val isError: State<*>
    /**
     * Holds the original name for classId 0, the NavBackStack for classId 1 and the precise
     * seeking state for classId 2. The Any? fields below it are reused in the same way, as the
     * other two constructors' assignments show.
     */
    val originalName: Any?
    val renameError: Any?
    val onConfirm: Any?
    val invalidNameError: Any?
    val onDismiss: Any?
    val errorMessage: State<*>

    /**
     * Builds the rename dialog content; each argument goes into the field of the same name.
     */
    constructor(
        textFieldValue: MutableState<*>,
        focusRequester: FocusRequester,
        isError: MutableState<*>,
        originalName: String,
        renameError: String,
        onConfirm: Function1<*, *>,
        invalidNameError: String,
        onDismiss: Function0<*>,
        errorMessage: MutableState<*>,
    ) {
        classId = 0
        this.textFieldValue = textFieldValue
        this.focusRequester = focusRequester
        this.isError = isError
        this.originalName = originalName
        this.renameError = renameError
        this.onConfirm = onConfirm
        this.invalidNameError = invalidNameError
        this.onDismiss = onDismiss
        this.errorMessage = errorMessage
    }

    /**
     * Packs the library roots top bar arguments into the rename-named fields. The classId 1 branch
     * of invoke reads them back through exactly this mapping, so changing one side means changing
     * the other.
     */
    constructor(
        roots: List<*>,
        backStack: NavBackStack,
        context: Context,
        rootsState: MutableState<*>,
        preferences: FoldersPreferences,
        scope: CoroutineScope,
        repository: HybridMediaIndexRepository,
        selectionState: MutableState<*>,
        actionsState: MutableState<*>,
    ) {
        classId = 1
        focusRequester = roots
        originalName = backStack
        renameError = context
        textFieldValue = rootsState
        invalidNameError = preferences
        onConfirm = scope
        onDismiss = repository
        isError = selectionState
        errorMessage = actionsState
    }

    /**
     * Packs the player seek preferences. splashOvalsState and circularSeekState land in the two
     * fields already typed State<*>, which invoke passes on without a cast; the other states are
     * cast back to State<*> there.
     */
    constructor(
        preferences: PlayerPreferences,
        splashOvalsState: MutableState<*>,
        circularSeekState: MutableState<*>,
        showTimeState: MutableState<*>,
        preciseSeekingState: MutableState<*>,
        showSeekbarState: MutableState<*>,
        whiteSeekbarState: MutableState<*>,
        hideOsdTextState: MutableState<*>,
        skipDurationState: MutableState<*>,
    ) {
        classId = 2
        textFieldValue = preferences
        isError = splashOvalsState
        errorMessage = circularSeekState
        focusRequester = showTimeState
        originalName = preciseSeekingState
        renameError = showSeekbarState
        invalidNameError = whiteSeekbarState
        onConfirm = hideOsdTextState
        onDismiss = skipDurationState
    }

    /**
     * p1 must be the GapComposer and p2 the Int changed flags; every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // This is the sentinel that rememberedValue returns for a slot holding nothing yet. Each
        // remember block compares against it by identity, so its callback is built on first
        // composition and kept afterwards.
        val empty = `Composer$Companion`.Empty
        return when (classId) {
            0 -> {
                val textFieldState = textFieldValue as MutableState<*>
                val requester = focusRequester as FocusRequester
                val errorState = isError as MutableState<*>
                val name = originalName as String
                val errorText = renameError as String
                val confirm = onConfirm as Function1<*, *>
                val invalidText = invalidNameError as String
                val dismiss = onDismiss as Function0<*>
                val messageState = errorMessage as MutableState<*>
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                // When the low two bits of p2 equal 2 (for example p2 = 6), the first argument is
                // false and the composer may skip the body. Otherwise, for example with p2 = 1, it
                // is true.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // The outer column spaces its children 20 dp apart and the inner one below
                    // uses 12 dp; both are start-aligned.
                    val aligned = `Arrangement$SpacedAligned`(20.0f, true, `ScrollState$$ExternalSyntheticLambda3`(3))
                    val horizontal = `Alignment$Companion`.Start
                    val outerPolicy = ColumnKt.columnMeasurePolicy(aligned, horizontal, composer, 6)
                    // The key hash, composition locals and modifier are read before the node is
                    // opened, and the Updater calls apply them to it right after it is created or
                    // reused.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val companion = `Modifier$Companion`.`$$INSTANCE`
                    val modifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    // Opens the outer layout node: a new node is created while inserting, such as
                    // on first composition, and the existing one is reused otherwise. Its matching
                    // close is the second composer.end(true) at the bottom.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
                    Updater.set_impl(composer, outerPolicy, setMeasurePolicy)
                    val setLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    Updater.set_impl(composer, localMap, setLocals)
                    val setKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    Updater.init_impl(composer, hashCode, setKeyHash)
                    val deactivatedAssertion = `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, deactivatedAssertion)
                    val setModifier = `ComposeUiNode$Companion`.SetModifier
                    Updater.set_impl(composer, modifier, setModifier)
                    // A second, nested column node is built the same way. The text field is
                    // emitted inside it, so it is closed by the first of the two
                    // composer.end(true) calls.
                    val innerPolicy = ColumnKt.columnMeasurePolicy(
                        `Arrangement$SpacedAligned`(12.0f, true, `ScrollState$$ExternalSyntheticLambda3`(3)),
                        horizontal, composer, 6
                    )
                    val innerHashCode = composer.compositeKeyHashCode.hashCode()
                    val innerLocalMap = composer.currentCompositionLocalScope()
                    val innerModifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, innerPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, innerLocalMap, setLocals)
                    // Receives the inner node's key hash together with the same key hash setter
                    // and deactivation assertion that the outer node passes separately to
                    // init_impl and reconcile_impl.
                    `IntIntPair$$ExternalSyntheticOutline0`.m(innerHashCode, composer, setKeyHash, composer, deactivatedAssertion)
                    Updater.set_impl(composer, innerModifier, setModifier)
                    // The field always shows the TextFieldValue held in textFieldState, so typed
                    // text only appears once onValueChange writes it back into that state.
                    val value = textFieldState.value as TextFieldValue
                    // Fills the available width and attaches the captured FocusRequester, so focus
                    // can be moved into this field from outside.
                    val fieldModifier = FocusTraversalKt.focusRequester(SizeKt.fillMaxWidth(companion, 1.0f), requester)
                    val showError = errorState.value as Boolean
                    val supportingText: ComposableLambdaImpl?
                    if (errorState.value as Boolean) {
                        composer.startReplaceGroup(1653866079)
                        supportingText = Expect_jvmKt.rememberComposableLambda(
                            363002079,
                            `YouScreen$$ExternalSyntheticLambda5`(messageState, 13),
                            composer
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1653932791)
                        composer.end(false)
                        supportingText = null
                    }
                    val local = MaterialThemeKt._localMaterialTheme
                    // Two of the colour arguments take colorScheme.primary from the MaterialTheme
                    // read through the composition local.
                    val colors = MaterialTheme.colors_0hiis_0_2(
                        0L, 0L,
                        (composer.consume(local) as `MaterialTheme$Values`).colorScheme.primary, 0L,
                        (composer.consume(local) as `MaterialTheme$Values`).colorScheme.primary, composer,
                        2139092991
                    )
                    val options = KeyboardOptions(0, 7, 119)
                    // The done callback is rebuilt whenever any value it captures changes; a kept
                    // old instance would act on a stale name, error text or callback. If nothing
                    // changed, the remembered instance is reused.
                    val doneChanged = composer.changed(textFieldState) or composer.changed(name) or composer.changed(errorText) or
                        composer.changed(confirm) or composer.changed(invalidText) or composer.changed(dismiss)
                    var doneAction = composer.rememberedValue()
                    if (doneChanged || doneAction === empty) {
                        doneAction = `CheckboxKt$$ExternalSyntheticLambda3`(
                            textFieldState, errorState, messageState, name, errorText, confirm, invalidText, dismiss, 1
                        )
                        composer.updateRememberedValue(doneAction)
                    }
                    val onDone = doneAction as Function1<*, *>
                    val actions = KeyboardActions(62, onDone, null)
                    val extraLarge = (composer.consume(local) as `MaterialTheme$Values`).shapes.extraLarge
                    // onValueChange is keyed on textFieldState only; errorState and messageState
                    // are captured as well but not compared.
                    val valueChanged = composer.changed(textFieldState)
                    var onValueChange = composer.rememberedValue()
                    if (valueChanged || onValueChange === empty) {
                        onValueChange = `ShortsScreen$$ExternalSyntheticLambda7`(textFieldState, errorState, messageState)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // The field receives the error flag and optional supporting text computed
                    // above, the keyboard options and actions, the theme's extraLarge shape and
                    // the primary-based colours.
                    CardKt.OutlinedTextField(
                        value, onValueChange as Function1<*, *>, fieldModifier, false, null,
                        SortDialogKt.`lambda$191491211`, null, null, null, supportingText, showError, null, options,
                        actions, false, 5, 0, extraLarge, colors, composer, 1572864, 113442816, 1593272
                    )
                    // Closes the inner column node and then the outer one, the reverse of the
                    // order in which they were opened.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                // The library roots top bar casts its fields back using the mapping from the
                // classId 1 constructor.
                val roots = focusRequester as List<*>
                val backStack = originalName as NavBackStack
                val context = renameError as Context
                val rootsState = textFieldValue as MutableState<*>
                val preferences = invalidNameError as FoldersPreferences
                val scope = onConfirm as CoroutineScope
                val repository = onDismiss as HybridMediaIndexRepository
                val selectionState = isError as MutableState<*>
                val actionsState = errorMessage as MutableState<*>
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, 1 and intValue)) {
                    val title = TransactorKt.stringResource(R.string.pref_library_roots_title, composer)
                    // Selection mode and the selected count come from the current SelectionState,
                    // while the total is the size of roots. For example, 2 of 5 roots selected
                    // gives selectedCount 2 and totalCount 5.
                    val inSelectionMode = (selectionState.value as SelectionState).isInSelectionMode()
                    val selectedCount = (selectionState.value as SelectionState).selectedIds.size
                    val totalCount = roots.size
                    // Each remember block below takes the next slot through rememberedValue, so
                    // their number and order must stay the same on every composition of this
                    // branch. The cancel callback has no key, so it is built once and kept.
                    var cancelValue = composer.rememberedValue()
                    if (cancelValue === empty) {
                        cancelValue = `CustomButtonScreenKt$$ExternalSyntheticLambda7`(selectionState, 23)
                        composer.updateRememberedValue(cancelValue)
                    }
                    val onCancelSelection = cancelValue as Function0<*>
                    // Back navigation is a reference to removeLastOrNull bound to backStack,
                    // rebuilt only when a different NavBackStack instance arrives. On an empty
                    // stack, removeLastOrNull returns null instead of throwing.
                    val stackChanged = composer.changedInstance(backStack)
                    var backValue = composer.rememberedValue()
                    if (stackChanged || backValue === empty) {
                        val removeLast = `LibrariesScreen$Content$1$1$1$1`(
                            0, backStack,
                            CollectionsKt::class.java, "removeLastOrNull",
                            "removeLastOrNull(Ljava/util/List;)Ljava/lang/Object;", 1, 1
                        )
                        composer.updateRememberedValue(removeLast)
                        backValue = removeLast
                    }
                    val onNavigateBack = backValue as Function0<*>
                    // The delete callback is keyed on context, rootsState, preferences, scope and
                    // repository; selectionState is captured too but not compared.
                    val deleteChanged = composer.changedInstance(context) or composer.changed(rootsState) or
                        composer.changedInstance(preferences) or composer.changedInstance(scope) or
                        composer.changedInstance(repository)
                    var deleteValue = composer.rememberedValue()
                    if (deleteChanged || deleteValue === empty) {
                        deleteValue = `LibraryRootsPreferencesScreen$$ExternalSyntheticLambda10`(
                            selectionState, preferences, scope, context, rootsState, repository
                        )
                        composer.updateRememberedValue(deleteValue)
                    }
                    val onDeleteSelected = deleteValue as Function0<*>
                    val rootsChanged = composer.changedInstance(roots)
                    var selectAllValue = composer.rememberedValue()
                    if (rootsChanged || selectAllValue === empty) {
                        // Select all and invert use the same lambda class, told apart by the last
                        // argument, 2 or 3. Both are rebuilt when a different roots list instance
                        // arrives, and each needs its own changedInstance call because every call
                        // compares against its own slot.
                        selectAllValue = `FoldersPreferencesScreen$$ExternalSyntheticLambda14`(roots, selectionState, 2)
                        composer.updateRememberedValue(selectAllValue)
                    }
                    val onSelectAll = selectAllValue as Function0<*>
                    val rootsChangedAgain = composer.changedInstance(roots)
                    var invertValue = composer.rememberedValue()
                    if (rootsChangedAgain || invertValue === empty) {
                        invertValue = `FoldersPreferencesScreen$$ExternalSyntheticLambda14`(roots, selectionState, 3)
                        composer.updateRememberedValue(invertValue)
                    }
                    val onInvertSelection = invertValue as Function0<*>
                    var deselectValue = composer.rememberedValue()
                    // Like cancel, deselect captures only selectionState and is built once.
                    if (deselectValue === empty) {
                        deselectValue = `CustomButtonScreenKt$$ExternalSyntheticLambda7`(selectionState, 24)
                        composer.updateRememberedValue(deselectValue)
                    }
                    // The top bar gets the title, the selection counts and the remembered
                    // callbacks above. Its trailing composable is a remembered lambda that reads
                    // selectionState, rootsState and actionsState.
                    BrowserTopBarKt.BrowserTopBar(
                        title, inSelectionMode, selectedCount, totalCount, onCancelSelection, null, onNavigateBack, null,
                        null, null, onDeleteSelected, null, false, null, null, null, onSelectAll, onInvertSelection,
                        deselectValue as Function0<*>, null, null,
                        Expect_jvmKt.rememberComposableLambda(
                            742120328,
                            `AddConnectionDialogKt$$ExternalSyntheticLambda9`(selectionState, rootsState, actionsState, 5),
                            composer
                        ), true, false, false, composer, 24576, 100663296, 3120, 123272096
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Any classId other than 0 or 1 lands here. The splash ovals and circular seek
                // states are used straight from isError and errorMessage, since those fields are
                // already typed State<*>.
                val preferences = textFieldValue as PlayerPreferences
                val showTimeState = focusRequester as State<*>
                val preciseSeekingState = originalName as State<*>
                val showSeekbarState = renameError as State<*>
                val whiteSeekbarState = invalidNameError as State<*>
                val hideOsdTextState = onConfirm as State<*>
                val skipDurationState = onDismiss as State<*>
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Eight cards form one group: the first uses GroupPosition.FIRST, the next six
                    // use MIDDLE and the last uses LAST. Adding or removing a card means keeping
                    // FIRST and LAST at the two ends.
                    val splashTitle = R.string.show_splash_ovals_on_double_tap_to_seek
                    // Each card's content is a remembered composable lambda with its own fixed
                    // key, built from the preferences and one state. The last argument tells apart
                    // instances of the same lambda class: 27 to 29 for one class and 0 to 4 for
                    // the other.
                    val splashContent = Expect_jvmKt.rememberComposableLambda(
                        -810697735,
                        `PlayerPreferencesScreen$$ExternalSyntheticLambda19`(preferences, isError, 27),
                        composer
                    )
                    CodecUtils.GroupedPreferenceCard_raE839k(
                        GroupPosition.FIRST, null, splashTitle, 0.0f, splashContent,
                        composer, 196614, 26
                    )
                    val circularTitle = R.string.pref_player_show_circular_double_tap_seek_title
                    val circularContent = Expect_jvmKt.rememberComposableLambda(
                        1599377264,
                        `PlayerPreferencesScreen$$ExternalSyntheticLambda19`(preferences, errorMessage, 28),
                        composer
                    )
                    val position = GroupPosition.MIDDLE
                    CodecUtils.GroupedPreferenceCard_raE839k(
                        position, null, circularTitle, 0.0f, circularContent, composer,
                        196614, 26
                    )
                    CodecUtils.GroupedPreferenceCard_raE839k(
                        position, null,
                        R.string.show_time_on_double_tap_to_seek, 0.0f,
                        Expect_jvmKt.rememberComposableLambda(
                            -778214607,
                            `PlayerPreferencesScreen$$ExternalSyntheticLambda19`(preferences, showTimeState, 29),
                            composer
                        ), composer, 196614, 26
                    )
                    CodecUtils.GroupedPreferenceCard_raE839k(
                        position, null,
                        R.string.pref_player_use_precise_seeking, 0.0f,
                        Expect_jvmKt.rememberComposableLambda(
                            1139160818,
                            `PlayerPreferencesScreen$$ExternalSyntheticLambda44`(preferences, preciseSeekingState, 0),
                            composer
                        ), composer, 196614, 26
                    )
                    CodecUtils.GroupedPreferenceCard_raE839k(
                        position, null,
                        R.string.pref_player_show_seekbar_when_seeking_title, 0.0f,
                        Expect_jvmKt.rememberComposableLambda(
                            -1238431053,
                            `PlayerPreferencesScreen$$ExternalSyntheticLambda44`(preferences, showSeekbarState, 1),
                            composer
                        ), composer, 196614, 26
                    )
                    CodecUtils.GroupedPreferenceCard_raE839k(
                        position, null,
                        R.string.pref_player_white_seekbar_title, 0.0f,
                        Expect_jvmKt.rememberComposableLambda(
                            678944372,
                            `PlayerPreferencesScreen$$ExternalSyntheticLambda44`(preferences, whiteSeekbarState, 2),
                            composer
                        ), composer, 196614, 26
                    )
                    CodecUtils.GroupedPreferenceCard_raE839k(
                        position, null,
                        R.string.pref_player_hide_osd_text_title, 0.0f,
                        Expect_jvmKt.rememberComposableLambda(
                            -1698647499,
                            `PlayerPreferencesScreen$$ExternalSyntheticLambda44`(preferences, hideOsdTextState, 3),
                            composer
                        ), composer, 196614, 26
                    )
                    val skipTitle = R.string.pref_player_custom_skip_duration_title
                    val skipContent = Expect_jvmKt.rememberComposableLambda(
                        218727926,
                        `PlayerPreferencesScreen$$ExternalSyntheticLambda44`(preferences, skipDurationState, 4),
                        composer
                    )
                    // LAST closes the group that the splash ovals card opened with FIRST.
                    CodecUtils.GroupedPreferenceCard_raE839k(
                        GroupPosition.LAST, null, skipTitle, 0.0f, skipContent,
                        composer, 196614, 26
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
