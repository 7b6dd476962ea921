package xyz.jalvator.rex.ui.browser.dialogs

import android.text.format.Formatter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import java.io.File

/*
 * Pieces of the file picker (FilePickerContent): its navigation buttons and its file rows.
 */

/**
 * Up one folder, back to the storage choice, and [confirmAction] (the system folder picker).
 * Up is enabled only while a folder is chosen ([selectedPath] not null).
 */
@Composable
fun NavigationButtons(
  selectedPath: String?,
  goUpAction: () -> Unit,
  goHomeAction: () -> Unit,
  confirmAction: () -> Unit,
  buttonSize: Dp,
  iconSize: Dp,
) {
  val colors = IconButtonDefaults.filledTonalIconButtonColors(
    containerColor = MaterialTheme.colorScheme.secondaryContainer,
    contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
  )
  Row {
    FilledTonalIconButton(onClick = goUpAction, modifier = Modifier.size(buttonSize), enabled = selectedPath != null, colors = colors) {
      DialogSlotContent(iconSize.value, 0)()
    }
    FilledTonalIconButton(onClick = goHomeAction, modifier = Modifier.size(buttonSize), colors = colors) {
      DialogSlotContent(iconSize.value, 1)()
    }
    FilledTonalIconButton(onClick = confirmAction, modifier = Modifier.size(buttonSize), colors = colors) {
      DialogSlotContent(iconSize.value, 2)()
    }
  }
}

/** One file of the picker: its name (bold when [isSelected]) and size, with a check box in [multiSelect]. */
@Composable
fun FileItem(file: File, onClick: () -> Unit, modifier: Modifier?, multiSelect: Boolean, isSelected: Boolean) {
  val context = LocalContext.current
  ListItem(
    headlineContent = {
      Text(file.name, maxLines = 2, overflow = TextOverflow.Ellipsis, fontWeight = if (isSelected) FontWeight.Bold else null)
    },
    supportingContent = { Text(Formatter.formatShortFileSize(context, file.length())) },
    leadingContent = { Icon(Icons.Filled.InsertDriveFile, contentDescription = null) },
    trailingContent = if (multiSelect) {
      { Checkbox(checked = isSelected, onCheckedChange = { onClick() }) }
    } else {
      null
    },
    modifier = (modifier ?: Modifier).clickable(onClick = onClick),
  )
}
