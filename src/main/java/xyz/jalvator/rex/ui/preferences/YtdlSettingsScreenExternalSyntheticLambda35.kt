/*
 * Runs one of eight parameterless actions, chosen by kind, against six untyped captured slots that
 * each branch casts back to the types it expects. The secondary constructors take typed arguments,
 * shuffle them into the slot order their branch reads and fix the kind; kinds 0, 1 and 6 are built
 * through the primary constructor directly. Branches only update Compose state, selection managers
 * or a saveable holder, or launch a coroutine in the captured scope. A slot holding the wrong type
 * fails with a ClassCastException when invoked.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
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
import xyz.jalvator.rex.ui.browser.playlist.PlaylistVideoItem
import xyz.jalvator.rex.ui.browser.playlist.PlaylistWithCount
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.player.controls.components.sheets.calculateRatio
import xyz.jalvator.rex.utils.media.CopyPasteOps
import xyz.jalvator.rex.utils.media.ParsedMediaInfo
import xyz.jalvator.rex.utils.storage.`MediaTreeStore$get$2`

// Shared holder for several captured lambdas; `kind` selects which body runs.
class YtdlSettingsScreenExternalSyntheticLambda35(
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val fourth: Any?,
  val fifth: Any?,
  val sixth: Any?,
  val kind: Int,
) : () -> Unit {

  /**
   * Builds kind 2: the view model goes to first, the two managers to second and third, and the
   * three states to fourth, fifth and sixth in argument order.
   */
  constructor(
    state: MutableState<*>,
    state1: MutableState<*>,
    model: FileSystemBrowserViewModel,
    manager: SelectionManager,
    manager1: SelectionManager,
    state2: MutableState<*>,
  ) : this(model, manager, manager1, state, state1, state2, 2)

  /**
   * Builds kind 4: repository and playlist count fill second and third, the text-field state
   * fourth, the other state fifth and the manager sixth, matching the casts in branch 4.
   */
  constructor(
    scope: CoroutineScope,
    state: MutableState<*>,
    repository: PlaylistRepository,
    count: PlaylistWithCount,
    manager: SelectionManager,
    state1: MutableState<*>,
  ) : this(scope, repository, count, state, state1, manager, 4)

  /**
   * Builds kind 5: the Boolean state passed last is moved to fourth, so the float and long states
   * land in fifth and sixth.
   */
  constructor(
    scope: CoroutineScope,
    function: () -> Unit,
    animatable: Animatable<*, *>,
    state: MutableFloatState,
    state1: MutableLongState,
    state2: MutableState<*>,
  ) : this(scope, function, animatable, state2, state, state1, 5)

  /**
   * Builds kind 3: state4, the Triple summary state, goes to third, while state1 to state3 fill
   * fourth to sixth.
   */
  constructor(
    manager: SelectionManager,
    state: State<*>,
    state1: MutableState<*>,
    state2: MutableState<*>,
    state3: MutableState<*>,
    state4: MutableState<*>,
  ) : this(manager, state, state4, state1, state2, state3, 3)

  /**
   * Builds kind 7, which reaches the else branch: the keyboard controller is moved to sixth so the
   * two states sit in fourth and fifth.
   */
  constructor(
    info: ParsedMediaInfo,
    function: (String) -> Unit,
    function1: (String) -> Unit,
    controller: SoftwareKeyboardController?,
    state: MutableState<*>,
    state1: MutableState<*>,
  ) : this(info, function, function1, state, state1, controller, 7)

  @Suppress("UNCHECKED_CAST")
  override fun invoke() {
    when (kind) {
      0 -> {
        val scope = first as CoroutineScope
        val client = second as YtDlClient
        val preferences = third as YtdlPreferences
        val state = fourth as MutableState<*>
        val state1 = fifth as MutableState<*>
        val state2 = sixth as MutableState<*>
        // Hands the client, preferences and three states to a coroutine started in the captured
        // scope; launch returns without waiting for it.
        scope.launch(
          block = `LuaScriptsScreen$Content$1$1`(client, preferences, state, state1, state2, null)
            as suspend CoroutineScope.() -> Unit
        )
      }
      1 -> {
        val holder = first as SaveableHolder<Any?>
        val saver = second as Saver<Any?, Any>
        val registry = third as SaveableStateRegistry?
        val key = fourth as String
        val inputs = sixth as Array<Any?>
        var registryChanged = false
        // The registry is compared by reference, so a different but equal registry instance still
        // counts as a change.
        if (holder.registry !== registry) {
          holder.registry = registry
          registryChanged = true
        }
        // A new key alone forces re-registration; with the same key the result falls back to
        // whether the registry changed, so replacing key "a" with "b" under the same registry
        // gives changed = true.
        val changed = if (holder.key != key) {
          holder.key = key
          true
        } else {
          registryChanged
        }
        // Saver, value and inputs are overwritten on every call, whether or not the key or
        // registry changed.
        holder.saver = saver
        holder.value = fifth
        holder.inputs = inputs
        val entry = holder.entry
        // Re-register under the new registry or key
        if (entry != null && changed) {
          // The old entry is unregistered and cleared before register() runs; a holder with no
          // entry yet is not registered here.
          entry.unregister()
          holder.entry = null
          holder.register()
        }
      }
      2 -> {
        val state = fourth as MutableState<Boolean>
        val state1 = fifth as MutableState<Any?>
        val model = first as FileSystemBrowserViewModel
        val manager = second as SelectionManager
        val manager1 = third as SelectionManager
        val state2 = sixth as MutableState<CopyPasteOps.FileOperationProgress>
        // Hides the progress state first, and the operation type is read before it is cleared
        // below.
        state.value = false
        // Only a move that finished with no error flags the items as moved; a copy, an unfinished
        // move or a failed one leaves the flag untouched.
        if (state1.value is CopyPasteOps.OperationType.Move &&
          state2.value.isComplete &&
          state2.value.error == null
        ) {
          model._itemsWereDeletedOrMoved.value = true
        }
        // Resets the operation, empties both selections and reloads the listing with false passed
        // to refresh.
        state1.value = null
        manager.clear()
        manager1.clear()
        model.refresh(false)
      }
      3 -> {
        val manager = first as SelectionManager
        val state = second as State<PlaylistEntity?>
        val state1 = fourth as MutableState<String?>
        val state2 = fifth as MutableState<Boolean>
        val state3 = sixth as MutableState<Any?>
        val state4 = third as MutableState<Triple<Int, Long, Long>?>
        val selectedItems = manager.getSelectedItems() as List<PlaylistVideoItem>
        // With one item selected, an M3U playlist stores the file path and raises the flag, while
        // any other playlist, or a null one, stores the URI; an empty list does nothing.
        if (manager.isSingleSelection()) {
          val item = selectedItems.firstOrNull()
          if (item != null) {
            val video = item.video
            val value = state.value
            if (value != null && value.isM3uPlaylist) {
              state1.value = video.path
              state2.value = true
            } else {
              state3.value = video.uri
            }
          }
        } else {
          // Several items produce a summary: for sizes 100 and 50 and durations 2000 and 3000 the
          // state becomes Triple(2, 150, 5000).
          val count = selectedItems.size
          val totalSize = selectedItems.sumOf { it.video.size }
          val totalDuration = selectedItems.sumOf { it.video.duration }
          state4.value = Triple(count, totalSize, totalDuration)
        }
      }
      4 -> {
        val scope = first as CoroutineScope
        val state = fourth as MutableState<TextFieldValue>
        val repository = second as PlaylistRepository
        val count = third as PlaylistWithCount
        val manager = sixth as SelectionManager
        val state1 = fifth as MutableState<*>
        // Blank or whitespace-only text such as "  " launches nothing, so this branch then has no
        // effect.
        if (state.value.annotatedString.text.isNotBlank()) {
          scope.launch(
            block = `RealImageLoader$executeMain$result$1`(repository, count, manager, state, state1, null, 20)
              as suspend CoroutineScope.() -> Unit
          )
        }
      }
      5 -> {
        val scope = first as CoroutineScope
        val function = second as () -> Unit
        val animatable = third as Animatable<*, *>
        val state = fifth as MutableFloatState
        val state1 = sixth as MutableLongState
        val state2 = fourth as MutableState<Boolean>
        // The coroutine is only started here; the timestamp, the flag reset and the callback
        // follow as soon as launch returns, without waiting for it.
        scope.launch(
          block = `MediaTreeStore$get$2`(animatable, state, null, 9)
            as suspend CoroutineScope.() -> Unit
        )
        state1.longValue = System.currentTimeMillis()
        state2.value = false
        function()
      }
      6 -> {
        val function = first as (String, Double) -> Unit
        val context = second as Context
        val controller = third as SoftwareKeyboardController?
        val state = fourth as MutableState<String>
        val state1 = fifth as MutableState<String>
        val state2 = sixth as MutableState<String?>
        // calculateRatio returns null for input it rejects; then only the error message is set and
        // both fields keep their text.
        val ratio = calculateRatio(state.value, state1.value)
        if (ratio != null) {
          // On success the label is built from the two raw strings and passed with the ratio to
          // the callback, then both fields are emptied and the keyboard hidden.
          val label = context.getString(
            R.string.player_sheets_aspect_ratio_custom_ratio_label,
            state.value,
            state1.value
          )
          function(label, ratio)
          state.value = ""
          state1.value = ""
          controller?.hide()
        } else {
          state2.value = context.getString(R.string.player_sheets_aspect_ratio_invalid)
        }
      }
      else -> {
        // Reached by kind 7 and by any value not matched above: copies the parsed title into the
        // state, clears the flag, passes the same title to both callbacks and hides the keyboard.
        val info = first as ParsedMediaInfo
        val function = second as (String) -> Unit
        val function1 = third as (String) -> Unit
        val controller = sixth as SoftwareKeyboardController?
        val state = fourth as MutableState<String>
        val state1 = fifth as MutableState<Boolean>
        state.value = info.title
        state1.value = false
        val title = info.title
        function(title)
        function1(title)
        controller?.hide()
      }
    }
  }
}
