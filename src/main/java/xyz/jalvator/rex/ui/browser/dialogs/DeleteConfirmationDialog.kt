/*
 * Shows a confirmation dialog before a delete, titled with the item count in its plural form and,
 * when names are given, listing them. It composes nothing while closed, so callers keep it in
 * place and flip isOpen. Outside taps and the cancel button only dismiss. The confirm callback is
 * reachable only through the delete button.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.preview.R

/**
 * Asks before deleting [itemCount] items of the kind named by the plural resource [itemType],
 * listing [itemNames]. The delete button runs [onConfirm] and then [onDismiss].
 */
@Composable
fun DeleteConfirmationDialog(
  isOpen: Boolean,
  onDismiss: () -> Unit,
  onConfirm: () -> Unit,
  itemType: Int,
  itemCount: Int,
  itemNames: List<String> = emptyList(),
) {
  // A closed dialog composes nothing, so the name list's scroll position starts at the top on each
  // opening.
  if (!isOpen) return
  // itemCount both selects the plural form and fills its format argument, so a count of 1 and a
  // count of 5 can read differently in the title.
  val items = pluralStringResource(itemType, itemCount, itemCount)
  AlertDialog(
    onDismissRequest = onDismiss,
    title = {
      Text(
        stringResource(R.string.delete) + " " + items + "?",
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.headlineSmall,
      )
    },
    text = {
      Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.delete_files_msg), style = MaterialTheme.typography.bodyMedium)
        // With no names, only the message shows and the scroll area is left out entirely.
        if (itemNames.isNotEmpty()) {
          // The list grows with its names up to 200dp, then scrolls instead of pushing the buttons
          // off screen.
          Column(
            modifier = Modifier.heightIn(max = 200.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(4.dp),
          ) {
            // Each name keeps to one line and is cut with an ellipsis, so a long name never wraps
            // into several lines.
            itemNames.forEach { name ->
              Text(
                name,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                fontWeight = FontWeight.Medium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
              )
            }
          }
        }
      }
    },
    confirmButton = {
      Button(
        onClick = AddToPlaylistDialogLambda8(onConfirm, onDismiss, 0),
        colors = ButtonDefaults.buttonColors(
          containerColor = MaterialTheme.colorScheme.error,
          contentColor = MaterialTheme.colorScheme.onError,
        ),
      ) { Text(stringResource(R.string.delete)) }
    },
    dismissButton = {
      TextButton(onClick = onDismiss) { Text(stringResource(R.string.generic_cancel)) }
    },
  )
}
