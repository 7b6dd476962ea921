/*
 * Shows one folder of a saved network connection as its own screen, with the listing held in a
 * ViewModel keyed by connection and path. The screen collects the ViewModel's item, loading,
 * settings and error flows and passes them, with the ViewModel and back stack, to
 * NetworkBrowserContent for drawing. The back gesture and the top bar arrow both pop the last back
 * stack entry. The floating menu instead clears the stack down to one MainScreen opened on its
 * preferences tab.
 */
package app.lanrito.mpvex.ui.browser.networkstreaming

import android.app.Application

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel

import app.lanrito.mpvex.presentation.Screen
import app.lanrito.mpvex.ui.utils.LocalBackStack

import kotlinx.serialization.Serializable

@Serializable
data class NetworkBrowserScreen(
  val connectionId: Long,
  val connectionName: String,
  val currentPath: String = "/",
) : Screen {
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  override fun Content() {
    val backstack = LocalBackStack.current
    val context = LocalContext.current
    // Gives each connection and folder its own ViewModel instance; connection 5 at "/movies"
    // yields the key "NetworkBrowser_5_/movies", so a subfolder screen never shares a listing with
    // its parent.
    val screenKey = "NetworkBrowser_${connectionId}_$currentPath"
    val viewModel: NetworkBrowserViewModel =
      viewModel(
        key = screenKey,
        factory =
          NetworkBrowserViewModel.factory(
            application = context.applicationContext as Application,
            connectionId = connectionId,
            currentPath = currentPath,
          ),
      )

    // collectAsState subscribes while this composable is in composition, so each new flow value
    // recomposes the content below with the fresh state.
    val items by viewModel.items.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val uiSettings by viewModel.uiSettings.collectAsState()
    val error by viewModel.error.collectAsState()

    // Held only by remember, so the speed dial starts collapsed each time the screen enters
    // composition.
    var isFabMenuExpanded by remember { mutableStateOf(false) }

    // Track connectionId and currentPath changes to reload data
    androidx.compose.runtime.LaunchedEffect(connectionId, currentPath) {
      // Both keys are fixed constructor values of this screen, so in practice this runs when the
      // screen enters composition and not again while it stays there.
      viewModel.loadData()
    }

    // The system back gesture and the arrow below do the same thing; removeLastOrNull leaves an
    // empty stack unchanged instead of throwing.
    androidx.activity.compose.BackHandler {
      backstack.removeLastOrNull()
    }

    Scaffold(
      topBar = {
        TopAppBar(
          title = {
            Text(
              connectionName,
              maxLines = 1,
              overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
            )
          },
          navigationIcon = {
            IconButton(onClick = { backstack.removeLastOrNull() }) {
              Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
          },
        )
      },
    ) { padding ->
      Box(modifier = Modifier.fillMaxSize().padding(padding)) {
        NetworkBrowserContent(
          items = items,
          isLoading = isLoading,
          uiSettings = uiSettings,
          error = error,
          viewModel = viewModel,
          backstack = backstack,
        )

        // Simple FAB that directly navigates to connection management
        // SMB Connections are managed in the Manage tab
        app.lanrito.mpvex.ui.browser.fab.SpeedDialFAB(
          isExpanded = isFabMenuExpanded,
          onExpandedChange = { isFabMenuExpanded = it },
          actions =
            listOf(
              app.lanrito.mpvex.ui.browser.fab.FABAction(
                icon = { androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.Settings, "Manage Connections", tint = androidx.compose.ui.graphics.Color.White) },
                text = "Manage Connections",
                onClick = {
                  isFabMenuExpanded = false
                  // Navigate to SMB Connections manager tab (index 3)
                  app.lanrito.mpvex.ui.preferences.PreferencesScreen.smbConnectionsTabIndex.intValue = 3
                  // Clear the current stack and replace with MainScreen with requested tab
                  while (backstack.size > 1) {
                    // Example: a stack of [MainScreen, browser "/", browser "/movies"] is popped
                    // to [MainScreen], and that single root is then overwritten in place with
                    // MainScreen(PREFERENCES) rather than having a new entry pushed. The indexed
                    // write needs at least one entry to remain.
                    backstack.removeLastOrNull()
                  }
                  backstack[backstack.lastIndex] =
                    app.lanrito.mpvex.ui.main.MainScreen(
                      requestedTab =
                        app.lanrito.mpvex.ui.main.MainScreen.Tab
                          .PREFERENCES,
                    )
                },
              ),
            ),
        )
      }
    }
  }
}
