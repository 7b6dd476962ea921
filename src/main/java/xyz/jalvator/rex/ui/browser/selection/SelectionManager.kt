package xyz.jalvator.rex.ui.browser.selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The ids chosen in a browser list; empty means the list is not in selection mode. */
data class SelectionState<ID>(
  val selectedIds: Set<ID> = emptySet(),
) {
  @get:JvmName("getIsInSelectionMode")
  val isInSelectionMode: Boolean get() = selectedIds.isNotEmpty()

  fun isInSelectionMode(): Boolean = selectedIds.isNotEmpty()

  /** Adds [id] when it is not chosen, else takes it out. */
  fun toggle(id: ID): SelectionState<ID> =
    SelectionState(if (id in selectedIds) selectedIds - id else selectedIds + id)

  fun clear(): SelectionState<ID> = SelectionState()
}

/**
 * Selection over the items of one browser list, keyed by [getId]. The chosen items follow the
 * order of [items]; an id whose item left the list no longer counts. Delete and rename go through
 * the screen's callbacks on [scope], then the selection is cleared and [onOperationComplete] runs.
 */
class SelectionManager<T, ID>(
  items: List<T>,
  val getId: (T) -> ID,
  val scope: CoroutineScope,
  private val onDeleteItems: suspend (List<T>, Boolean) -> Unit = { _, _ -> },
  private val onRenameItem: (suspend (T, String) -> Result<Unit>)? = null,
  private val onOperationComplete: () -> Unit = {},
  private val onSelectionChanged: () -> Unit = {},
) {
  /** The list the selection is made in; the screen hands over each new list. */
  var items: List<T> by mutableStateOf(items)

  var state: SelectionState<ID> by mutableStateOf(SelectionState())
    private set

  private fun update(newState: SelectionState<ID>) {
    if (newState == state) return
    state = newState
    onSelectionChanged()
  }

  /** Ids chosen that are still in the list. */
  val selectedIds: Set<ID>
    get() {
      val present = items.mapTo(HashSet()) { getId(it) }
      return state.selectedIds.filterTo(LinkedHashSet()) { it in present }
    }

  @get:JvmName("selectedItemsList")
  val selectedItems: List<T>
    get() = state.selectedIds.let { ids -> items.filter { getId(it) in ids } }

  fun getSelectedItems(): List<T> = selectedItems

  @get:JvmName("selectedCountValue")
  val selectedCount: Int get() = selectedItems.size

  fun getSelectedCount(): Int = selectedCount

  fun getSelectionCount(): Int = selectedCount

  @get:JvmName("getIsInSelectionMode")
  val isInSelectionMode: Boolean get() = selectedCount > 0

  fun isInSelectionMode(): Boolean = isInSelectionMode

  @get:JvmName("getIsSingleSelection")
  val isSingleSelection: Boolean get() = selectedCount == 1

  fun isSingleSelection(): Boolean = isSingleSelection

  fun isSelected(id: ID): Boolean = id in state.selectedIds && items.any { getId(it) == id }

  fun toggle(item: T) = update(state.toggle(getId(item)))

  /** Starts selection mode with [item] chosen, keeping what was chosen before. */
  fun startSelection(item: T) = update(SelectionState(state.selectedIds + getId(item)))

  fun selectAll() = update(SelectionState(items.mapTo(LinkedHashSet()) { getId(it) }))

  /** Chooses exactly the items that were not chosen. */
  fun invertSelection() {
    val chosen = state.selectedIds
    update(SelectionState(items.map { getId(it) }.filterTo(LinkedHashSet()) { it !in chosen }))
  }

  fun clear() = update(state.clear())

  fun clearSelection() = clear()

  /** Deletes the chosen items ([deleteFiles] for lists whose entries can also remove the file). */
  fun deleteSelected(deleteFiles: Boolean = false) {
    val chosen = selectedItems
    if (chosen.isEmpty()) return
    scope.launch {
      onDeleteItems(chosen, deleteFiles)
      clear()
      onOperationComplete()
    }
  }

  /** Renames the one chosen item; nothing happens unless exactly one is chosen. */
  fun renameSelected(newName: String) {
    val item = selectedItems.singleOrNull() ?: return
    val rename = onRenameItem ?: return
    scope.launch {
      rename(item, newName).onSuccess {
        clear()
        onOperationComplete()
      }
    }
  }
}

/**
 * A [SelectionManager] kept across recompositions of the screen; each composition hands it the
 * current [items] and callbacks.
 */
@Composable
fun <T, ID> rememberSelectionManager(
  items: List<T>,
  getId: (T) -> ID,
  onDeleteItems: suspend (List<T>, Boolean) -> Unit = { _, _ -> },
  onRenameItem: (suspend (T, String) -> Result<Unit>)? = null,
  onOperationComplete: () -> Unit = {},
  onSelectionChanged: () -> Unit = {},
): SelectionManager<T, ID> {
  val scope = rememberCoroutineScope()
  val delete by rememberUpdatedState(onDeleteItems)
  val rename by rememberUpdatedState(onRenameItem)
  val complete by rememberUpdatedState(onOperationComplete)
  val changed by rememberUpdatedState(onSelectionChanged)
  val manager =
    remember {
      SelectionManager(
        items = items,
        getId = getId,
        scope = scope,
        onDeleteItems = { list, deleteFiles -> delete(list, deleteFiles) },
        onRenameItem = { item, name -> rename?.invoke(item, name) ?: Result.failure(UnsupportedOperationException()) },
        onOperationComplete = { complete() },
        onSelectionChanged = { changed() },
      )
    }
  manager.items = items
  return manager
}
