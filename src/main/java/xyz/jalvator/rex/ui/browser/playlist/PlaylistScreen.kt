/*
 * Builds the playlists browser screen: playlist rows come from a PlaylistViewModel, are narrowed
 * by a local name search, and are shown in a Scaffold with a top bar, a floating button and a list
 * or grid body. Only user playlists (not auto playlists, id zero or above) go to the selection
 * manager, whose delete callback removes each playlist through PlaylistRepository and then
 * refreshes the view model. The rename and delete dialogs act on the current selection, and the
 * action and auto-playlist sheets are shown or hidden by local flags. The back button first clears
 * a selection, then closes search, and only then pops the back stack.
 */
package xyz.jalvator.rex.ui.browser.playlist

import android.app.Application
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.MediaLayoutMode
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.dialogs.DeleteConfirmationDialog
import xyz.jalvator.rex.ui.browser.fab.FabScrollHelper
import xyz.jalvator.rex.ui.browser.selection.rememberSelectionManager
import xyz.jalvator.rex.ui.browser.sheets.AutoPlaylistsSheet
import xyz.jalvator.rex.ui.browser.sheets.PlaylistActionSheet
import xyz.jalvator.rex.ui.utils.LocalBackStack

/**
 * The Serializable annotation lets this singleton screen be encoded with kotlinx.serialization.
 */
@Serializable
object PlaylistScreen : Screen {
  @Composable
  override fun Content() {
    val context = LocalContext.current
    val repository: PlaylistRepository = koinInject()
    val preferences: BrowserPreferences = koinInject()
    val backstack = LocalBackStack.current
    val scope = rememberCoroutineScope()

    // viewModel() keeps the instance per owner, so the factory, which passes the application
    // context, runs only when no view model exists yet.
    val viewModel: PlaylistViewModel =
      viewModel(factory = viewModelFactory { initializer { PlaylistViewModel(context.applicationContext as Application) } })

    // Collect playlist data from the ViewModel
    val playlistsWithCount by viewModel.playlistsWithCount.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val uiSettings by viewModel.uiSettings.collectAsState()
    // Passed to the body so it can tell a list that has not loaded yet from one that is really
    // empty.
    val hasCompletedInitialLoad by viewModel.hasCompletedInitialLoad.collectAsState()

    // Search state
    var searchQuery by rememberSaveable { mutableStateOf("") }
    // Saveable, so search mode and its query survive configuration changes.
    var isSearchActive by rememberSaveable { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val searchFocusRequester = remember { FocusRequester() }

    // Filter playlists based on search query
    val filteredPlaylists =
      if (!isSearchActive || searchQuery.isBlank()) {
        // With search off or a blank query, the full list is used unfiltered; otherwise a query of
        // "rock" keeps "Rock Classics", because the match is case-insensitive.
        playlistsWithCount
      } else {
        playlistsWithCount.filter { playlistWithCount ->
          playlistWithCount.playlist.name.contains(searchQuery, ignoreCase = true)
        }
      }

    // Handle keyboard and focus when search becomes active
    LaunchedEffect(isSearchActive) {
      // The effect restarts on every toggle, so focus and keyboard follow the current search mode.
      if (isSearchActive) {
        searchFocusRequester.requestFocus()
        keyboardController?.show()
      } else {
        keyboardController?.hide()
      }
    }

    // Filter to only get actual playlists (selectable items)
    val playlists = remember(filteredPlaylists) {
      // Auto playlists and negative ids are left out so they can never be selected, renamed or
      // deleted; the result is recomputed only when the filtered list changes by equality.
      filteredPlaylists.filter { !it.isAutoPlaylist && it.playlist.id >= 0 }
    }

    // Selection manager for the user playlists
    val selectionManager = rememberSelectionManager(
      items = playlists,
      getId = { it.playlist.id },
      onDeleteItems = { playlistsToDelete, _ ->
        playlistsToDelete.forEach { repository.deletePlaylist(it.playlist) }
        scope.launch { viewModel.refresh() }
      },
    )

    // List and grid states
    val listState = rememberLazyListState()
    val gridState = rememberLazyGridState()
    val mediaLayoutMode by preferences.mediaLayoutMode.collectAsState()

    // Reset the scroll position of the active layout on entry
    LaunchedEffect(Unit) {
      // Runs once on entry and scrolls whichever layout the preference selects at that moment to
      // the top.
      scope.launch {
        if (mediaLayoutMode == MediaLayoutMode.GRID) gridState.scrollToItem(0) else listState.scrollToItem(0)
      }
    }

    // Passed on as a MutableState rather than a value so the body can set and clear the refresh
    // flag itself.
    val isRefreshing = remember { mutableStateOf(false) }

    // Rename dialog state
    var showRenameDialog by rememberSaveable { mutableStateOf(false) }

    // Delete dialog state
    var showDeleteDialog by rememberSaveable { mutableStateOf(false) }

    // Action Sheet state
    var showActionSheet by remember { mutableStateOf(false) }

    // Playlist Create state
    var showAutoPlaylistSheet by rememberSaveable { mutableStateOf(false) }

    // FAB visibility state for multiselect mode
    val isFabVisible = remember { mutableStateOf(true) }

    // Remembered once, so it reflects the back stack size at first composition and decides both
    // the root flag and whether back is intercepted.
    val canGoBack = remember { backstack.size > 1 }
    // The handler is enabled only when there is something to undo or somewhere to go, so on a root
    // screen with no selection or search the system back goes through.
    BackHandler(enabled = selectionManager.isInSelectionMode() || isSearchActive || canGoBack) {
      if (selectionManager.isInSelectionMode()) {
        selectionManager.clearSelection()
      } else if (isSearchActive) {
        isSearchActive = false
        // Clearing the query means reopening search starts empty instead of reapplying the old
        // filter.
        searchQuery = ""
      } else {
        backstack.removeLastOrNull()
      }
    }

    // The grid state is passed only in grid mode, so scrolling in the hidden layout cannot change
    // FAB visibility.
    FabScrollHelper.trackScrollForFabVisibility(
      listState = listState,
      gridState = if (mediaLayoutMode == MediaLayoutMode.GRID) gridState else null,
      isFabVisible = isFabVisible,
      preventHiding = false,
      onVisibilityChange = {},
    )

    // The top bar and body also get the unfiltered list, while the body draws the filtered one.
    Scaffold(
      topBar = {
        PlaylistTopBar(
          selectionManager = selectionManager,
          isRoot = !canGoBack,
          isSearchActive = isSearchActive,
          searchQuery = searchQuery,
          onBack = { backstack.removeLastOrNull() },
          onSearchToggle = {
            isSearchActive = !isSearchActive
            if (!isSearchActive) {
              // Closing search through the toggle also drops the query, matching the close and
              // back paths.
              searchQuery = ""
            }
          },
          onSearchQueryChange = { searchQuery = it },
          onSearchClose = {
            isSearchActive = false
            searchQuery = ""
          },
          onRenameClick = { showRenameDialog = true },
          onAutoPlaylistClick = { showAutoPlaylistSheet = true },
          onDeleteClick = { showDeleteDialog = true },
          focusRequester = searchFocusRequester,
          playlistsWithCount = playlistsWithCount,
        )
      },
      floatingActionButton = {
        PlaylistFabContent(
          selectionManager = selectionManager,
          isFabVisible = isFabVisible.value,
          onShowActionSheet = { showActionSheet = true },
        )
      },
      content = { padding ->
        PlaylistContent(
          playlists = filteredPlaylists,
          listState = listState,
          gridState = gridState,
          isRefreshing = isRefreshing,
          viewModel = viewModel,
          selectionManager = selectionManager,
          backstack = backstack,
          isSearchActive = isSearchActive,
          searchQuery = searchQuery,
          padding = padding,
          playlistsWithCount = playlistsWithCount,
          hasCompletedInitialLoad = hasCompletedInitialLoad,
          uiSettings = uiSettings,
        )
      },
    )

    // Playlist Action Bottom Sheet
    PlaylistActionSheet(
      isOpen = showActionSheet,
      onDismiss = { showActionSheet = false },
      playlistRepository = repository,
      context = context,
    )

    // Rename Dialog
    if (showRenameDialog && selectionManager.isSingleSelection) {
      // The dialog is drawn only for a single selection; the null check covers a selection emptied
      // between the flag and this read.
      val playlistToRename = selectionManager.getSelectedItems().firstOrNull()
      if (playlistToRename != null) {
        // Keyed on the playlist, so a different selection resets the text; the cursor starts at
        // the end, so "Mix" gives a selection at 3.
        var newName by remember(playlistToRename) {
          mutableStateOf(
            TextFieldValue(
              text = playlistToRename.playlist.name,
              selection = TextRange(playlistToRename.playlist.name.length),
            ),
          )
        }
        // Remembered per dialog so the field keeps the same requester while it is open.
        val focusRequester = remember { FocusRequester() }

        // Focuses the name field once when the dialog first appears.
        LaunchedEffect(Unit) {
          focusRequester.requestFocus()
        }

        AlertDialog(
          onDismissRequest = { showRenameDialog = false },
          title = { Text("Rename Playlist") },
          text = {
            OutlinedTextField(
              value = newName,
              onValueChange = { newName = it },
              label = { Text("New name") },
              singleLine = true,
              modifier = Modifier.focusRequester(focusRequester),
            )
          },
          confirmButton = {
            TextButton(
              onClick = {
                if (newName.text.isNotBlank()) {
                  // The dialog closes and the selection clears only after the repository update
                  // returns; blank names never reach this point, as the button is also disabled.
                  scope.launch {
                    repository.updatePlaylistById(
                      playlistToRename.playlist.id,
                      name = newName.text,
                    )
                    showRenameDialog = false
                    selectionManager.clearSelection()
                  }
                }
              },
              enabled = newName.text.isNotBlank(),
            ) {
              // Button labels come from string resources, while the dialog title and field label
              // are fixed text.
              Text(stringResource(R.string.action_save))
            }
          },
          dismissButton = {
            TextButton(onClick = { showRenameDialog = false }) {
              Text(stringResource(R.string.dialog_cancel))
            }
          },
        )
      }
    }

    // Delete Dialog
    if (showDeleteDialog) {
      // Count and names are read from the live selection; confirming calls deleteSelected, which
      // runs the delete callback given to the selection manager and so deletes each playlist and
      // refreshes.
      DeleteConfirmationDialog(
        isOpen = true,
        onDismiss = { showDeleteDialog = false },
        onConfirm = {
          selectionManager.deleteSelected()
          showDeleteDialog = false
        },
        itemType = R.plurals.item_type_playlist_plural,
        itemCount = selectionManager.getSelectedCount(),
        itemNames = selectionManager.getSelectedItems().map { it.playlist.name },
      )
    }

    // create auto Playlist
    AutoPlaylistsSheet(
      isOpen = showAutoPlaylistSheet,
      onDismiss = { showAutoPlaylistSheet = false },
    )
  }
}
