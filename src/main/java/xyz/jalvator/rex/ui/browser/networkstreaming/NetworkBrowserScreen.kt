/*
 * Shows one directory of a network connection as a navigable screen. Each instance builds a view
 * model keyed by connection and path, collects its items, loading state, settings and error flows,
 * and asks it to load the directory. Loaded entries are split into playable videos and navigable
 * folders for the shared browser content. Tapping a folder pushes a new instance of this screen
 * for that path, and back pops it, so the back stack mirrors the directory path.
 */
package xyz.jalvator.rex.ui.browser.networkstreaming

import android.app.Application

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel

import kotlinx.serialization.Serializable

import xyz.jalvator.rex.domain.network.NetworkFile
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.ui.browser.dialogs.NetworkSortDialog
import xyz.jalvator.rex.ui.utils.LocalBackStack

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
    // The key includes both connection and path, so each stacked directory keeps its own view
    // model. For example, connection 3 at "/movies" gets "NetworkBrowser_3_/movies".
    val viewModel: NetworkBrowserViewModel = viewModel(
      key = "NetworkBrowser_${connectionId}_$currentPath",
      factory = NetworkBrowserViewModel.factory(context.applicationContext as Application, connectionId, currentPath),
    )

    val items by viewModel.items.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val uiSettings by viewModel.uiSettings.collectAsState()
    val error by viewModel.error.collectAsState()

    val isRefreshing = remember { mutableStateOf(false) }
    // rememberSaveable keeps the sort dialog open across configuration changes.
    var showSortDialog by rememberSaveable { mutableStateOf(false) }

    // This runs when the screen enters composition and again only if the connection or path
    // changes.
    LaunchedEffect(connectionId, currentPath) {
      viewModel.loadDirectory()
    }

    // removeLastOrNull does nothing on an empty stack instead of throwing.
    BackHandler { backstack.removeLastOrNull() }

    // At the root "/" the title is the connection name. Otherwise it is the last path segment, so
    // "/media/films" shows "films".
    Scaffold(
      topBar = {
        NetworkBrowserTopBar(
          title = if (currentPath == "/") connectionName else currentPath.substringAfterLast('/'),
          canNavigateBack = backstack.size > 1,
          onBackClick = { backstack.removeLastOrNull() },
          onSortClick = { showSortDialog = true },
        )
      },
    ) { padding ->
      val entryContext = LocalContext.current
      // Items that are not NetworkFile are dropped. An entry that is neither playable nor
      // navigable appears in neither list.
      val entries = items.filterIsInstance<NetworkFile>()
      NetworkBrowserContent(
        videos = entries.filter { it.isPlayable },
        folders = entries.filter { it.isNavigable },
        currentServerId = connectionId,
        currentPath = currentPath,
        serverName = connectionName,
        isWeb = false,
        preferences = uiSettings,
        subtitleScanQuery = remember { mutableStateOf(null) },
        webSearchUrl = "",
        onVideoClick = { entry -> viewModel.playStream(entryContext, entry) },
        onVideoLongClick = { },
        // Each directory gets its own screen (and view model) on the back stack
        onFolderClick = { entry -> backstack.add(NetworkBrowserScreen(connectionId, connectionName, entry.path)) },
        modifier = Modifier.padding(padding),
        scrollTopAppBarState = rememberTopAppBarState(),
      )
    }

    // The dialog is always composed, and isOpen alone decides whether it shows.
    NetworkSortDialog(
      isOpen = showSortDialog,
      onDismiss = { showSortDialog = false },
    )
  }
}
