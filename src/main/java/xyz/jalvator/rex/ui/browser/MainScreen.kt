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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.serialization.Serializable
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.preview.R

/**
 * The app's first screen: its tabs in a navigation bar, the chosen tab's content above it.
 * Other code asks for a tab by emitting its id on [_tabRequest].
 */
@Serializable
data object MainScreen : Screen {
  /** Tab ids asked for from outside the screen (back at the root returns to the previous tab). */
  val _tabRequest = MutableSharedFlow<String>(extraBufferCapacity = 1)

  /** The tab shown before the current one, kept across visits of the screen. */
  var persistentPreviousTab: String = "home"

  @Composable
  override fun Content() {
    val tabs = listOf(
      VisibleTab("home", "Home", Icons.Filled.Home, null) {},
      VisibleTab("playlists", "Playlists", Icons.AutoMirrored.Filled.PlaylistPlay, null) {},
      VisibleTab("network", "Network", Icons.Filled.Language, null) {},
      VisibleTab("you", stringResource(R.string.you), Icons.Filled.Person, null) {},
    )
    var selected by rememberSaveable { mutableStateOf("home") }
    LaunchedEffect(Unit) {
      _tabRequest.collect { id -> if (tabs.any { it.id == id }) selected = id }
    }
    Scaffold(
      bottomBar = {
        NavigationBar {
          tabs.forEach { tab ->
            NavigationBarItem(
              selected = tab.id == selected,
              onClick = {
                if (tab.id != selected) persistentPreviousTab = selected
                selected = tab.id
              },
              icon = { Icon(tab.icon, contentDescription = null) },
              label = { Text(tab.label) },
            )
          }
        }
      },
    ) { padding ->
      Box(Modifier.fillMaxSize().padding(padding)) {
        tabs.first { it.id == selected }.content(padding)
      }
    }
  }
}
