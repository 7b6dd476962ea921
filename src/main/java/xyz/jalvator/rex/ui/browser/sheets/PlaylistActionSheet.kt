/*
 * Offers two ways to add a playlist from a sheet and drives the dialogs that follow.
 * PlaylistActionSheet keeps the dialog flags outside the sheet, so closing the sheet on a tap
 * leaves the chosen dialog showing. M3uPlaylistDialog collects either a typed link or a picked
 * document's URI in one text field and, on Add, runs addM3uPlaylist. addM3uPlaylist parses the
 * list with M3UParser, then creates, updates and refreshes the playlist through
 * PlaylistRepository, and deletes it again if the refresh fails.
 */
package xyz.jalvator.rex.ui.browser.sheets

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.Link
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import kotlinx.coroutines.launch
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.dialogs.CreatePlaylistDialog
import xyz.jalvator.rex.utils.media.M3UParseResult
import xyz.jalvator.rex.utils.media.M3UParser

/**
 * What the playlists screen's add button offers: a new (empty) playlist, or an M3U playlist read
 * from a link or a file.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaylistActionSheet(
  isOpen: Boolean,
  onDismiss: () -> Unit,
  playlistRepository: PlaylistRepository,
  context: Context,
) {
  // These flags live outside the if block, so they outlive the sheet. A tap calls onDismiss and
  // then raises a flag, and the matching dialog composes by itself once the sheet is gone.
  var showCreateDialog by remember { mutableStateOf(false) }
  val showM3uDialog = remember { mutableStateOf(false) }
  if (isOpen) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
      Column(Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
        ListItem(
          headlineContent = { Text(stringResource(R.string.create_new_playlist)) },
          leadingContent = { Icon(Icons.AutoMirrored.Filled.PlaylistAdd, contentDescription = null) },
          modifier = Modifier.clickable {
            onDismiss()
            showCreateDialog = true
          },
        )
        ListItem(
          headlineContent = { Text(stringResource(R.string.add_m3u_playlist)) },
          leadingContent = { Icon(Icons.Filled.Link, contentDescription = null) },
          modifier = Modifier.clickable {
            onDismiss()
            showM3uDialog.value = true
          },
        )
      }
    }
  }
  if (showCreateDialog) {
    CreatePlaylistDialog(onDismiss = { showCreateDialog = false }, onConfirm = { _, _ -> showCreateDialog = false })
  }
  if (showM3uDialog.value) {
    // The flag's MutableState itself is passed in, so the dialog can close itself on cancel or
    // after a successful add.
    M3uPlaylistDialog(showM3uDialog, playlistRepository, context)
  }
}

/**
 * Asks for an M3U playlist's link, or a file picked instead, and adds it as a playlist that keeps
 * its source; the fields and buttons rest while it loads.
 */
@Composable
private fun M3uPlaylistDialog(showDialogState: MutableState<Boolean>, repository: PlaylistRepository, context: Context) {
  // The text field alone holds the source, whether it was typed or picked, and scope runs the add.
  val scope = rememberCoroutineScope()
  val playlistUrlState = remember { mutableStateOf("") }
  val loadingState = remember { mutableStateOf(false) }
  // OpenDocument returns null when the picker is cancelled, which leaves the field unchanged. A
  // picked file's URI is written into the field as text, so on Add it goes through the same
  // Uri.parse path as a typed link.
  val pickM3uFile = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
    if (uri != null) {
      // Kept, so the playlist's source can still be read after a restart
      context.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
      playlistUrlState.value = uri.toString()
    }
  }
  // These strings are read during composition because stringResource cannot be called from the
  // coroutine that shows the toast.
  val successMessage = stringResource(R.string.m3u_playlist_added_successfully)
  val failureMessage = stringResource(R.string.failed_add_m3u_playlist)
  val loading = loadingState.value
  // While loading, outside taps and back presses are ignored, and the field, browse and cancel
  // controls are disabled. So the dialog cannot close or change its source in the middle of an
  // add.
  AlertDialog(
    onDismissRequest = { if (!loading) showDialogState.value = false },
    title = { Text(stringResource(R.string.add_m3u_playlist), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall) },
    text = {
      Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(
          value = playlistUrlState.value,
          onValueChange = { playlistUrlState.value = it },
          label = { Text(stringResource(R.string.playlist_url)) },
          enabled = !loading,
          singleLine = true,
          modifier = Modifier.fillMaxWidth(),
        )
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
          HorizontalDivider(Modifier.weight(1f))
          Text(stringResource(R.string.or), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
          HorizontalDivider(Modifier.weight(1f))
        }
        OutlinedButton(
          onClick = { pickM3uFile.launch(arrayOf("audio/x-mpegurl", "audio/mpegurl", "application/vnd.apple.mpegurl", "application/x-mpegurl", "*/*")) },
          enabled = !loading,
          modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.browse)) }
        if (loading) {
          Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator(Modifier.size(32.dp)) }
        }
      }
    },
    confirmButton = {
      Row {
        TextButton(onClick = { showDialogState.value = false }, enabled = !loading) { Text(stringResource(R.string.generic_cancel)) }
        Spacer(Modifier.width(8.dp))
        Button(
          onClick = {
            val link = playlistUrlState.value.trim()
            if (link.isNotBlank()) {
              // loading is raised before the launch, so the dialog locks at once, and it is
              // cleared whatever the result. On failure the dialog stays open with the link kept,
              // ready for another try. On success it closes after the toast.
              loadingState.value = true
              scope.launch {
                val added = addM3uPlaylist(context, repository, Uri.parse(link))
                loadingState.value = false
                Toast.makeText(context, if (added) successMessage else failureMessage, Toast.LENGTH_SHORT).show()
                if (added) showDialogState.value = false
              }
            }
          },
          enabled = playlistUrlState.value.isNotBlank() && !loading,
        ) { Text("Add") }
      }
    },
  )
}

/**
 * Adds the M3U playlist behind [source] under the name it gives itself, keeping [source] so the
 * playlist can be read again; returns whether it was added (an unreadable or empty list is not).
 */
internal suspend fun addM3uPlaylist(context: Context, repository: PlaylistRepository, source: Uri): Boolean {
  // Any result other than Success returns false before a playlist row exists, so there is nothing
  // to undo.
  val parsed = M3UParser.parseFromUri(context, source) as? M3UParseResult.Success ?: return false
  // A blank name from the list falls back to the source's text, for example the link itself.
  val id = repository.createPlaylist(parsed.playlistName.ifBlank { source.toString() }).toInt()
  val playlist = repository.getPlaylistById(id) ?: return false
  // The source and the M3U flag are written to the row before the refresh runs on its id.
  repository.updatePlaylist(playlist.copy(m3uSourceUrl = source.toString(), isM3uPlaylist = true))
  // If the refresh fails, the playlist created above is deleted again, so a failed refresh leaves
  // no playlist behind.
  if (repository.refreshM3UPlaylist(id).isSuccess) return true
  repository.deletePlaylist(playlist)
  return false
}
