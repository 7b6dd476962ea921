/*
 * The parts of the stream-resolver (yt-dlp add-on) settings screen: its top bar, the list under
 * it, the add-on's status card, and the sections of settings (web links, formats, playback,
 * updates), each written straight to YtdlPreferences.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.zhanghai.compose.preference.ListPreference
import me.zhanghai.compose.preference.Preference as PreferenceRow
import me.zhanghai.compose.preference.ProvidePreferenceLocals
import me.zhanghai.compose.preference.SwitchPreference
import xyz.jalvator.rex.domain.ytdl.YtDlClient
import xyz.jalvator.rex.domain.ytdl.model.YtdlpStatus
import xyz.jalvator.rex.preferences.YtdlPreferences
import xyz.jalvator.rex.preferences.preference.Preference
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.utils.media.navigateBack

/**
 * The top bar of the yt-dlp screen. Back pops the nav back stack. Refresh reruns the status check
 * through YtdlSettingsScreen.refreshStatus, using the same states the status card reads. It is
 * disabled while isLoadingStatus is true, so this button cannot start a second check while one is
 * running.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun YtdlSettingsTopBar(
  backStack: NavBackStack<NavKey>,
  scope: CoroutineScope,
  client: YtDlClient,
  isAddonInstalled: MutableState<Boolean>,
  ytdlpStatus: MutableState<YtdlpStatus?>,
  isLoadingStatus: MutableState<Boolean>,
) {
  TopAppBar(
    title = { Text("yt-dlp") },
    navigationIcon = {
      IconButton(onClick = { backStack.navigateBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
    },
    actions = {
      IconButton(
        onClick = { YtdlSettingsScreen.refreshStatus(scope, client, isAddonInstalled, ytdlpStatus, isLoadingStatus) },
        enabled = !isLoadingStatus.value,
      ) { Icon(Icons.Default.Refresh, contentDescription = "Refresh") }
    },
  )
}

/** The list of the screen, below the top bar. */
@Composable
fun YtdlSettingsContent(
  paddingValues: PaddingValues,
  context: Context,
  isAddonInstalled: MutableState<Boolean>,
  isLoadingStatus: MutableState<Boolean>,
  ytdlpStatus: MutableState<YtdlpStatus?>,
  showYoutubePlayerPrompt: MutableState<Boolean>,
  showDownloadDialog: MutableState<Boolean>,
  dialogText: MutableState<String>,
  error: MutableState<String?>,
  youtubePlayerUrl: MutableState<String>,
  isAutoDownloading: MutableState<Boolean>,
  updateMessage: MutableState<String?>,
  coroutineScope: CoroutineScope,
  client: YtDlClient,
  preferences: YtdlPreferences,
) {
  // The me.zhanghai preference rows placed inside the list need the library's composition locals,
  // so the provider has to wrap the whole LazyColumn.
  ProvidePreferenceLocals {
    // Only the top and bottom of the scaffold padding are used. The sides get a fixed 16 dp, and
    // the bottom gets 16 dp more than the inset: a 24 dp bottom inset gives 40 dp. All states pass
    // unchanged into YtdlSettingsListContent, which builds the rows.
    LazyColumn(
      modifier = Modifier.fillMaxSize(),
      contentPadding = PaddingValues(
        start = 16.dp,
        end = 16.dp,
        top = paddingValues.calculateTopPadding(),
        bottom = paddingValues.calculateBottomPadding() + 16.dp,
      ),
      content =
        YtdlSettingsListContent(
          context, coroutineScope, client, isAddonInstalled, ytdlpStatus, isLoadingStatus, showYoutubePlayerPrompt,
          showDownloadDialog, dialogText, error, preferences, youtubePlayerUrl, isAutoDownloading, updateMessage,
        ),
    )
  }
}

/** Whether the add-on is there, with yt-dlp's version, and what to do when it isn't. */
@Composable
fun YtdlStatusSection(
  context: Context,
  coroutineScope: CoroutineScope,
  client: YtDlClient,
  isAddonInstalled: MutableState<Boolean>,
  ytdlpStatus: MutableState<YtdlpStatus?>,
  isLoadingStatus: MutableState<Boolean>,
  showYoutubePlayerPrompt: MutableState<Boolean>,
  showDownloadDialog: MutableState<Boolean>,
  dialogText: MutableState<String>,
  error: MutableState<String?>,
) {
  // Both cards use this one refresh lambda, so either card's refresh button runs the same check
  // over the same shared states.
  val refresh = { YtdlSettingsScreen.refreshStatus(coroutineScope, client, isAddonInstalled, ytdlpStatus, isLoadingStatus) }
  // Only isAddonInstalled chooses the card. ytdlpStatus and isLoadingStatus are read only by the
  // installed card.
  if (isAddonInstalled.value) {
    // A version tap reuses the download dialog just to show text: version v becomes "yt-dlp v".
    YtdlSettingsScreen.AddonInstalledCard(
      status = ytdlpStatus.value,
      isLoading = isLoadingStatus.value,
      onRefresh = refresh,
      onVersionClick = { version ->
        dialogText.value = "yt-dlp $version"
        showDownloadDialog.value = true
      },
    )
  } else {
    // Install only puts a message naming YtDlClient.ADDON_PACKAGE into the shared dialog. Nothing
    // is downloaded or installed from this card.
    YtdlSettingsScreen.AddonNotInstalledCard(
      onInstall = {
        dialogText.value = "Install the ${YtDlClient.ADDON_PACKAGE} add-on to play web links through yt-dlp."
        showDownloadDialog.value = true
      },
      onRefresh = refresh,
    )
  }
  // The error line appears under whichever card is showing, and only while error is non-null.
  error.value?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(top = 8.dp)) }
  // Both cards share this dialog, and it shows whatever text was written to dialogText last.
  // Dismissing and OK both only clear showDownloadDialog, so dialogText keeps its old value until
  // the next write.
  if (showDownloadDialog.value) {
    AlertDialog(
      onDismissRequest = { showDownloadDialog.value = false },
      text = { Text(dialogText.value) },
      confirmButton = { TextButton(onClick = { showDownloadDialog.value = false }) { Text("OK") } },
    )
  }
}

/** A heading over one section of the list. */
@Composable
fun StreamSectionTitle(text: String) {
  Text(
    text,
    style = MaterialTheme.typography.titleSmall,
    fontWeight = FontWeight.SemiBold,
    color = MaterialTheme.colorScheme.primary,
    modifier = Modifier.padding(start = 8.dp, top = 20.dp, bottom = 8.dp),
  )
}

/** Section [index] of the settings: 0 web links, 1 formats, 2 playback. */
@Composable
fun YtdlPreferenceSection(preferences: YtdlPreferences, index: Int) {
  // Any index other than 0 or 1 falls to the playback section, so 2 and 7 both draw it.
  when (index) {
    0 -> {
      // The switch shows the collected value and writes each toggle straight to the preference,
      // with no local copy in between.
      val autoDetect by preferences.autoDetectWebPages.collectAsState()
      SwitchPreference(
        value = autoDetect,
        onValueChange = { preferences.autoDetectWebPages.set(it) },
        title = { Text("Open web links through yt-dlp") },
        summary = { Text("Links the player can't play are resolved by the add-on") },
      )
      // The domains are stored as the raw typed text. This field neither splits nor checks the
      // commas.
      YtdlTextSetting(preferences.customDomains, "Extra domains (comma-separated)")
    }
    1 -> {
      val quality by preferences.qualityPreference.collectAsState()
      // These strings are the stored values themselves, and the summary prints the raw value.
      // "1080" shows as 1080, and "audio_only" shows with its underscore.
      val qualities = listOf("auto", "2160", "1440", "1080", "720", "480", "360", "audio_only")
      ListPreference(
        value = quality,
        onValueChange = { preferences.qualityPreference.set(it) },
        values = qualities,
        title = { Text("Preferred quality") },
        summary = { Text(quality) },
      )
      YtdlTextSetting(preferences.customFormat, "Custom format selector")
    }
    else -> {
      val geoBypass by preferences.geoBypass.collectAsState()
      // The user agent and proxy are stored exactly as typed, and an empty field stores an empty
      // string.
      YtdlTextSetting(preferences.customUserAgent, "User agent")
      YtdlTextSetting(preferences.proxy, "Proxy")
      SwitchPreference(
        value = geoBypass,
        onValueChange = { preferences.geoBypass.set(it) },
        title = { Text("Bypass geographic restrictions") },
      )
    }
  }
}

/**
 * The add-on's yt-dlp updates: the nightly channel switch, and the update itself, run by the
 * add-on on the chosen channel, with its progress and answer below (disabled without the add-on).
 */
@Composable
fun YtdlDownloadSection(
  coroutineScope: CoroutineScope,
  client: YtDlClient,
  preferences: YtdlPreferences,
  youtubePlayerUrl: MutableState<String>,
  isAddonInstalled: MutableState<Boolean>,
  isAutoDownloading: MutableState<Boolean>,
  updateMessage: MutableState<String?>,
  mode: Int,
) {
  // The nightly switch is disabled, not hidden, while the add-on is missing. Its stored value
  // stays as it was.
  val preferNightly by preferences.preferNightly.collectAsState()
  SwitchPreference(
    value = preferNightly,
    onValueChange = { preferences.preferNightly.set(it) },
    title = { Text("Prefer nightly builds of yt-dlp") },
    enabled = isAddonInstalled.value,
  )
  // The row is disabled while isAutoDownloading is true, so only one update can be started from it
  // at a time. A tap sets the flag and the starting message before the coroutine launches, so the
  // row turns disabled and shows "Updating yt-dlp…" at once.
  PreferenceRow(
    title = { Text("Update yt-dlp") },
    summary = { Text(updateMessage.value ?: "Download the latest yt-dlp into the add-on") },
    enabled = isAddonInstalled.value && !isAutoDownloading.value,
    onClick = {
      isAutoDownloading.value = true
      updateMessage.value = "Updating yt-dlp…"
      coroutineScope.launch {
        // The channel is read with get() when the coroutine runs, not taken from the composed
        // preferNightly. Each progress value rewrites the summary, so 42 shows "Updating yt-dlp:
        // 42 %".
        val answer = client.runUpdate(preferences.preferNightly.get()) { updateMessage.value = "Updating yt-dlp: $it %" }
        // Whatever runUpdate returns is shown through its string form, and it replaces the last
        // progress message.
        updateMessage.value = "yt-dlp update: $answer"
        // The flag is cleared only after runUpdate has returned and its answer is written, which
        // turns the row back on with the answer still in the summary.
        isAutoDownloading.value = false
      }
    },
  )
}

/** A text setting kept as the user types it. */
@Composable
private fun YtdlTextSetting(preference: Preference<String>, label: String) {
  // The field shows the collected value and sends each keystroke to preference.set. Typed text
  // reaches the screen by going through the preference, with no trimming or validation on the way.
  val value by preference.collectAsState()
  OutlinedTextField(
    value = value,
    onValueChange = { preference.set(it) },
    label = { Text(label) },
    singleLine = true,
    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
  )
}
