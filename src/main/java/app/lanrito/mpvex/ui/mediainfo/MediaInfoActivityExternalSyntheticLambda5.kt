/*
 * Holds several composable or gesture bodies in one function object. Each secondary constructor
 * sets its own classId and stores its arguments in eight generic slots, in an order fixed for that
 * body. invoke casts the slots back and runs the branch for the stored classId. Composable
 * branches take the composer and change flags as p1 and p2, build callbacks through the composer's
 * remembered slots, then call a Material or app composable. Branch 3 instead takes a pointer
 * change and a drag amount and updates seek state. Every id other than 0 to 4, including the 5 set
 * by the button constructor, runs the final branch.
 */
package app.lanrito.mpvex.ui.mediainfo

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.`AndroidMenu_androidKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.SearchBarKt
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.`Recomposer$runRecomposeAndApplyChanges$2$$ExternalSyntheticLambda0`
import androidx.compose.runtime.State
import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import androidx.core.os.HandlerCompat
import androidx.navigation3.runtime.NavBackStack
import app.lanrito.mpvex.`MainActivity$$ExternalSyntheticLambda7`
import app.lanrito.mpvex.preferences.AdvancedPreferences
import app.lanrito.mpvex.preferences.SettingsManager
import app.lanrito.mpvex.ui.browser.components.BrowserTopBarKt
import app.lanrito.mpvex.ui.browser.dialogs.SortDialogKt
import app.lanrito.mpvex.ui.browser.playlist.`PlaylistScreen$$ExternalSyntheticLambda26`
import app.lanrito.mpvex.ui.browser.playlist.`PlaylistScreen$$ExternalSyntheticLambda28`
import app.lanrito.mpvex.ui.browser.playlist.`PlaylistScreen$$ExternalSyntheticLambda3`
import app.lanrito.mpvex.ui.browser.playlist.PlaylistScreenKt
import app.lanrito.mpvex.ui.browser.selection.SelectionManager
import app.lanrito.mpvex.ui.player.`VideoFilters$$ExternalSyntheticLambda0`
import app.lanrito.mpvex.ui.preferences.CardPreferencesKt
import app.lanrito.mpvex.ui.preferences.`CustomButtonScreenKt$$ExternalSyntheticLambda9`
import app.lanrito.mpvex.ui.preferences.`SettingsSearchScreen$$ExternalSyntheticLambda9`
import app.lanrito.mpvex.utils.media.OpenDocumentTreeContract
import coil.util._FileSystems
import kotlin.math.MathKt
import kotlinx.coroutines.CoroutineScope

/**
 * Shared function object for several composable bodies; [classId] selects which one runs.
 */
class `MediaInfoActivity$$ExternalSyntheticLambda5` private constructor(
    private val classId: Int,
    private val capturedValue0: Any?,
    private val capturedValue1: Any?,
    private val capturedValue2: Any?,
    private val capturedValue3: Any?,
    private val capturedValue4: Any?,
    private val capturedValue5: Any?,
    private val capturedValue6: Any?,
    private val capturedValue7: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Used by branch 4. Arguments go into slot 0 context, 1 importLauncher, 2 preferences, 3
     * paddingValues, 4 exportLauncher, 5 scope, 6 backStack and 7 settingsManager. Branch 4 reads
     * the slots back in exactly this layout, so reordering either side only fails at invoke time,
     * as a ClassCastException.
     */
    constructor(
        context: Context,
        preferences: AdvancedPreferences,
        scope: CoroutineScope,
        paddingValues: PaddingValues,
        exportLauncher: ManagedActivityResultLauncher<*, *>,
        settingsManager: SettingsManager,
        importLauncher: ManagedActivityResultLauncher<*, *>,
        backStack: NavBackStack,
    ) : this(4, context, importLauncher, preferences, paddingValues, exportLauncher, scope, backStack, settingsManager)

    /**
     * Sets classId 5, which has no branch of its own and falls to the final else branch. The slots
     * hold titleState, onSave, tapState, longPressState, startupState, buttonId, dialogState and
     * errorState in that order, matching the casts there.
     */
    constructor(
        titleState: MutableState<*>,
        tapState: MutableState<*>,
        longPressState: MutableState<*>,
        startupState: MutableState<*>,
        errorState: MutableState<*>,
        dialogState: MutableState<*>,
        buttonId: String,
        onSave: Function1<*, *>,
    ) : this(5, titleState, onSave, tapState, longPressState, startupState, buttonId, dialogState, errorState)

    /**
     * The slot order here, infoState through resultState, is the constructor's own parameter
     * order, and branch 0 reads the slots in that same sequence.
     */
    constructor(
        infoState: MutableState<*>,
        onBack: Function0<*>,
        menuExpanded: MutableState<*>,
        dialogVisible: MutableState<*>,
        textState: MutableState<*>,
        scope: CoroutineScope,
        activity: MediaInfoActivity,
        resultState: MutableState<*>,
    ) : this(0, infoState, onBack, menuExpanded, dialogVisible, textState, scope, activity, resultState)

    /**
     * The slots receive modifier, onDismiss, title, onFolderClick, onFileSelected, currentPath,
     * entries and onNavigateUp. title and onDismiss therefore swap places relative to the
     * parameter list, and branch 1 reads them from those swapped slots.
     */
    constructor(
        modifier: Modifier,
        title: String,
        onDismiss: Function0<*>,
        onFolderClick: Function1<*, *>,
        onFileSelected: Function1<*, *>,
        onNavigateUp: Function0<*>,
        currentPath: String,
        entries: List<*>,
        changed: Int,
    ) : this(1, modifier, onDismiss, title, onFolderClick, onFileSelected, currentPath, entries, onNavigateUp)

    /**
     * Stores maxValue, dragOffset, currentValue, scope, onValueChange, startValue, seekValue and
     * relativeDrag in slots 0 to 7. Branch 3 treats this instance as a drag callback rather than a
     * composable, so p1 and p2 there are a pointer change and an Offset.
     */
    constructor(
        scope: PointerInputScope,
        onValueChange: Function1<*, *>,
        relativeDrag: State<*>,
        dragOffset: ParcelableSnapshotMutableFloatState,
        maxValue: MutableState<*>,
        startValue: ParcelableSnapshotMutableFloatState,
        currentValue: MutableState<*>,
        seekValue: ParcelableSnapshotMutableFloatState,
    ) : this(3, maxValue, dragOffset, currentValue, scope, onValueChange, startValue, seekValue, relativeDrag)

    /**
     * Stores singleActionState, backStack, searchActive, sortDialogState, searchQuery,
     * focusRequester, playlists and selectionManager in slots 0 to 7. Branch 2 reads playlists
     * back only as State, which a MutableState satisfies.
     */
    constructor(
        selectionManager: SelectionManager,
        singleActionState: MutableState<*>,
        searchActive: MutableState<*>,
        backStack: NavBackStack,
        sortDialogState: MutableState<*>,
        focusRequester: FocusRequester,
        searchQuery: MutableState<*>,
        playlists: MutableState<*>,
    ) : this(2, singleActionState, backStack, searchActive, sortDialogState, searchQuery, focusRequester, playlists, selectionManager)

    /**
     * Returns Unit for every classId. The composable branches expect p1 to be the composer and p2
     * the Int change flags; branch 3 expects a pointer change and an Offset instead. A wrong pair
     * fails on the cast before any UI work happens.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // Composer.Empty is the sentinel that rememberedValue returns while a slot holds nothing
        // yet. Each remember block below compares against it, so its callback is built on first
        // composition.
        val policy = `Composer$Companion`.Empty
        when (classId) {
            0 -> {
                val infoState = capturedValue0 as MutableState<*>
                val onBack = capturedValue1 as Function0<*>
                val menuExpanded = capturedValue2 as MutableState<*>
                val dialogVisible = capturedValue3 as MutableState<*>
                val textState = capturedValue4 as MutableState<*>
                val scope = capturedValue5 as CoroutineScope
                val activity = capturedValue6 as MediaInfoActivity
                val resultState = capturedValue7 as MutableState<*>
                val composer = p1 as GapComposer
                val flags = p2 as Int
                // The composer decides from the low bits of flags whether this body must run. When
                // it says no, the else branch skips to the group end and the previously emitted
                // top bar stays as it is.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The three slot lambdas are wrapped with rememberComposableLambda under fixed
                    // keys. The same wrapper objects therefore persist across recompositions, and
                    // only the blocks they hold are refreshed.
                    val title: ComposableLambdaImpl =
                        Expect_jvmKt.rememberComposableLambda(
                            801683051,
                            `AndroidMenu_androidKt$$ExternalSyntheticLambda0`(15, infoState),
                            composer,
                        )
                    val navigationIcon: ComposableLambdaImpl =
                        Expect_jvmKt.rememberComposableLambda(
                            728098473,
                            `MediaInfoActivity$$ExternalSyntheticLambda14`(onBack, 0, 0.toByte()),
                            composer,
                        )
                    // The actions slot receives every state the menu and dialog use, plus the
                    // coroutine scope and the activity. Menu expansion, dialog visibility, text
                    // and result are thus all held by the caller rather than inside the actions
                    // lambda.
                    val actions: ComposableLambdaImpl =
                        Expect_jvmKt.rememberComposableLambda(
                            -843614176,
                            `MediaInfoActivity$$ExternalSyntheticLambda15`(
                                menuExpanded,
                                dialogVisible,
                                textState,
                                scope,
                                activity,
                                infoState,
                                resultState,
                            ),
                            composer,
                        )
                    val contentPadding: PaddingValuesImpl = TopAppBarDefaults.ContentPadding
                    val localMaterialTheme: StaticProvidableCompositionLocal = MaterialThemeKt._localMaterialTheme
                    // Colors come from the current MaterialTheme, read through its composition
                    // local. The bar background is the scheme's surface and its content color is
                    // onSurface, so a theme change recolors the bar on recomposition.
                    AppBarKt.TopAppBar_gNPyAyM(
                        title,
                        null,
                        navigationIcon,
                        actions,
                        0.0f,
                        null,
                        TopAppBarDefaults.topAppBarColors_5tl4gsc(
                            (composer.consume(localMaterialTheme) as `MaterialTheme$Values`).colorScheme.surface,
                            (composer.consume(localMaterialTheme) as `MaterialTheme$Values`).colorScheme.onSurface,
                            composer,
                            54,
                        ),
                        null,
                        composer,
                        3462,
                        434,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val modifier = capturedValue0 as Modifier
                val title = capturedValue2 as String
                val onDismiss = capturedValue1 as Function0<*>
                val onFolderClick = capturedValue3 as Function1<*, *>
                val onFileSelected = capturedValue4 as Function1<*, *>
                val onNavigateUp = capturedValue7 as Function0<*>
                val currentPath = capturedValue5 as String
                val entries = capturedValue6 as List<*>
                val composer = p1 as GapComposer
                // Unlike the other composable branches, this one neither reads p2 nor asks the
                // composer whether to skip. It forwards every captured value to FilePickerDialog
                // on each invoke, with change flags computed by Updater.updateChangedFlags.
                SortDialogKt.FilePickerDialog(
                    modifier,
                    title,
                    onDismiss,
                    onFolderClick,
                    onFileSelected,
                    onNavigateUp,
                    currentPath,
                    entries,
                    composer,
                    Updater.updateChangedFlags(3121),
                )
            }
            2 -> {
                val selectionManager = capturedValue7 as SelectionManager
                val singleActionState = capturedValue0 as MutableState<*>
                val searchActive = capturedValue2 as MutableState<*>
                val backStack = capturedValue1 as NavBackStack
                val sortDialogState = capturedValue3 as MutableState<*>
                val focusRequester = capturedValue5 as FocusRequester
                val searchQuery = capturedValue4 as MutableState<*>
                val playlists = capturedValue6 as State<*>
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // searchActive selects between a search bar and the normal top bar. Each side
                    // runs inside a replace group with its own key, so switching modes discards
                    // the other side's remembered callbacks instead of reusing them by position.
                    if (searchActive.value as Boolean) {
                        composer.startReplaceGroup(2102617109)
                        // The input field lambda captures focusRequester, searchQuery and
                        // searchActive. This is the same searchActive state object that
                        // onSearchClick captures on the other side of the branch.
                        val inputField: ComposableLambdaImpl =
                            Expect_jvmKt.rememberComposableLambda(
                                -124744741,
                                `PlaylistScreen$$ExternalSyntheticLambda26`(focusRequester, searchQuery, searchActive, 0),
                                composer,
                            )
                        // This callback is remembered with no keys. It is built once each time the
                        // search group enters the composition and is reused until that group
                        // leaves.
                        var onExpandedChange = composer.rememberedValue()
                        if (onExpandedChange == policy) {
                            onExpandedChange = `VideoFilters$$ExternalSyntheticLambda0`(5)
                            composer.updateRememberedValue(onExpandedChange)
                        }
                        // The bar fills the width, padded 16 dp horizontally and 8 dp vertically,
                        // with 28 dp rounded corners. The content passed last is a fixed
                        // composable shared from PlaylistScreenKt.
                        SearchBarKt.SearchBar_Y92LkZI(
                            inputField,
                            onExpandedChange as Function1<*, *>,
                            OffsetKt.padding_VpY3zN4(
                                SizeKt.fillMaxWidth(`Modifier$Companion`.`$$INSTANCE`, 1.0f),
                                16f,
                                8f,
                            ),
                            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(28f),
                            null,
                            6f,
                            0.0f,
                            null,
                            PlaylistScreenKt.`_lambda$_249127006`,
                            composer,
                            806882742,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(2104156786)
                        // Selection figures are read fresh from selectionManager on each
                        // recomposition. The total is the size of the current playlists list, for
                        // example 3 selected out of 12 playlists.
                        val inSelectionMode = selectionManager.isInSelectionMode
                        val selectedCount = selectionManager.selectedCount
                        val size = (playlists.value as List<*>).size
                        val singleSelection = selectionManager.isSingleSelection
                        val onSingleAction: Function0<*>?
                        if (selectionManager.isSingleSelection) {
                            composer.startReplaceGroup(2104789093)
                            val singleActionChanged = composer.changed(singleActionState)
                            var rememberedAction = composer.rememberedValue()
                            if (singleActionChanged || rememberedAction == policy) {
                                rememberedAction = `PlaylistScreen$$ExternalSyntheticLambda3`(24, singleActionState)
                                composer.updateRememberedValue(rememberedAction)
                            }
                            onSingleAction = rememberedAction as Function0<*>
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(2104853789)
                            composer.end(false)
                            onSingleAction = null
                        }
                        // Each remember block below is keyed on the object its callback captures.
                        // It rebuilds the callback only when that key changed or the slot is still
                        // empty. Their order must stay the same on every recomposition, because
                        // the composer matches remembered values by position within the group.
                        val managerChanged = composer.changed(selectionManager)
                        var onClearSelection = composer.rememberedValue()
                        if (managerChanged || onClearSelection == policy) {
                            onClearSelection = `PlaylistScreen$$ExternalSyntheticLambda28`(selectionManager, 0)
                            composer.updateRememberedValue(onClearSelection)
                        }
                        val searchChanged = composer.changed(searchActive)
                        var onSearchClick = composer.rememberedValue()
                        if (searchChanged || onSearchClick == policy) {
                            onSearchClick = `PlaylistScreen$$ExternalSyntheticLambda3`(25, searchActive)
                            composer.updateRememberedValue(onSearchClick)
                        }
                        val backStackChanged = composer.changedInstance(backStack)
                        var onSettingsClick = composer.rememberedValue()
                        if (backStackChanged || onSettingsClick == policy) {
                            onSettingsClick = `MainActivity$$ExternalSyntheticLambda7`(backStack, 8)
                            composer.updateRememberedValue(onSettingsClick)
                        }
                        val sortDialogChanged = composer.changed(sortDialogState)
                        var onSortClick = composer.rememberedValue()
                        if (sortDialogChanged || onSortClick == policy) {
                            onSortClick = `PlaylistScreen$$ExternalSyntheticLambda3`(26, sortDialogState)
                            composer.updateRememberedValue(onSortClick)
                        }
                        // Select all, invert and deselect each call changed(selectionManager)
                        // again instead of reusing managerChanged. Every changed call consumes its
                        // own slot and compares against the value stored there.
                        val selectAllChanged = composer.changed(selectionManager)
                        var onSelectAll = composer.rememberedValue()
                        if (selectAllChanged || onSelectAll == policy) {
                            onSelectAll = `PlaylistScreen$$ExternalSyntheticLambda28`(selectionManager, 11)
                            composer.updateRememberedValue(onSelectAll)
                        }
                        val invertChanged = composer.changed(selectionManager)
                        var onInvertSelection = composer.rememberedValue()
                        if (invertChanged || onInvertSelection == policy) {
                            onInvertSelection = `PlaylistScreen$$ExternalSyntheticLambda28`(selectionManager, 12)
                            composer.updateRememberedValue(onInvertSelection)
                        }
                        val deselectChanged = composer.changed(selectionManager)
                        var onDeselectAll = composer.rememberedValue()
                        if (deselectChanged || onDeselectAll == policy) {
                            onDeselectAll = `PlaylistScreen$$ExternalSyntheticLambda28`(selectionManager, 13)
                            composer.updateRememberedValue(onDeselectAll)
                        }
                        // The fixed text Playlists is the title. Only the callbacks built above
                        // are supplied; the remaining optional callback slots are passed as null.
                        BrowserTopBarKt.BrowserTopBar(
                            "Playlists",
                            inSelectionMode,
                            selectedCount,
                            size,
                            onClearSelection as Function0<*>,
                            null,
                            null,
                            null,
                            onSearchClick as Function0<*>,
                            onSettingsClick as Function0<*>,
                            onSortClick as Function0<*>,
                            onSingleAction,
                            singleSelection,
                            null,
                            null,
                            null,
                            null,
                            onSelectAll as Function0<*>,
                            onInvertSelection as Function0<*>,
                            onDeselectAll as Function0<*>,
                            null,
                            false,
                            composer,
                            1572870,
                            0,
                            0,
                            7463072,
                        )
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val scope = capturedValue3 as PointerInputScope
                val onValueChange = capturedValue4 as Function1<Any?, *>
                val relativeDrag = capturedValue7 as State<*>
                val dragOffset = capturedValue1 as ParcelableSnapshotMutableFloatState
                val maxValue: State<*> = capturedValue0 as MutableState<*>
                val startValue = capturedValue5 as ParcelableSnapshotMutableFloatState
                val currentValue: State<*> = capturedValue2 as MutableState<*>
                val seekValue = capturedValue6 as ParcelableSnapshotMutableFloatState
                // Branch 3 is a drag handler: p1 is the current pointer change and p2 is the
                // movement since the previous event.
                val change = p1 as PointerInputChange
                val dragAmount = p2 as Offset
                // Consuming the change marks it as handled, so other pointer handlers in the same
                // pass see it as already used.
                change.consume()
                val value: Float
                // relativeDrag chooses between two modes: moving the value by the drag distance
                // from where it started, or jumping straight to the pointer position.
                if (relativeDrag.value as Boolean) {
                    // Accumulate horizontal drag and map it onto the value range relative to the start value
                    val previousOffset = dragOffset.floatValue
                    // dragOffset keeps the running sum of horizontal deltas between events, since
                    // it is snapshot state that outlives each call. This branch only ever adds to
                    // it.
                    dragOffset.floatValue = dragAmount.x + previousOffset
                    // With a positive maximum, the offset is taken as a share of the node width,
                    // scaled to the range and added to startValue. For example, max 100, width
                    // 1000, start 40 and offset 250 give a fraction of 0.25 and a value of 65.
                    // With a maximum of zero or less, the current value is kept.
                    if ((maxValue.value as Number).toFloat() > 0.0f) {
                        val start = startValue.floatValue
                        val fraction =
                            dragOffset.floatValue / (scope as SuspendingPointerInputModifierNodeImpl).boundsSize.width
                        value = (maxValue.value as Number).toFloat() * fraction + start
                    } else {
                        value = (currentValue.value as Number).toFloat()
                    }
                } else {
                    // Map the absolute pointer position across the node width onto the value range
                    val fraction =
                        change.position.x / (scope as SuspendingPointerInputModifierNodeImpl).boundsSize.width
                    // For example, x 300 on a 1000-wide node with max 100 gives 30. x 1200 gives
                    // 120, which the clamp below caps at 100.
                    value = (maxValue.value as Number).toFloat() * fraction
                }
                // Both modes clamp the result into zero to maxValue before storing it, so a drag
                // pushed past either edge still yields an in-range value. seekValue is written
                // first, so the callback receives the stored, clamped value.
                seekValue.floatValue = _FileSystems.coerceIn(value, 0.0f, (maxValue.value as Number).toFloat())
                onValueChange.invoke(seekValue.floatValue)
            }
            4 -> {
                val context = capturedValue0 as Context
                val preferences = capturedValue2 as AdvancedPreferences
                val scope = capturedValue5 as CoroutineScope
                val paddingValues = capturedValue3 as PaddingValues
                val exportLauncher = capturedValue4 as ManagedActivityResultLauncher<*, *>
                val settingsManager = capturedValue7 as SettingsManager
                val importLauncher = capturedValue1 as ManagedActivityResultLauncher<*, *>
                val backStack = capturedValue6 as NavBackStack
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The tree picker launcher is created through the activity-result API, with a
                    // callback remembered against context, preferences and scope. The keys are
                    // combined with or rather than ||, so every changed call runs and updates its
                    // slot on each recomposition.
                    val contract = OpenDocumentTreeContract(0)
                    val callbackInvalid =
                        composer.changedInstance(context) or composer.changedInstance(preferences) or
                            composer.changedInstance(scope)
                    var onTreeSelected = composer.rememberedValue()
                    if (callbackInvalid || onTreeSelected == policy) {
                        onTreeSelected = `SettingsSearchScreen$$ExternalSyntheticLambda9`(context, preferences, scope, 1)
                        composer.updateRememberedValue(onTreeSelected)
                    }
                    val mpvConfDirLauncher =
                        MathKt.rememberLauncherForActivityResult(contract, onTreeSelected as Function1<*, *>, composer)
                    // The stored config location is collected as State. A new preference value
                    // recomposes this body and, being one of the content keys below, also rebuilds
                    // the list content.
                    val mpvConfStorageUri = HandlerCompat.collectAsState(preferences.mpvConfStorageUri, composer)
                    val modifier = OffsetKt.padding(SizeKt.FillWholeMaxSize, paddingValues)
                    // The list content captures nine inputs and is rebuilt when any of them
                    // changes. Here too, or forces every check to run, which keeps the composer's
                    // slot comparisons in step between recompositions.
                    val contentInvalid =
                        composer.changedInstance(exportLauncher) or composer.changedInstance(settingsManager) or
                            composer.changedInstance(importLauncher) or composer.changedInstance(preferences) or
                            composer.changed(mpvConfStorageUri) or composer.changedInstance(context) or
                            composer.changedInstance(mpvConfDirLauncher) or composer.changedInstance(backStack) or
                            composer.changedInstance(scope)
                    var listContent = composer.rememberedValue()
                    if (contentInvalid || listContent == policy) {
                        val content =
                            `Recomposer$runRecomposeAndApplyChanges$2$$ExternalSyntheticLambda0`(
                                exportLauncher,
                                settingsManager,
                                importLauncher,
                                mpvConfStorageUri,
                                context,
                                preferences,
                                mpvConfDirLauncher,
                                backStack,
                                scope,
                            )
                        composer.updateRememberedValue(content)
                        listContent = content
                    }
                    // The column fills the whole space inside paddingValues and takes its items
                    // from the remembered content function.
                    MathKt.LazyColumn(
                        modifier,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        listContent as Function1<*, *>,
                        composer,
                        0,
                        510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The final branch, reached with classId 5, draws an icon button whose click
                // callback captures all the button editing states.
                val titleState = capturedValue0 as MutableState<*>
                val onSave = capturedValue1 as Function1<*, *>
                val buttonId = capturedValue5 as String
                val tapState = capturedValue2 as MutableState<*>
                val longPressState = capturedValue3 as MutableState<*>
                val startupState = capturedValue4 as MutableState<*>
                val errorState = capturedValue7 as MutableState<*>
                val dialogState = capturedValue6 as MutableState<*>
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The click callback is keyed on the title, tap, long-press, startup and error
                    // states plus onSave and buttonId. or is used so all seven checks run every
                    // time.
                    val clickInvalid =
                        composer.changed(titleState) or composer.changed(onSave) or composer.changed(buttonId) or
                            composer.changed(tapState) or composer.changed(longPressState) or
                            composer.changed(startupState) or composer.changed(errorState)
                    var onClick = composer.rememberedValue()
                    if (clickInvalid || onClick == policy) {
                        val click =
                            `CustomButtonScreenKt$$ExternalSyntheticLambda9`(
                                onSave,
                                buttonId,
                                titleState,
                                tapState,
                                longPressState,
                                startupState,
                                errorState,
                                dialogState,
                                3,
                            )
                        composer.updateRememberedValue(click)
                        onClick = click
                    }
                    // The button's icon content is a fixed composable taken from
                    // CardPreferencesKt, so the remembered click callback is its only per-instance
                    // input.
                    CardKt.IconButton(
                        onClick as Function0<*>,
                        null,
                        false,
                        null,
                        null,
                        CardPreferencesKt.`lambda$1806046398`,
                        composer,
                        1572864,
                        62,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
