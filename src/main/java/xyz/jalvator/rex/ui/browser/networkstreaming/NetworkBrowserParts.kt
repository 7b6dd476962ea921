/*
 * Compose pieces of the network browser: a top bar and a lazy list that shows a folder's
 * subfolders before its video files. Both hold no state of their own; every click goes up through
 * the callbacks, so navigation, sorting and playback stay with the caller.
 */
package xyz.jalvator.rex.ui.browser.networkstreaming

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.style.TextOverflow
import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.domain.network.NetworkFile
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.ui.browser.cards.NetworkFolderCard
import xyz.jalvator.rex.ui.browser.cards.NetworkVideoCard

/** The network browser's top bar: the folder's name, back while something lies below, and sort. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NetworkBrowserTopBar(
  title: String,
  canNavigateBack: Boolean,
  onBackClick: () -> Unit,
  onSortClick: () -> Unit,
) {
  TopAppBar(
    title = { Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
    navigationIcon = {
      if (canNavigateBack) {
        // With canNavigateBack false the navigation slot is left empty, so no back arrow is drawn.
        IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
      }
    },
    actions = {
      IconButton(onClick = onSortClick) { Icon(Icons.AutoMirrored.Filled.Sort, contentDescription = "Sort") }
    },
  )
}

/** A folder of a share: its folders, then its files, which show once the connection is loaded. */
@Composable
fun NetworkVideoListCard(
  isWeb: Boolean,
  webSearchUrl: String,
  videos: List<NetworkFile>,
  folders: List<NetworkFile>,
  subtitleScanQuery: MutableState<String?>,
  onVideoClick: (NetworkFile) -> Unit,
  scrollTopAppBarState: TopAppBarState,
  onVideoLongClick: (NetworkFile) -> Unit,
  preferences: UiSettings,
  onFolderClick: (NetworkFile) -> Unit,
  connection: NetworkConnection?,
) {
  LazyColumn {
    // Keys are prefixed "d" and "f" so that a folder and a file with the same path never share a
    // key, since LazyColumn keys must be unique.
    items(folders, key = { "d" + it.path }) { folder ->
      NetworkFolderCard(folder) { onFolderClick(folder) }
    }
    // Without a connection the video rows are left out entirely, because each video card needs it.
    // Folders still show.
    if (connection != null) {
      items(videos, key = { "f" + it.path }) { video ->
        NetworkVideoCard(video, connection, preferences) { onVideoClick(video) }
      }
    }
  }
}
