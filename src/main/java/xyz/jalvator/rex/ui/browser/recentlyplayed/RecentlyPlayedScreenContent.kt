/*
 * Chooses what the recently played screen shows from the enabled flag, the loading flag and the
 * item list: a disabled notice, a spinner, an empty notice or the item list. When loading is still
 * true but items already exist, the final branch shows the list rather than the spinner. The list
 * receives callbacks that play an item through MediaUtils, push a screen onto the back stack and
 * clear history through the view model. Below that, a confirmation dialog appears only while
 * showDeleteDialog is set and selection mode is active. Its checkbox writes the caller-owned
 * deleteFiles state, which picks the dialog wording and is passed to deleteSelected.
 */
package xyz.jalvator.rex.ui.browser.recentlyplayed

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.presentation.components.ConfirmDialog
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.states.EmptyState
import xyz.jalvator.rex.utils.media.MediaUtils

@Composable
fun RecentlyPlayedScreenContent(
  paddingValues: PaddingValues,
  playlistRepository: PlaylistRepository,
  selectionManager: SelectionManager<RecentlyPlayedItem, RecentlyPlayedItem>,
  context: Context,
  backstack: NavBackStack<NavKey>,
  listState: LazyListState,
  gridState: LazyGridState,
  showPlaylistDialog: MutableState<Boolean>,
  viewModel: RecentlyPlayedViewModel,
  showDeleteDialog: MutableState<Boolean>,
  deleteFiles: MutableState<Boolean>,
  enableRecentlyPlayed: Boolean,
  isLoading: Boolean,
  recentItems: List<RecentlyPlayedItem>,
  uiSettings: UiSettings,
  recentlyPlayedFilePath: String?,
) {
  // Checked first, so the disabled notice is shown even when items are loaded or loading is in
  // progress.
  if (!enableRecentlyPlayed) {
    // Feature is disabled, show appropriate message
    Box(
      modifier = Modifier
        .fillMaxSize()
        .padding(paddingValues),
      contentAlignment = Alignment.Center,
    ) {
      EmptyState(
        Icons.Filled.History,
        stringResource(id = R.string.recently_played_disabled_title),
        stringResource(id = R.string.recently_played_disabled_message),
        null,
      )
    }
  } else if (isLoading && recentItems.isEmpty()) {
    // Feature is enabled but still loading
    Box(
      modifier = Modifier
        .fillMaxSize()
        .padding(paddingValues),
      contentAlignment = Alignment.Center,
    ) {
      CircularProgressIndicator(
        modifier = Modifier.size(48.dp),
        color = MaterialTheme.colorScheme.primary,
      )
    }
  } else if (recentItems.isEmpty() && !isLoading) {
    // Feature is enabled and loaded, but no items
    Box(
      modifier = Modifier
        .fillMaxSize()
        .padding(paddingValues),
      contentAlignment = Alignment.Center,
    ) {
      EmptyState(
        Icons.Filled.History,
        stringResource(id = R.string.no_recently_played_videos),
        stringResource(id = R.string.no_recently_played_videos_message),
        null,
      )
    }
  } else {
    // Arguments are positional, so their order must match RecentItemsContent's parameter list.
    RecentItemsContent(
      recentItems,
      playlistRepository,
      uiSettings,
      recentlyPlayedFilePath,
      selectionManager,
      { item -> MediaUtils.playFile(item, context) },
      { screen -> backstack.add(screen) },
      Modifier.padding(paddingValues),
      selectionManager.isInSelectionMode,
      listState,
      gridState,
      showPlaylistDialog,
      { viewModel.clearRecent() },
    )
  }
  // Delete/Remove dialog
  if (showDeleteDialog.value && selectionManager.isInSelectionMode) {
    val selectedCount = selectionManager.selectedCount
    // selectedCount is passed twice: once to pick the plural form and once as the format argument,
    // so 3 selected gives the plural wording with 3 filled in.
    val itemType =
      pluralStringResource(R.plurals.item_type_item_plural, selectedCount, selectedCount)
    // Reading deleteFiles.value here means ticking the checkbox recomposes the dialog and swaps
    // the title and message between deleting files and removing from history.
    val title = if (deleteFiles.value) {
      stringResource(R.string.delete_files_title, selectedCount, itemType)
    } else {
      stringResource(R.string.remove_from_history_title, selectedCount, itemType)
    }
    val message = if (deleteFiles.value) {
      stringResource(R.string.delete_files_msg)
    } else {
      stringResource(R.string.remove_from_history_msg, itemType)
    }
    ConfirmDialog(
      title,
      message,
      {
        // deleteSelected runs before deleteFiles is reset, so it receives the checkbox value;
        // resetting first would always pass false.
        selectionManager.deleteSelected(deleteFiles.value)
        showDeleteDialog.value = false
        // Clearing deleteFiles makes the next opening of the dialog start unchecked.
        deleteFiles.value = false
      },
      {
        // Dismissing resets the same two flags as confirming but deletes nothing.
        showDeleteDialog.value = false
        deleteFiles.value = false
      },
    ) {
      // The checkbox is the dialog's only way to switch between removing from history and deleting
      // files.
      Checkbox(
        checked = deleteFiles.value,
        onCheckedChange = { deleteFiles.value = it },
      )
    }
  }
}
