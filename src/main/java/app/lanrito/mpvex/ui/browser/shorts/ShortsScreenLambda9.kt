/*
 * Bundles many unrelated screen callbacks into one Function0 class. The primary constructor stores
 * up to five captured values and an integer id, and invoke casts the slots back to the types its
 * branch expects before running that branch. The secondary constructors only reorder their
 * arguments into the slots, so each caller must pass values in the order its branch casts them. A
 * mismatch is not caught when the object is built; it fails with ClassCastException only when
 * invoked. Several branches update Compose state synchronously and hand longer work to a coroutine
 * launched in a captured scope.
 */
package app.lanrito.mpvex.ui.browser.shorts

import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation3.runtime.NavBackStack

import app.lanrito.mpvex.database.entities.PlaylistEntity
import app.lanrito.mpvex.database.repository.PlaylistRepository
import app.lanrito.mpvex.preferences.FoldersPreferences
import app.lanrito.mpvex.ui.browser.MainScreen
import app.lanrito.mpvex.ui.browser.base.BaseBrowserViewModel
import app.lanrito.mpvex.ui.browser.filesystem.FileSystemBrowserViewModel
import app.lanrito.mpvex.ui.browser.folderlist.FolderListViewModel
import app.lanrito.mpvex.ui.browser.playlist.PlaylistVideoItem
import app.lanrito.mpvex.ui.browser.selection.SelectionManager
import app.lanrito.mpvex.ui.browser.videolist.VideoListViewModel
import app.lanrito.mpvex.ui.mediainfo.MediaInfoActivity
import app.lanrito.mpvex.ui.player.controls.components.seekbarWithTimersJob
import app.lanrito.mpvex.ui.player.controls.components.sheets.calculateRatio
import app.lanrito.mpvex.ui.preferences.foldersPreferencesContent
import app.lanrito.mpvex.ui.preferences.runLuaScriptsContent
import app.lanrito.mpvex.ui.preferences.subtitlesPreferencesContent
import app.lanrito.mpvex.utils.media.CopyPasteOps
import app.lanrito.mpvex.utils.media.CopyPasteOps.OperationType.Move

import com.github.pelriren.fsaf.FileManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shared no-argument callback; [lambdaId] selects which action runs with the captured values.
 */
class ShortsScreenLambda9(
    val capture0: Any?,
    val capture1: Any?,
    val capture2: Any?,
    val capture3: Any?,
    val capture4: Any?,
    val lambdaId: Int,
) : Function0<Unit> {

    /**
     * Builds the id-3 callback: manager and context go to slots 0 and 1, state2 (read as the M3U
     * track-selection flag) to slot 2, state (the playlist entity) to slot 3 and state1 (the
     * pending path) to slot 4.
     */
    constructor(
        manager: SelectionManager,
        context: Context,
        state: State<*>,
        state1: MutableState<*>,
        state2: MutableState<*>,
    ) : this(manager, context, state2, state, state1, 3)

    /**
     * Puts state1 in slot 0, model in slot 1, manager in slot 2, state2 in slot 3 and state in
     * slot 4. Branches 1 and 5 read that layout as operation type, view model, selection manager,
     * progress and in-progress flag.
     */
    constructor(
        state: MutableState<*>,
        state1: MutableState<*>,
        model: BaseBrowserViewModel,
        manager: SelectionManager,
        state2: State<*>,
        lambdaId: Int,
    ) : this(state1, model, manager, state2, state, lambdaId)

    /**
     * Keeps the three plain captures in slots 0 to 2, then puts state1 in slot 3 and state in slot
     * 4, so callers pass the slot-4 state first.
     */
    constructor(
        lambdaId: Int,
        state: MutableState<*>,
        state1: MutableState<*>,
        capture0: Any?,
        capture1: Any?,
        capture2: Any?,
    ) : this(capture0, capture1, capture2, state1, state, lambdaId)

    /**
     * Places state1 in slot 2, state2 in slot 3 and state in slot 4. The Any? casts make the
     * delegation resolve to the primary constructor rather than to this same overload.
     */
    constructor(
        capture0: Any?,
        capture1: Any?,
        state: MutableState<*>,
        state1: MutableState<*>,
        state2: MutableState<*>,
        lambdaId: Int,
    ) : this(capture0, capture1, state1 as Any?, state2 as Any?, state as Any?, lambdaId)

    /**
     * The casts to generic State, MutableState and function types are unchecked, since only the
     * outer class is verified at runtime. A wrong element type therefore fails later, where a
     * value is read or written.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any id other than 0 through 10, negative ids included, falls through to the else branch.
        when (lambdaId) {
            0 -> {
                val pagerState = capture0 as PagerState
                val viewModel = capture1 as ShortsViewModel
                val backStack = capture2 as NavBackStack
                val isExhaustedState = capture3 as State<Boolean>
                val videos = capture4 as MutableState<List<*>>
                // Resets exhaustion only when leaving from the last page or beyond. For example,
                // with 5 videos the reset needs currentPage >= 4. With an empty list the bound is
                // -1, so any page qualifies.
                if (isExhaustedState.value && pagerState.currentPage >= videos.value.size - 1) {
                    viewModel.seenPaths.clear()
                    viewModel._isExhausted.value = false
                }
                // Pops the back stack when this screen sits on another entry; as the only entry,
                // it asks MainScreen to switch back to the previous tab instead.
                if (backStack.size > 1) {
                    backStack.removeLastOrNull()
                } else {
                    MainScreen._tabRequest.tryEmit(MainScreen.persistentPreviousTab)
                }
            }
            1 -> {
                val isFileOperationInProgress = capture4 as MutableState<Boolean>
                val fileOperationType = capture0 as MutableState<CopyPasteOps.OperationType?>
                val viewModel = capture1 as FileSystemBrowserViewModel
                val selectionManager = capture2 as SelectionManager
                val operationProgress = capture3 as MutableState<CopyPasteOps.FileOperationProgress?>
                // Clears the in-progress flag first, so it drops even when the move check below
                // does not pass.
                isFileOperationInProgress.value = false
                // Because && short-circuits, the progress casts run only for Move operations. For
                // a Move, progress must hold a value, or the cast throws.
                if (fileOperationType.value is Move &&
                    (operationProgress.value as CopyPasteOps.FileOperationProgress).isComplete &&
                    (operationProgress.value as CopyPasteOps.FileOperationProgress).error == null
                ) {
                    viewModel._itemsWereDeletedOrMoved.value = true
                }
                fileOperationType.value = null
                selectionManager.clear()
                // The selection is cleared before the refresh is requested, so no stale selection
                // survives into the reloaded list.
                viewModel.refresh(false)
            }
            2 -> {
                val scope = capture0 as CoroutineScope
                val selectionManager = capture1 as SelectionManager
                val preferences = capture2 as FoldersPreferences
                val viewModel = capture3 as FolderListViewModel
                val context = capture4 as Context
                // Runs runLuaScriptsContent in the captured scope, so the work is cancelled with
                // that scope.
                scope.launch { runLuaScriptsContent(selectionManager, preferences, viewModel, context) }
            }
            3 -> {
                val selectionManager = capture0 as SelectionManager
                val context = capture1 as Context
                val playlistEntityState = capture3 as State<PlaylistEntity?>
                val pendingM3uVideoRequestPathState = capture4 as MutableState<String?>
                val m3uTrackSelectionState = capture2 as MutableState<Boolean>
                // Reads only the first selected item. With no selection nothing happens. A
                // selected item that is not a PlaylistVideoItem makes the cast throw.
                val item = selectionManager.selectedItems.firstOrNull() as PlaylistVideoItem?
                if (item != null) {
                    val video = item.video
                    val playlistEntity = playlistEntityState.value
                    // For an M3U playlist, the path is stored and the track-selection flag raised
                    // instead of opening an activity. Both paths clear the selection afterwards.
                    if (playlistEntity != null && playlistEntity.isM3uPlaylist) {
                        pendingM3uVideoRequestPathState.value = video.path
                        m3uTrackSelectionState.value = true
                        selectionManager.clear()
                    } else {
                        // The video's uri is sent as ACTION_VIEW data to MediaInfoActivity,
                        // started from the captured context.
                        val intent = Intent(context, MediaInfoActivity::class.java)
                        intent.action = Intent.ACTION_VIEW
                        intent.data = video.uri
                        context.startActivity(intent)
                        selectionManager.clear()
                    }
                }
            }
            4 -> {
                val scope = capture0 as CoroutineScope
                val nameState = capture4 as MutableState<String>
                val playlistRepository = capture1 as PlaylistRepository
                val context = capture2 as Context
                val pendingState = capture3 as MutableState<*>
                // Blank names such as "" or "   " launch nothing, so savePlaylist only ever sees a
                // name with visible characters.
                if (!nameState.value.isBlank()) {
                    scope.launch { savePlaylist(playlistRepository, context, nameState, pendingState) }
                }
            }
            5 -> {
                val isFileOperationInProgress = capture4 as MutableState<Boolean>
                val fileOperationType = capture0 as MutableState<CopyPasteOps.OperationType?>
                val viewModel = capture1 as VideoListViewModel
                val selectionManager = capture2 as SelectionManager
                // Same steps as branch 1, but progress is a read-only State here and the flag set
                // is the video list's.
                val operationProgress = capture3 as State<CopyPasteOps.FileOperationProgress?>
                isFileOperationInProgress.value = false
                if (fileOperationType.value is Move &&
                    (operationProgress.value as CopyPasteOps.FileOperationProgress).isComplete &&
                    (operationProgress.value as CopyPasteOps.FileOperationProgress).error == null
                ) {
                    viewModel._videosWereDeletedOrMoved.value = true
                }
                fileOperationType.value = null
                selectionManager.clear()
                viewModel.refresh(false)
            }
            6 -> {
                val scope = capture0 as CoroutineScope
                val activity = capture1 as MediaInfoActivity
                val firstState = capture4 as MutableState<*>
                val secondState = capture2 as MutableState<*>
                val thirdState = capture3 as MutableState<*>
                // The capture order differs from the parameter order: slot 4 goes first, then
                // slots 2 and 3.
                scope.launch { shareMediaInfo(activity, firstState, secondState, thirdState) }
            }
            7 -> {
                val scope = capture0 as CoroutineScope
                val onSettled = capture1 as Function0<Unit>
                val animatable = capture2 as Animatable<Float, AnimationVector1D>
                val animProgress = capture3 as MutableFloatState
                val isDragging = capture4 as MutableState<Boolean>
                // launch returns without waiting for the job, so isDragging drops and onSettled
                // runs before seekbarWithTimersJob finishes.
                scope.launch { seekbarWithTimersJob(animatable, animProgress) }
                isDragging.value = false
                onSettled.invoke()
            }
            8 -> {
                val onConfirm = capture0 as Function2<String, Double, Unit>
                val keyboardController = capture1 as SoftwareKeyboardController?
                val widthState = capture4 as MutableState<String>
                val heightState = capture2 as MutableState<String>
                val errorState = capture3 as MutableState<String?>
                // A null result from calculateRatio counts as invalid input. Any other value
                // confirms the pair.
                val ratio = calculateRatio(widthState.value, heightState.value)
                if (ratio != null) {
                    // Passes the raw entries joined by a colon; width "16" and height "9" give
                    // "16:9" along with the computed ratio. Both fields are then emptied and the
                    // keyboard hidden if a controller exists.
                    onConfirm.invoke(widthState.value + ":" + heightState.value, ratio)
                    widthState.value = ""
                    heightState.value = ""
                    keyboardController?.hide()
                } else {
                    // On failure the entered text is kept so the user can correct it.
                    errorState.value = "Invalid"
                }
            }
            9 -> {
                val context = capture0 as Context
                val selectedIndices = capture4 as MutableState<Set<Int>>
                val buttons = capture1 as SnapshotStateList<Any?>
                val importedButtons = capture2 as State<List<Any?>>
                val dialogVisible = capture3 as MutableState<Boolean>
                // Copies each selected imported entry into buttons at the same index. Indices
                // outside the imported list are skipped, and buttons must be at least that long
                // for the assignment.
                for (index in selectedIndices.value) {
                    if (index >= 0 && index < importedButtons.value.size) {
                        buttons[index] = importedButtons.value[index]
                    }
                }
                // The count is the size of the selection, skipped indices included.
                Toast.makeText(context, "Imported " + selectedIndices.value.size + " button(s)", Toast.LENGTH_SHORT).show()
                dialogVisible.value = false
                selectedIndices.value = emptySet()
            }
            10 -> {
                val scope = capture0 as CoroutineScope
                val loadingState = capture4 as MutableState<Boolean>
                val scanningState = capture1 as MutableState<Boolean>
                val context = capture2 as Context
                val resultState = capture3 as MutableState<*>
                // Both flags are raised before launching, so the UI shows loading at once rather
                // than after the IO dispatch.
                loadingState.value = true
                scanningState.value = true
                scope.launch(Dispatchers.IO) { foldersPreferencesContent(context, resultState, scanningState) }
            }
            else -> {
                val context = capture0 as Context
                val fileManager = capture1 as FileManager
                val pendingExportState = capture4 as MutableState<*>
                val descriptorState = capture2 as MutableState<*>
                val availableBytesState = capture3 as MutableIntState
                // A fresh CoroutineScope has no parent job, so nothing outside cancels this export
                // work. It runs on the IO dispatcher.
                CoroutineScope(Dispatchers.IO).launch {
                    subtitlesPreferencesContent(context, fileManager, pendingExportState, descriptorState, availableBytesState)
                }
            }
        }
    }
}
