package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.preview.R

/** Characters a file or folder name may not hold. */
private val invalidNameChars = charArrayOf('/', '\\', ':', '*', '?', '"', '<', '>', '|')

/**
 * Asks for a new name of a file or folder. Only the base name is edited; [fileExtension] (such as
 * ".mkv") is shown beside the field and kept. [onConfirm] receives the trimmed base name.
 */
@Composable
fun RenameDialog(
  isOpen: Boolean,
  onDismiss: () -> Unit,
  onConfirm: (String) -> Unit,
  currentName: String,
  itemType: Int,
  fileExtension: String? = null,
) {
  if (!isOpen) return
  val itemTypeName = stringResource(itemType)
  val invalidNameError = "Invalid $itemTypeName name"
  val textFieldValue = remember(currentName) {
    mutableStateOf(TextFieldValue(currentName, TextRange(0, currentName.length)))
  }
  val isError = remember { mutableStateOf(false) }
  val errorMessage = remember { mutableStateOf<String?>(null) }
  val focusRequester = remember { FocusRequester() }
  LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
  val confirm = {
    validateAndConfirm(textFieldValue, isError, errorMessage, currentName, invalidNameError, onDismiss, onConfirm)
  }
  AlertDialog(
    onDismissRequest = onDismiss,
    title = {
      Text(
        stringResource(R.string.rename_item, itemTypeName),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.headlineMedium,
      )
    },
    text = {
      Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
          OutlinedTextField(
            value = textFieldValue.value,
            onValueChange = {
              textFieldValue.value = it
              isError.value = false
              errorMessage.value = null
            },
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            label = { Text(stringResource(R.string.new_name)) },
            suffix = fileExtension?.let { { Text(it) } },
            supportingText = if (isError.value) {
              { Text(errorMessage.value.orEmpty()) }
            } else {
              null
            },
            isError = isError.value,
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { confirm() }),
            shape = MaterialTheme.shapes.extraLarge,
          )
        }
      }
    },
    confirmButton = {
      Button(onClick = confirm) { Text(stringResource(R.string.rename)) }
    },
    dismissButton = {
      TextButton(onClick = onDismiss) { Text(stringResource(R.string.generic_cancel)) }
    },
  )
}

/**
 * Checks the typed name: a blank name or one holding a character that file names may not hold
 * sets the error; the unchanged name just closes the dialog; any other name goes to [onConfirm],
 * trimmed (the extension is not part of it).
 */
internal fun validateAndConfirm(
  textFieldValue: MutableState<TextFieldValue>,
  isError: MutableState<Boolean>,
  errorMessage: MutableState<String?>,
  originalName: String,
  invalidNameError: String,
  onDismiss: () -> Unit,
  onConfirm: (String) -> Unit,
) {
  val name = textFieldValue.value.text.trim()
  when {
    name.isEmpty() || name.any { it in invalidNameChars } || name == "." || name == ".." -> {
      isError.value = true
      errorMessage.value = invalidNameError
    }
    name == originalName -> onDismiss()
    else -> onConfirm(name)
  }
}

/** [RenameDialog] for the file [fileName]: its name is edited without the extension, which is kept. */
@Composable
fun FileRenameDialog(fileName: String, onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
  val extension = fileName.substringAfterLast('.', "")
  RenameDialog(
    isOpen = true,
    onDismiss = onDismiss,
    onConfirm = onConfirm,
    currentName = fileName.substringBeforeLast('.', fileName),
    itemType = R.string.item_type_file,
    fileExtension = if (extension.isEmpty()) null else ".$extension",
  )
}
