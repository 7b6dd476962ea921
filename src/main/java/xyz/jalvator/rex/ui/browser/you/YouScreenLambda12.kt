/*
 * Bundles many unrelated screen callbacks into one no-argument function object. A constructor
 * stores the branch number in classId and up to five captured values in slot0 to slot4. invoke
 * then casts those slots back to the types its branch expects. Each constructor spreads its
 * arguments over the slots in its own order, so the slot a branch reads must match the constructor
 * its caller used. Most branches first update Compose state synchronously and then hand longer
 * work to a coroutine task on a captured or newly created scope, while others save preferences,
 * show a toast or navigate directly.
 */
package xyz.jalvator.rex.ui.browser.you

import android.content.Context
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation3.runtime.NavBackStack
import com.github.pelriren.fsaf.FileManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepositoryTask
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.domain.ytdl.YtDlClientResolveStreamTask
import xyz.jalvator.rex.domain.ytdl.model.VideoQuality
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.preferences.YtdlPreferences
import xyz.jalvator.rex.preferences.preference.AndroidPreference
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.repository.wyzie.WyzieTmdbResult
import xyz.jalvator.rex.ui.browser.folderlist.FolderListViewModel
import xyz.jalvator.rex.ui.browser.playlist.PlaylistDetailViewModel
import xyz.jalvator.rex.ui.browser.playlist.PlaylistVideoItem
import xyz.jalvator.rex.ui.browser.playlist.PlaylistViewModel
import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedItem
import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedViewModel
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.selection.SelectionState
import xyz.jalvator.rex.ui.browser.shorts.ShortsScreenContentTask
import xyz.jalvator.rex.ui.browser.videolist.VideoListViewModel
import xyz.jalvator.rex.ui.mediainfo.MediaInfoActivity
import xyz.jalvator.rex.ui.player.PlayerViewModelTask
import xyz.jalvator.rex.ui.preferences.ControlLayoutEditorScreen
import xyz.jalvator.rex.ui.preferences.ControlRegion
import xyz.jalvator.rex.ui.preferences.FoldersPreferencesScreenContentTask
import xyz.jalvator.rex.ui.preferences.SubtitlesPreferencesScreenContentTask
import xyz.jalvator.rex.ui.welcome.WelcomeScreen
import xyz.jalvator.rex.ui.welcome.WelcomeScreenLambda1
import xyz.jalvator.rex.utils.media.CopyPasteOps
import xyz.jalvator.rex.utils.media.MediaLibraryEvents
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract
import xyz.jalvator.rex.utils.media.ParsedMediaInfo
import xyz.jalvator.rex.utils.permission.PermissionUtils

/** Shared no-argument callback; [classId] selects the action and the slots hold the captured values. */
class YouScreenLambda12 : () -> Unit {
    /**
     * Branch selector read by invoke: 0 to 13 pick a specific action, and any other value runs the
     * final branch.
     */
    val classId : Int
    /**
     * Slots are untyped and each branch casts them, so a slot holding a value of another type
     * makes that branch throw ClassCastException when invoked.
     */
    val slot0 : Any?
    val slot1 : Any?
    val slot2 : Any?
    val slot3 : Any?
    val slot4 : Any?

    constructor(preference : AndroidPreference, screen : ControlLayoutEditorScreen, preferences : AppearancePreferences, stack : NavBackStack, state : MutableState<Boolean>) : super() {
        // Always branch 9. The arguments go into slots 0, 3, 2, 4 and 1 in parameter order,
        // matching the casts in the layout-reset branch.
        this.classId = 9
        this.slot0 = preference
        this.slot3 = screen
        this.slot2 = preferences
        this.slot4 = stack
        this.slot1 = state
    }

    /**
     * Keeps arguments in parameter order from slot0 to slot4, and the caller chooses the branch.
     */
    constructor(o : Any?, state : MutableState<*>, o1 : Any?, state1 : MutableState<*>, o2 : Any?, i : Int) : super() {
        this.classId = i
        this.slot0 = o
        this.slot1 = state
        this.slot2 = o1
        this.slot3 = state1
        this.slot4 = o2
    }

    /**
     * Swaps the second and third arguments: the second goes to slot2 and the third to slot1, while
     * the rest keep their positions.
     */
    constructor(o : Any?, o1 : Any?, o2 : Any?, o3 : Any?, o4 : Any?, i : Int) : super() {
        this.classId = i
        this.slot0 = o
        this.slot2 = o1
        this.slot1 = o2
        this.slot3 = o3
        this.slot4 = o4
    }

    /**
     * Swaps the third and fourth arguments into slot3 and slot2, and otherwise keeps parameter
     * order.
     */
    constructor(o : Any?, o1 : Any?, o2 : Any?, o3 : Any?, o4 : Any?, i : Int, z : Boolean) : super() {
        this.classId = i
        this.slot0 = o
        this.slot1 = o1
        this.slot3 = o2
        this.slot2 = o3
        this.slot4 = o4
    }

    /**
     * Always branch 6, the title-confirm action, with the title state in slot1 and the dialog flag
     * in slot3.
     */
    constructor(function : (String) -> Unit, controller : SoftwareKeyboardController?, state : MutableState<*>, info : ParsedMediaInfo, state1 : MutableState<*>) : super() {
        this.classId = 6
        this.slot0 = function
        this.slot2 = controller
        this.slot1 = state
        this.slot4 = info
        this.slot3 = state1
    }

    /**
     * The scope always lands in slot2, which every coroutine-launching branch reads as its
     * CoroutineScope.
     */
    constructor(scope : CoroutineScope, state : MutableState<*>, state1 : MutableState<*>, o : Any?, o1 : Any?, i : Int) : super() {
        this.classId = i
        this.slot2 = scope
        this.slot1 = state
        this.slot3 = state1
        this.slot0 = o
        this.slot4 = o1
    }

    /**
     * Same slot2 placement for the scope; the remaining four arguments fill slot0, slot1, slot3
     * and slot4 in order.
     */
    constructor(scope : CoroutineScope, o : Any?, o1 : Any?, o2 : Any?, o3 : Any?, i : Int) : super() {
        this.classId = i
        this.slot2 = scope
        this.slot0 = o
        this.slot1 = o1
        this.slot3 = o2
        this.slot4 = o3
    }

    /**
     * Always branch 3, the end of a copy or move operation.
     */
    constructor(state : MutableState<*>, state1 : MutableState<*>, model : VideoListViewModel, manager : SelectionManager, state2 : State<*>) : super() {
        this.classId = 3
        this.slot1 = state
        this.slot3 = state1
        this.slot0 = model
        this.slot2 = manager
        this.slot4 = state2
    }

    /**
     * Always branch 7, the pick of a search result.
     */
    constructor(result : WyzieTmdbResult, function : (WyzieTmdbResult) -> Unit, controller : SoftwareKeyboardController?, state : MutableState<*>, state1 : MutableState<*>) : super() {
        this.classId = 7
        this.slot0 = result
        this.slot2 = function
        this.slot4 = controller
        this.slot1 = state
        this.slot3 = state1
    }

    /**
     * Nothing is returned. Coroutine branches return as soon as their task is launched, not when
     * it finishes.
     */
    override fun invoke() {
        when (this.classId) {
            0 -> {
                val item = this.slot0 as RecentlyPlayedItem.VideoItem
                val state = this.slot1 as MutableState<Boolean>
                val scope = this.slot2 as CoroutineScope
                val state1 = this.slot3 as MutableState<*>
                val model = this.slot4 as RecentlyPlayedViewModel
                // The boolean is read before it is reset, so the launched task receives the value
                // as it was rather than false.
                val booleanValue = state.value
                // Both states are cleared before the launch, so the UI updates at once even though
                // the task runs later.
                state1.value = null
                state.value = false
                scope.launch(block = PlayerViewModelTask(model, item, booleanValue, null))
            }
            1 -> {
                val scope = this.slot2 as CoroutineScope
                val manager = this.slot0 as SelectionManager
                val preferences = this.slot1 as FoldersPreferences
                val model = this.slot3 as FolderListViewModel
                val context = this.slot4 as Context
                // Hands the selection, folder preferences, view model and context to a task; this
                // branch changes no state itself.
                scope.launch(block = ShortsScreenContentTask(manager, preferences, model, context, null, 4))
            }
            2 -> {
                val item = this.slot0 as PlaylistVideoItem?
                val scope = this.slot2 as CoroutineScope
                val model = this.slot1 as PlaylistDetailViewModel
                val context = this.slot3 as Context
                val manager = this.slot4 as SelectionManager
                // A null item means there is nothing to act on, so no task is started.
                if (item != null) {
                    scope.launch(block = YtDlClientResolveStreamTask(model, item, context, manager, null, 20))
                }
            }
            3 -> {
                val state = this.slot1 as MutableState<Boolean>
                val state1 = this.slot3 as MutableState<*>
                val model = this.slot0 as VideoListViewModel
                val manager = this.slot2 as SelectionManager
                val state2 = this.slot4 as State<*>
                state.value = false
                // Only a Move that finished with no error sets the moved-or-deleted flag. A Copy,
                // or a Move that failed or is still running, leaves the flag as it was. state2
                // must then hold a FileOperationProgress.
                if (state1.value is CopyPasteOps.OperationType.Move) {
                    if ((state2.value as CopyPasteOps.FileOperationProgress).isComplete && (state2.value as CopyPasteOps.FileOperationProgress).error == null) {
                        model._videosWereDeletedOrMoved.value = true
                    }
                }
                // Clearing the operation and the selection and then refreshing happen for every
                // outcome, failures included.
                state1.value = null
                manager.clear()
                model.refresh(false)
            }
            4 -> {
                val scope = this.slot2 as CoroutineScope
                val state = this.slot1 as MutableState<PlaylistEntity?>
                val state1 = this.slot3 as MutableState<*>
                val repository = this.slot0 as PlaylistRepository
                val model = this.slot4 as PlaylistViewModel
                // Requires a pending playlist. The entity and the trimmed text are taken before
                // the state is nulled, so the task still gets both; for example, "  Road trip "
                // becomes "Road trip".
                val value = state.value!!
                val s = (state1.value as String).trim().toString()
                state.value = null
                scope.launch(block = YtDlClientResolveStreamTask(repository, value, s, model, null))
            }
            5 -> {
                val scope = this.slot2 as CoroutineScope
                val activity = this.slot0 as MediaInfoActivity
                val state = this.slot1 as MutableState<*>
                val state1 = this.slot3 as MutableState<*>
                val state2 = this.slot4 as MutableState<*>
                // Passes the three states straight to the task, which makes its own updates to
                // them.
                scope.launch(block = YtDlClientResolveStreamTask(activity, state, state1, state2, null, 28))
            }
            6 -> {
                val function = this.slot0 as (String) -> Unit
                val controller = this.slot2 as SoftwareKeyboardController?
                val state = this.slot1 as MutableState<String>
                val info = this.slot4 as ParsedMediaInfo
                val state1 = this.slot3 as MutableState<Boolean>
                var value = state.value
                // A blank entry falls back to the parsed title, so "   " becomes info.title. The
                // chosen title is then written back, so the field shows what was used.
                if (value.isBlank()) {
                    value = info.title
                }
                val selectedTitle = value
                state.value = selectedTitle
                // The callback gets the title before the flag is cleared and the keyboard hidden;
                // a null controller only skips the hiding.
                function.invoke(selectedTitle)
                state1.value = false
                if (controller != null) {
                    controller.hide()
                }
            }
            7 -> {
                val result = this.slot0 as WyzieTmdbResult
                val function = this.slot2 as (WyzieTmdbResult) -> Unit
                val controller = this.slot4 as SoftwareKeyboardController?
                val state = this.slot1 as MutableState<String>
                val state1 = this.slot3 as MutableState<Boolean>
                // Shows the picked result's title in the field, then passes the whole result on.
                state.value = result.title
                function.invoke(result)
                state1.value = false
                if (controller != null) {
                    controller.hide()
                }
            }
            8 -> {
                val quality = this.slot0 as VideoQuality?
                val preferences = this.slot1 as YtdlPreferences
                val context = this.slot3 as Context
                val s = this.slot2 as String
                val function = this.slot4 as () -> Unit
                // Maps the choice to the stored string. Null stays "auto", audio-only gives
                // "audio_only", and a positive height gives its digits (720 gives "720"). A
                // non-audio quality with height 0 or less also stays "auto".
                var s1 = "auto"
                if (quality != null) {
                    if (quality.isAudioOnly) {
                        s1 = "audio_only"
                    } else if (quality.height > 0) {
                        s1 = quality.height.toString()
                    }
                }
                preferences.qualityPreference.set(s1)
                // The toast shows s, the label passed in with the choice, not the stored string;
                // the callback runs after the toast.
                Toast.makeText(context, context.getString(R.string.video_quality_default_saved, s), 0).show()
                function.invoke()
            }
            9 -> {
                val preference = this.slot0 as AndroidPreference
                val screen = this.slot3 as ControlLayoutEditorScreen
                val preferences = this.slot2 as AppearancePreferences
                val stack = this.slot4 as NavBackStack
                val state = this.slot1 as MutableState<Boolean>
                state.value = true
                // The flag is raised first, then the stored layout is deleted and read again. The
                // more-sheet region also drops its hidden-controls list before the screen
                // navigates back.
                preference.delete()
                preference.get()
                if (screen.region == ControlRegion.MORE_SHEET) {
                    preferences.moreSheetControlsHidden.delete()
                }
                OpenDocumentTreeContract.navigateBack(stack)
            }
            10 -> {
                val context = this.slot0 as Context
                val state = this.slot1 as MutableState<Set<Number>>
                val list = this.slot2 as SnapshotStateList<Any?>
                val state1 = this.slot3 as MutableState<List<Any?>>
                val state2 = this.slot4 as MutableState<Boolean>
                // Each selected index copies the item at that position in state1 into the same
                // position of list. Indices outside state1 are skipped, so {1, 4} with three items
                // copies only index 1.
                val it = state.value.iterator()
                while (it.hasNext()) {
                    val intValue = it.next().toInt()
                    if (intValue >= 0 && intValue < state1.value.size) {
                        list.set(intValue, state1.value.get(intValue))
                    }
                }
                // The count is the size of the selected set, read before the set is emptied below.
                val quantityString = context.getResources().getQuantityString(R.plurals.custom_buttons_imported_count, state.value.size, state.value.size)
                Toast.makeText(context, quantityString, 0).show()
                state2.value = false
                state.value = emptySet<Number>()
            }
            11 -> {
                val scope = this.slot2 as CoroutineScope
                val state = this.slot1 as MutableState<Boolean>
                val state1 = this.slot3 as MutableState<Boolean>
                val context = this.slot0 as Context
                val state2 = this.slot4 as MutableState<*>
                // Both flags are raised before the launch, and state1 is also handed to the task.
                state.value = true
                state1.value = true
                scope.launch(block = FoldersPreferencesScreenContentTask(context, state2, state1, null, 0))
            }
            12 -> {
                val preferences = this.slot0 as FoldersPreferences
                val scope = this.slot2 as CoroutineScope
                val state = this.slot1 as State<Set<Any?>>
                val state1 = this.slot3 as MutableState<SelectionState>
                val repository = this.slot4 as HybridMediaIndexRepository
                // Removes the selected folders from the blacklist by copying the current set,
                // removing every selected id and saving the result. For example, {A, B, C} minus
                // {B} saves {A, C}.
                val set = state.value.toMutableSet()
                set.removeAll(state1.value.selectedIds)
                preferences.blacklistedFolders.set(set)
                state1.value = state1.value.clear()
                // Listeners are notified and the selection is cleared before the index task, which
                // runs on the IO dispatcher.
                MediaLibraryEvents.notifyChanged()
                scope.launch(Dispatchers.IO, block = HybridMediaIndexRepositoryTask(repository, null, 6))
            }
            13 -> {
                val context = this.slot0 as Context
                val manager = this.slot2 as FileManager
                val state = this.slot1 as MutableState<*>
                val state1 = this.slot3 as MutableState<*>
                val state2 = this.slot4 as ParcelableSnapshotMutableIntState
                // Starts the task in a new scope on the IO dispatcher, so it runs under its own
                // job rather than a captured screen scope.
                CoroutineScope(Dispatchers.IO).launch(block = SubtitlesPreferencesScreenContentTask(context, manager, state, state1, state2, null))
            }
            else -> {
                val context = this.slot0 as Context
                val state = this.slot1 as State<Boolean>
                val preferences = this.slot3 as AppearancePreferences
                val stack = this.slot2 as NavBackStack
                val launcher = this.slot4 as ManagedActivityResultLauncher<*, *>
                // When the boolean state is true, navigation goes straight to the main screen;
                // otherwise storage access is requested with a callback that wraps the launcher.
                if (state.value) {
                    WelcomeScreen.contentNavigateToMain(preferences, stack)
                } else {
                    PermissionUtils.requestStorageAccess(context, WelcomeScreenLambda1(launcher, 0))
                }
            }
        }
    }
}
