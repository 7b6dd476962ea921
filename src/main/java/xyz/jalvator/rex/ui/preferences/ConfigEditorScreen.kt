/*
 * Edits mpv.conf or input.conf in the mpv configuration directory chosen in the advanced settings
 * (AdvancedPreferences.mpvConfStorageUri, a file: URI), the files the player hands the engine.
 * The file is read when the screen opens; Save writes it back, creating it if needed. Leaving with
 * unsaved edits asks first.
 */
package xyz.jalvator.rex.ui.preferences

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.core.net.toFile
import androidx.core.net.toUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.AdvancedPreferences
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.player.managers.showConfigEditorCreateFailedToast
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.utils.media.navigateBack
import java.io.File

/**
 * type is the only property, so two editor screens of the same type are equal.
 */
@Serializable
data class ConfigEditorScreen(val type: ConfigType) : Screen {
  /**
   * fileName is both the name of the file inside the configuration folder and the title of the top
   * bar.
   */
  @Serializable
  enum class ConfigType(val fileName: String) {
    MPV_CONF("mpv.conf"),
    INPUT_CONF("input.conf"),
  }

  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  override fun Content() {
    val context = LocalContext.current
    val backStack = LocalBackStack.current
    val preferences = koinInject<AdvancedPreferences>()
    val scope = rememberCoroutineScope()
    // saved holds the text last read or written, text the current edits; both start empty until
    // the read below finishes.
    val saved = remember { mutableStateOf("") }
    val text = remember { mutableStateOf("") }
    val showUnsavedDialog = remember { mutableStateOf(false) }

    // Keyed on type, so the file is read once per screen, on the IO dispatcher; no folder, an
    // unreadable folder URI or a missing file all give "", so Save then creates the file.
    LaunchedEffect(type) {
      val content = withContext(Dispatchers.IO) { configFile(preferences)?.takeIf { it.isFile }?.readText() }.orEmpty()
      saved.value = content
      text.value = content
    }

    // Any difference counts, whitespace included; after a save or a fresh load both hold the same
    // string and this is false.
    val hasChanges = text.value != saved.value
    // Used by the toolbar's back arrow; the system back gesture goes through the BackHandler
    // below.
    val leave = { if (hasChanges) showUnsavedDialog.value = true else backStack.navigateBack() }
    // Enabled only with unsaved edits, so without them back is left to the normal navigation.
    BackHandler(enabled = hasChanges) { showUnsavedDialog.value = true }

    Scaffold(
      topBar = {
        TopAppBar(
          title = { Text(type.fileName) },
          navigationIcon = {
            IconButton(onClick = leave) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
          },
          actions = {
            IconButton(
              onClick = {
                scope.launch {
                  // The text is taken before switching threads, so saved is set to exactly what
                  // was written; edits made during the write still count as changes afterwards.
                  val toWrite = text.value
                  val written =
                    withContext(Dispatchers.IO) {
                      runCatching {
                        // error throws inside runCatching, so having no folder is reported as a
                        // failed write and ends in the failure toast.
                        val file = configFile(preferences) ?: error("no configuration folder")
                        // Creates the folder if it is missing; its result is ignored, and
                        // writeText then throws if the folder still cannot be used.
                        file.parentFile?.mkdirs()
                        file.writeText(toWrite)
                      }.isSuccess
                    }
                  // Only a successful write moves saved forward, which clears hasChanges and
                  // disables the unsaved-changes prompt.
                  if (written) {
                    saved.value = toWrite
                    Toast.makeText(context, "${type.fileName} saved", Toast.LENGTH_SHORT).show()
                  } else {
                    showConfigEditorCreateFailedToast(context)
                  }
                }
              },
            ) {
              Icon(Icons.Filled.Check, contentDescription = stringResource(R.string.save))
            }
          },
        )
      },
    ) { padding ->
      OutlinedTextField(
        value = text.value,
        onValueChange = { text.value = it },
        modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp).imePadding(),
        textStyle = TextStyle(fontFamily = FontFamily.Monospace),
      )
    }

    // Discard closes the dialog and leaves without writing; Cancel or dismissing keeps the screen
    // and its edits.
    if (showUnsavedDialog.value) {
      AlertDialog(
        onDismissRequest = { showUnsavedDialog.value = false },
        text = { Text(stringResource(R.string.config_editor_unsaved_changes)) },
        confirmButton = {
          TextButton(
            onClick = {
              showUnsavedDialog.value = false
              backStack.navigateBack()
            },
          ) { Text("Discard") }
        },
        dismissButton = {
          TextButton(onClick = { showUnsavedDialog.value = false }) { Text(stringResource(android.R.string.cancel)) }
        },
      )
    }
  }

  /** The file edited, in the chosen configuration folder; null while none is chosen. */
  private fun configFile(preferences: AdvancedPreferences): File? =
    preferences.mpvConfStorageUri.get().takeIf { it.isNotBlank() }
      ?.let { runCatching { File(it.toUri().toFile(), type.fileName) }.getOrNull() }
}
