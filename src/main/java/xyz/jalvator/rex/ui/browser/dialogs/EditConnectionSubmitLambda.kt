/*
 * Implements the no-argument function type, so it can be passed anywhere a () -> Unit handler is
 * expected. Each call reads the current values of the shared MutableState fields, so it picks up
 * edits made after construction. Fields it does not set are copied from the original connection.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.runtime.MutableState

import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.domain.network.NetworkProtocol

// Builds the edited connection from the dialog's field states and hands it to onSubmit.
class EditConnectionSubmitLambda(
  private val connection: NetworkConnection,
  private val onSubmit: (NetworkConnection) -> Unit,
  private val nameState: MutableState<String>,
  private val protocolState: MutableState<NetworkProtocol>,
  private val hostState: MutableState<String>,
  private val portState: MutableState<String>,
  private val anonymousState: MutableState<Boolean>,
  private val usernameState: MutableState<String>,
  private val passwordState: MutableState<String>,
  private val pathState: MutableState<String>,
  private val flagState: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    // For example, a port text of "abc" or "" fails toIntOrNull, so the selected protocol's
    // defaultPort is used. Anonymous mode blanks the username and password, and a blank path
    // becomes "/".
    onSubmit(
      connection.copy(
        name = nameState.value,
        protocol = protocolState.value,
        host = hostState.value,
        port = portState.value.toIntOrNull() ?: protocolState.value.defaultPort,
        username = if (anonymousState.value) "" else usernameState.value,
        password = if (anonymousState.value) "" else passwordState.value,
        path = pathState.value.ifBlank { "/" },
        isAnonymous = anonymousState.value,
        useHttps = flagState.value
      )
    )
  }
}
