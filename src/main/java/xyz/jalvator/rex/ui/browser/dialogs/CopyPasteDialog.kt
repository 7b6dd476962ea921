/*
 * Reports a running copy or move from a CopyPasteOps.FileOperationProgress snapshot passed in on
 * each recomposition. While the operation runs, the dialog shows the current file, a progress bar
 * and a file counter, with a cancel button. Once isComplete is set, it shows an error card or a
 * success card and swaps the button to OK. ProgressSection and StatusCard are the building blocks;
 * LoadingDialog is a separate spinner dialog.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.utils.media.CopyPasteOps

/**
 * Shows a running copy or move: the file being worked on and the share done, with a cancel
 * button; once [progress] is complete, the outcome (done, or the error) with a button that closes
 * the dialog through [onDismiss].
 */
@Composable
fun FileOperationProgressDialog(
  isOpen: Boolean,
  operationType: CopyPasteOps.OperationType,
  progress: CopyPasteOps.FileOperationProgress,
  onCancel: () -> Unit,
  onDismiss: () -> Unit,
  modifier: Modifier? = null,
) {
  if (!isOpen) return
  // The localised verb is used as the title and as the prefix of the success message.
  val isMove = operationType == CopyPasteOps.OperationType.Move
  val verb = stringResource(if (isMove) R.string.move else R.string.copy)
  // Dismiss requests are ignored until the operation completes, and outside taps are disabled
  // entirely, so a running operation can only be stopped through cancel.
  AlertDialog(
    onDismissRequest = { if (progress.isComplete) onDismiss() },
    modifier = modifier ?: Modifier,
    properties = DialogProperties(dismissOnClickOutside = false),
    title = { Text(verb, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall) },
    text = {
      Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (!progress.isComplete) {
          ProgressSection(progress.currentFile, progress.progress)
          // The index is zero-based and shown one-based: index 2 of 5 files reads "3 / 5".
          Text(
            "${progress.currentFileIndex + 1} / ${progress.totalFiles}",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
          )
        } else if (progress.error != null) {
          // The error is checked only after completion; a complete result with no error counts as
          // success.
          StatusCard(
            progress.error,
            MaterialTheme.colorScheme.errorContainer,
            MaterialTheme.colorScheme.onErrorContainer,
          )
        } else {
          // Success always reports every file as done, for example "Copy: 5 / 5".
          StatusCard(
            "$verb: ${progress.totalFiles} / ${progress.totalFiles}",
            MaterialTheme.colorScheme.primaryContainer,
            MaterialTheme.colorScheme.onPrimaryContainer,
          )
        }
      }
    },
    confirmButton = {
      if (progress.isComplete) {
        // Only this button, or a dismiss request after completion, closes the dialog.
        Button(onClick = onDismiss) { Text(stringResource(R.string.ok)) }
      } else {
        TextButton(onClick = onCancel) { Text(stringResource(R.string.generic_cancel)) }
      }
    },
  )
}

/** The name of the file being worked on above a bar filled to [progress] (0 to 1). */
@Composable
fun ProgressSection(label: String, progress: Float) {
  Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
    Text(label, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
    // The lambda form of progress reads the value when the bar draws.
    LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
  }
}

/** A full-width card holding [text] in the given colours. */
@Composable
fun StatusCard(text: String, containerColor: Color, contentColor: Color) {
  Card(
    modifier = Modifier.fillMaxWidth(),
    colors = CardDefaults.cardColors(containerColor = containerColor, contentColor = contentColor),
  ) {
    Text(text, modifier = Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium)
  }
}

/** A dialog with a spinner and [message], shown while [isOpen]; it cannot be dismissed by tapping outside. */
@Composable
fun LoadingDialog(isOpen: Boolean, message: String, onDismiss: () -> Unit = {}) {
  // With back press and outside taps both disabled, onDismiss is not reached by either, so the
  // dialog closes when isOpen turns false.
  if (!isOpen) return
  AlertDialog(
    onDismissRequest = onDismiss,
    properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    confirmButton = {},
    text = {
      Row(verticalAlignment = Alignment.CenterVertically) {
        CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
        Text(message, modifier = Modifier.padding(start = 16.dp))
      }
    },
  )
}
