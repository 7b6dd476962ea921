/*
 * Packs many unrelated callbacks into one Function1. Six slots hold the captured values, and
 * classId chooses which body invoke runs. Each secondary constructor places its arguments into the
 * slots in its own order and fixes the branch, except one that takes classId from its caller.
 * invoke casts the slots back to the types its branch expects and casts its single argument to
 * what that branch consumes: a lazy list content builder, a placement scope, a String, or nothing.
 * Every branch returns Unit. Most branches either append rows to a lazy list, or clear a Boolean
 * state and start a coroutine.
 */
package xyz.jalvator.rex.ui.browser.you

import android.content.Context
import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.layout.placeInBox
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.AndroidViewModel
import androidx.navigation3.runtime.NavBackStack
import coil.`RealImageLoader$executeMain$result$1`
import coil.util.ContinuationCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.domain.ytdl.YtDlClientResolveStream2
import xyz.jalvator.rex.preferences.AdvancedPreferences
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.dialogs.FilePickerDialogItemsDefault12
import xyz.jalvator.rex.ui.browser.filesystem.FileSystemBrowserViewModel
import xyz.jalvator.rex.ui.browser.folderlist.FolderListViewModel
import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayerExternalSyntheticLambda32
import xyz.jalvator.rex.ui.browser.networkstreaming._lambda_1541031313
import xyz.jalvator.rex.ui.browser.networkstreaming._lambda_877998938
import xyz.jalvator.rex.ui.browser.search.SearchViewModel
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.player.VideoFiltersExternalSyntheticLambda0
import xyz.jalvator.rex.ui.player.controls.components.sheets.calculateRatio
import xyz.jalvator.rex.ui.preferences.BlockedShortsScreenItemsDefault4
import xyz.jalvator.rex.ui.preferences.CodecUtils
import xyz.jalvator.rex.ui.preferences.GesturePreferencesScreenExternalSyntheticLambda2
import xyz.jalvator.rex.ui.preferences.LuaScriptsScreenItemsDefault3
import xyz.jalvator.rex.ui.preferences.LuaScriptsScreenItemsDefault4
import xyz.jalvator.rex.ui.welcome.WelcomeScreenExternalSyntheticLambda1

// One class for several lambdas; classId selects the body and how the captured fields are read.
class YouScreenExternalSyntheticLambda80 private constructor(
    val field0: Any?,
    val field1: Any?,
    val field2: Any?,
    val field3: Any?,
    val field4: Any?,
    val field5: Any?,
    val classId: Int
) : Function1<Any?, Any?> {
    /**
     * Fills the slots for the else branch. No case matches classId 10, so invoke falls through to
     * else, which expects field4 to be a state whose value is a List.
     */
    constructor(
        state: MutableState<*>,
        state1: State<*>,
        preferences: AdvancedPreferences,
        state2: MutableState<*>,
        context: Context,
        stack: NavBackStack<*>
    ) : this(
        field0 = preferences,
        field1 = context,
        field2 = stack,
        field3 = state1,
        field4 = state,
        field5 = state2,
        classId = 10
    )
    /**
     * Slot layout for branch 2. field2 must be a FileSystemBrowserViewModel and field3 a
     * FileSystemItem.Folder to match the casts there.
     */
    constructor(
        state: MutableState<Boolean>,
        scope: CoroutineScope,
        model: FileSystemBrowserViewModel,
        folder: FileSystemItem.Folder,
        context: Context,
        manager: SelectionManager
    ) : this(
        field0 = scope,
        field1 = context,
        field2 = model,
        field3 = folder,
        field4 = state,
        field5 = manager,
        classId = 2
    )
    /**
     * Slot layout for branch 6. state2 lands in field2 and scope in field3, unlike the other
     * constructors that take a scope.
     */
    constructor(
        state: MutableState<Boolean>,
        manager: SelectionManager,
        state1: MutableState<*>,
        state2: MutableState<Boolean>,
        scope: CoroutineScope,
        context: Context
    ) : this(
        field0 = manager,
        field1 = context,
        field2 = state2,
        field3 = scope,
        field4 = state,
        field5 = state1,
        classId = 6
    )
    /**
     * Slot layout for branch 0. Arguments keep their order here, so field0 through field5 follow
     * the parameter list.
     */
    constructor(
        list: List<*>,
        context: Context,
        stack: NavBackStack<*>,
        state: State<*>,
        state1: MutableState<*>,
        state2: MutableState<*>
    ) : this(
        field0 = list,
        field1 = context,
        field2 = stack,
        field3 = state,
        field4 = state1,
        field5 = state2,
        classId = 0
    )
    /**
     * Slot layout for branch 8. The repository and scope are handed on to each row's content, not
     * used directly by invoke.
     */
    constructor(
        list: List<*>,
        state: MutableState<*>,
        preferences: FoldersPreferences,
        scope: CoroutineScope,
        repository: HybridMediaIndexRepository,
        state1: MutableState<*>
    ) : this(
        field0 = list,
        field1 = preferences,
        field2 = scope,
        field3 = repository,
        field4 = state,
        field5 = state1,
        classId = 8
    )
    /**
     * Slot layout for branch 4, which builds two list sections. function goes to the first
     * section's rows and function1 to the second's.
     */
    constructor(
        list: List<*>,
        list1: List<*>,
        function: Function1<*, *>,
        state: MutableState<*>,
        settings: UiSettings,
        function1: Function1<*, *>
    ) : this(
        field0 = list,
        field1 = list1,
        field2 = function,
        field3 = settings,
        field4 = state,
        field5 = function1,
        classId = 4
    )
    /**
     * Slot layout for branch 7. controller may be null, and that branch calls it only through a
     * safe call.
     */
    constructor(
        function: Function2<String, Double, Unit>,
        context: Context,
        controller: SoftwareKeyboardController?,
        state: MutableState<String>,
        state1: MutableState<String>,
        state2: MutableState<String?>
    ) : this(
        field0 = function,
        field1 = context,
        field2 = controller,
        field3 = state2,
        field4 = state,
        field5 = state1,
        classId = 7
    )
    /**
     * Uses the same slot layout as the branch 2 constructor, but the caller chooses classId, and
     * branches 3 and 5 are reachable only through it. The caller must pair classId with matching
     * types, or the cast in invoke throws ClassCastException: 2 with FileSystemBrowserViewModel
     * and FileSystemItem.Folder, 3 with FolderListViewModel and VideoFolder, 5 with
     * SearchViewModel and FileSystemItem.Folder. A classId outside 0..9 falls to else, which reads
     * these slots as entirely different types.
     */
    constructor(
        scope: CoroutineScope,
        state: MutableState<Boolean>,
        model: AndroidViewModel,
        folder: Any,
        context: Context,
        manager: SelectionManager,
        classId: Int
    ) : this(
        field0 = scope,
        field1 = context,
        field2 = model,
        field3 = folder,
        field4 = state,
        field5 = manager,
        classId = classId
    )

    /**
     * Slot layout for branch 9. state3 goes to field2 and state2 to field3, and that branch reads
     * them back in this crossed order.
     */
    constructor(
        preferences: GesturePreferences,
        state: MutableState<*>,
        state1: MutableState<*>,
        context: Context,
        state2: State<*>,
        state3: State<*>
    ) : this(
        field0 = preferences,
        field1 = context,
        field2 = state3,
        field3 = state2,
        field4 = state,
        field5 = state1,
        classId = 9
    )
    /**
     * Slot layout for branch 1. The list is stored in field0 and the placeables in field1, the
     * reverse of the parameter order.
     */
    constructor(
        placeables: Array<Placeable>,
        list: List<*>,
        scope: MeasureScope,
        ref: Ref.IntRef,
        ref1: Ref.IntRef,
        policy: BoxMeasurePolicy
    ) : this(
        field0 = list,
        field1 = placeables,
        field2 = scope,
        field3 = ref,
        field4 = ref1,
        field5 = policy,
        classId = 1
    )
    /**
     * Slots are read on every call, not at construction. An IntRef or state written after this
     * object was built is therefore seen by the next invoke. An argument of the wrong type for the
     * branch fails with ClassCastException.
     */
    override fun invoke(argument: Any?): Any? = when (classId) {
        0 -> {
            val list = field0 as List<*>
            val context = field1 as Context
            val stack = field2 as NavBackStack<*>
            val state = field3 as State<*>
            val state1 = field4 as MutableState<*>
            val state2 = field5 as MutableState<*>
            // Registers list.size rows in one call. key and contentType are both functions of the
            // row index over the same captured list, and Compose requires the keys they return to
            // be unique across the list.
            val content = argument as LazyListIntervalContent
            val keyOf = VideoFiltersExternalSyntheticLambda0(12)
            val size = list.size
            val key = ContinuationCallback(12, keyOf, list)
            val contentType = LuaScriptsScreenItemsDefault3(list, 15)
            val itemContent = LuaScriptsScreenItemsDefault4(list, context, stack, state, state1, state2)
            // Each item body is wrapped in ComposableLambdaImpl with tracking on and a fixed key.
            // The same key appears in branches 4, 8 and else.
            content.items(
                size,
                key as (Int) -> Any,
                contentType as (Int) -> Any?,
                ComposableLambdaImpl(itemContent, true, 802480018) as @Composable LazyItemScope.(Int) -> Unit
            )
            Unit
        }

        1 -> {
            val placeables = field1 as Array<Placeable>
            val list = field0 as List<*>
            val scope = field2 as MeasureScope
            val ref = field3 as Ref.IntRef
            val ref1 = field4 as Ref.IntRef
            val policy = field5 as BoxMeasurePolicy
            // The i-th placeable is paired with list[i]. list must therefore hold at least as many
            // entries as there are placeables, or indexing throws. With three placeables, indexes
            // 0, 1 and 2 are read from list.
            val placementScope = argument as Placeable.PlacementScope
            var index = 0
            for (placeable in placeables) {
                // Both IntRef values are read now, at placement time, so the last values the
                // measure pass stored in them are used. The current layout direction and the
                // policy's alignment are applied alongside them.
                placementScope.placeInBox(
                    placeable,
                    list[index] as Measurable,
                    scope.layoutDirection,
                    ref.element,
                    ref1.element,
                    policy.alignment
                )
                index++
            }
            Unit
        }

        2 -> {
            val state = field4 as MutableState<Boolean>
            val scope = field0 as CoroutineScope
            val model = field2 as FileSystemBrowserViewModel
            val folder = field3 as FileSystemItem.Folder
            val context = field1 as Context
            val manager = field5 as SelectionManager
            val name = argument as String
            // The state is set to false synchronously, before the coroutine is launched. It
            // changes on this call whatever the launched work later does.
            state.value = false
            // The Job is neither joined nor kept. The work lives as long as scope, so cancelling
            // scope cancels it.
            scope.launch(
                block = `RealImageLoader$executeMain$result$1`(model, folder, name, context, manager, null, 14)
                    as suspend CoroutineScope.() -> Unit
            )
            Unit
        }

        // Follows the same flow as branch 2, with a FolderListViewModel and a VideoFolder in place
        // of the browser model and folder.
        3 -> {
            val scope = field0 as CoroutineScope
            val state = field4 as MutableState<Boolean>
            val model = field2 as FolderListViewModel
            val folder = field3 as VideoFolder
            val context = field1 as Context
            val manager = field5 as SelectionManager
            val name = argument as String
            state.value = false
            scope.launch(
                block = `RealImageLoader$executeMain$result$1`(model, folder, name, context, manager, null, 15)
                    as suspend CoroutineScope.() -> Unit
            )
            Unit
        }

        4 -> {
            val list = field0 as List<*>
            val list1 = field1 as List<*>
            val function = field2 as Function1<*, *>
            val state = field4 as MutableState<*>
            val settings = field3 as UiSettings
            val function1 = field5 as Function1<*, *>
            val content = argument as LazyListIntervalContent
            // A section is emitted only when its list has entries, so an empty list yields neither
            // its header item nor any rows. The sections appear in a fixed order, list before
            // list1.
            if (list.isNotEmpty()) {
                content.item(content = _lambda_1541031313)
                val keyOf = MiniPlayerExternalSyntheticLambda32(20)
                val size = list.size
                val key = ContinuationCallback(8, keyOf, list)
                val contentType = LuaScriptsScreenItemsDefault3(list, 12)
                val itemContent = FilePickerDialogItemsDefault12(1, list, function)
                content.items(
                    size,
                    key as (Int) -> Any,
                    contentType as (Int) -> Any?,
                    ComposableLambdaImpl(itemContent, true, 802480018) as @Composable LazyItemScope.(Int) -> Unit
                )
            }
            // The second section's rows receive state, settings and function1, while the first
            // section's rows receive only function.
            if (list1.isNotEmpty()) {
                content.item(content = _lambda_877998938)
                val keyOf = MiniPlayerExternalSyntheticLambda32(21)
                val size = list1.size
                val key = ContinuationCallback(9, keyOf, list1)
                val contentType = LuaScriptsScreenItemsDefault3(list1, 13)
                val itemContent = BlockedShortsScreenItemsDefault4(list1, state, settings, function1, 1)
                content.items(
                    size,
                    key as (Int) -> Any,
                    contentType as (Int) -> Any?,
                    ComposableLambdaImpl(itemContent, true, 802480018) as @Composable LazyItemScope.(Int) -> Unit
                )
            }
            Unit
        }

        // Follows the same flow as branch 2, with a SearchViewModel in place of the browser model.
        5 -> {
            val scope = field0 as CoroutineScope
            val state = field4 as MutableState<Boolean>
            val model = field2 as SearchViewModel
            val folder = field3 as FileSystemItem.Folder
            val context = field1 as Context
            val manager = field5 as SelectionManager
            val name = argument as String
            state.value = false
            scope.launch(
                block = `RealImageLoader$executeMain$result$1`(model, folder, name, context, manager, null, 20)
                    as suspend CoroutineScope.() -> Unit
            )
            Unit
        }

        6 -> {
            val state = field4 as MutableState<Boolean>
            val manager = field0 as SelectionManager
            val state1 = field5 as MutableState<*>
            val state2 = field2 as MutableState<Boolean>
            val scope = field3 as CoroutineScope
            val context = field1 as Context
            val name = argument as String
            // The state is cleared on every call, even when no work follows.
            state.value = false
            val selectedItems = manager.getSelectedItems()
            // Work starts only when the selection is non-empty and state1 holds a non-null value.
            // Otherwise the call ends after clearing the state.
            if (selectedItems.isNotEmpty() && state1.value != null) {
                // Set to true before the launch, so it is already true when the coroutine first
                // runs.
                state2.value = true
                scope.launch(
                    block = YtDlClientResolveStream2(state1, context, selectedItems, name, null, 23)
                        as suspend CoroutineScope.() -> Unit
                )
            }
            Unit
        }

        7 -> {
            val function = field0 as Function2<String, Double, Unit>
            val context = field1 as Context
            val controller = field2 as SoftwareKeyboardController?
            val state = field4 as MutableState<String>
            val state1 = field5 as MutableState<String>
            val state2 = field3 as MutableState<String?>
            // The argument is ignored. The two entered strings go to calculateRatio, and a null
            // result is treated as invalid input.
            val ratio = calculateRatio(state.value, state1.value)
            if (ratio != null) {
                // The label is formatted from the strings as entered, not from the computed ratio.
                val label = context.getString(
                    R.string.player_sheets_aspect_ratio_custom_ratio_label,
                    state.value,
                    state1.value
                )
                function.invoke(label, ratio)
                // The inputs are cleared only after the callback has received the label and the
                // ratio. The keyboard is hidden only when a controller was supplied.
                state.value = ""
                state1.value = ""
                controller?.hide()
            } else {
                // On invalid input, the entered text is kept and only state2 receives the message.
                // The two fields stay as they were for correction.
                state2.value = context.getString(R.string.player_sheets_aspect_ratio_invalid)
            }
            Unit
        }

        8 -> {
            val list = field0 as List<*>
            val state = field4 as MutableState<*>
            val preferences = field1 as FoldersPreferences
            val scope = field2 as CoroutineScope
            val repository = field3 as HybridMediaIndexRepository
            val state1 = field5 as MutableState<*>
            // The rows get a contentType function but no key.
            val content = argument as LazyListIntervalContent
            val size = list.size
            val contentType = LuaScriptsScreenItemsDefault3(list, 21)
            val itemContent = LuaScriptsScreenItemsDefault4(list, state, preferences, scope, repository, state1)
            // A null key makes Compose key the rows by position. Per-row state then follows the
            // index rather than the entry when entries are inserted or removed.
            content.items(
                size,
                null,
                contentType as (Int) -> Any?,
                ComposableLambdaImpl(itemContent, true, 802480018) as @Composable LazyItemScope.(Int) -> Unit
            )
            Unit
        }

        9 -> {
            val preferences = field0 as GesturePreferences
            val state = field4 as MutableState<*>
            val state1 = field5 as MutableState<*>
            val context = field1 as Context
            val state2 = field3 as State<*>
            val state3 = field2 as State<*>
            val content = argument as LazyListIntervalContent
            // Appends four single items in call order, so the display order is fixed: a prebuilt
            // item, the gesture item, another prebuilt item, then an item built from preferences
            // and context.
            content.item(content = CodecUtils.lambda_1068425109)
            val gestureItem = GesturePreferencesScreenExternalSyntheticLambda2(
                preferences,
                state,
                state1,
                context,
                state2,
                state3
            )
            content.item(
                content = ComposableLambdaImpl(gestureItem, true, -1345398274) as @Composable LazyItemScope.() -> Unit
            )
            content.item(content = CodecUtils.lambda_947257693)
            val secondItem = WelcomeScreenExternalSyntheticLambda1(25, preferences, context)
            content.item(
                content = ComposableLambdaImpl(secondItem, true, -1055053636) as @Composable LazyItemScope.() -> Unit
            )
            Unit
        }

        else -> {
            // Reached for classId 10 and for any other value without its own case.
            val state = field4 as MutableState<*>
            val state1 = field3 as State<*>
            val preferences = field0 as AdvancedPreferences
            val state2 = field5 as MutableState<*>
            val context = field1 as Context
            val stack = field2 as NavBackStack<*>
            val content = argument as LazyListIntervalContent
            // The list is taken from state.value when this builder runs. A value that is not a
            // List throws ClassCastException, and the row count is fixed at its size at that
            // moment.
            val value = state.value as List<*>
            val size = value.size
            val contentType = LuaScriptsScreenItemsDefault3(value, 0)
            val itemContent = LuaScriptsScreenItemsDefault4(value, state1, preferences, state2, context, stack)
            // Rows are keyed by position, as in branch 8, because no key function is given.
            content.items(
                size,
                null,
                contentType as (Int) -> Any?,
                ComposableLambdaImpl(itemContent, true, 802480018) as @Composable LazyItemScope.(Int) -> Unit
            )
            Unit
        }
    }

}
