/*
 * Builds a settings screen for connecting to a Jellyfin server and for a remote-control option,
 * laid out as two cards in a scrolling column under a collapsible header. Content reads starting
 * values from the injected preferences into remembered MutableState holders. It then passes those
 * same holders down, so the server section and RemoteControlSection edit shared state rather than
 * copies. Both cards receive isConfigured, so a write made in one is seen by the other on the next
 * recomposition. Leaving the screen pops the last entry off the back stack.
 */
package xyz.jalvator.rex.jellyfin.ui

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject
import xyz.jalvator.rex.jellyfin.api.JellyfinApi
import xyz.jalvator.rex.jellyfin.preferences.JellyfinPreferences
import xyz.jalvator.rex.jellyfin.remote.JellyfinRemoteClient
import xyz.jalvator.rex.jellyfin.remote.JellyfinRemoteService
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.presentation.components.CollapsibleHeaderScreen
import xyz.jalvator.rex.ui.utils.LocalBackStack

/**
 * As a serializable object, the screen can be stored as a back-stack entry with no constructor
 * arguments.
 */
@Serializable
object JellyfinSettingsScreen : Screen {
    @Composable
    override fun Content() {
        val backstack = LocalBackStack.current
        val preferences = koinInject<JellyfinPreferences>()
        val api = koinInject<JellyfinApi>()
        val scope = rememberCoroutineScope()

        // Each holder is created inside remember, so it keeps its value across recompositions and
        // the preference reads run only on first composition. Missing strings fall back to "" so
        // the text fields never receive null.
        val serverUrl = remember { mutableStateOf(preferences.getServerUrl() ?: "") }
        val username = remember { mutableStateOf(preferences.getRegularPrefs().getString("jellyfin_username", null) ?: "") }
        // The password always starts empty; it is not read from preferences here.
        val password = remember { mutableStateOf("") }
        val enableRemote = remember { mutableStateOf(preferences.getRegularPrefs().getBoolean("jellyfin_enable_remote", false)) }
        val deviceName = remember { mutableStateOf(preferences.getDeviceName()) }
        // authError starts null and isAuthenticating starts false; both are handed to the server
        // section, and this composable never writes them itself.
        val authError = remember { mutableStateOf<String?>(null) }
        val isAuthenticating = remember { mutableStateOf(false) }

        // Read once for the first frame; the effect below reads preferences again after
        // composition and overwrites it.
        val isConfigured = remember { mutableStateOf(preferences.isConfigured()) }
        val remoteClient = koinInject<JellyfinRemoteClient>()
        val context = LocalContext.current

        // Refresh the configured flag once the screen is shown
        LaunchedEffect(Unit) {
            // Keyed on Unit, so this runs once each time the screen enters composition, not on
            // every recomposition.
            isConfigured.value = preferences.isConfigured()
        }

        // These colors are read here, outside the header's content lambda, so the header
        // background uses surfaceContainer while the cards use surface.
        val surfaceContainer = MaterialTheme.colorScheme.surfaceContainer
        val surface = MaterialTheme.colorScheme.surface
        CollapsibleHeaderScreen(
            title = "Jellyfin",
            showBackButton = true,
            onBack = { backstack.removeLastOrNull() },
            containerColor = surfaceContainer,
        ) { modifier ->
            Column(
                modifier =
                    modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // One shape, width modifier and color set are shared by both cards so they render
                // alike.
                val shape = MaterialTheme.shapes.extraLarge
                val cardModifier = Modifier.fillMaxWidth(1f)
                val cardColors = CardDefaults.cardColors(containerColor = surface)

                Card(
                    shape = shape,
                    modifier = cardModifier,
                    colors = cardColors,
                ) {
                    // Gets the shared holders and the coroutine scope; any write it makes to
                    // serverUrl, username, password, authError, isAuthenticating or isConfigured
                    // updates this screen, because the holders are the same objects.
                    JellyfinServerSection(
                        preferences = preferences,
                        serverUrl = serverUrl,
                        username = username,
                        password = password,
                        scope = scope,
                        api = api,
                        authError = authError,
                        isAuthenticating = isAuthenticating,
                        isConfigured = isConfigured,
                    )
                }
                Card(
                    shape = shape,
                    modifier = cardModifier,
                    colors = cardColors,
                ) {
                    // Arguments are passed by position, so their order must match
                    // RemoteControlSection's parameter list.
                    RemoteControlSection(
                        context,
                        preferences,
                        remoteClient,
                        enableRemote,
                        deviceName,
                        isConfigured,
                    )
                }

                Text(
                    text = "When Jellyfin launches mpvRex via external player, the item is identified from " +
                        "/Videos/{id}/stream. No filename matching is used. Progress is reported every ~10s and " +
                        "immediately on pause/stop/exit.",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.outline,
                )

                // Leaves empty space below the note so it does not sit at the bottom edge when the
                // column is scrolled to its end.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}

/**
 * Shows a switch bound to enableRemote and, only while it is on, a single-line field that edits
 * deviceName; both write straight into the caller's holders.
 */
@Composable
private fun RemoteControlSection(
    context: Context,
    preferences: JellyfinPreferences,
    remoteClient: JellyfinRemoteClient,
    enableRemote: MutableState<Boolean>,
    deviceName: MutableState<String>,
    isConfigured: MutableState<Boolean>,
) {
    Column(
        modifier =
            Modifier
                .padding(16.dp)
                .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The title takes the room the switch leaves, wrapping rather than pushing it out.
            Text(
                text = "Control mpvRex from other Jellyfin clients",
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier.weight(1f).padding(end = 8.dp),
            )
            // The switch stores the setting and starts or stops the remote service; because
            // enableRemote is read below, the change also shows or hides the name field.
            Switch(
                checked = enableRemote.value,
                onCheckedChange = { checked ->
                    enableRemote.value = checked
                    preferences.getRegularPrefs().edit().putBoolean("jellyfin_enable_remote", checked).apply()
                    val action = if (checked) JellyfinRemoteService.ACTION_START else JellyfinRemoteService.ACTION_STOP
                    if (isConfigured.value || !checked) context.startService(Intent(context, JellyfinRemoteService::class.java).setAction(action))
                },
            )
        }

        // When switched off, the field leaves composition, but deviceName keeps its last text
        // because the holder is owned by Content.
        if (enableRemote.value) {
            // remember returns the same MutableState object that was passed in, so typing here
            // updates Content's deviceName directly.
            val deviceNameValue = remember { deviceName }
            OutlinedTextField(
                value = deviceNameValue.value,
                onValueChange = { deviceNameValue.value = it },
                label = { Text("Device name") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            Button(onClick = { saveDeviceName(context, preferences, remoteClient, deviceNameValue) }) {
                Text("Save")
            }
        }
    }
}

/**
 * Stores the device name, trimmed and with double quotes made single ("  My "TV"  " is stored as
 * My 'TV'; blank gives the default). With remote control on, the client disconnects and the remote
 * service starts again, registering under the new name.
 */
private fun saveDeviceName(
    context: Context,
    preferences: JellyfinPreferences,
    client: JellyfinRemoteClient,
    deviceName: MutableState<String>,
) {
    val clean = deviceName.value.trim().replace("\"", "'")
    preferences.deviceName = if (clean.isBlank()) "" else clean
    if (preferences.regularPrefs.getBoolean("jellyfin_enable_remote", false)) {
        client.disconnect()
        context.startForegroundService(Intent(context, JellyfinRemoteService::class.java).setAction(JellyfinRemoteService.ACTION_START))
    }
}
