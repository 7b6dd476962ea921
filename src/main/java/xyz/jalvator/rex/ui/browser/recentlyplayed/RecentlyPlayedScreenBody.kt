/*
 * Chooses what the recently played area shows, in priority order: a disabled notice, a loading
 * indicator, an empty state, or the item content. On top of whichever branch is shown, a
 * confirmation dialog appears while showDialog is set and a selection exists. The dialog's
 * checkbox toggles showDeleteOption, which changes the dialog text and is passed on to
 * deleteSelected.
 */
package xyz.jalvator.rex.ui.browser.recentlyplayed

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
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

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
internal fun RecentlyPlayedScreenBody(
  paddingValues: PaddingValues,
  selectionManager: SelectionManager<RecentlyPlayedItem, RecentlyPlayedItem>,
  backstack: NavBackStack<NavKey>,
  context: Context,
  showDialog: Boolean,
  recentItems: List<RecentlyPlayedItem>,
  isLoading: Boolean,
  recentlyPlayedEnabled: Boolean,
  listState: LazyListState,
  gridState: LazyGridState,
  isRefreshing: MutableState<Boolean>,
  showDeleteOption: Boolean,
  viewModel: RecentlyPlayedViewModel,
  topAppBarState: TopAppBarState,
  onShowDialogChange: (Boolean) -> Unit,
  onShowDeleteOptionChange: (Boolean) -> Unit,
  uiSettings: UiSettings,
  lastRecentlyPlayedFile: String?,
  playlistRepository: PlaylistRepository,
) {
  // Branch order matters. Disabled wins even when items exist, and loading with items already
  // present falls to else. For example, isLoading = true with 5 items still shows the list while
  // it reloads.
  when {
    // Show disabled message if recently played is turned off
    !recentlyPlayedEnabled -> {
      Box(
        modifier = Modifier.fillMaxSize().padding(paddingValues),
        contentAlignment = Alignment.Center,
      ) {
        EmptyState(
          Icons.Filled.History,
          stringResource(R.string.recently_played_disabled_title),
          stringResource(R.string.recently_played_disabled_message),
          null,
        )
      }
    }

    // Show loading while fetching recent videos
    isLoading && recentItems.isEmpty() -> {
      Box(
        modifier = Modifier.fillMaxSize().padding(paddingValues),
        contentAlignment = Alignment.Center,
      ) {
        LoadingIndicator(
          modifier = Modifier.size(48.dp),
          color = MaterialTheme.colorScheme.primary,
        )
      }
    }

    // Together with the previous branch this covers every empty case, so the else branch is only
    // reached with at least one item.
    recentItems.isEmpty() && !isLoading -> {
      Box(
        modifier = Modifier.fillMaxSize().padding(paddingValues),
        contentAlignment = Alignment.Center,
      ) {
        EmptyState(
          Icons.Filled.History,
          stringResource(R.string.no_recently_played_videos),
          stringResource(R.string.no_recently_played_videos_message),
          null,
        )
      }
    }

    else -> {
      val layoutDirection = LocalLayoutDirection.current
      // Start and end are resolved for the current layout direction, so right-to-left layouts keep
      // the correct sides. The Scaffold's bottom inset is dropped, so content can reach the bottom
      // edge.
      val contentPadding = PaddingValues(
        start = paddingValues.calculateStartPadding(
          layoutDirection
        ),
        top = paddingValues.calculateTopPadding(),
        end = paddingValues.calculateEndPadding(
          layoutDirection,
        ),
        bottom = 0.dp, // No bottom padding
      )

      // Receives the same list, grid and top bar states the screen remembered, so scroll position
      // and bar collapse stay consistent with the FAB helper and scrollToTop.
      RecentItemsContent(
        recentItems = recentItems,
        playlistRepository = playlistRepository,
        uiSettings = uiSettings,
        lastRecentlyPlayedFilePath = lastRecentlyPlayedFile,
        selectionManager = selectionManager,
        onPlayVideo = { item -> MediaUtils.playFile(item, context) },
        onOpenStream = { screen -> backstack.add(screen) },
        modifier = Modifier.padding(contentPadding),
        isInSelectionMode = selectionManager.isInSelectionMode,
        listState = listState,
        gridState = gridState,
        isRefreshing = isRefreshing,
        onRefresh = { },
        topAppBarState = topAppBarState,
      )
    }
  }

  // Delete confirmation dialog
  if (showDialog && selectionManager.isInSelectionMode) {
    // The count picks both the plural form and the number it holds. For example, 1 gives "1 item"
    // and 3 gives "3 items".
    val selectedCount = selectionManager.selectedCount
    val itemText = pluralStringResource(R.plurals.item_type_item_plural, selectedCount, selectedCount)

    // Confirming deletes using the current checkbox value and closes the dialog, but leaves
    // showDeleteOption as it was. Dismissing clears both flags.
    ConfirmDialog(
      title = if (showDeleteOption) {
        stringResource(R.string.delete_files_title, selectedCount, itemText)
      } else {
        stringResource(R.string.remove_from_history_title, selectedCount, itemText)
      },
      message = if (showDeleteOption) {
        stringResource(R.string.delete_files_msg)
      } else {
        stringResource(R.string.remove_from_history_msg, itemText)
      },
      onConfirm = {
        selectionManager.deleteSelected(showDeleteOption)
        onShowDialogChange(false)
      },
      onDismiss = {
        onShowDialogChange(false)
        onShowDeleteOptionChange(false)
      },
    ) {
      // Ticking this switches the title and message to the file deletion wording and makes
      // deleteSelected receive true.
      Checkbox(
        checked = showDeleteOption,
        onCheckedChange = onShowDeleteOptionChange,
      )
    }
  }
}
