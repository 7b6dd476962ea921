/*
 * Edits a network connection in a bottom sheet, either starting from a blank SMB connection (add)
 * or from an existing one (edit). Both entry points render ConnectionSheet, which copies each
 * connection field into its own remembered MutableState. ConnectionField and SwitchRow write user
 * edits straight into those states. The same states are handed to EditConnectionSubmitLambda,
 * which reads them when Save is pressed and passes the built connection to onSave. The fields are
 * seeded only when the sheet first enters composition.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.domain.network.NetworkProtocol
import xyz.jalvator.rex.preview.R

/**
 * The sheet that adds a network connection: the fields of [ConnectionSheet] over a blank
 * connection (id 0, so saving it inserts a new row). Shown while [isOpen].
 */
@Composable
fun AddConnectionSheet(
  isOpen: Boolean,
  onDismiss: () -> Unit,
  onSave: (NetworkConnection) -> Unit,
  modifier: Modifier? = null,
) {
  // A closed sheet composes nothing, so ConnectionSheet's remembered field states are discarded
  // and the next opening starts from the blank values again.
  if (!isOpen) return
  // A new connection defaults to SMB, uses SMB's default port and the root path "/", and has
  // sign-in credentials turned on.
  val blank =
    NetworkConnection(
      name = "",
      protocol = NetworkProtocol.SMB,
      host = "",
      port = NetworkProtocol.SMB.defaultPort,
      username = "",
      password = "",
      path = "/",
      isAnonymous = false,
    )
  // A null modifier becomes the plain Modifier before reaching the shared sheet.
  ConnectionSheet(stringResource(R.string.add_network_connection), blank, onDismiss, onSave, modifier ?: Modifier)
}

/** The sheet that edits [connection]: its fields filled in, saved as a copy with the same id. */
@Composable
fun EditConnectionSheet(
  connection: NetworkConnection,
  onDismiss: () -> Unit,
  onSave: (NetworkConnection) -> Unit,
  modifier: Modifier? = null,
) {
  // The edit sheet has no isOpen flag; the caller shows or hides it by composing it or not.
  ConnectionSheet(stringResource(R.string.edit_network_connection), connection, onDismiss, onSave, modifier ?: Modifier)
}

/**
 * Name, protocol, host, port, path, anonymous sign-in with user name and password, and (for FTP and
 * WebDAV) a secure link. Save builds the connection through [EditConnectionSubmitLambda] and stays
 * disabled while the host is blank.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ConnectionSheet(
  title: String,
  connection: NetworkConnection,
  onDismiss: () -> Unit,
  onSave: (NetworkConnection) -> Unit,
  modifier: Modifier,
) {
  // remember has no key, so if a different connection is passed while the sheet stays composed,
  // the fields keep their old values. The port is held as text so the field can be blank or partly
  // typed while editing.
  val name = remember { mutableStateOf(connection.name) }
  val protocol = remember { mutableStateOf(connection.protocol) }
  val host = remember { mutableStateOf(connection.host) }
  val port = remember { mutableStateOf(connection.port.toString()) }
  val anonymous = remember { mutableStateOf(connection.isAnonymous) }
  val username = remember { mutableStateOf(connection.username) }
  val password = remember { mutableStateOf(connection.password) }
  val path = remember { mutableStateOf(connection.path) }
  val secure = remember { mutableStateOf(connection.useHttps) }
  // The lambda is rebuilt on each recomposition but receives the MutableState objects themselves,
  // so on Save it reads the current field values.
  val submit = EditConnectionSubmitLambda(connection, onSave, name, protocol, host, port, anonymous, username, password, path, secure)

  // skipPartiallyExpanded opens the sheet fully, so the form is never left half-hidden.
  ModalBottomSheet(
    onDismissRequest = onDismiss,
    sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    modifier = modifier,
  ) {
    // The column scrolls, so the credential and secure rows stay reachable on small screens or
    // with the keyboard open.
    Column(
      modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 24.dp, vertical = 8.dp),
      verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
      Text(title, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Medium)
      ConnectionField(name, stringResource(R.string.name))
      Text(stringResource(R.string.protocol), style = MaterialTheme.typography.labelLarge)
      Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The port check runs before protocol is overwritten, so it compares against the old
        // protocol's default. A port equal to that default, or a blank one, is replaced by the new
        // protocol's default; a custom value such as 8445 stays.
        NetworkProtocol.entries.forEach { entry ->
          FilterChip(
            selected = protocol.value == entry,
            onClick = {
              // The port follows the protocol unless one of another kind was typed.
              if (port.value.isBlank() || port.value == protocol.value.defaultPort.toString()) port.value = entry.defaultPort.toString()
              protocol.value = entry
            },
            label = { Text(entry.displayName) },
          )
        }
      }
      // The placeholder is only a hint shown while the field is empty; nothing checks the host
      // format.
      ConnectionField(host, stringResource(R.string.host_ip_address), "192.168.1.100", KeyboardType.Uri)
      // The number keyboard is only an input hint; the value stays a string for the submit lambda
      // to convert.
      ConnectionField(port, stringResource(R.string.port), keyboardType = KeyboardType.Number)
      ConnectionField(path, stringResource(R.string.path), "/")
      SwitchRow("Anonymous", anonymous)
      // Hiding the credentials does not clear them: toggling anonymous off again restores the
      // typed values, and submit still receives both states.
      if (!anonymous.value) {
        ConnectionField(username, stringResource(R.string.username))
        ConnectionField(password, stringResource(R.string.password), keyboardType = KeyboardType.Password, hidden = true)
      }
      // The secure switch is hidden for SMB, but its state remains and is still passed to submit.
      if (protocol.value != NetworkProtocol.SMB) SwitchRow("Secure connection (HTTPS, FTPS)", secure)
      Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
        // Only the host is required here; name, port and path are not checked before Save.
        Button(onClick = submit, enabled = host.value.isNotBlank()) { Text(stringResource(R.string.save)) }
      }
    }
  }
}

/**
 * A single-line text field bound to a shared String state; with hidden set, the text is masked on
 * screen but kept in plain form in the state.
 */
@Composable
private fun ConnectionField(
  state: MutableState<String>,
  label: String,
  placeholder: String? = null,
  keyboardType: KeyboardType = KeyboardType.Text,
  hidden: Boolean = false,
) {
  OutlinedTextField(
    value = state.value,
    onValueChange = { state.value = it },
    label = { Text(label, maxLines = 1) },
    placeholder = placeholder?.let { { Text(it, maxLines = 1) } },
    singleLine = true,
    keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
    visualTransformation = if (hidden) PasswordVisualTransformation() else androidx.compose.ui.text.input.VisualTransformation.None,
    modifier = Modifier.fillMaxWidth(),
  )
}

@Composable
private fun SwitchRow(label: String, state: MutableState<Boolean>) {
  // The whole row toggles with the Switch role, and the Switch itself has no handler, so one tap
  // is handled once, by the row, and accessibility reads the row as a single switch.
  Row(
    modifier = Modifier.fillMaxWidth().toggleable(value = state.value, role = Role.Switch, onValueChange = { state.value = it }),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
    Switch(checked = state.value, onCheckedChange = null)
  }
}
