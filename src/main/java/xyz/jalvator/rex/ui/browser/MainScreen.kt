package xyz.jalvator.rex.ui.browser

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistPlay
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Slideshow
import androidx.compose.material3.Icon
import androidx.compose.material3.ShortNavigationBar
import androidx.compose.material3.ShortNavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject
import xyz.jalvator.rex.MainActivityStackAction
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.ui.browser.folderlist.FolderListScreen
import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayerStateManager
import xyz.jalvator.rex.ui.browser.networkstreaming.NetworkStreamingScreen
import xyz.jalvator.rex.ui.browser.playlist.PlaylistScreen
import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedScreen
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.shorts.ShortsScreen
import xyz.jalvator.rex.ui.browser.you.YouScreen
import xyz.jalvator.rex.ui.utils.LocalBackStack

/** Bottom space a tab's content leaves for the navigation bar (and mini player) drawn over it. */
@JvmField
val LocalNavigationBarHeight = staticCompositionLocalOf { 0.dp }

/** Whether the main screen's bottom navigation bar is shown under the content. */
@JvmField
val LocalBottomBarPresent = staticCompositionLocalOf { false }

/** Whether the mini player is showing a playback above the navigation bar. */
@JvmField
val LocalMiniPlayerActive = staticCompositionLocalOf { false }

/**
 * The tab with [id] when its screen is in the program, else null. A part whose screen is a tab adds
 * its one line here: "recents" RecentlyPlayedScreen, "playlists" PlaylistScreen, "network"
 * NetworkStreamingScreen, "you" YouScreen, "shorts" ShortsScreen().
 */
private fun tabFor(id: String): VisibleTab? =
  when (id) {
    "home" -> VisibleTab(id, "Home", Icons.Filled.Home, null) { FolderListScreen.Content() }
    "recents" -> VisibleTab(id, "Recents", Icons.Filled.History, null) { RecentlyPlayedScreen.Content() }
    "playlists" -> VisibleTab(id, "Playlists", Icons.AutoMirrored.Filled.PlaylistPlay, null) { PlaylistScreen.Content() }
    "network" -> VisibleTab(id, "Network", Icons.Filled.Language, null) { NetworkStreamingScreen.Content() }
    "you" -> VisibleTab(id, "You", Icons.Filled.AccountCircle, null) { YouScreen.Content() }
    "shorts" -> VisibleTab(id, "Shorts", Icons.Filled.Slideshow, null) { ShortsScreen().Content() }
    else -> null
  }

/** Every tab id the main screen knows, in the default order. */
val allTabIds = listOf("home", "recents", "playlists", "network", "you", "shorts")

/**
 * The ids of the tabs to show: the stored order of [BrowserPreferences.bottomNavOrder] (ids it
 * lacks follow in the default order, unknown ids are dropped), home always first, the other tabs
 * only while their setting enables them and shorts while the shorts feed is enabled.
 */
fun visibleTabIds(preferences: BrowserPreferences): List<String> {
  val stored = preferences.getBottomNavOrder().filter { it in allTabIds }.distinct()
  val ordered = listOf("home") + (stored + allTabIds).distinct().filter { it != "home" }
  return ordered.filter { id ->
    when (id) {
      "recents" -> preferences.enableTabRecents.get()
      "playlists" -> preferences.enableTabPlaylists.get()
      "network" -> preferences.enableTabNetwork.get()
      "you" -> preferences.enableTabYou.get()
      "shorts" -> preferences.enableShorts.get()
      else -> true
    }
  }
}

/**
 * The app's first screen: the enabled tabs in a navigation bar, the chosen tab's screen above it.
 * Other code asks for a tab by index through [_tabRequest]; tapping the chosen tab again asks its
 * list to scroll to the top through [scrollToTopRequest].
 */
@Serializable
data object MainScreen : Screen {
  /** Tab indices asked for from outside the screen (back at the root returns to the previous tab). */
  val _tabRequest = MutableSharedFlow<Int>(extraBufferCapacity = 1)
  val tabRequest: SharedFlow<Int> get() = _tabRequest

  /** The tab shown before the current one, kept across visits of the screen. */
  var persistentPreviousTab: Int = 0

  private val _scrollToTopRequest = MutableSharedFlow<String>(extraBufferCapacity = 1)

  /** Ids of tabs tapped again while shown: their list scrolls to the top. */
  val scrollToTopRequest: SharedFlow<String> get() = _scrollToTopRequest

  /** Set by a tab whose storage permission is refused, so its add button stays hidden. */
  val _isPermissionDenied: MutableState<Boolean> = mutableStateOf(false)

  /** Selection state a tab shares with the screen: while only videos are chosen the bar hides. */
  val _isInSelectionModeShared: MutableState<Boolean> = mutableStateOf(false)
  val _onlyVideosSelected: MutableState<Boolean> = mutableStateOf(false)
  val _sharedVideoSelectionManager: MutableState<SelectionManager<*, *>?> = mutableStateOf(null)
  val _shouldHideNavigationBar: MutableState<Boolean> = mutableStateOf(false)

  /** Height of the bottom chrome the mini player's sheet sits above; null while no sheet needs it. */
  val _miniPlayerBottomChromeHeight = MutableStateFlow<Dp?>(null)

  @Composable
  override fun Content() {
    val preferences = koinInject<BrowserPreferences>()
    val order by preferences.bottomNavOrder.collectAsState()
    val enabledFlags =
      listOf(
        preferences.enableTabRecents,
        preferences.enableTabPlaylists,
        preferences.enableTabNetwork,
        preferences.enableTabYou,
        preferences.enableShorts,
      ).map { it.collectAsState().value }
    val tabs =
      remember(order, enabledFlags) {
        visibleTabIds(preferences).mapNotNull { tabFor(it) }
      }
    val selectedTab = rememberSaveable { mutableIntStateOf(0) }
    // The id and index of the tab last shown, so a changed tab list keeps that tab shown.
    val shownId = rememberSaveable { mutableStateOf<String?>(null) }
    val shownIndex = rememberSaveable { mutableIntStateOf(-1) }
    LaunchedEffect(Unit) { collectTabRequests(selectedTab) }
    // A tab switched off while shown gives way to the first tab.
    val selected =
      if (selectedTab.intValue == shownIndex.intValue) tabs.indexOfFirst { it.id == shownId.value }.coerceAtLeast(0)
      else if (selectedTab.intValue in tabs.indices) selectedTab.intValue else 0
    SideEffect {
      selectedTab.intValue = selected
      shownIndex.intValue = selected
      shownId.value = tabs.getOrNull(selected)?.id
    }
    val hideChrome by _shouldHideNavigationBar
    val onShorts = tabs.getOrNull(selected)?.id == "shorts"
    val showBottomBar = !hideChrome && !onShorts && tabs.size > 1
    val inset = WindowInsets.navigationBars.only(WindowInsetsSides.Bottom).asPaddingValues().calculateBottomPadding()
    // An active mini player adds its 80 dp above the bar.
    val miniPlayerActive = koinInject<MiniPlayerStateManager>().state.collectAsState().value.isPlaybackActive
    val bottomPadding = (if (showBottomBar) inset + 64.dp else inset) + if (miniPlayerActive) 80.dp else 0.dp
    // The mini player's sheet sits above the bar; the height is cleared when the screen leaves.
    LaunchedEffect(showBottomBar, inset) { updateMiniPlayerBottomChromeHeight(showBottomBar, inset) }
    DisposableEffect(Unit) { MainScreenContentDisposable(0) }
    // Back on a tab other than the first returns to the tab shown before it; once there, the next
    // Back goes on to the first tab.
    val backStack = LocalBackStack.current
    BackHandler(enabled = selected != 0, onBack = remember(backStack) { MainActivityStackAction(backStack, 17) })
    LaunchedEffect(selected) { if (selected == persistentPreviousTab) persistentPreviousTab = 0 }

    Box(Modifier.fillMaxSize()) {
      AnimatedContent(
        targetState = selected,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "tab_animation",
      ) { index ->
        CompositionLocalProvider(
          LocalNavigationBarHeight provides bottomPadding,
          LocalBottomBarPresent provides showBottomBar,
          LocalMiniPlayerActive provides miniPlayerActive,
        ) {
          val tab = tabs.getOrNull(index)
          if (tab != null) tab.content(PaddingValues(bottom = bottomPadding)) else FolderListScreen.Content()
        }
      }
      if (showBottomBar) {
        ShortNavigationBar(Modifier.align(Alignment.BottomCenter)) {
          tabs.forEachIndexed { index, tab ->
            ShortNavigationBarItem(
              selected = index == selected,
              onClick = {
                if (index == selected) {
                  _scrollToTopRequest.tryEmit(tab.id)
                } else {
                  persistentPreviousTab = selected
                  selectedTab.intValue = index
                }
              },
              icon = { Icon(tab.icon, contentDescription = null) },
              label = { Text(tab.label) },
            )
          }
        }
      }
    }
  }
}
