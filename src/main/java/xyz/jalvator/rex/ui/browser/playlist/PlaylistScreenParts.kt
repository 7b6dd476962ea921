/*
 * Builds the playlist browser's pieces: the top bar, the create button, the list or grid of
 * playlists, and the row shared with the history screen. One SelectionManager keyed by playlist id
 * drives all of them, so the bar's count and actions, the button's visibility and each row's
 * highlight follow the same selection. Only stored playlists (not auto, id zero or above) can be
 * selected, and that same test appears in the top bar's total and in both click handlers. A tap
 * outside selection mode opens a playlist by pushing PlaylistDetailScreen onto the back stack.
 */
package xyz.jalvator.rex.ui.browser.playlist

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.automirrored.filled.PlaylistPlay
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Stream
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.MediaLayoutMode
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.LocalNavigationBarHeight
import xyz.jalvator.rex.ui.browser.components.BrowserTopBar
import xyz.jalvator.rex.ui.browser.components.ContentSurfaceContainer
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.states.EmptyState

/**
 * The playlist browser's top bar: the title, search and the auto-playlist options normally; the
 * count, rename (one playlist) and delete in selection mode. Only stored playlists count toward
 * the selection's total.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PlaylistTopBar(
  selectionManager: SelectionManager<PlaylistWithCount, Int>,
  isRoot: Boolean,
  isSearchActive: Boolean,
  searchQuery: String,
  onBack: () -> Unit,
  onSearchToggle: () -> Unit,
  onSearchQueryChange: (String) -> Unit,
  onSearchClose: () -> Unit,
  onRenameClick: () -> Unit,
  onAutoPlaylistClick: () -> Unit,
  onDeleteClick: () -> Unit,
  focusRequester: FocusRequester,
  playlistsWithCount: List<PlaylistWithCount>,
) {
  // The total uses the same test as PlaylistContent's click handlers, so it counts only entries a
  // user can select: two auto playlists plus three stored ones give a total of 3. The sort slot
  // opens the auto-playlist options, and at the root the back action is both null and hidden.
  BrowserTopBar(
    title = stringResource(R.string.playlists),
    isInSelectionMode = selectionManager.isInSelectionMode,
    selectedCount = selectionManager.selectedCount,
    totalCount = playlistsWithCount.count { !it.isAutoPlaylist && it.playlist.id >= 0 },
    onBackClick = if (isRoot) null else onBack,
    onCancelSelection = { selectionManager.clearSelection() },
    showBackButton = !isRoot,
    onSortClick = onAutoPlaylistClick,
    onSearchClick = onSearchToggle,
    onDeleteClick = onDeleteClick,
    canRename = selectionManager.isSingleSelection,
    onRenameClick = onRenameClick,
    onSelectAll = { selectionManager.selectAll() },
    onInvertSelection = { selectionManager.invertSelection() },
    onDeselectAll = { selectionManager.clearSelection() },
    isSearching = isSearchActive,
    searchQuery = searchQuery,
    onSearchQueryChange = onSearchQueryChange,
    searchFocusRequester = focusRequester,
    onSearchClose = onSearchClose,
  )
}

/** The button that opens the create-playlist sheet; hidden in selection mode and while scrolling down. */
@Composable
internal fun PlaylistFabContent(
  selectionManager: SelectionManager<PlaylistWithCount, Int>,
  isFabVisible: Boolean,
  onShowActionSheet: () -> Unit,
) {
  // Shown only while the caller's scroll flag is true and no selection is active, so starting a
  // selection scales the button out.
  AnimatedVisibility(visible = isFabVisible && !selectionManager.isInSelectionMode, enter = scaleIn(), exit = scaleOut()) {
    // The bottom padding equal to the navigation bar's height keeps the button above that bar.
    FloatingActionButton(
      onClick = onShowActionSheet,
      modifier = Modifier.padding(bottom = LocalNavigationBarHeight.current),
    ) {
      Icon(Icons.AutoMirrored.Filled.PlaylistAdd, contentDescription = stringResource(R.string.create_playlist))
    }
  }
}

/**
 * The playlists, in a list or a grid after the layout setting: a tap opens the playlist, or toggles
 * it in selection mode; a long press starts a selection (stored playlists only). Empty lists show
 * why: no playlists yet, or no match for the search.
 */
@Composable
internal fun PlaylistContent(
  playlists: List<PlaylistWithCount>,
  listState: LazyListState,
  gridState: LazyGridState,
  isRefreshing: MutableState<Boolean>,
  viewModel: PlaylistViewModel,
  selectionManager: SelectionManager<PlaylistWithCount, Int>,
  backstack: NavBackStack<NavKey>,
  isSearchActive: Boolean,
  searchQuery: String,
  padding: PaddingValues,
  playlistsWithCount: List<PlaylistWithCount>,
  hasCompletedInitialLoad: Boolean,
  uiSettings: UiSettings,
) {
  // The layout mode and loading flag are collected as state, so a change to either recomposes this
  // content and can switch between the empty state, the grid and the list.
  val preferences: BrowserPreferences = koinInject()
  val layoutMode by preferences.mediaLayoutMode.collectAsState()
  val isLoading by viewModel.isLoading.collectAsState()
  val layoutDirection = LocalLayoutDirection.current
  // Keeps the start, top and end of the scaffold padding but drops its bottom. Bottom space comes
  // from ContentSurfaceContainer's bottomPadding instead. Start and end are resolved with the
  // layout direction, so right-to-left layouts mirror correctly.
  val contentPadding =
    PaddingValues(
      start = padding.calculateStartPadding(layoutDirection),
      top = padding.calculateTopPadding(),
      end = padding.calculateEndPadding(layoutDirection),
    )
  // In selection mode a tap toggles only stored playlists, so tapping an auto playlist does
  // nothing. Outside selection mode every entry opens, auto playlists included.
  val onClick: (PlaylistWithCount) -> Unit = { item ->
    if (selectionManager.isInSelectionMode) {
      // Auto playlists and negative ids cannot be selected
      if (!item.isAutoPlaylist && item.playlist.id >= 0) selectionManager.toggle(item)
    } else {
      // Auto playlists pass their negative id to the detail screen here.
      backstack.add(PlaylistDetailScreen(item.playlist.id))
    }
  }
  // A long press goes through the same selectable test, so pressing an auto playlist never reaches
  // the selection manager.
  val onLongClick: (PlaylistWithCount) -> Unit = { item ->
    if (!item.isAutoPlaylist && item.playlist.id >= 0) selectionManager.toggle(item)
  }

  ContentSurfaceContainer(bottomPadding = LocalNavigationBarHeight.current, modifier = Modifier.padding(contentPadding)) {
    when {
      // While the first load is still running and loading is true, an empty list falls through to
      // the grid or list branch, which draws no rows, so the empty message does not flash before
      // data arrives.
      playlists.isEmpty() && (hasCompletedInitialLoad || !isLoading) ->
        if (isSearchActive && searchQuery.isNotBlank() && playlistsWithCount.isNotEmpty()) {
          // The search message shows only when playlists exist but the filter left none, with the
          // query as its detail. If there are no playlists at all, the "no playlists yet" text
          // shows even during a search.
          EmptyState(Icons.AutoMirrored.Filled.PlaylistPlay, "No matching playlists", searchQuery)
        } else {
          EmptyState(
            Icons.AutoMirrored.Filled.PlaylistPlay,
            stringResource(R.string.no_playlists_yet),
            stringResource(R.string.create_first_playlist_above),
          )
        }
      // Adaptive columns fit as many 160 dp cells as the width allows: 400 dp gives 2 columns (400
      // / 160 = 2.5, rounded down), and the spare width is shared among them.
      layoutMode == MediaLayoutMode.GRID ->
        LazyVerticalGrid(columns = GridCells.Adaptive(160.dp), state = gridState, modifier = Modifier.fillMaxSize()) {
          // Items are keyed by playlist id, including the negative ids of virtual playlists, so
          // ids must be unique within the list. Lazy layouts reject duplicate keys.
          items(playlists, key = { it.playlist.id }) { item ->
            PlaylistRow(item, selectionManager.isSelected(item.playlist.id), onClick, onLongClick)
          }
        }
      else ->
        LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
          // The list uses the same id keys as the grid, so list and grid items keep their identity
          // the same way.
          items(playlists, key = { it.playlist.id }) { item ->
            PlaylistRow(item, selectionManager.isSelected(item.playlist.id), onClick, onLongClick)
          }
        }
    }
  }
}

/**
 * Turns one playlist into a SelectableListRow. M3U playlists get the stream icon, and the line
 * below reads the count and the kind. Auto is checked before M3U, so one video in a network
 * playlist reads "1 video • Network", while an auto playlist always reads "Auto".
 */
@Composable
private fun PlaylistRow(
  item: PlaylistWithCount,
  selected: Boolean,
  onClick: (PlaylistWithCount) -> Unit,
  onLongClick: (PlaylistWithCount) -> Unit,
) {
  SelectableListRow(
    selected = selected,
    icon = if (item.playlist.isM3uPlaylist) Icons.Filled.Stream else Icons.AutoMirrored.Filled.PlaylistPlay,
    onClick = { onClick(item) },
    onLongClick = { onLongClick(item) },
    headline = { Text(item.playlist.name, maxLines = 1, overflow = TextOverflow.Ellipsis) },
    supporting = (if (item.videoCount == 1) "1 video" else "${item.videoCount} videos") + " • " +
      if (item.isAutoPlaylist) "Auto" else if (item.playlist.isM3uPlaylist) "Network" else "Local",
  )
}

/** A row of the library's lists: its icon (a check while selected), a headline and a line below. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun SelectableListRow(
  selected: Boolean,
  icon: ImageVector,
  onClick: () -> Unit,
  onLongClick: () -> Unit,
  headline: @Composable () -> Unit,
  supporting: String,
) {
  // combinedClickable sends a tap to onClick and a long press to onLongClick. A selected row gets
  // the secondary container background; any other row uses the surface color.
  ListItem(
    modifier = Modifier.combinedClickable(onClick = onClick, onLongClick = onLongClick),
    colors =
      ListItemDefaults.colors(
        containerColor = if (selected) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surface,
      ),
    leadingContent = {
      Box(
        Modifier.size(48.dp).background(MaterialTheme.colorScheme.primaryContainer, RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.Center,
      ) {
        // While selected, the check replaces the kind icon. The icon has no content description
        // because the headline carries the row's text.
        Icon(if (selected) Icons.Filled.CheckCircle else icon, contentDescription = null, tint = MaterialTheme.colorScheme.onPrimaryContainer)
      }
    },
    headlineContent = headline,
    supportingContent = { Text(supporting, style = MaterialTheme.typography.bodySmall) },
  )
}
