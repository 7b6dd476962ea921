/*
 * Shows a storage browser as an alert dialog: the user moves up, goes home or enters subfolders,
 * may create a folder, and confirms the folder being viewed. The current path is the only
 * navigation state. Every button and row writes it, and the listing is recomputed from it plus a
 * counter bumped after a folder is created. A second dialog asking for the new folder's name is
 * layered over the first while its flag is set.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import android.os.Environment
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CreateNewFolder
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.io.File
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.utils.sort.NaturalOrderComparator

/**
 * Lets the user walk the storage and pick a destination folder. It opens at [initialPath] (the
 * storage root when blank) and refuses that same folder as the destination. The chosen path goes
 * to [onFolderSelected].
 */
@Composable
fun FolderPickerDialog(
  isOpen: Boolean,
  initialPath: String? = null,
  onDismiss: () -> Unit,
  onFolderSelected: (String) -> Unit,
  title: String? = null,
) {
  // Nothing is remembered while closed, so each opening starts again from initialPath.
  if (!isOpen) return
  // Read once and kept, since both the starting-path fallback and the home button use it.
  val storageRoot = remember { Environment.getExternalStorageDirectory().absolutePath }
  // Keyed on initialPath, so a new starting folder from the caller resets navigation; a null or
  // blank one falls back to the storage root.
  val currentPathState = remember(initialPath) { mutableStateOf(initialPath?.takeIf { it.isNotBlank() } ?: storageRoot) }
  // The state object itself goes to each row's click handler, while this delegate lets the buttons
  // here read and write it directly.
  var currentPath by currentPathState
  var showNewFolderDialog by remember { mutableStateOf(false) }
  // Bumped after a folder is created, so the listing is read again.
  var listingVersion by remember { mutableIntStateOf(0) }
  val currentDir = File(currentPath)
  // The disk is listed only when the path or the counter changes, not on every recomposition; an
  // unreadable folder gives an empty list.
  val folders = remember(currentPath, listingVersion) { listSubfolders(currentDir) }
  // Right after opening with a non-blank initialPath the two paths match, so Select starts
  // disabled and the warning shows until the user moves elsewhere; with a blank initialPath this
  // is always false.
  val isSameFolder = !initialPath.isNullOrBlank() && File(initialPath).absolutePath == currentDir.absolutePath

  AlertDialog(
    onDismissRequest = onDismiss,
    title = {
      Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title ?: "Select Folder", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineMedium)
        Text(
          currentPath,
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          fontWeight = FontWeight.Medium,
          maxLines = 2,
          overflow = TextOverflow.Ellipsis,
          style = MaterialTheme.typography.bodyMedium,
        )
        if (isSameFolder) {
          Text(
            "Cannot select the same folder",
            color = MaterialTheme.colorScheme.error,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium,
          )
        }
      }
    },
    text = {
      Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
          val tonal = IconButtonDefaults.filledTonalIconButtonColors(
            containerColor = MaterialTheme.colorScheme.secondaryContainer,
            contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
          )
          // At the filesystem root parentFile is null, so the up button is disabled there instead
          // of doing nothing.
          FilledTonalIconButton(
            onClick = { currentDir.parentFile?.let { currentPath = it.absolutePath } },
            enabled = currentDir.parentFile != null,
            colors = tonal,
          ) { DialogSlotContent(24f, 0)() }
          // Home jumps back to the storage root remembered above, however deep the user is.
          FilledTonalIconButton(onClick = { currentPath = storageRoot }, colors = tonal) { DialogSlotContent(24f, 1)() }
          // Only opens the name dialog; the folder is created by that dialog's confirm button.
          FilledTonalIconButton(
            onClick = { showNewFolderDialog = true },
            colors = IconButtonDefaults.filledTonalIconButtonColors(
              containerColor = MaterialTheme.colorScheme.primaryContainer,
              contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
            ),
          ) { Icon(Icons.Filled.CreateNewFolder, contentDescription = stringResource(R.string.create_new_folder)) }
        }
        // A fixed height keeps the dialog's size steady as folders with many or few children are
        // entered.
        LazyColumn(Modifier.fillMaxWidth().height(300.dp)) {
          // Absolute paths are unique within one listing, giving each row a stable key when the
          // list is read again.
          items(folders, key = { it.absolutePath }) { folder ->
            ListItem(
              headlineContent = { Text(folder.name, maxLines = 1, overflow = TextOverflow.Ellipsis) },
              leadingContent = { Icon(Icons.Filled.Folder, contentDescription = null) },
              modifier = Modifier.clickable(onClick = SelectedPathSetter(folder, currentPathState, 0)),
            )
          }
        }
      }
    },
    confirmButton = {
      Button(onClick = { onFolderSelected(currentDir.absolutePath) }, enabled = !isSameFolder) {
        Text("Select")
      }
    },
    dismissButton = {
      TextButton(onClick = onDismiss) { Text(stringResource(R.string.generic_cancel)) }
    },
  )

  // Confirming trims the name and calls mkdirs inside the current folder. On success the picker
  // moves into the new folder; either way, the counter bump forces a fresh listing and the dialog
  // closes. Confirm stays disabled for a blank name.
  if (showNewFolderDialog) {
    // Remembered inside the condition, so the field is empty each time the name dialog opens
    // again.
    var name by remember { mutableStateOf("") }
    AlertDialog(
      onDismissRequest = { showNewFolderDialog = false },
      title = { Text(stringResource(R.string.create_new_folder)) },
      text = {
        OutlinedTextField(
          value = name,
          onValueChange = { name = it },
          label = { Text(stringResource(R.string.folder_name)) },
          singleLine = true,
          modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
        )
      },
      confirmButton = {
        Button(
          onClick = {
            val folder = File(currentDir, name.trim())
            if (folder.mkdirs()) currentPath = folder.absolutePath
            listingVersion++
            showNewFolderDialog = false
          },
          enabled = name.isNotBlank(),
        ) { Text(stringResource(R.string.create_folder)) }
      },
      dismissButton = {
        TextButton(onClick = { showNewFolderDialog = false }) { Text(stringResource(R.string.generic_cancel)) }
      },
    )
  }
}

/** The visible subfolders of [dir], in natural name order. */
private fun listSubfolders(dir: File): List<File> =
  dir.listFiles(FilePickerDialogLambda16(1))
    ?.sortedWith { a, b -> NaturalOrderComparator.DEFAULT.compare(a.name, b.name) }
    .orEmpty()
