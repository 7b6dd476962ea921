/*
 * Shows a file's text media report in a sheet. MediaInfoBody finds the display name, loads the
 * report through MediaInfoOps in a keyed effect, and shows a spinner, an error card or section
 * cards. parseInfoSections turns the report text into InfoSection values, which
 * MediaInfoSectionCard lays out, and the copy and share actions use the same loaded text.
 * MultiSelectionInfoSheet and SummaryRow form a separate summary for several selected items, with
 * values formatted by MediaFormatter.
 */
package xyz.jalvator.rex.ui.browser.sheets

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.utils.media.MediaFormatter
import xyz.jalvator.rex.utils.media.MediaInfoOps

/** The media info of the file at [uri] in a bottom sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MediaInfoSheet(uri: Uri, onDismiss: () -> Unit) {
  ModalBottomSheet(onDismissRequest = onDismiss) {
    // Passes true, so the header's copy and share buttons appear once the report has loaded.
    MediaInfoBody(uri, true)
  }
}

/**
 * A header with the file's name (and, once loaded, copy and share actions), then a spinner while
 * the report loads, the error, or the report split into one card a section.
 */
@Composable
fun ColumnScope.MediaInfoBody(uri: Uri, showActions: Boolean) {
  val context = LocalContext.current
  val scope = rememberCoroutineScope()
  // All per-file state is keyed on uri. A new uri starts over with a fresh name, isLoading back at
  // true, and no old report or error.
  val fileName = remember(uri) { displayName(context, uri) }
  var isLoading by remember(uri) { mutableStateOf(true) }
  var error by remember(uri) { mutableStateOf<String?>(null) }
  var infoText by remember(uri) { mutableStateOf<String?>(null) }
  // Keyed on uri, so a change of file cancels the running load and starts another.
  // generateTextOutput returns a Result, and a failure without a message falls back to the generic
  // string. isLoading is cleared after either branch, which is what moves the view off the
  // spinner.
  LaunchedEffect(uri) {
    MediaInfoOps.generateTextOutput(context, uri, fileName)
      .onSuccess { infoText = it }
      .onFailure { error = it.message ?: context.getString(R.string.media_info_failed_to_load) }
    isLoading = false
  }

  Row(
    Modifier.fillMaxWidth().padding(start = 20.dp, end = 16.dp, bottom = 12.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Column(Modifier.weight(1f).padding(end = 12.dp)) {
      Text(
        stringResource(R.string.media_info_title),
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.headlineSmall,
      )
      Spacer(Modifier.height(2.dp))
      Text(
        fileName,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.bodyMedium,
      )
    }
    // Copied into a local because a delegated var cannot be smart-cast. The copy and share lambdas
    // capture this non-null text.
    val text = infoText
    // The buttons appear only after a finished load that produced a report and no error, so copy
    // and share never receive a null report.
    if (showActions && !isLoading && error == null && text != null) {
      Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        val colors = IconButtonDefaults.filledTonalIconButtonColors(
          containerColor = MaterialTheme.colorScheme.secondaryContainer,
          contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
        )
        FilledTonalIconButton(onClick = { copyReport(context, text) }, shape = CircleShape, colors = colors) {
          Icon(Icons.Filled.ContentCopy, contentDescription = stringResource(R.string.media_info_copy))
        }
        // shareReport is a suspend function, so the click launches it on the composition's scope.
        FilledTonalIconButton(onClick = { scope.launch { shareReport(context, fileName, text) } }, shape = CircleShape, colors = colors) {
          Icon(Icons.Filled.Share, contentDescription = stringResource(R.string.media_info_share))
        }
      }
    }
  }

  val text = infoText
  val message = error
  // The cases are checked in this order. While loading, only the spinner shows; after that comes
  // an error card, then the report. If neither text nor error is set, nothing is drawn below the
  // header.
  when {
    isLoading ->
      Box(Modifier.fillMaxWidth().height(240.dp), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
          CircularProgressIndicator(Modifier.size(44.dp), strokeWidth = 4.dp)
          Text(
            stringResource(R.string.media_info_title),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyMedium,
          )
        }
      }
    message != null ->
      Box(Modifier.fillMaxWidth().padding(20.dp)) {
        Card(
          shape = RoundedCornerShape(24.dp),
          colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer),
        ) {
          Text(message, modifier = Modifier.padding(16.dp), color = MaterialTheme.colorScheme.onErrorContainer)
        }
      }
    text != null -> {
      // The report is parsed once per text value, not on every recomposition.
      val sections = remember(text) { parseInfoSections(text) }
      Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
      ) {
        sections.forEach { MediaInfoSectionCard(it) }
      }
    }
  }
}

/** One section of the report: its title, a badge with the number of lines, and the lines. */
@Suppress("UNCHECKED_CAST")
@Composable
fun MediaInfoSectionCard(section: InfoSection) {
  // This list of label/value pairs feeds both the count badge and the row loop below.
  val properties = section.properties as List<Pair<String, String>>
  Card(
    modifier = Modifier.fillMaxWidth(),
    shape = MaterialTheme.shapes.extraLarge,
    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainer),
  ) {
    Column(Modifier.padding(16.dp)) {
      Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
          section.name,
          modifier = Modifier.weight(1f),
          color = MaterialTheme.colorScheme.primary,
          fontWeight = FontWeight.Bold,
          style = MaterialTheme.typography.titleMedium,
        )
        // The badge shows the number of rows in the section; for example, a section with three
        // pairs shows 3.
        Text(
          properties.size.toString(),
          modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          fontWeight = FontWeight.SemiBold,
          style = MaterialTheme.typography.labelSmall,
        )
      }
      properties.forEachIndexed { index, (label, value) ->
        Row(Modifier.fillMaxWidth().padding(vertical = 9.dp), horizontalArrangement = Arrangement.SpaceBetween) {
          Text(
            label,
            modifier = Modifier.weight(1f).padding(end = 12.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyMedium,
          )
          // Values are laid out left to right even in a right-to-left UI, so paths, numbers and
          // units keep their order.
          CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // a long value (a path) wraps in its share of the row rather than squeezing the label
            Text(value, modifier = Modifier.weight(2f, fill = false), style = MaterialTheme.typography.bodyMedium)
          }
        }
        // Dividers go only between rows. With 3 rows, indexes 0 and 1 get a divider and the last
        // row gets none.
        if (index < properties.size - 1) {
          HorizontalDivider(thickness = 0.5.dp, color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.15f))
        }
      }
    }
  }
}

/**
 * A summary of a selection of several items: how many ([itemCount], of kind [selectionType]),
 * their total size and total length.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MultiSelectionInfoSheet(
  itemCount: Int,
  totalSize: Long,
  totalDuration: Long,
  onDismiss: () -> Unit,
  selectionType: String = "item",
) {
  ModalBottomSheet(onDismissRequest = onDismiss) {
    Column(
      Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp).padding(bottom = 24.dp),
      verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
      Text(stringResource(R.string.media_info_selection_title), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
      Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.extraLarge,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainer),
      ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
          // The label is pluralised by appending an s to selectionType unless the count is exactly
          // 1. So 1 gives "1 item", while 0 and 5 give "0 items" and "5 items".
          SummaryRow(stringResource(R.string.media_info_selected_label), "$itemCount ${if (itemCount == 1) selectionType else selectionType + "s"}")
          SummaryRow(stringResource(R.string.total_size), MediaFormatter.formatFileSize(totalSize))
          SummaryRow(stringResource(R.string.media_info_total_length), MediaFormatter.formatDuration(totalDuration))
        }
      }
    }
  }
}

/**
 * Puts a label at the start of one line and its value at the end, with the value forced left to
 * right so sizes and durations read in order.
 */
@Composable
private fun SummaryRow(label: String, value: String) {
  Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
    Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
      Text(value, style = MaterialTheme.typography.bodyMedium)
    }
  }
}

/**
 * Splits the text report into titled sections of label/value pairs. Lines that are blank, start
 * with "=" or hold "MEDIA INFO -" are skipped; a line with no leading space and no colon starts a
 * section; a line with a colon adds a pair, split at its first colon. Pairs with an empty label or
 * value, and sections without pairs, are dropped.
 */
internal fun parseInfoSections(text: String): List<InfoSection> {
  // sections holds the finished sections. entries gathers the pairs under the current title until
  // the next title line, or the end of the text, flushes them.
  val sections = ArrayList<InfoSection>()
  val entries = ArrayList<Pair<String, String>>()
  var title: String? = null
  for (line in text.lines()) {
    val trimmed = line.trim()
    // Separator lines and the report's own header line are dropped before any other test, so
    // neither becomes a title or a pair.
    if (trimmed.isEmpty() || trimmed.startsWith("=") || line.contains("MEDIA INFO -")) continue
    // The title test runs on the raw line, so an indented line is never a title. A new title
    // flushes the previous one only if that one collected pairs; otherwise the previous title is
    // simply replaced. Pairs read before any title are kept and go to the first title.
    if (!line.startsWith(" ") && !line.contains(":")) {
      if (title != null && entries.isNotEmpty()) {
        // toList copies the pairs, so clearing entries on the next line does not empty the saved
        // section.
        sections.add(InfoSection(title, entries.toList()))
        entries.clear()
      }
      title = trimmed
      continue
    }
    // limit = 2 keeps any later colons in the value. For example, "  Duration: 1:02:03" gives
    // ("Duration", "1:02:03"). An indented line with no colon yields one part and is skipped.
    val parts = line.split(":", limit = 2)
    if (parts.size == 2) {
      val key = parts[0].trim()
      val value = parts[1].trim()
      if (key.isNotEmpty() && value.isNotEmpty()) entries.add(key to value)
    }
  }
  // The last section has no following title to flush it, so it is added here.
  if (title != null && entries.isNotEmpty()) sections.add(InfoSection(title, entries.toList()))
  return sections
}

/** The provider's display name of [uri], else its last path segment. */
private fun displayName(context: Context, uri: Uri): String =
  runCatching {
    // query can return no cursor, and the name column can be missing or the cursor empty. Each
    // case yields null and falls through to lastPathSegment, then to a fixed string. runCatching
    // turns a provider exception into the same fallback, and use closes the cursor.
    context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
      val column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
      if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
    }
  }.getOrNull() ?: uri.lastPathSegment ?: context.getString(R.string.media_info_unknown_file_name)

private fun copyReport(context: Context, text: String) {
  val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
  // Copies the report as a plain-text clip labelled with a resource string, replacing the current
  // primary clip.
  clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.media_info_clipboard_label), text))
}

private suspend fun shareReport(context: Context, fileName: String, text: String) {
  try {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, fileName).putExtra(Intent.EXTRA_TEXT, text)
    // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a context that is not an Activity. The
    // file name goes in as the subject and the whole report as the text.
    context.startActivity(Intent.createChooser(intent, context.getString(R.string.media_info_share)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
  } catch (e: Exception) {
    // Any Exception thrown while building or starting the chooser stops here. It is handed to
    // ShareMediaInfoFailureToast, so it does not escape the launched coroutine.
    ShareMediaInfoFailureToast(context, e, 0).run()
  }
}
