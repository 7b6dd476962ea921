/*
 * Adds a set of videos to a playlist the user picks or creates on the spot. AddToPlaylistDialog
 * observes all playlists from PlaylistRepository and shows one PlaylistItemCard per playlist, or
 * EmptyPlaylistsMessage when there are none. Choosing a card, or confirming CreatePlaylistDialog,
 * goes through the addTo lambda. That lambda adds the videos in a coroutine, shows a toast, then
 * calls onSuccess and onDismiss in that order. CreatePlaylistDialog reports the new playlist's
 * Long id back, and the caller narrows it to Int before adding.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.automirrored.filled.PlaylistPlay
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preview.R

/**
 * Adds [selectedVideos] to a playlist the user picks, or to a new one made here. After the videos
 * are added, [onSuccess] runs and the dialog closes through [onDismiss].
 */
@Composable
fun AddToPlaylistDialog(
  isOpen: Boolean,
  selectedVideos: List<Video>,
  onDismiss: () -> Unit,
  onSuccess: () -> Unit,
  modifier: Modifier? = null,
) {
  // A closed dialog composes nothing, so its coroutine scope leaves composition. Any add still
  // running at that point is cancelled along with the scope.
  if (!isOpen) return
  val repository = koinInject<PlaylistRepository>()
  val context = LocalContext.current
  val scope = rememberCoroutineScope()
  // remember(repository) creates the Flow once per repository instead of on every recomposition.
  // Until the first emission the list is empty, so the no-playlists message can show briefly.
  val playlists by remember(repository) { repository.observeAllPlaylists() }.collectAsState(emptyList())
  var showCreateDialog by remember { mutableStateOf(false) }
  // If addVideosToPlaylist throws, the steps after it are skipped: no toast appears, onSuccess
  // does not run, and the dialog stays open.
  val addTo: (Int, String) -> Unit = { playlistId, name ->
    scope.launch {
      repository.addVideosToPlaylist(playlistId, selectedVideos)
      Toast.makeText(context, context.getString(R.string.add_to_playlist) + ": " + name, Toast.LENGTH_SHORT).show()
      onSuccess()
      onDismiss()
    }
  }

  // The confirm slot is empty because tapping a playlist card adds the videos at once; the only
  // button is cancel.
  AlertDialog(
    onDismissRequest = onDismiss,
    modifier = modifier ?: Modifier,
    title = {
      Text(stringResource(R.string.add_to_playlist), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineMedium)
    },
    text = {
      Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // A single video gets its own string; any other count, including zero, uses the counted
        // form.
        Text(
          if (selectedVideos.size == 1) {
            stringResource(R.string.adding_one_video_to_playlist)
          } else {
            stringResource(R.string.adding_n_videos_to_playlist, selectedVideos.size)
          },
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          style = MaterialTheme.typography.bodyMedium,
        )
        // The create dialog opens on top of this one, which stays composed underneath.
        OutlinedButton(
          onClick = { showCreateDialog = true },
          modifier = Modifier.fillMaxWidth(),
          shape = MaterialTheme.shapes.extraLarge,
        ) {
          Icon(Icons.AutoMirrored.Filled.PlaylistAdd, contentDescription = null)
          Text(stringResource(R.string.create_new_playlist), modifier = Modifier.padding(start = 8.dp))
        }
        // The existing-playlist list is capped at 300dp and scrolls inside the dialog.
        if (playlists.isNotEmpty()) {
          Text(
            stringResource(R.string.existing_playlists),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelLarge,
          )
          LazyColumn(
            modifier = Modifier.height(300.dp),
            contentPadding = PaddingValues(vertical = 4.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
          ) {
            // Keying cards by playlist id keeps each card's loaded count attached to its playlist
            // when the list changes.
            items(playlists, key = { it.id }) { playlist ->
              PlaylistItemCard(playlist, repository) { addTo(playlist.id, playlist.name) }
            }
          }
        } else {
          EmptyPlaylistsMessage()
        }
      }
    },
    confirmButton = {},
    dismissButton = {
      TextButton(onClick = onDismiss) { Text(stringResource(R.string.generic_cancel)) }
    },
  )

  // On confirm, the create dialog is removed first and the videos then go to the new playlist. The
  // Long id is narrowed with toInt, so 5L becomes 5, and an id outside Int range keeps only its
  // low 32 bits.
  if (showCreateDialog) {
    CreatePlaylistDialog(
      onDismiss = { showCreateDialog = false },
      onConfirm = { id, name ->
        showCreateDialog = false
        addTo(id.toInt(), name)
      },
    )
  }
}

/** One playlist of the add-to-playlist list: its name and how many items it holds. */
@Composable
fun PlaylistItemCard(playlist: PlaylistEntity, repository: PlaylistRepository, onClick: () -> Unit) {
  // The count shows 0 until the load finishes. It reloads only when playlist.id changes, so videos
  // added later to the same playlist do not update it.
  val count by produceState(0, playlist.id) { value = repository.getVideoCount(playlist.id) }
  Card(
    onClick = onClick,
    modifier = Modifier.fillMaxWidth(),
    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainer),
  ) {
    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
      Icon(
        Icons.AutoMirrored.Filled.PlaylistPlay,
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colorScheme.primary,
      )
      Column(Modifier.padding(start = 16.dp)) {
        Text(playlist.name, maxLines = 1, overflow = TextOverflow.Ellipsis, fontWeight = FontWeight.Medium)
        Text(
          stringResource(R.string.media_count, count),
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          style = MaterialTheme.typography.bodySmall,
        )
      }
    }
  }
}

/** Shown in place of the playlist list when there is no playlist yet. */
@Composable
fun EmptyPlaylistsMessage() {
  Column(Modifier.fillMaxWidth().padding(vertical = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
    Text(stringResource(R.string.no_playlists_yet), fontWeight = FontWeight.Medium)
    Text(
      stringResource(R.string.create_first_playlist_above),
      color = MaterialTheme.colorScheme.onSurfaceVariant,
      style = MaterialTheme.typography.bodySmall,
    )
  }
}

/**
 * Asks for a playlist name and creates the playlist; [onConfirm] receives its id and name. The
 * create button stays disabled while the name is blank.
 */
@Composable
fun CreatePlaylistDialog(onDismiss: () -> Unit, onConfirm: (Long, String) -> Unit) {
  // The name is trimmed before creating, so "  Rock " is saved as "Rock". The button is disabled
  // for names that are blank or whitespace-only.
  val repository = koinInject<PlaylistRepository>()
  val context = LocalContext.current
  val scope = rememberCoroutineScope()
  var name by remember { mutableStateOf("") }
  var isLoading by remember { mutableStateOf(false) }
  AlertDialog(
    onDismissRequest = onDismiss,
    title = { Text(stringResource(R.string.create_new_playlist), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall) },
    text = {
      OutlinedTextField(
        value = name,
        onValueChange = { name = it },
        label = { Text(stringResource(R.string.playlist_name)) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth(),
      )
    },
    confirmButton = {
      TextButton(
        onClick = {
          val trimmed = name.trim()
          if (trimmed.isNotBlank()) {
            // isLoading disables the button while the request runs, so repeated taps cannot create
            // the same playlist twice.
            isLoading = true
            scope.launch {
              // Failures are caught and reported with a toast instead of reaching onConfirm. On
              // success the toast comes first, then onConfirm receives the new id with the trimmed
              // name.
              runCatching { repository.createPlaylist(trimmed) }
                .onSuccess { id ->
                  Toast.makeText(context, context.getString(R.string.playlist_created_successfully), Toast.LENGTH_SHORT).show()
                  onConfirm(id, trimmed)
                }
                .onFailure { Toast.makeText(context, context.getString(R.string.failed_create_playlist), Toast.LENGTH_SHORT).show() }
              // The flag is reset after either outcome, so a failed attempt can be retried.
              isLoading = false
            }
          }
        },
        enabled = name.isNotBlank() && !isLoading,
      ) { Text(stringResource(R.string.create_playlist)) }
    },
    dismissButton = {
      TextButton(onClick = onDismiss) { Text(stringResource(R.string.generic_cancel)) }
    },
  )
}
