/*
 * Pieces of the excluded-folders screen: its top bar, which turns into a selection bar (select all,
 * invert, delete) while folders are selected, one row a folder, and the selection toggle.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import xyz.jalvator.rex.ui.browser.selection.SelectionState
import xyz.jalvator.rex.utils.media.navigateBack

/**
 * Draws the excluded-folders screen's top bar from one shared
 * MutableState<SelectionState<String>>. In selection mode the bar shows a selected-over-total
 * count, a close button and select-all, invert and delete actions; otherwise it shows the plain
 * title and a back button that pops the back stack. Rows report taps and long presses through
 * caller callbacks, and toggleSelection writes a new SelectionState back into that same state.
 * Because the bar and the rows all read it, any change redraws both. Deleting from the bar only
 * raises a dialog flag, while a row's own delete button calls its callback directly.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HeaderTopBar(
  title: String,
  backstack: NavBackStack<NavKey>,
  scrollBehavior: TopAppBarScrollBehavior,
  selectionState: MutableState<SelectionState<String>>,
  localizedFolders: List<String>,
  onSelectAll: () -> Unit,
  onInvertSelection: () -> Unit,
  showDeleteConfirmDialog: MutableState<Boolean>,
) {
  // The value is read once per composition, so the bar recomposes on every selection change, and
  // the close lambda below clears from this snapshot.
  val selection = selectionState.value
  // The count's denominator is localizedFolders.size, not anything held in the selection: with 3
  // of 10 folders selected, the title reads "3 / 10".
  LargeTopAppBar(
    title = { Text(if (selection.isInSelectionMode) "${selection.selectedIds.size} / ${localizedFolders.size}" else title) },
    navigationIcon = {
      if (selection.isInSelectionMode) {
        // Assigns the state returned by clear() rather than changing it in place, so every reader
        // of selectionState recomposes.
        IconButton(onClick = { selectionState.value = selection.clear() }) { Icon(Icons.Default.Close, contentDescription = "Clear selection") }
      } else {
        IconButton(onClick = { backstack.navigateBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
      }
    },
    actions = {
      if (selection.isInSelectionMode) {
        // Select all and invert are left to the caller's callbacks; this bar never builds those
        // selections itself.
        IconButton(onClick = onSelectAll) { Icon(Icons.Default.SelectAll, contentDescription = "Select all") }
        IconButton(onClick = onInvertSelection) { Icon(Icons.Default.SwapVert, contentDescription = "Invert selection") }
        // Only sets the confirmation flag; no folder is removed here, and whoever shows the dialog
        // does the removal.
        IconButton(onClick = { showDeleteConfirmDialog.value = true }) { Icon(Icons.Default.Delete, contentDescription = "Delete") }
      }
    },
    scrollBehavior = scrollBehavior,
  )
}

/** One excluded folder: its path, a checkbox while selecting, else a button that drops it. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ExclusionFolderItem(
  path: String,
  isSelected: Boolean,
  isInSelectionMode: Boolean,
  onDelete: () -> Unit,
  onClick: () -> Unit,
  onLongClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The whole card takes both taps and long presses, and the caller's onClick and onLongClick
  // decide what each one does.
  Surface(
    modifier = modifier.fillMaxWidth().combinedClickable(onClick = onClick, onLongClick = onLongClick),
    shape = RoundedCornerShape(16.dp),
    color = if (isSelected) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surfaceContainer,
  ) {
    Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
      Icon(Icons.Default.Folder, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
      // weight(1f) gives the path all the width left over, which keeps the checkbox or delete
      // button pinned at the end; long paths wrap to two lines and then end in an ellipsis.
      Text(path, modifier = Modifier.weight(1f).padding(horizontal = 12.dp), maxLines = 2, overflow = TextOverflow.Ellipsis)
      if (isInSelectionMode) {
        // The checkbox ignores the new checked value and calls onClick, so tapping the checkbox
        // does exactly what tapping the row does.
        Checkbox(checked = isSelected, onCheckedChange = { onClick() })
      } else {
        // Calls onDelete directly, without the confirmation flag the top bar uses when deleting a
        // selection.
        IconButton(onClick = onDelete) { Icon(Icons.Default.Delete, contentDescription = "Remove $path") }
      }
    }
  }
}

/** Adds [path] to the selection, or takes it out when it is in. */
fun toggleSelection(path: String, selectionState: MutableState<SelectionState<String>>) {
  // toggle returns a new state, and assigning it to the MutableState is what makes the bar and
  // rows redraw.
  selectionState.value = selectionState.value.toggle(path)
}
