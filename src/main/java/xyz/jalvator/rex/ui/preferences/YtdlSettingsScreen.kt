/*
 * Shows the yt-dlp addon settings screen and keeps its state in Compose state holders that the top
 * bar, list content and refresh helpers all share. Content injects the client and preferences,
 * remembers every holder, starts one status refresh on entry, and passes the holders to
 * YtdlSettingsTopBar and YtdlSettingsContent. refreshStatus is the one shown place that writes the
 * installed flag, the status and the loading flag, running the two client calls in order on a
 * given scope. The two cards render those values: one for an installed addon with its version, the
 * other with refresh and install buttons.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject
import xyz.jalvator.rex.domain.ytdl.YtDlClient
import xyz.jalvator.rex.domain.ytdl.model.YtdlpStatus
import xyz.jalvator.rex.preferences.YtdlPreferences
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.ui.utils.LocalBackStack

@Serializable
object YtdlSettingsScreen : Screen {
    // Reloads the addon state and yt-dlp status in the background.
    fun refreshStatus(
        scope: CoroutineScope,
        client: YtDlClient,
        isInstalled: MutableState<Boolean>,
        status: MutableState<YtdlpStatus?>,
        isLoadingStatus: MutableState<Boolean>,
    ) {
        scope.launch {
            // The loading flag goes up before both client calls and down after both, so
            // AddonInstalledCard shows a spinner for the whole refresh; the installed flag is
            // written before the status is fetched.
            isLoadingStatus.value = true
            isInstalled.value = client.isAddonInstalled()
            status.value = client.getStatus()
            isLoadingStatus.value = false
        }
    }

    @Composable
    fun AddonInstalledCard(
        status: YtdlpStatus?,
        isLoading: Boolean,
        onRefresh: () -> Unit,
        onVersionClick: (String) -> Unit,
    ) {
        // All three checks must pass: a null status, an uninstalled status, or a version of "" or
        // "  " all give false, which blanks the text and disables the click.
        val hasVersion = status != null && status.isInstalled && !status.version.isNullOrBlank()
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Icons.Default.CheckCircle, contentDescription = null)
                Spacer(Modifier.width(12.dp))
                // orEmpty makes version "" when status or its version is null, so the click
                // handler always receives a non-null string.
                val version = status?.version.orEmpty()
                Text(
                    text = if (hasVersion) version else "",
                    modifier = Modifier
                        .weight(1f)
                        .clickable(enabled = hasVersion) { onVersionClick(version) },
                )
                // While loading, the spinner replaces the refresh button, so this card offers no
                // way to start a second refresh until the current one clears the flag.
                if (isLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp))
                } else {
                    IconButton(onClick = onRefresh) {
                        Icon(Icons.Default.Refresh, contentDescription = null)
                    }
                }
            }
        }
    }

    @Composable
    fun AddonNotInstalledCard(
        onInstall: () -> Unit,
        onRefresh: () -> Unit,
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.6f),
            ),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Icons.Default.Warning, contentDescription = null)
                // The weighted spacer takes the free width, pushing both buttons to the end of the
                // row.
                Spacer(Modifier.weight(1f))
                IconButton(onClick = onRefresh) {
                    Icon(Icons.Default.Refresh, contentDescription = null)
                }
                IconButton(onClick = onInstall) {
                    Icon(Icons.Default.Add, contentDescription = null)
                }
            }
        }
    }

    @Composable
    override fun Content() {
        val client = koinInject<YtDlClient>()
        val preferences = koinInject<YtdlPreferences>()
        val backStack = LocalBackStack.current
        val context = LocalContext.current
        val coroutineScope = rememberCoroutineScope()

        // The initial installed value is read synchronously from the client on first composition;
        // remember keeps every holder across recompositions, and the status stays null until the
        // first refresh finishes.
        val isAddonInstalled = remember { mutableStateOf(client.isAddonInstalled()) }
        val ytdlpStatus = remember { mutableStateOf<YtdlpStatus?>(null) }
        val isLoadingStatus = remember { mutableStateOf(false) }
        val showYoutubePlayerPrompt = remember { mutableStateOf(false) }
        val showDownloadDialog = remember { mutableStateOf(false) }
        val dialogText = remember { mutableStateOf("") }
        val error = remember { mutableStateOf<String?>(null) }
        val youtubePlayerUrl = remember { mutableStateOf("") }
        val isAutoDownloading = remember { mutableStateOf(false) }
        val updateMessage = remember { mutableStateOf<String?>(null) }

        // Keyed on Unit, this runs once when Content enters composition. The refresh is launched
        // on coroutineScope, not on the effect's scope, so its job follows the scope from
        // rememberCoroutineScope, which ends when Content leaves composition.
        LaunchedEffect(Unit) {
            refreshStatus(
                scope = coroutineScope,
                client = client,
                isInstalled = isAddonInstalled,
                status = ytdlpStatus,
                isLoadingStatus = isLoadingStatus,
            )
        }

        // The top bar and the content get the same holders, so a refresh started from either one
        // updates what both display.
        Scaffold(
            topBar = {
                YtdlSettingsTopBar(
                    backStack = backStack,
                    scope = coroutineScope,
                    client = client,
                    isAddonInstalled = isAddonInstalled,
                    ytdlpStatus = ytdlpStatus,
                    isLoadingStatus = isLoadingStatus,
                )
            },
        ) { paddingValues ->
            YtdlSettingsContent(
                paddingValues = paddingValues,
                context = context,
                isAddonInstalled = isAddonInstalled,
                isLoadingStatus = isLoadingStatus,
                ytdlpStatus = ytdlpStatus,
                showYoutubePlayerPrompt = showYoutubePlayerPrompt,
                showDownloadDialog = showDownloadDialog,
                dialogText = dialogText,
                error = error,
                youtubePlayerUrl = youtubePlayerUrl,
                isAutoDownloading = isAutoDownloading,
                updateMessage = updateMessage,
                coroutineScope = coroutineScope,
                client = client,
                preferences = preferences,
            )
        }
    }
}
