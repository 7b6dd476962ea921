@file:JvmName("MainScreenKt")

package xyz.jalvator.rex.ui.browser

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistPlay
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.serialization.Serializable
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

/*
 * The main screen while its tab screens are not all in the program: placeholder tabs, with the
 * screen's shared state and composition locals. MainScreen.kt (the tab host over the tab screens)
 * replaces this file once the folders list is in the build.
 */

/** Bottom space a tab's content leaves for the navigation bar (and mini player) drawn over it. */
@JvmField
val LocalNavigationBarHeight = staticCompositionLocalOf { 0.dp }

/** Whether the main screen's bottom navigation bar is shown under the content. */
@JvmField
val LocalBottomBarPresent = staticCompositionLocalOf { false }

/** Whether the mini player is showing a playback above the navigation bar. */
@JvmField
val LocalMiniPlayerActive = staticCompositionLocalOf { false }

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
    val tabs = listOf(
      VisibleTab("home", "Home", Icons.Filled.Home, null) {},
      VisibleTab("playlists", "Playlists", Icons.AutoMirrored.Filled.PlaylistPlay, null) {},
      VisibleTab("network", "Network", Icons.Filled.Language, null) {},
      VisibleTab("you", stringResource(R.string.you), Icons.Filled.Person, null) {},
    )
    val selectedTab = rememberSaveable { mutableIntStateOf(0) }
    LaunchedEffect(Unit) { collectTabRequests(selectedTab) }
    val selected = selectedTab.intValue.coerceIn(tabs.indices)
    Scaffold(
      bottomBar = {
        NavigationBar {
          tabs.forEachIndexed { index, tab ->
            NavigationBarItem(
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
      },
    ) { padding ->
      Box(Modifier.fillMaxSize().padding(padding)) {
        tabs[selected].content(padding)
      }
    }
  }
}
