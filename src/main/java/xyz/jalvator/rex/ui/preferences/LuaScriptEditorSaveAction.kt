/*
 * Saves the editor's text as a .lua file in the scripts folder of the configured storage
 * directory. The name is checked on the calling thread, and all disk work runs on Dispatchers.IO.
 * It reads the screen's States, handles a plain save, a create and a rename, and reports every
 * outcome with a Toast on Main.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.utils.media.navigateBack
import java.io.File

internal fun SaveScript(
  context: Context,
  scope: CoroutineScope,
  fileNameInput: State<String>,
  isCreateMode: Boolean,
  scriptName: String?,
  storageUri: State<String>,
  scriptContent: State<String>,
  isEditable: MutableState<Boolean>,
  backStack: NavBackStack<NavKey>,
) {
  val inputFileName = fileNameInput.value
  if (inputFileName.isNotBlank()) {
    // The typed name never includes the extension, so "clock" becomes "clock.lua".
    val fileName = "$inputFileName.lua"
    scope.launch(Dispatchers.IO) {
      val currentUri = storageUri.value
      // The URI is read inside the coroutine, so the most recently chosen directory is used.
      if (currentUri.isEmpty()) {
        withContext(Dispatchers.Main) {
          Toast.makeText(context, "Storage location not set", Toast.LENGTH_SHORT).show()
        }
        return@launch
      }
      try {
        val dir = currentUri.toUri().toFile()
        val scriptsDir = File(dir, "scripts")
        // The scripts folder is created on the first save so that writeText has a parent
        // directory.
        if (!scriptsDir.exists()) scriptsDir.mkdirs()

        val oldName = scriptName
        val newName = fileName
        // A change in letter case only, such as "Clock.lua" to "clock.lua", does not count as a
        // rename.
        val isRenaming = oldName != null && !isCreateMode && !oldName.equals(newName, ignoreCase = true)

        if ((isRenaming && oldName != newName) || isCreateMode) {
          // The clash check ignores case, and a null result from listFiles counts as no clash.
          if (scriptsDir.listFiles()?.any { it.name.equals(newName, ignoreCase = true) } == true) {
            withContext(Dispatchers.Main) {
              Toast.makeText(context, "Script already exists", Toast.LENGTH_SHORT).show()
            }
            return@launch
          }
        }

        val file = File(scriptsDir, newName)
        file.writeText(scriptContent.value)

        // The old file is deleted after the new one is written.
        if (isRenaming && oldName != null) {
          val oldFile = File(scriptsDir, oldName)
          if (oldFile.exists()) {
            oldFile.delete()
          }
        }
        withContext(Dispatchers.Main) {
          val msg = if (isCreateMode) "Script created" else if (isRenaming) "Script renamed and saved" else "Script saved"
          Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
          isEditable.value = false
          // After a create or a rename the screen closes; after a plain save it stays open and
          // becomes read-only.
          if (isCreateMode || isRenaming) {
            backStack.navigateBack()
          }
        }
      } catch (e: Exception) {
        withContext(Dispatchers.Main) {
          val errorMsg = "Error saving script: ${e.message}"
          Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show()
        }
      }
    }
  } else {
    Toast.makeText(context, "Please enter a file name", Toast.LENGTH_SHORT).show()
  }
}
