/*
 * Builds the body of the folder picker: a row of navigation buttons above a fixed-height scrolling
 * list. The buttons and the list share the currentPath state. Reading its value here makes the
 * block recompose when the path changes, which shows or hides the parent button and enables or
 * disables the new-folder button. Click handlers and list content are wrapped in remember, so
 * recomposition reuses them while their keys stay the same.
 */
package app.lanrito.mpvex.ui.browser.dialogs

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.`MenuKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda0`
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.io.File

/**
 * showStorage, storageLocations, folders and context feed only the list, currentFile feeds only
 * the parent-folder handler, and showNewFolderDialog feeds only the new-folder button.
 */
class FolderPickerDialogKtExternalSyntheticLambda8(
    val showStorage: Boolean,
    val storageLocations: List<*>,
    val context: Context,
    val currentPath: MutableState<String?>,
    val folders: List<*>,
    val currentFile: File,
    val showNewFolderDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Navigation buttons above the folder list
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // A null path hides this button entirely, unlike the new-folder button, which
                // stays visible but is disabled.
                if (currentPath.value != null) {
                    val colors = IconButtonDefaults.filledTonalIconButtonColors(
                        containerColor = MaterialTheme.colorScheme.secondaryContainer,
                        contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                    )
                    val shape = MaterialTheme.shapes.extraLarge
                    // The keys are the File and the state object itself, not the path string. The
                    // handler captures the state, so it reads the current path at click time
                    // without being rebuilt.
                    val onClick = remember(currentFile, currentPath) {
                        FilePickerDialogKtExternalSyntheticLambda0(currentFile, currentPath, 2)
                    }
                    FilledTonalIconButton(
                        onClick = onClick,
                        shape = shape,
                        colors = colors,
                        content = parentFolderButtonContent,
                    )
                }
                val colors = IconButtonDefaults.filledTonalIconButtonColors(
                    containerColor = MaterialTheme.colorScheme.secondaryContainer,
                    contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                )
                val shape = MaterialTheme.shapes.extraLarge
                val onClick = remember(currentPath) {
                    `TooltipKt$$ExternalSyntheticLambda0`(20, currentPath)
                }
                FilledTonalIconButton(
                    onClick = onClick,
                    shape = shape,
                    colors = colors,
                    content = storageRootButtonContent,
                )
                // Comes from the same null check, so the new-folder button is disabled while no
                // folder is open.
                val enabled = currentPath.value != null
                val newFolderColors = IconButtonDefaults.filledTonalIconButtonColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                )
                val newFolderShape = MaterialTheme.shapes.extraLarge
                // Has no keys, so it is built once for as long as this block stays in composition
                // and keeps the showNewFolderDialog object it first received.
                val onNewFolderClick = remember {
                    `TooltipKt$$ExternalSyntheticLambda0`(21, showNewFolderDialog)
                }
                FilledTonalIconButton(
                    onClick = onNewFolderClick,
                    enabled = enabled,
                    shape = newFolderShape,
                    colors = newFolderColors,
                    content = newFolderButtonContent,
                )
            }
            // The list content is rebuilt whenever any of these five keys changes; currentFile is
            // not among them, since the list lambda is not given it.
            val listContent = remember(showStorage, storageLocations, context, currentPath, folders) {
                `MenuKt$$ExternalSyntheticLambda0`(showStorage, storageLocations, folders, context, currentPath)
            }
            // The fixed 300 dp height keeps the list the same size however many entries it holds,
            // with the button row always above it.
            LazyColumn(
                modifier = Modifier.fillMaxWidth().height(300.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                content = listContent,
            )
        }
    }
}
