/*
 * Builds the recently played screen. It creates RecentlyPlayedViewModel through a factory that
 * takes the Application and collects the view model's items, loading flag, UI settings and last
 * played path as Compose state. All of this is passed with the list and grid scroll states and the
 * dialog flags to RecentlyPlayedScreenBody. A selection manager sends deletions back to the view
 * model, and the back handler checks it first, so a back press clears a selection before it pops
 * the back stack. FabScrollHelper sets whether the FAB is visible; a tap on the FAB plays the last
 * played video (onFabTap) and detectFabTaps handles its long press.
 */
package xyz.jalvator.rex.ui.browser.recentlyplayed

import android.app.Application
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.preferences.AdvancedPreferences
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.MediaLayoutMode
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.LocalMiniPlayerActive
import xyz.jalvator.rex.ui.browser.LocalNavigationBarHeight
import xyz.jalvator.rex.ui.browser.components.BrowserTopBar
import xyz.jalvator.rex.ui.browser.components.rememberHeaderNestedScroll
import xyz.jalvator.rex.ui.browser.fab.FabScrollHelper
import xyz.jalvator.rex.ui.browser.selection.rememberSelectionManager
import xyz.jalvator.rex.ui.utils.LocalBackStack

/**
 * A singleton navigation key with no fields of its own; all state for a visit lives in the
 * composition and the view model.
 */
@Serializable
object RecentlyPlayedScreen : Screen {
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  override fun Content() {
    val context = LocalContext.current
    val backstack = LocalBackStack.current
    val playlistRepository = koinInject<PlaylistRepository>()

    val application = context.applicationContext as Application
    // The factory only runs when no RecentlyPlayedViewModel exists yet for the current owner, so
    // recompositions get the same instance back. The view model receives the application context
    // cast to Application rather than the composable's context.
    val viewModel = viewModel<RecentlyPlayedViewModel>(
      factory = viewModelFactory {
        initializer { RecentlyPlayedViewModel(application) }
      },
    )

    // Each StateFlow is read through collectAsState, so a new emission recomposes this screen with
    // the latest value.
    val recentItems by viewModel.recentItems.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val uiSettings by viewModel.uiSettings.collectAsState()
    val lastRecentlyPlayedFile by viewModel.recentlyPlayedFilePath.collectAsState()

    // rememberSaveable keeps both flags across configuration changes. showDialog opens the delete
    // confirmation, and showDeleteOption records whether its checkbox is ticked.
    var showDialog by rememberSaveable { mutableStateOf(false) }
    var showDeleteOption by rememberSaveable { mutableStateOf(false) }

    val advancedPreferences = koinInject<AdvancedPreferences>()
    val recentlyPlayedEnabled by
      advancedPreferences.enableRecentlyPlayed.collectAsState()

    val bottomNavigationHeight = LocalNavigationBarHeight.current

    // FAB visibility tracking
    val isFabVisible = remember { mutableStateOf(true) }
    // Plain remember, so the expanded flag resets to false whenever the screen leaves and
    // re-enters composition.
    val isFabExpanded = remember { mutableStateOf(false) }
    val isMiniPlayerActive = LocalMiniPlayerActive.current

    // Keyed on the mini player flag, so this reruns only when that flag changes; it collapses the
    // FAB when the mini player becomes active and does nothing when it goes away.
    LaunchedEffect(isMiniPlayerActive) {
      if (isMiniPlayerActive) {
        isFabExpanded.value = false
      }
    }
    val isRefreshing = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // getItemId returns the item itself, so selection identity follows VideoItem equality.
    // Renaming is not offered, and an emptied selection triggers nothing extra.
    val selectionManager =
      rememberSelectionManager(
        items = recentItems,
        getId = { it },
        onDeleteItems = { items, deleteFiles -> viewModel.deleteRecentItems(items, deleteFiles) },
        onRenameItem = null,
      )

    // Computed once on first composition: more than one base entry means this screen sits above
    // another, which enables the back button and back handling. The value does not update if the
    // stack changes later.
    val showNestedNavigationBar = remember { backstack.size > 1 }

    // Handle back navigation for selection mode and nested navigation
    BackHandler(selectionManager.isInSelectionMode || showNestedNavigationBar) {
      // Selection mode takes priority, so one back press only clears the selection and a second
      // one pops the screen.
      if (selectionManager.isInSelectionMode) {
        selectionManager.clearSelection()
      } else {
        backstack.removeLastOrNull()
      }
    }

    // These remembered states are shared by the scroll helper, scrollToTop and the body, so all
    // three act on the same scroll position.
    val listState = remember { LazyListState() }
    val gridState = remember { LazyGridState() }

    val browserPreferences = koinInject<BrowserPreferences>()
    val mediaLayoutMode = browserPreferences.mediaLayoutMode.collectAsState()

    val appearancePreferences = koinInject<AppearancePreferences>()
    val hidePlayFabShowInHeader = appearancePreferences.hidePlayFabShowInHeader.collectAsState()

    // Track scroll position using the unified helper
    FabScrollHelper.trackScrollForFabVisibility(
      listState = listState,
      gridState = if (mediaLayoutMode.value == MediaLayoutMode.GRID) gridState else null,
      isFabVisible = isFabVisible,
      preventHiding = false,
      onVisibilityChange = { },
    )

    // Scroll the active list or grid back to the top
    LaunchedEffect(Unit) {
      coroutineScope.launch {
        // LaunchedEffect(Unit) runs once per entry into composition, so the top-of-list scroll
        // happens on each visit. It uses whichever layout mode is set at that moment.
        scrollToTop(gridState, listState, mediaLayoutMode)
      }
    }

    // Scroll behavior for collapsing top bar
    val topAppBarState = rememberTopAppBarState()
    // The same topAppBarState is also passed to the body, so the content and this collapsing
    // behaviour read one shared bar state.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(topAppBarState)
    val headerNestedScroll = rememberHeaderNestedScroll(behavior = scrollBehavior)

    // The nested scroll connection built from scrollBehavior is attached to the whole Scaffold, so
    // scrolling the content collapses and expands the top bar.
    Scaffold(
      modifier = Modifier.nestedScroll(connection = headerNestedScroll),
      topBar = {
        BrowserTopBar(
          title = stringResource(R.string.recently_played),
          isInSelectionMode = selectionManager.isInSelectionMode,
          selectedCount = selectionManager.selectedCount,
          totalCount = recentItems.size,
          showBackButton = showNestedNavigationBar,
          onBackClick = { backstack.removeLastOrNull() },
          onCancelSelection = { selectionManager.clearSelection() },
          onDeleteClick = { showDialog = true },
          showPlayButton = hidePlayFabShowInHeader.value,
          onPlayClick = { coroutineScope.launch { playLastPlayedVideo(context) } },
          scrollBehavior = scrollBehavior,
        )
      },
      floatingActionButton = {
        if (isFabVisible.value && !isMiniPlayerActive && !hidePlayFabShowInHeader.value &&
          recentItems.isNotEmpty() && !selectionManager.isInSelectionMode
        ) {
          // Shown only when the scroll helper reports it visible, no mini player is active, the
          // header play button is not in use, there are items, and nothing is selected. It sits
          // above the tab bar. A tap runs onFabTap; a long press goes through detectFabTaps in
          // pointerInput, keyed on Unit so the detector is not restarted on recomposition.
          FloatingActionButton(
            onClick = { onFabTap(isFabExpanded, coroutineScope, context) },
            modifier = Modifier.padding(bottom = bottomNavigationHeight).pointerInput(Unit) {
              detectFabTaps(isFabExpanded, coroutineScope, context)
            },
          ) {
            Icon(Icons.Filled.PlayArrow, contentDescription = null)
          }
        }
      },
      containerColor = if (MaterialTheme.colorScheme.background == Color.Black) {
        // A pure black theme background stays black; any other theme uses surfaceContainer.
        Color.Black
      } else {
        MaterialTheme.colorScheme.surfaceContainer
      },
      content = { paddingValues ->
        RecentlyPlayedScreenBody(
          paddingValues = paddingValues,
          selectionManager = selectionManager,
          backstack = backstack,
          context = context,
          showDialog = showDialog,
          recentItems = recentItems,
          isLoading = isLoading,
          recentlyPlayedEnabled = recentlyPlayedEnabled,
          listState = listState,
          gridState = gridState,
          isRefreshing = isRefreshing,
          showDeleteOption = showDeleteOption,
          viewModel = viewModel,
          topAppBarState = topAppBarState,
          onShowDialogChange = { showDialog = it },
          onShowDeleteOptionChange = { showDeleteOption = it },
          uiSettings = uiSettings,
          lastRecentlyPlayedFile = lastRecentlyPlayedFile,
          playlistRepository = playlistRepository,
        )
      },
    )
  }
}
