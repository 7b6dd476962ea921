/*
 * Renders a file picker panel in Compose: a header with the title, the current path and navigation
 * buttons, then a lazy list of folders and files, then action buttons. All navigation and
 * selection state lives in caller-owned MutableState objects. This function reads that state and
 * writes it back through the up, home, clear, cancel and play handlers, while row clicks go to
 * onItemClick for the caller to handle. A null selectedPath means no directory is chosen. The
 * header layout switches on isTv, and the list sizing and bottom buttons switch on isFullscreen.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import android.content.Context
import android.text.format.Formatter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.io.File
import xyz.jalvator.rex.preview.R

/**
 * Two lists play different roles here. Entries in selected are removed from the list entirely,
 * while selectedItems only drives bold highlighting and is what Play hands to onAction. The
 * folders and files lists are shown as given after filtering, and no directory listing happens in
 * this function.
 */
@Composable
fun FilePickerContent(
    isTv: Boolean,
    isFullscreen: Boolean,
    title: String,
    selectedPath: MutableState<String?>,
    currentDir: File,
    onConfirm: () -> Unit,
    showHiddenFiles: Boolean,
    folders: List<File>,
    context: Context,
    files: List<File>,
    selected: List<File>,
    selectedItems: MutableState<List<File>>,
    confirmState: MutableState<Boolean>,
    onItemClick: (File) -> Unit,
    onCancel: () -> Unit,
    onAction: (List<File>) -> Unit,
) {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Title and path display
        // Header with buttons - adaptive layout based on device type
        if (isTv) {
            // TV layout: vertical column
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.headlineSmall,
                        fontWeight = FontWeight.Bold,
                    )

                    // Falls back to a string resource when selectedPath is null, which is the same
                    // state the home action sets.
                    Text(
                        text = selectedPath.value ?: stringResource(R.string.select_storage_location),
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = FontWeight.Medium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        modifier = Modifier.padding(top = 4.dp),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }

                // Navigation buttons for TV
                val goUpAction: () -> Unit =
                    remember(selectedPath, currentDir) {
                        {
                            // Moves up one level by writing the parent's absolute path into
                            // selectedPath, so /storage/emulated/0 becomes /storage/emulated. At a
                            // filesystem root parentFile is null and the click does nothing. The
                            // remember is keyed on currentDir because the lambda captures it, and
                            // without that key the button would keep using the first directory's
                            // parent.
                            currentDir.parentFile?.let { parent ->
                                selectedPath.value = parent.absolutePath
                            }
                        }
                    }
                val goHomeAction: () -> Unit =
                    remember(selectedPath) {
                        {
                            // Clearing selectedPath returns to the storage-choice state rather
                            // than to a particular folder.
                            selectedPath.value = null
                        }
                    }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                ) {
                    // TV uses 48dp buttons with 26dp icons, centred under the title. onConfirm is
                    // passed through unchanged in both layouts.
                    NavigationButtons(
                        selectedPath = selectedPath.value,
                        goUpAction = goUpAction,
                        goHomeAction = goHomeAction,
                        confirmAction = onConfirm,
                        buttonSize = 48.dp,
                        iconSize = 26.dp,
                    )
                }
            }
        } else {
            // Mobile layout: vertical architecture with proper spacing
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Title row
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the title column whatever width the buttons leave, so a
                    // long path is ellipsized instead of pushing the buttons off the row.
                    Column(
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(
                            text = title,
                            style = MaterialTheme.typography.headlineMedium,
                            fontWeight = FontWeight.Bold,
                        )

                        Text(
                            text = selectedPath.value ?: stringResource(R.string.select_storage_location),
                            style = MaterialTheme.typography.bodyMedium,
                            fontWeight = FontWeight.Medium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            modifier = Modifier.padding(top = 4.dp),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }

                    // Navigation buttons
                    val goUpAction: () -> Unit =
                        remember(selectedPath, currentDir) {
                            {
                                currentDir.parentFile?.let { parent ->
                                    selectedPath.value = parent.absolutePath
                                }
                            }
                        }
                    val goHomeAction: () -> Unit =
                        remember(selectedPath) {
                            {
                                selectedPath.value = null
                            }
                        }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Mobile keeps the buttons on the title row, with smaller 40dp buttons and
                        // 24dp icons, and the same up and home behaviour as the TV branch.
                        NavigationButtons(
                            selectedPath = selectedPath.value,
                            goUpAction = goUpAction,
                            goHomeAction = goHomeAction,
                            confirmAction = onConfirm,
                            buttonSize = 40.dp,
                            iconSize = 24.dp,
                        )
                    }
                }
            }
        }

        // In fullscreen the list area takes the remaining height of the outer Column through
        // weight, capped at 400dp. Otherwise it only fills the width and takes its height from the
        // inner list.
        val listModifier =
            if (isFullscreen) {
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .heightIn(max = 400.dp)
            } else {
                Modifier.fillMaxWidth()
            }

        Column(
            modifier = listModifier,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // A LazyColumn needs a bounded height. In fullscreen it gets one from the parent's
            // weight and cap, while compact mode pins it to 400dp.
            val finalListModifier =
                if (isFullscreen) {
                    Modifier.fillMaxSize()
                } else {
                    Modifier
                        .fillMaxWidth()
                        .height(400.dp)
                }
            LazyColumn(
                modifier = finalListModifier,
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // The empty message is chosen from the unfiltered inputs, so it appears only when
                // folders, files and selected are all empty.
                if (files.isEmpty() && selected.isEmpty() && folders.isEmpty()) {
                    item {
                        Text(
                            text =
                                if (showHiddenFiles) {
                                    // The message choice depends only on showHiddenFiles: one
                                    // resource when hidden files are shown, another when they are
                                    // not.
                                    stringResource(R.string.file_picker_empty)
                                } else {
                                    stringResource(R.string.file_picker_empty_hint)
                                },
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            modifier = Modifier.padding(16.dp),
                        )
                    }
                } else {
                    // A folder is kept when its name is not dot-prefixed (or hidden files are
                    // shown) and no entry in selected has the same absolute path. For example,
                    // with showHiddenFiles false, /sdcard/.thumbnails is dropped, and
                    // /sdcard/Movies is dropped if selected holds a File for that path.
                    val dirs =
                        folders.filter {
                            (showHiddenFiles || !it.name.startsWith(".")) &&
                                selected.none { sel -> sel.absolutePath == it.absolutePath }
                        }

                    // Keys must be unique across both items calls in this LazyColumn. A path
                    // present in both folders and files would produce duplicate keys, which
                    // Compose does not accept.
                    items(dirs, key = { it.absolutePath }) {
                        // Folder rows show the parent path as supporting text, and orEmpty covers
                        // a null parent.
                        ListItem(
                            headlineContent = { Text(it.name) },
                            supportingContent = { Text(it.parent.orEmpty()) },
                            modifier = Modifier.clickable { onItemClick(it) },
                        )
                    }

                    // Files go through the same hidden-name and already-selected filter as
                    // folders.
                    val fileRows =
                        files.filter {
                            (showHiddenFiles || !it.name.startsWith(".")) &&
                                selected.none { sel -> sel.absolutePath == it.absolutePath }
                        }

                    // Selection is matched by absolute path, so a different File instance for the
                    // same path still counts as selected. Selection only changes the name to bold.
                    items(fileRows, key = { it.absolutePath }) { file ->
                        val isSelected = selectedItems.value.any { it.absolutePath == file.absolutePath }

                        // file.length() is read each time the row composes and is 0 for a missing
                        // file. Formatter turns it into a short, locale-aware size such as 1.2 MB.
                        ListItem(
                            headlineContent = {
                                Text(
                                    text = file.name,
                                    fontWeight = if (isSelected) FontWeight.Bold else null,
                                )
                            },
                            supportingContent = { Text(Formatter.formatShortFileSize(context, file.length())) },
                            modifier = Modifier.clickable { onItemClick(file) },
                        )
                    }
                }
            }
        }

        // Action buttons at bottom - in FlowRow for expanded mode
        if (isFullscreen) {
            // FlowRow lets the three buttons wrap onto a second right-aligned line when the width
            // runs out.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Empties selectedItems without closing the picker or changing directory.
                TextButton(
                    onClick = {
                        selectedItems.value = emptyList()
                    },
                ) {
                    Text(stringResource(id = R.string.playlist_clear_now))
                }
                // Resets selectedItems before calling onCancel, so the caller's state holds no
                // leftover selection when cancel runs.
                TextButton(
                    onClick = {
                        selectedItems.value = emptyList()
                        onCancel()
                    },
                ) {
                    Text(stringResource(id = R.string.menu_cancel))
                }

                // confirmState is set before onAction, so the caller already sees the flag while
                // it handles the list. The list passed is selectedItems at click time and may be
                // empty.
                TextButton(
                    onClick = {
                        confirmState.value = true
                        onAction(selectedItems.value)
                    },
                ) {
                    Text(stringResource(R.string.menu_play))
                }
            }
        } else {
            // Compact mode: Cancel button only
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                // Compact mode offers no Play or Clear. Cancel here leaves selectedItems
                // untouched, unlike the fullscreen Cancel.
                TextButton(
                    onClick = onCancel,
                    shape = MaterialTheme.shapes.extraLarge,
                ) {
                    Text(stringResource(R.string.menu_cancel))
                }
            }
        }
    }
}
