/*
 * Bundles seven unrelated no-argument callbacks into one function object, and classId picks which
 * one runs when invoke is called. Six untyped slots are cast to whatever the chosen branch
 * expects. The branches launch coroutines on a supplied scope, re-register a saveable holder,
 * reset file-operation and selection state, summarise or open selected playlist videos, or check a
 * custom aspect ratio. The secondary constructors take named parameters and reorder them into the
 * slots, so the slot a value lands in matters, not its parameter position. A wrong slot for the
 * given classId surfaces as a ClassCastException only when invoke runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package xyz.jalvator.rex.ui.preferences

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import coil.`RealImageLoader$executeMain$result$1`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.domain.ytdl.YtDlClient
import xyz.jalvator.rex.preferences.YtdlPreferences
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.filesystem.FileSystemBrowserViewModel
import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayerLambda
import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayerStateManager
import xyz.jalvator.rex.ui.browser.playlist.PlaylistVideoItem
import xyz.jalvator.rex.ui.browser.playlist.PlaylistWithCount
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.player.PlayerActivityLambda
import xyz.jalvator.rex.ui.player.controls.components.sheets.calculateRatio
import xyz.jalvator.rex.utils.media.CopyPasteOps.FileOperationProgress
import xyz.jalvator.rex.utils.media.CopyPasteOps.OperationType.Move

/**
 * arg0 to arg5 have no fixed type; each branch of invoke casts them separately, and any classId
 * outside 0 to 6 falls through to the aspect-ratio branch.
 */
class YtdlSettingsScreenLambda33(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val classId: Int
) : () -> Any?{

    override fun invoke(): Any? {
        when(classId) {
            // launch returns without waiting, so Unit comes back while the coroutine built from
            // the client, preferences and three states may still be running.
            0 -> {
                (arg0 as CoroutineScope).launch(block = LuaScriptsScreenLambda(
                    arg1 as YtDlClient,
                    arg2 as YtdlPreferences,
                    arg3 as MutableState<Any?>,
                    arg4 as MutableState<Any?>,
                    arg5 as MutableState<Any?>,
                    null
                ))
                return Unit
            }
            1 -> {
                // A change of registry identity or a key inequality forces re-registration. Saver,
                // value and inputs are always overwritten without forcing it.
                val holder = arg0 as SaveableHolder<Any?>
                val registry = arg2 as SaveableStateRegistry?
                val key = arg3 as String
                val inputs = (arg5 as Array<Any?>)
                var changed = false
                // Identity comparison: a different registry object counts as a change even if it
                // would compare equal.
                if (holder.registry !== registry) {
                    holder.registry = registry
                    changed = true
                }
                if (holder.key != key) {
                    changed = true
                    holder.key = key
                }
                holder.saver =
                    arg1 as Saver<Any?, Any>
                holder.value = arg4
                holder.inputs = inputs
                (holder.entry)?.let { entry ->
                    if (changed) {
                        // The old entry is dropped and the field cleared before register runs, so
                        // the holder registers again under the new key or registry. When no entry
                        // existed, nothing is registered here.
                        entry.unregister()

                        holder.entry = null
                        (holder.register())
                    }
                }
                return Unit
            }
            // Closes the progress display, then raises the view model's deleted-or-moved flag only
            // for a Move whose progress is complete with a null error; an unfinished or failed
            // move, or another operation type, leaves the flag as it was. The flag is set before
            // the operation type is cleared, both selections emptied and refresh(false) called.
            2 -> {
                (arg3 as MutableState<Boolean>).value = false
                if((arg4 as MutableState<Any?>).value is Move
                    &&((arg5 as State<Any?>).value as FileOperationProgress).isComplete
                    &&((arg5 as State<Any?>).value as FileOperationProgress).error == null)  (arg0 as FileSystemBrowserViewModel)._itemsWereDeletedOrMoved.value = true
                (arg4 as MutableState<Any?>).value = null
                (arg1 as SelectionManager).clear()
                (arg2 as SelectionManager).clear()
                (arg0 as FileSystemBrowserViewModel).refresh(false)

                return Unit

            }
            // The slots go to MiniPlayerLambda out of order: arg4 (the spring spec) and arg5 come
            // before arg3, which is passed last.
            3 -> {
                (arg0 as CoroutineScope).launch(block = MiniPlayerLambda(
                    arg1 as Animatable<Float, AnimationVector1D>,
                    arg2 as MiniPlayerStateManager,
                    arg4 as SpringSpec<Float>,
                    arg5 as MutableFloatState,
                    arg3 as MutableState<Any?>,
                    null
                ))
                return Unit
            }
            4 -> {
                // The cast to List<PlaylistVideoItem> is unchecked, so a wrong element type only
                // fails when an item is read.
                val selectedItems = (arg0 as SelectionManager).selectedItems as List<PlaylistVideoItem>


                // A single selection acts on its first item, and nothing happens if that item is
                // absent. Any other selection publishes a Triple of count, total size and total
                // duration; for example, three videos of 100, 200 and 300 bytes give (3, 600,
                // summed durations).
                if ((arg0 as SelectionManager).isSingleSelection) {
                    selectedItems.firstOrNull()?.video?.let { video ->
                        val isM3u = (arg1 as State<Any?>).value.let { playlist ->
                            playlist != null && (playlist as PlaylistEntity).isM3uPlaylist
                        }
                        // The video path is stored and the dialog flag raised only for a non-null
                        // M3U playlist; a null playlist state or a regular playlist publishes the
                        // URI instead.
                        if (isM3u) {
                            (arg3 as MutableState<Any?>).value = video.path
                            (arg4 as MutableState<Any?>).value = true
                        } else {
                            (arg5 as MutableState<Any?>).value = video.uri
                        }
                    }
                }else
                    (arg2 as MutableState<Any?>).value = Triple<Int,Long,Long>(
                        selectedItems.size,
                        selectedItems.sumOf { it.video.size },
                        selectedItems.sumOf { it.video.duration }
                    )

                return Unit
            }
            5 -> {
                // The repository coroutine starts only when the field holds non-whitespace text;
                // empty or blank input returns Unit without launching it.
                if((arg3 as MutableState<TextFieldValue>).value.annotatedString.text.isNotBlank())
                    (arg0 as CoroutineScope).launch(block = `RealImageLoader$executeMain$result$1`(
                        arg1 as PlaylistRepository,
                        arg2 as PlaylistWithCount,
                        arg5 as SelectionManager,
                        arg3 as MutableState<TextFieldValue>,
                        arg4 as MutableState<Any?>,
                        null,
                        18
                    ))
                return Unit
            }
            // After the animation coroutine is launched, the current wall-clock milliseconds are
            // stored, the boolean state is set to false and the callback runs; these three steps
            // do not wait for the coroutine.
            6 -> {
                (arg0 as CoroutineScope).launch(block = PlayerActivityLambda(
                    arg2 as Animatable<Float, AnimationVector1D>,
                    arg4 as MutableFloatState,
                    null,
                    8
                ))
                (arg5 as MutableLongState).longValue = System.currentTimeMillis()
                (arg3 as MutableState<Any?>).value = false
                (arg1 as () -> Unit)()
                return Unit
            }
            else -> {
                // calculateRatio receives the two fields in order. A null result sets only the
                // error message and leaves both fields as typed.
                val ratio = calculateRatio((arg3 as MutableState<String>).value, (arg4 as MutableState<String>).value)
                if (ratio != null) {
                    // On success the label embeds both raw strings, and the callback gets that
                    // label with the ratio. Then both fields are emptied and the keyboard is
                    // hidden, but only if a controller was supplied.
                    val label = (arg1 as Context).getString(R.string.player_sheets_aspect_ratio_custom_ratio_label,
                        (arg3 as MutableState<String>).value, (arg4 as MutableState<String>).value)
                    (arg0 as (String, Double) -> Unit)(label, ratio)
                    (arg3 as MutableState<Any?>).value = ""
                    (arg4 as MutableState<Any?>).value = ""
                    (arg2 as SoftwareKeyboardController?)?.hide()
                } else {
                    (arg5 as MutableState<Any?>).value =
                        (arg1 as Context).getString(R.string.player_sheets_aspect_ratio_invalid)
                }
                return Unit
            }
        }

    }

    /**
     * Builds the classId 2 instance: the view model goes to arg0, the two selection managers to
     * arg1 and arg2, showProgress to arg3, the operation type to arg4 and the progress to arg5.
     */
    constructor(
        showProgress: MutableState<Boolean>,
        operationType: MutableState<Any?>,
        viewModel: FileSystemBrowserViewModel,
        active: SelectionManager,
        virtual: SelectionManager,
        operationProgress: MutableState<Any?>
    ) : this(viewModel, active, virtual, showProgress, operationType, operationProgress, 2)

    /**
     * Builds the classId 5 instance; the text input lands in arg3 and the selection manager in
     * arg5, where the blank check and the launch read them.
     */
    constructor(
        scope: CoroutineScope,
        textInput: MutableState<TextFieldValue>,
        repository: PlaylistRepository,
        playlist: PlaylistWithCount,
        selectionManager: SelectionManager,
        importResult: MutableState<Any?>
    ) : this(scope, repository, playlist, textInput, importResult, selectionManager, 5)

    /**
     * isAnimating moves to arg3 and snapshotState to arg5, so the caller's classId decides whether
     * arg5 is read as a float state (branch 3) or a long state (branch 6).
     */
    constructor(
        scope: CoroutineScope,
        arg1: Any?,
        arg2: Any?,
        arg4: Any?,
        snapshotState: StateObjectImpl,
        isAnimating: MutableState<Boolean>,
        classId: Int
    ) : this(scope, arg1, arg2, isAnimating, arg4, snapshotState, classId)

    /**
     * Builds the classId 4 instance; selectionInfo goes to arg2, ahead of the path, dialog and URI
     * states in arg3 to arg5.
     */
    constructor(
        selectionManager: SelectionManager,
        playlist: State<Any?>,
        videoPath: MutableState<Any?>,
        showM3uDialog: MutableState<Any?>,
        videoUri: MutableState<Any?>,
        selectionInfo: MutableState<Any?>
    ) : this(selectionManager, playlist, selectionInfo, videoPath, showM3uDialog, videoUri, 4)
}
