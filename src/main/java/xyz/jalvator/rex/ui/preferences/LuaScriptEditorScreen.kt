/*
 * Shows one Lua script from the scripts folder of the mpv configuration directory stored in
 * AdvancedPreferences, either to create a new script (no scriptName) or to view and edit an
 * existing file. On entry, and whenever the storage URI changes, the file is read on the IO
 * dispatcher into scriptContent. The top bar switches between read-only and editing, saves through
 * SaveScript, shares the stored file through a chooser and deletes it after a confirmation dialog.
 * All disk work runs on Dispatchers.IO, and every Toast or navigation step is posted back to Main.
 * The screen keeps its state in remembered MutableStates, which SaveScript also reads and updates.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toFile
import androidx.core.net.toUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.AdvancedPreferences
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.presentation.components.ConfirmDialog
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.utils.media.navigateBack
import java.io.File

/**
 * scriptName is the full file name inside scripts, extension included, or null when a new script
 * is being created.
 */
@Serializable
data class LuaScriptEditorScreen(
  val scriptName: String?,
) : Screen {
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  override fun Content() {
    val context = LocalContext.current
    val backStack = LocalBackStack.current
    val advancedPreferences = koinInject<AdvancedPreferences>()
    val scope = rememberCoroutineScope()

    // This is observed as state, so the effect below reloads the script when a different storage
    // directory is chosen.
    val storageUri = advancedPreferences.mpvConfStorageUri.collectAsState()

    val isCreateMode = scriptName == null
    val scriptContent = remember { mutableStateOf("") }
    // The editable name leaves out the extension, so "clock.lua" becomes "clock"; SaveScript
    // appends ".lua" again when saving.
    val fileNameInput = remember { mutableStateOf(scriptName?.removeSuffix(".lua") ?: "") }
    // New scripts open straight into editing, while existing ones stay read-only until the Edit
    // button is pressed.
    val isEditable = remember { mutableStateOf(isCreateMode) }
    val showDeleteDialog = remember { mutableStateOf(false) }

    LaunchedEffect(scriptName, storageUri.value) {
      val uri = storageUri.value
      // Nothing is loaded in create mode or before a storage directory is chosen, so the editor
      // stays empty.
      if (uri.isNotEmpty() && !isCreateMode) {
        withContext(Dispatchers.IO) {
          try {
            // toFile accepts only file: URIs and throws for any other scheme, which ends in the
            // catch below and shows a toast.
            val dir = uri.toUri().toFile()
            val file = File(dir, "scripts/$scriptName")
            // A missing file is not treated as an error; the content simply stays empty.
            if (file.exists()) {
              scriptContent.value = file.readText()
            }
          } catch (e: Exception) {
            // Toasts must be shown from the main thread, so the error is posted back to Main.
            withContext(Dispatchers.Main) {
              Toast.makeText(context, "Error reading script: ${e.message}", Toast.LENGTH_SHORT).show()
            }
          }
        }
      }
    }

    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      TopAppBar(
        title = {
          // The file name can only be changed while editing
          if (isEditable.value) {
            TextField(
              value = fileNameInput.value,
              onValueChange = { fileNameInput.value = it },
              singleLine = true,
            )
          } else {
            Text(fileNameInput.value)
          }
        },
        navigationIcon = {
          IconButton(onClick = { backStack.navigateBack() }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
          }
        },
        actions = {
          if (isEditable.value) {
            IconButton(
              onClick = {
                SaveScript(
                  context,
                  scope,
                  fileNameInput,
                  isCreateMode,
                  scriptName,
                  storageUri,
                  scriptContent,
                  isEditable,
                  backStack,
                )
              },
            ) {
              Icon(Icons.Filled.Check, contentDescription = "Save")
            }
          } else {
            IconButton(onClick = { isEditable.value = true }) {
              Icon(Icons.Filled.Edit, contentDescription = "Edit")
            }
          }
          IconButton(
            onClick = {
              if (!isCreateMode && scriptName != null) {
                // Sharing reads the file from disk rather than from scriptContent, so edits that
                // have not been saved are not included.
                scope.launch(Dispatchers.IO) {
                  try {
                    val dir = storageUri.value.toUri().toFile()
                    val content = File(dir, "scripts/$scriptName").readText()
                    withContext(Dispatchers.Main) {
                      val intent =
                        Intent(Intent.ACTION_SEND).apply {
                          type = "text/plain"
                          putExtra(Intent.EXTRA_TEXT, content)
                        }
                      context.startActivity(Intent.createChooser(intent, null))
                    }
                  } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                      Toast.makeText(context, "Error sharing script: ${e.message}", Toast.LENGTH_SHORT).show()
                    }
                  }
                }
              } else {
                // In create mode no file exists yet, so there is nothing to read and share.
                Toast.makeText(context, "Save the script first before sharing", Toast.LENGTH_SHORT).show()
              }
            },
          ) {
            Icon(Icons.Filled.Share, contentDescription = "Share")
          }
          IconButton(onClick = { showDeleteDialog.value = true }) {
            Icon(Icons.Filled.Delete, contentDescription = "Delete")
          }
        },
      )

      Box(
        modifier =
          Modifier
            .fillMaxSize()
            .weight(1f)
            .imePadding(),
        contentAlignment = Alignment.TopStart,
      ) {
        val scrollState = rememberScrollState()
        BasicTextField(
          value = scriptContent.value,
          onValueChange = {
            if (isEditable.value) {
              scriptContent.value = it
            }
          },
          modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(horizontal = 16.dp, vertical = 12.dp),
          textStyle =
            TextStyle(
              color = MaterialTheme.colorScheme.onSurface,
              fontSize = 14.sp,
              fontFamily = FontFamily.Monospace,
            ),
          cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        )
      }
    }

    if (showDeleteDialog.value) {
      ConfirmDialog(
        "Delete Script?",
        "Are you sure you want to delete \"${scriptName ?: fileNameInput.value}\"? This action cannot be undone.",
        {
          // A script that was never saved has nothing on disk, so deleting it only leaves the
          // screen.
          if (!isCreateMode && scriptName != null) {
            scope.launch(Dispatchers.IO) {
              var error: String? = null
              try {
                val uri = storageUri.value
                if (uri.isNotEmpty()) {
                  val dir = uri.toUri().toFile()
                  val file = File(dir, "scripts/$scriptName")
                  if (file.exists() && !file.delete()) {
                    error = "could not delete file"
                  }
                }
              } catch (e: Exception) {
                // The error is reported below instead of leaving the screen
                error = e.message ?: e.javaClass.simpleName
              } finally {
                // This runs in finally; the screen closes only when the delete succeeded.
                withContext(Dispatchers.Main) {
                  if (error == null) {
                    backStack.navigateBack()
                  } else {
                    Toast.makeText(context, "Error deleting script: $error", Toast.LENGTH_SHORT).show()
                  }
                }
              }
            }
          } else {
            backStack.navigateBack()
          }
          // The dialog is dismissed at once, before the launched delete has finished.
          showDeleteDialog.value = false
        },
        {
          showDeleteDialog.value = false
        },
      )
    }
  }
}
