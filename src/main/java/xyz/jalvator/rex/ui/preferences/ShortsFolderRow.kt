/*
 * Renders one checkable row in the source folder picker, showing the folder's name and its path.
 * It holds no selection of its own. Both the row click and the checkbox build a new set from
 * selectedFolders and pass it to onSelectedFoldersChange, and the caller's state decides what is
 * checked next.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.domain.media.model.MediaFolder

@Composable
internal fun ShortsFolderRow(
  folder: MediaFolder,
  selectedFolders: Set<String>,
  onSelectedFoldersChange: (Set<String>) -> Unit,
) {
  // Selection is matched by path, so two folders with the same name stay distinct.
  val isChecked = folder.path in selectedFolders
  Row(
    modifier =
      Modifier
        .fillMaxWidth()
        .clickable {
          // The row click toggles based on isChecked, while the checkbox uses the value it
          // reports, and both give the same set. Set plus and minus return new sets and have no
          // effect when the path is already present or already absent.
          onSelectedFoldersChange(
            if (isChecked) selectedFolders - folder.path else selectedFolders + folder.path,
          )
        }
        .padding(vertical = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Checkbox(
      checked = isChecked,
      onCheckedChange = { checked ->
        onSelectedFoldersChange(
          if (checked) selectedFolders + folder.path else selectedFolders - folder.path,
        )
      },
    )
    Spacer(modifier = Modifier.width(8.dp))
    Column {
      Text(
        text = folder.name,
        style = MaterialTheme.typography.bodyLarge,
      )
      Text(
        text = folder.path,
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.outline,
      )
    }
  }
}
