/*
 * Draws the server sign-in form from MutableState owned by the caller, so each edit writes
 * straight back to the caller's state. Sign-in runs on the supplied scope: it clears the old
 * error, calls the API's authenticate, and on success saves the cleaned-up address, user name,
 * token and user id to the preferences. A successful sign-in then sets isConfigured, which
 * switches the title and shows Sign out. Any exception thrown by the call becomes the error text
 * under the fields.
 */
package xyz.jalvator.rex.jellyfin.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xyz.jalvator.rex.jellyfin.api.JellyfinApi
import xyz.jalvator.rex.jellyfin.preferences.JellyfinPreferences

/**
 * The server card of JellyfinSettingsScreen: address, user name and password, and signing in
 * (or out). A sign-in stores the server's token, which the remote client then uses.
 */
@Composable
fun JellyfinServerSection(
  preferences: JellyfinPreferences,
  serverUrl: MutableState<String>,
  username: MutableState<String>,
  password: MutableState<String>,
  scope: CoroutineScope,
  api: JellyfinApi,
  authError: MutableState<String?>,
  isAuthenticating: MutableState<Boolean>,
  isConfigured: MutableState<Boolean>,
) {
  Column(
    modifier = Modifier.padding(16.dp).fillMaxWidth(),
    verticalArrangement = Arrangement.spacedBy(8.dp),
  ) {
    Text(text = if (isConfigured.value) "Signed in" else "Server", style = MaterialTheme.typography.titleLarge)
    OutlinedTextField(
      value = serverUrl.value,
      onValueChange = { serverUrl.value = it },
      label = { Text("Server URL (e.g. https://jellyfin.example.com)") },
      singleLine = true,
      keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri),
      modifier = Modifier.fillMaxWidth(),
    )
    OutlinedTextField(
      value = username.value,
      onValueChange = { username.value = it },
      label = { Text("Username") },
      singleLine = true,
      modifier = Modifier.fillMaxWidth(),
    )
    OutlinedTextField(
      value = password.value,
      onValueChange = { password.value = it },
      label = { Text("Password") },
      singleLine = true,
      visualTransformation = PasswordVisualTransformation(),
      modifier = Modifier.fillMaxWidth(),
    )
    authError.value?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
      // Disabled while a request is in flight, so repeated taps can't start parallel sign-ins. A
      // blank password is allowed.
      Button(
        enabled = !isAuthenticating.value && serverUrl.value.isNotBlank() && username.value.isNotBlank(),
        onClick = {
          isAuthenticating.value = true
          authError.value = null
          scope.launch {
            val url = serverUrl.value.trim().trimEnd('/')
            // Any exception from authenticate goes to onFailure. A null message falls back to
            // "Sign-in failed".
            runCatching {
              // The user name is trimmed, but the password is sent exactly as typed.
              api.authenticate(url, username.value.trim(), password.value, preferences.deviceId, preferences.deviceName)
            }.onSuccess {
              preferences.saveLogin(url, username.value.trim(), it.accessToken, it.userId)
              // The password is cleared only after success, so a failed attempt can be retried
              // without retyping it.
              password.value = ""
              isConfigured.value = true
            }.onFailure { authError.value = it.message ?: "Sign-in failed" }
            // Runs after either outcome, which re-enables the button.
            isAuthenticating.value = false
          }
        },
      ) { Text(if (isAuthenticating.value) "Signing in…" else "Sign in") }
      if (isConfigured.value) {
        // Only clears the stored login and the flag. The text fields keep their values for signing
        // in again.
        OutlinedButton(onClick = {
          preferences.logout()
          isConfigured.value = false
        }) { Text("Sign out") }
      }
    }
  }
}
