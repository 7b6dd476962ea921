/*
 * Collects a stream link in a sheet, checks it on every keystroke and again on the play press, and
 * records it as a recent link before handing it over. The field's state, url and isValidUrl,
 * drives three things together: the error line, the trailing ValidationIcon and the play button's
 * enabled flag. MediaUtils supplies both the link check and the store of recent links.
 */
package xyz.jalvator.rex.ui.browser.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Link
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.utils.media.MediaUtils

/**
 * Asks for a stream link. The play button is enabled for a non-blank link that
 * [MediaUtils.isURLValid] accepts; it remembers the link among the played ones, hands it to
 * [onPlay] and closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayLinkSheet(
  isOpen: Boolean,
  onDismiss: () -> Unit,
  onPlay: (String) -> Unit,
  modifier: Modifier? = null,
) {
  // Returning before any remember call drops the field state while the sheet is closed, so each
  // opening starts with an empty field.
  if (!isOpen) return
  val url = remember { mutableStateOf("") }
  // Starts as true so an empty field is not marked wrong. It only holds a real check result for
  // non-blank input.
  val isValidUrl = remember { mutableStateOf(true) }
  val scope = rememberCoroutineScope()
  ModalBottomSheet(onDismissRequest = onDismiss, modifier = modifier ?: Modifier) {
    Column(
      Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 16.dp),
      verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
      Text(
        stringResource(R.string.play_link),
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.headlineSmall,
      )
      // An error is shown only for non-blank text that the check rejected. Blank input just
      // disables the play button.
      val isError = url.value.isNotBlank() && !isValidUrl.value
      Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(
          value = url.value,
          onValueChange = {
            url.value = it
            // Blank input is not flagged; other input gets the link check's result.
            isValidUrl.value = it.isBlank() || MediaUtils.isURLValid(it)
          },
          modifier = Modifier.fillMaxWidth(),
          label = { Text(stringResource(R.string.play_link)) },
          leadingIcon = { Icon(Icons.Filled.Link, contentDescription = null) },
          trailingIcon = { if (url.value.isNotBlank()) ValidationIcon(isValidUrl.value) },
          isError = isError,
          singleLine = true,
        )
        if (isError) {
          Text(
            stringResource(R.string.invalid_url_protocol),
            color = MaterialTheme.colorScheme.error,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyMedium,
          )
        }
      }
      Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.generic_cancel)) }
        Spacer(Modifier.width(8.dp))
        Button(
          onClick = {
            val link = url.value.trim()
            if (link.isNotBlank() && MediaUtils.isURLValid(link)) {
              // The field check ran on untrimmed text, so the trimmed link is checked again here.
              // The save uses NonCancellable, so it is not a child of scope and keeps running
              // after onDismiss closes the sheet. runCatching makes a failed save silent and
              // leaves playback unaffected.
              scope.launch(NonCancellable) { runCatching { MediaUtils.saveRecentUrl(link) } }
              // onPlay receives the link before onDismiss removes the sheet.
              onPlay(link)
              onDismiss()
            }
          },
          enabled = url.value.isNotBlank() && isValidUrl.value,
        ) { Text(stringResource(R.string.play)) }
      }
      Spacer(Modifier.height(8.dp))
    }
  }
}

/** A tick for a link that passes the check, an error mark for one that does not. */
@Composable
fun ValidationIcon(isValid: Boolean) {
  // Neither icon has a content description; the error text under the field carries the message.
  if (isValid) {
    Icon(Icons.Filled.CheckCircle, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
  } else {
    Icon(Icons.Filled.Error, contentDescription = null, tint = MaterialTheme.colorScheme.error)
  }
}
