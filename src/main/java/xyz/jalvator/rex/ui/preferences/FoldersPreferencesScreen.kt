/*
 * Manages the set of folders excluded from the media library, which is stored in
 * FoldersPreferences.blacklistedFolders and collected as Compose state so every write redraws the
 * list. Folders enter the set by two routes: an in-app picker dialog filled by getAllVideos on the
 * IO dispatcher, or the system document-tree picker, whose URI is turned into a file path. They
 * leave it by a per-item delete or by a confirm dialog that drops the selected ones. Most changes
 * then call MediaLibraryEvents.notifyChanged and run hybridMediaIndexRepository() on a background
 * coroutine. A SelectionState kept in remembered state switches the layout between normal mode and
 * selection mode.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.FolderOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable

import org.koin.compose.koinInject

import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.components.rememberHeaderNestedScroll
import xyz.jalvator.rex.ui.browser.selection.SelectionState
import xyz.jalvator.rex.ui.browser.states.EmptyState
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.utils.media.MediaLibraryEvents
import xyz.jalvator.rex.utils.media.MediaMetadataOps
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract
import xyz.jalvator.rex.utils.permission.PermissionUtils

/**
 * Declared as a serializable singleton that implements Screen; it has no fields, so all of its UI
 * state lives in the remember slots inside Content.
 */
@Serializable
object FoldersPreferencesScreen : Screen {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val preferences = koinInject<FoldersPreferences>()
        val mediaLibraryRepository = koinInject<HybridMediaIndexRepository>()
        val backstack = LocalBackStack.current
        val context = LocalContext.current
        // This scope is tied to the composition, so coroutines launched from it are cancelled when
        // the screen leaves composition, including the folder load and the IO calls below.
        val scope = rememberCoroutineScope()

        // collectAsState yields a snapshot of the stored set, and writes made through set() cause
        // recomposition with the new value.
        val blacklistedFolders by preferences.blacklistedFolders.collectAsState()

        // State for folder picker dialog
        val availableFolders = remember { mutableStateOf<List<VideoFolder>>(emptyList()) }
        // The paths ticked in the picker, added to the exclusions when it is saved
        val pickerSelection = remember { mutableStateOf<Set<String>>(emptySet()) }
        // The picker flag and the loading flag are raised together when the button is pressed, so
        // the dialog opens before any data arrives and shows the loading state in the meantime.
        val showFolderPicker = remember { mutableStateOf(false) }
        val isLoadingFolders = remember { mutableStateOf(false) }
        // Every change replaces the whole SelectionState value rather than mutating it, and
        // replacing the value is what makes the screen recompose.
        val selectionState = remember { mutableStateOf(SelectionState<String>()) }
        // Passed into HeaderTopBar as state so the top bar can raise it; the dialog's confirm
        // button, cancel button and dismiss request all clear it.
        val showDeleteConfirmDialog = remember { mutableStateOf(false) }

        val filePickerLauncher = rememberLauncherForActivityResult(
            OpenDocumentTreeContract(),
        ) { uri ->
            if (uri != null) {
                // If the URI cannot be mapped to a file path, the result is null and the selection
                // is silently ignored.
                val path = PermissionUtils.getContentPathAsFilePath(context, uri)
                if (path != null) {
                    // Reads the stored value with get() at the moment the result arrives rather
                    // than using the collected snapshot. Because the set is a Set, adding a path
                    // that is already there leaves it unchanged: for example, {"/a"} + "/a" stays
                    // {"/a"}.
                    preferences.blacklistedFolders.set(
                        preferences.blacklistedFolders.get() + path
                    )
                    MediaLibraryEvents.notifyChanged()
                    scope.launch(Dispatchers.IO) {
                        mediaLibraryRepository.refresh()
                    }
                }
            }
        }

        // Copies the set to a list that is rebuilt only when the set changes. The list order
        // follows the set's iteration order, and it feeds the LazyColumn, select-all and invert.
        val folderList = remember(blacklistedFolders) { blacklistedFolders.toList() }

        val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())

        Scaffold(
            modifier = Modifier.nestedScroll(rememberHeaderNestedScroll(scrollBehavior)),
            topBar = {
                HeaderTopBar(
                    title = stringResource(R.string.pref_excluded_folders),
                    backstack = backstack,
                    scrollBehavior = scrollBehavior,
                    selectionState = selectionState,
                    localizedFolders = folderList,
                    onSelectAll = {
                        selectionState.value =
                            SelectionState(folderList.toSet())
                    },
                    onInvertSelection = {
                        selectionState.value =
                            SelectionState(folderList.toSet() - selectionState.value.selectedIds)
                    },
                    showDeleteConfirmDialog = showDeleteConfirmDialog,
                )
            },
            contentWindowInsets = WindowInsets.safeDrawing,
        ) { padding ->
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .padding(16.dp),
            ) {
                // The summary text is hidden in selection mode, which leaves more room for the
                // list.
                if (!selectionState.value.isInSelectionMode) {
                    Text(
                        text = stringResource(R.string.pref_exclusion_screen_summary),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )

                    Spacer(modifier = Modifier.height(16.dp))
                }

                // Folder list
                val excludedFolders = blacklistedFolders
                // In both branches, weight(1f) makes the content take all remaining height, which
                // keeps the add buttons pinned below the list.
                if (excludedFolders.isEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        EmptyState(
                            icon = Icons.Filled.FolderOff,
                            title = stringResource(R.string.pref_exclusion_empty_title),
                            message = stringResource(R.string.pref_exclusion_empty_summary),
                        )
                    }
                } else {
                    LazyColumn(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Items are keyed by position, since no key is given to items.
                        items(folderList) { folderPath ->
                            ExclusionFolderItem(
                                path = folderPath,
                                isSelected =
                                    selectionState.value.selectedIds.contains(folderPath),
                                isInSelectionMode = selectionState.value.isInSelectionMode,
                                onDelete = {
                                    val newList =
                                        blacklistedFolders.toMutableSet()
                                    newList.remove(folderPath)
                                    preferences.blacklistedFolders.set(newList)
                                    MediaLibraryEvents.notifyChanged()
                                    scope.launch(Dispatchers.IO) {
                                        // Runs after the preference write and notifyChanged, on
                                        // the IO dispatcher.
                                        mediaLibraryRepository.refresh()
                                    }
                                },
                                onClick = {
                                    if (selectionState.value.isInSelectionMode) {
                                        // Outside selection mode a plain tap does nothing. Only
                                        // onLongClick calls toggleSelection unconditionally, so a
                                        // long press is what starts a selection.
                                        toggleSelection(folderPath, selectionState)
                                    }
                                },
                                onLongClick = {
                                    toggleSelection(folderPath, selectionState)
                                },
                                modifier = Modifier.animateItem(),
                            )
                        }
                    }
                }

                if (!selectionState.value.isInSelectionMode) {
                    Spacer(modifier = Modifier.height(16.dp))

                    Button(
                        onClick = {
                            showFolderPicker.value = true
                            isLoadingFolders.value = true
                            scope.launch {
                                // finally clears the loading flag even if getAllVideos throws or
                                // the coroutine is cancelled, so the picker cannot stay stuck in
                                // its loading state.
                                try {
                                    // availableFolders is not cleared before the load starts, so
                                    // until the new result arrives it still holds the previous
                                    // result, or the initial empty list on first use.
                                    availableFolders.value =
                                        withContext(Dispatchers.IO) {
                                            MediaMetadataOps.getAllMediaFolders()
                                        }
                                } finally {
                                    isLoadingFolders.value = false
                                }
                            }
                        },
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .heightIn(min = 52.dp),
                    ) {
                        // The 8dp icon padding plus the 8dp spacer gives a 16dp gap before the
                        // label. The same applies to the outlined button.
                        Icon(Icons.Default.FolderOff, contentDescription = null, modifier = Modifier.padding(end = 8.dp))
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(stringResource(R.string.pref_exclusion_add))
                    }

                    // Add SAF-based picker button
                    Spacer(modifier = Modifier.height(8.dp))

                    // The document-tree picker is launched with null input. Its result comes back
                    // through the callback on filePickerLauncher.
                    OutlinedButton(
                        onClick = { filePickerLauncher.launch(null) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 52.dp),
                    ) {
                        Icon(Icons.Default.Folder, contentDescription = null, modifier = Modifier.padding(end = 8.dp))
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(stringResource(R.string.pref_exclusion_add_saf))
                    }
                }
            }
        }

        // Composed outside the Scaffold, so the dialog overlays the whole screen. onConfirm adds the
        // ticked paths to the set and runs the same notify-and-refresh steps as delete.
        if (showFolderPicker.value) {
            ExclusionFolderPicker(
                folders = availableFolders.value,
                excluded = blacklistedFolders,
                isSaving = isLoadingFolders.value,
                onDismiss = { showFolderPicker.value = false },
                onSelectionChanged = { pickerSelection.value = it },
                onConfirm = {
                    preferences.blacklistedFolders.set(
                        blacklistedFolders + pickerSelection.value,
                    )
                    showFolderPicker.value = false

                    MediaLibraryEvents.notifyChanged()
                    scope.launch(Dispatchers.IO) {
                        mediaLibraryRepository.refresh()
                    }
                },
            )
        }

        if (showDeleteConfirmDialog.value) {
            // Confirming drops the selected folders from the exclusion set, then notifies and
            // starts the background refresh.
            AlertDialog(
                onDismissRequest = { showDeleteConfirmDialog.value = false },
                confirmButton = {
                    Button(onClick = {
                        preferences.blacklistedFolders.set(blacklistedFolders - selectionState.value.selectedIds)
                        showDeleteConfirmDialog.value = false
                        selectionState.value = SelectionState()

                        MediaLibraryEvents.notifyChanged()
                        scope.launch(Dispatchers.IO) {
                            mediaLibraryRepository.refresh()
                        }
                    }) {
                        Text(stringResource(R.string.dialog_confirm))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { showDeleteConfirmDialog.value = false }) {
                        Text(stringResource(R.string.dialog_cancel))
                    }
                },
                title = {
                    Text(stringResource(R.string.dialog_delete_confirmation))
                },
                text = { Text(stringResource(R.string.dialog_recent_open_delete_text)) },
            )
        }
    }
}
