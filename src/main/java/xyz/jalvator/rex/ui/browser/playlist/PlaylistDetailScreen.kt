/*
 * Shows one playlist's videos in a Scaffold whose top bar switches among selection, search and
 * normal modes. The view model, keyed by playlist id, supplies the playlist and its items. The
 * screen keeps a local copy of their order and filters it by the search text. Dragging changes
 * that copy at once while the repository stores the move. Playing, selecting and removing all work
 * on the local order, and removal goes through the selection manager once the dialog at the bottom
 * confirms it.
 */
package xyz.jalvator.rex.ui.browser.playlist

import android.app.Application
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.PlaylistPlay
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.selection.rememberSelectionManager
import xyz.jalvator.rex.ui.browser.states.EmptyState
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.utils.media.MediaUtils

/**
 * The videos of one playlist (a stored one, or the virtual lists -1 Recently Added and -2 Most
 * Played): play all, play from a video, search inside the list, reorder by dragging a row's
 * handle, and remove selected videos after a confirmation. M3U playlists are read again from
 * their source on refresh and play one file at a time.
 */
@Serializable
data class PlaylistDetailScreen(val playlistId: Int) : Screen {
  @OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
  @Composable
  override fun Content() {
    val context = LocalContext.current
    val backstack = LocalBackStack.current
    val scope = rememberCoroutineScope()
    val repository: PlaylistRepository = koinInject()
    // The key includes the id, so each playlist gets its own view model instance rather than
    // reusing another playlist's.
    val viewModel: PlaylistDetailViewModel =
      viewModel(
        key = "playlist_detail_$playlistId",
        factory = PlaylistDetailViewModel.factory(context.applicationContext as Application, playlistId),
      )
    val playlist by viewModel.playlist.collectAsState()
    val loadedItems by viewModel.videoItems.collectAsState()
    // Only PlaylistVideoItem rows are kept; any other kind of row the view model emits is dropped
    // here.
    val items = remember(loadedItems) { loadedItems.filterIsInstance<PlaylistVideoItem>() }
    // Negative ids are the virtual lists, which can't be reordered and offer no removal.
    val isAutoPlaylist = playlistId < 0
    val isM3u = playlist?.isM3uPlaylist == true

    var searchQuery by rememberSaveable { mutableStateOf("") }
    var isSearching by rememberSaveable { mutableStateOf(false) }
    var showRemoveDialog by rememberSaveable { mutableStateOf(false) }
    val searchFocusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // The order shown; a drag moves rows here at once and the stored order follows.
    var ordered by remember(items) { mutableStateOf(items) }
    // The filter applies only while searching with non-blank text; a blank search shows every row.
    val shown =
      if (isSearching && searchQuery.isNotBlank()) {
        ordered.filter { it.video.displayName.contains(searchQuery, ignoreCase = true) }
      } else {
        ordered
      }

    // The manager gets the full ordered list, not the filtered one. Deleting passes the chosen
    // rows' playlistItem records to the repository.
    val selectionManager =
      rememberSelectionManager(
        items = ordered,
        getId = { it.playlistItem.id },
        onDeleteItems = { chosen, _ -> repository.removeItemsFromPlaylist(playlistId, chosen.map { it.playlistItem }) },
      )

    // rememberUpdatedState lets focusSearchField read the current isSearching even if it changes
    // while the effect is running.
    val isSearchingState = rememberUpdatedState(isSearching)
    LaunchedEffect(isSearching) { focusSearchField(isSearchingState, searchFocusRequester, keyboardController) }

    // Back first leaves selection mode, then search. The screen's normal back applies only when
    // neither is active.
    BackHandler(selectionManager.isInSelectionMode || isSearching) {
      if (selectionManager.isInSelectionMode) {
        selectionManager.clearSelection()
      } else {
        isSearching = false
        searchQuery = ""
      }
    }

    // Plays the list from [index]; with no index, from the video played last (else the first).
    val play: (Int?) -> Unit = { index ->
      if (isM3u) {
        // For M3U the choice is the tapped row, else the most recently played row, else the first.
        // Only that one file is played.
        val item =
          index?.let { ordered.getOrNull(it) }
            ?: ordered.filter { it.playlistItem.lastPlayedAt > 0 }.maxByOrNull { it.playlistItem.lastPlayedAt }
            ?: ordered.firstOrNull()
        if (item != null) {
          scope.launch { viewModel.updatePlayHistory(item.video.path) }
          MediaUtils.playFile(item.video, context, "m3u_playlist")
        }
      } else if (ordered.isNotEmpty()) {
        // Example: rows with lastPlayedAt 0, 500 and 300 make the second row lastPlayed, so
        // play(null) starts at index 1. When every value is 0, it starts at 0.
        val lastPlayed = ordered.filter { it.playlistItem.lastPlayedAt > 0L }.maxByOrNull { it.playlistItem.lastPlayedAt }
        val startIndex = index ?: lastPlayed?.let { ordered.indexOf(it) } ?: 0
        scope.launch { viewModel.updatePlayHistory(ordered[startIndex].video.path) }
        // The whole ordered list is handed over. Virtual lists pass their own source tag and no
        // playlist id.
        MediaUtils.playPlaylist(
          ordered.map { it.video },
          startIndex,
          context,
          if (isAutoPlaylist) "auto_playlist" else "playlist",
          if (isAutoPlaylist) null else playlistId,
        )
      }
    }

    val listState = rememberLazyListState()
    // Reordering is off in the virtual lists, in selection mode, and while searching, because drag
    // indexes in a filtered list would not match the stored order.
    val canReorder = !isAutoPlaylist && !isSearching && !selectionManager.isInSelectionMode
    val reorderState =
      rememberReorderableLazyListState(listState) { from, to ->
        if (canReorder) {
          // from and to are list positions. The row moves locally first, then the same positions
          // go to the repository, keeping both orders in step: moving 0 to 2 in [a, b, c] gives
          // [b, c, a].
          ordered = ordered.toMutableList().apply { add(to.index, removeAt(from.index)) }
          repository.reorderPlaylistItems(playlistId, from.index, to.index)
        }
      }

    Scaffold(
      topBar = {
        when {
          // Selection mode takes priority over search in the top bar.
          selectionManager.isInSelectionMode ->
            TopAppBar(
              title = { Text(stringResource(R.string.playlist_selected_count, selectionManager.selectedCount)) },
              navigationIcon = {
                IconButton(onClick = { selectionManager.clearSelection() }) {
                  Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close))
                }
              },
              actions = {
                IconButton(onClick = { selectionManager.selectAll() }) {
                  Icon(Icons.Filled.SelectAll, contentDescription = stringResource(R.string.select_all))
                }
                if (!isAutoPlaylist) {
                  // Removal is offered only for stored playlists, not the virtual ones.
                  IconButton(onClick = { showRemoveDialog = true }) {
                    Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.remove_from_playlist))
                  }
                }
              },
            )
          isSearching ->
            TopAppBar(
              title = {
                SearchBarDefaults.InputField(
                  query = searchQuery,
                  onQueryChange = { searchQuery = it },
                  onSearch = {},
                  expanded = false,
                  onExpandedChange = {},
                  modifier = Modifier.focusRequester(searchFocusRequester),
                  placeholder = { Text(stringResource(R.string.playlist_search_placeholder)) },
                  leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                  trailingIcon = {
                    IconButton(onClick = {
                      isSearching = false
                      searchQuery = ""
                    }) {
                      Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close))
                    }
                  },
                )
              },
            )
          else ->
            TopAppBar(
              title = { Text(playlist?.name.orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis) },
              navigationIcon = {
                IconButton(onClick = { backstack.removeLastOrNull() }) {
                  Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                }
              },
              actions = {
                IconButton(onClick = { isSearching = true }) {
                  Icon(Icons.Filled.Search, contentDescription = stringResource(R.string.playlist_search_placeholder))
                }
                if (isM3u) {
                  // Refresh reads the M3U source again through the view model, in the screen's
                  // coroutine scope.
                  IconButton(onClick = { scope.launch { viewModel.refreshM3UPlaylist() } }) {
                    Icon(Icons.Filled.Refresh, contentDescription = null)
                  }
                }
              },
            )
        }
      },
      floatingActionButton = {
        if (ordered.isNotEmpty() && !selectionManager.isInSelectionMode) {
          // The play button hides in selection mode and when the list has nothing to play.
          ExtendedFloatingActionButton(
            onClick = { play(null) },
            icon = { Icon(Icons.Filled.PlayArrow, contentDescription = null) },
            text = { Text(stringResource(R.string.play)) },
          )
        }
      },
    ) { padding ->
      if (shown.isEmpty()) {
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
          EmptyState(
            Icons.AutoMirrored.Filled.PlaylistPlay,
            // With videos in the playlist, an empty list means the search matched none.
            if (ordered.isNotEmpty()) "No matching videos" else stringResource(R.string.no_videos_in_playlist),
            if (ordered.isNotEmpty()) searchQuery else stringResource(R.string.no_videos_in_playlist_desc),
            null,
          )
        }
      } else {
        // The list shares listState with reorderState, which uses it to follow row positions
        // during a drag.
        LazyColumn(state = listState, modifier = Modifier.fillMaxSize().padding(padding)) {
          // Keys are playlistItem ids, the same keys ReorderableItem gets, so a dragged row keeps
          // its identity.
          itemsIndexed(shown, key = { _, item -> item.playlistItem.id }) { _, item ->
            ReorderableItem(reorderState, key = item.playlistItem.id, enabled = canReorder) { isDragging ->
              val selected = selectionManager.isSelected(item.playlistItem.id)
              ListItem(
                modifier =
                  Modifier.combinedClickable(
                    onClick = {
                      if (selectionManager.isInSelectionMode) {
                        selectionManager.toggle(item)
                      } else {
                        // The index is taken in ordered, not shown, so tapping a search result
                        // plays from that row's place in the full list.
                        play(ordered.indexOf(item))
                      }
                    },
                    onLongClick = { selectionManager.toggle(item) },
                  ),
                tonalElevation = if (isDragging) 4.dp else 0.dp,
                headlineContent = { Text(item.video.displayName, maxLines = 2, overflow = TextOverflow.Ellipsis) },
                supportingContent = { Text(item.video.durationFormatted, style = MaterialTheme.typography.bodySmall) },
                leadingContent =
                  if (selectionManager.isInSelectionMode) {
                    { Checkbox(checked = selected, onCheckedChange = { selectionManager.toggle(item) }) }
                  } else {
                    null
                  },
                trailingContent =
                  if (canReorder) {
                    {
                      // The button does nothing on click. draggableHandle makes a drag started on
                      // it move the row.
                      IconButton(onClick = {}, modifier = Modifier.draggableHandle()) {
                        Icon(Icons.Filled.DragHandle, contentDescription = stringResource(R.string.drag_to_reorder))
                      }
                    }
                  } else {
                    null
                  },
              )
            }
          }
        }
      }
    }

    // The dialog sits outside the Scaffold and shows only while showRemoveDialog is set.
    RemoveFromPlaylistDialog(
      show = showRemoveDialog,
      onDismiss = { showRemoveDialog = false },
      onConfirm = { selectionManager.deleteSelected() },
      selectedCount = selectionManager.selectedCount,
    )
  }
}

/**
 * Asks before the [selectedCount] selected videos leave the playlist. Confirming runs [onConfirm]
 * and closes the dialog; the files themselves stay.
 */
@Composable
fun RemoveFromPlaylistDialog(
  show: Boolean,
  onDismiss: () -> Unit,
  onConfirm: () -> Unit,
  selectedCount: Int,
) {
  if (!show) return
  // One gives "Remove 1 video?". Any other count, zero included, uses "videos".
  val videoText = if (selectedCount == 1) "video" else "videos"
  // Confirm runs onConfirm before onDismiss, so the removal starts before the show flag is reset.
  AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = {
      TextButton(onClick = {
        onConfirm()
        onDismiss()
      }) { Text(stringResource(R.string.remove)) }
    },
    dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    title = { Text("Remove $selectedCount $videoText?") },
    text = { Text("The $videoText will be removed from this playlist. The files are not deleted.") },
    shape = MaterialTheme.shapes.extraLarge,
    containerColor = MaterialTheme.colorScheme.surface,
    tonalElevation = 6.dp,
  )
}
