/*
 * Provides the network browser's screen content, its section headers and a stream-link input, plus
 * a builder for content URIs that address files on a saved connection. NetworkBrowserContent looks
 * up the stored connection for the current server id through the injected DAO. It then hands that
 * connection, the video and folder lists and the click callbacks to NetworkVideoListCard inside a
 * surface container. StreamLinkSection keeps the typed URL and passes its trimmed form to
 * onConnect. getUri turns a connection id and a file path into a content URI.
 */
package xyz.jalvator.rex.ui.browser.networkstreaming

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.koin.compose.koinInject
import xyz.jalvator.rex.database.dao.NetworkConnectionDao
import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.domain.network.NetworkFile
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.LocalNavigationBarHeight
import xyz.jalvator.rex.ui.browser.components.ContentSurfaceContainer

@Composable
fun NetworkBrowserContent(
  videos: List<NetworkFile>,
  folders: List<NetworkFile>,
  currentServerId: Long,
  currentPath: String,
  serverName: String,
  isWeb: Boolean,
  preferences: UiSettings,
  subtitleScanQuery: MutableState<String?>,
  webSearchUrl: String,
  onVideoClick: (NetworkFile) -> Unit,
  onVideoLongClick: (NetworkFile) -> Unit,
  onFolderClick: (NetworkFile) -> Unit,
  modifier: Modifier,
  scrollTopAppBarState: TopAppBarState,
) {
  val dao: NetworkConnectionDao = koinInject()
  // Plain remember, not rememberSaveable, so after a configuration change the value starts as null
  // again and the effect below fills it in.
  val connection = remember { mutableStateOf<NetworkConnection?>(null) }

  // Load the connection belonging to the current server
  LaunchedEffect(currentServerId) {
    // The effect restarts whenever currentServerId changes, cancelling any lookup still running
    // for the previous server. Until the new lookup finishes, the card keeps receiving the earlier
    // value, or null on first composition.
    connection.value = dao.getConnectionById(currentServerId)
  }

  ContentSurfaceContainer(
    bottomPadding = LocalNavigationBarHeight.current,
    modifier = modifier,
  ) {
    NetworkVideoListCard(
      isWeb = isWeb,
      webSearchUrl = webSearchUrl,
      videos = videos,
      folders = folders,
      subtitleScanQuery = subtitleScanQuery,
      onVideoClick = onVideoClick,
      scrollTopAppBarState = scrollTopAppBarState,
      onVideoLongClick = onVideoLongClick,
      preferences = preferences,
      onFolderClick = onFolderClick,
      connection = connection.value,
    )
  }
}

/**
 * Same styling as SurfaceSectionHeader. The padding is applied after fillMaxWidth, so the text is
 * inset within the full row width.
 */
@Composable
internal fun SectionHeader(
  title: String,
  modifier: Modifier = Modifier
) {
  Text(
    text = title,
    style = MaterialTheme.typography.titleMedium,
    fontWeight = FontWeight.Bold,
    color = MaterialTheme.colorScheme.primary,
    modifier = modifier
      .fillMaxWidth()
      .padding(horizontal = 8.dp, vertical = 12.dp)
  )
}

@Composable
fun StreamLinkSection(
  onConnect: (String) -> Unit
) {
  val context = LocalContext.current
  // rememberSaveable keeps the typed URL across configuration changes and process recreation.
  var streamUrl by rememberSaveable { mutableStateOf("") }

  Column(modifier = Modifier.fillMaxWidth()) {
    SurfaceSectionHeader(stringResource(R.string.stream_link))
    Row(
      modifier = Modifier.fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
      OutlinedTextField(
        value = streamUrl,
        onValueChange = { streamUrl = it },
        modifier = Modifier.weight(1f),
        placeholder = { Text(stringResource(R.string.stream_link)) },
        leadingIcon = { Icon(Icons.Filled.Link, contentDescription = null) },
        singleLine = true,
        shape = MaterialTheme.shapes.large
      )
      FilledTonalButton(
        onClick = {
          if (streamUrl.isBlank()) {
            Toast.makeText(context, R.string.stream_link, Toast.LENGTH_SHORT).show()
          } else {
            // Leading and trailing whitespace is removed before the URL is handed on, so pasted
            // text with stray spaces still connects.
            onConnect(streamUrl.trim())
          }
        },
        colors = ButtonDefaults.filledTonalButtonColors(
          MaterialTheme.colorScheme.primaryContainer,
          MaterialTheme.colorScheme.onPrimaryContainer
        ),
        shape = MaterialTheme.shapes.large,
        modifier = Modifier.height(56.dp),
        contentPadding = ButtonDefaults.ContentPadding
      ) {
        Icon(Icons.Filled.PlayArrow, contentDescription = null)
      }
    }
  }
}

@Composable
fun SurfaceSectionHeader(
  title: String,
  modifier: Modifier = Modifier
) {
  Text(
    text = title,
    style = MaterialTheme.typography.titleMedium,
    fontWeight = FontWeight.Bold,
    color = MaterialTheme.colorScheme.primary,
    modifier = modifier
      .fillMaxWidth()
      .padding(horizontal = 8.dp, vertical = 12.dp)
  )
}

fun getUri(context: Context, id: Long, path: String): Uri =
  Uri.parse("content://${context.packageName}.networkstreaming/$id/${Uri.encode(path)}")
