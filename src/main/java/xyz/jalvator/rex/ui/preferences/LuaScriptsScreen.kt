/*
 * Lists the Lua scripts in the scripts folder of the mpv configuration directory. A ticked script
 * is one the player loads (AdvancedPreferences.selectedLuaScripts); each row opens the script in
 * the editor, and the top bar creates a new one. The list is read again whenever the screen is
 * shown, so scripts saved or deleted in the editor appear at once.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.net.toFile
import androidx.core.net.toUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.AdvancedPreferences
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.utils.media.navigateBack
import java.io.File

@Serializable
object LuaScriptsScreen : Screen {
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  override fun Content() {
    val context = LocalContext.current
    val backStack = LocalBackStack.current
    val preferences = koinInject<AdvancedPreferences>()
    // Collected as state, so a new storage location or a change to the ticked set recomposes the
    // screen.
    val storageUri = preferences.mpvConfStorageUri.collectAsState()
    val selectedScripts = preferences.selectedLuaScripts.collectAsState()
    // Reassigned on every composition, so it always mirrors the current storage value; the rows
    // receive it as a MutableState.
    val mpvConfStorageLocation = remember { mutableStateOf<String?>(storageUri.value) }
    mpvConfStorageLocation.value = storageUri.value
    // The list starts empty and the screen starts loading, so the spinner shows until the effect
    // below has read the folder or found no location set.
    val availableScripts = remember { mutableStateOf<List<String>>(emptyList()) }
    val isLoading = remember { mutableStateOf(true) }

    // Runs when the screen enters composition and again whenever the location changes; isLoading
    // is not set back to true for a later read, so the previous list stays shown until that read
    // ends.
    LaunchedEffect(storageUri.value) {
      if (storageUri.value.isBlank()) {
        isLoading.value = false
      } else {
        // Listing the folder is file I/O, so it runs on the IO dispatcher; the results come back
        // through the state holders passed in.
        withContext(Dispatchers.IO) {
          readAvailableScripts(context, storageUri.value, availableScripts, isLoading, preferences)
        }
      }
    }

    Scaffold(
      topBar = {
        TopAppBar(
          title = { Text(stringResource(R.string.pref_manage_lua_scripts_title)) },
          navigationIcon = {
            IconButton(onClick = { backStack.navigateBack() }) {
              Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
          },
          actions = {
            IconButton(
              onClick = {
                if (storageUri.value.isBlank()) {
                  // Creating a script needs a folder to write into, so without a location only a
                  // toast appears.
                  Toast.makeText(context, R.string.pref_advanced_lua_set_storage_first, Toast.LENGTH_SHORT).show()
                } else {
                  backStack.add(LuaScriptEditorScreen(null))
                }
              },
            ) {
              Icon(Icons.Filled.Add, contentDescription = "Create new script")
            }
          },
        )
      },
    ) { padding ->
      Box(Modifier.fillMaxSize().padding(padding)) {
        // Checked in this order: the spinner comes first, and the no-scripts text shows only once
        // a location is set and the read found nothing.
        when {
          isLoading.value -> CircularProgressIndicator(Modifier.align(Alignment.Center))
          storageUri.value.isBlank() ->
            Text(stringResource(R.string.pref_advanced_lua_set_storage_first), Modifier.align(Alignment.Center).padding(24.dp))
          availableScripts.value.isEmpty() ->
            Text(stringResource(R.string.pref_advanced_no_scripts_enabled), Modifier.align(Alignment.Center).padding(24.dp))
          else ->
            LazyColumn(Modifier.fillMaxSize()) {
              LuaScriptsScreenItems(availableScripts.value, selectedScripts, preferences, mpvConfStorageLocation, context, backStack)
            }
        }
      }
    }
  }
}

/**
 * Reads the names of the .lua files in the scripts folder under [location] (a file: URI) into
 * [availableScripts], sorted, and drops selections whose scripts are gone; [isLoading] ends.
 */
fun readAvailableScripts(
  context: Context,
  location: String,
  availableScripts: MutableState<List<String>>,
  isLoading: MutableState<Boolean>,
  preferences: AdvancedPreferences,
) {
  // Exceptions become null: toFile throws for a URI that isn't a file: URI, and listFiles gives
  // null for a missing or unlistable folder.
  val scripts =
    runCatching {
      File(location.toUri().toFile(), "scripts").listFiles()
        ?.filter { it.isFile && it.name.endsWith(".lua", ignoreCase = true) }
        ?.map { it.name }
    }.getOrNull()
  // Plain string order is case-sensitive, so "Z.lua" sorts before "a.lua".
  val sortedScripts = scripts.orEmpty().sorted()
  availableScripts.value = sortedScripts
  // Loading ends even after a failed read, so the screen shows the empty-list text rather than
  // spinning.
  isLoading.value = false
  // A failed read leaves the ticked scripts alone; only a readable folder, even an empty one, can
  // prune them.
  if (scripts == null) return
  val selected = preferences.selectedLuaScripts.get()
  // Example: ticked {a.lua, b.lua} with only a.lua on disk gives [a.lua]; the sizes differ, so
  // {a.lua} is written back, while an unchanged selection causes no write.
  val stillPresent = selected.filter { it in sortedScripts }
  if (stillPresent.size != selected.size) {
    preferences.selectedLuaScripts.set(stillPresent.toSet())
  }
}

/** Copies [script] in the scripts folder under [location] to a new file beside it, "name_copy.lua". */
fun copyExampleScript(script: String, context: Context, location: String?) {
  // Every step sits inside runCatching, so an unusable location, a missing source or a failed copy
  // ends in the error toast with the exception's message.
  runCatching {
    val scriptsDir = File(location.orEmpty().toUri().toFile(), "scripts")
    // Example: "clock.lua" becomes "clock_copy.lua"; a name without the .lua suffix just gets
    // "_copy.lua" appended.
    val copy = File(scriptsDir, script.removeSuffix(".lua") + "_copy.lua")
    // copyTo does not overwrite by default, so copying again while the _copy file exists fails
    // into the error toast.
    File(scriptsDir, script).copyTo(copy)
  }.onSuccess {
    Toast.makeText(context, "Script copied", Toast.LENGTH_SHORT).show()
  }.onFailure {
    Toast.makeText(context, "Error copying script: ${it.message}", Toast.LENGTH_SHORT).show()
  }
}
