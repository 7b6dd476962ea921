/*
 * Shows the folders used as library scan roots, stored as a set of URI strings in
 * FoldersPreferences, and lets the user add them through a document-tree picker or remove them one
 * at a time, by multi-selection or all at once. Every change follows the same sequence: adjust the
 * persisted read permission, write the new set to the preference, notify MediaLibraryEvents, then
 * clear the index repository on an IO coroutine and notify again. The list is drawn from the
 * collected preference state, so edits appear through recomposition after the preference write
 * rather than through local list changes.
 */
package xyz.jalvator.rex.ui.preferences

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.presentation.MotionStyle
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.ui.browser.components.rememberHeaderNestedScroll
import xyz.jalvator.rex.ui.browser.selection.SelectionState
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.utils.media.MediaLibraryEvents
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract
import xyz.jalvator.rex.utils.media.collectAsState

@Serializable
object LibraryRootsPreferencesScreen : Screen {
    /**
     * Shared removal path for the single-row, selected-rows and remove-all actions. toRemove may
     * hold URIs that are not in the current set, and removeAll simply skips them: for example,
     * current {a, b, c} with toRemove {b, d} writes {a, c}.
     */
    internal fun removeRoots(
        preferences: FoldersPreferences,
        scope: CoroutineScope,
        context: android.content.Context,
        roots: State<Set<String>>,
        repository: xyz.jalvator.rex.database.repository.HybridMediaIndexRepository,
        toRemove: Set<String>,
    ) {
        // Permissions are released one by one before the preference write. Any exception is
        // swallowed, so a URI whose grant is already gone is still dropped from the set.
        for (uriString in toRemove) {
            try {
                context.contentResolver.releasePersistableUriPermission(
                    Uri.parse(uriString),
                    android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION,
                )
            } catch (_: Throwable) {
            }
        }
        // Builds a copy from the collected state instead of mutating it, because the stored
        // preference is the source the screen collects again.
        val newRoots = roots.value.toMutableSet().apply { removeAll(toRemove) }
        preferences.libraryScanRoots.set(newRoots)
        MediaLibraryEvents.notifyChanged()
        // The whole index is cleared, not only entries under the removed roots. A second
        // notification follows, so observers see the emptied index after the first one reported
        // the new root set.
        scope.launch(Dispatchers.IO) {
            repository.clearAll()
            MediaLibraryEvents.notifyChanged()
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val preferences = koinInject<FoldersPreferences>()
        val repository = koinInject<xyz.jalvator.rex.database.repository.HybridMediaIndexRepository>()
        val backstack = LocalBackStack.current
        val context = androidx.compose.ui.platform.LocalContext.current // Obtain context inside Composable
        val scope = rememberCoroutineScope()

        // The current root set comes from the preference, and any write to it triggers
        // recomposition of this screen.
        val roots = preferences.libraryScanRoots.collectAsState()

        // The selection is replaced with new SelectionState values each time rather than changed
        // in place.
        val selectedRoots = remember { mutableStateOf(SelectionState<String>()) }
        val showRemoveDialog = remember { mutableStateOf(false) }
        // An ordered snapshot of the set for the LazyColumn, rebuilt only when the set changes.
        // The URIs are unique because they come from a set, which makes them valid item keys.
        val rootsList = remember(roots.value) { roots.value.toList() }

        val launcher =
            rememberLauncherForActivityResult(
                contract = OpenDocumentTreeContract(),
            ) { uri ->
                if (uri != null) {
                    // Read permission is made persistent so the folder stays readable later. A
                    // failure is ignored and the URI is still stored.
                    try {
                        context.contentResolver.takePersistableUriPermission(
                            uri,
                            android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION,
                        )
                    } catch (_: Throwable) {
                    }
                    // Adding a URI that is already in the set leaves the set unchanged, but the
                    // index is still cleared below.
                    preferences.libraryScanRoots.set(roots.value + uri.toString())
                    MediaLibraryEvents.notifyChanged()
                    scope.launch(Dispatchers.IO) {
                        repository.clearAll()
                        MediaLibraryEvents.notifyChanged()
                    }
                }
            }

        val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
        Scaffold(
            modifier =
                Modifier
                    .nestedScroll(rememberHeaderNestedScroll(scrollBehavior)),
            topBar = {
                val selection = selectedRoots.value
                LargeTopAppBar(
                    title = { Text("Library folders") },
                    navigationIcon = {
                        IconButton(
                            onClick = {
                                if (selection.isInSelectionMode) {
                                    // In selection mode the back arrow leaves selection first
                                    // instead of leaving the screen.
                                    selectedRoots.value = SelectionState()
                                } else {
                                    backstack.removeLastOrNull()
                                }
                            },
                        ) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        if (selection.isInSelectionMode) {
                            // Removes every checked root in one call, then drops the selection,
                            // since the removed keys would no longer match any row.
                            IconButton(
                                onClick = {
                                    removeRoots(preferences, scope, context, roots, repository, selection.selectedIds)
                                    selectedRoots.value = SelectionState()
                                },
                            ) {
                                Icon(Icons.Default.Delete, contentDescription = null)
                            }
                        } else if (rootsList.isNotEmpty()) {
                            // Outside selection mode the toolbar delete means remove all. It is
                            // guarded by the dialog and hidden when there is nothing to remove.
                            IconButton(onClick = { showRemoveDialog.value = true }) {
                                Icon(Icons.Default.Delete, contentDescription = null)
                            }
                        }
                    },
                    scrollBehavior = scrollBehavior,
                )
            },
            contentWindowInsets = WindowInsets.safeDrawing,
        ) {
            contentPadding ->
            LazyColumn(contentPadding = contentPadding) {
                items(rootsList, key = { it }) { uriString ->
                    val selection = selectedRoots.value
                    LibraryRootItem(
                        selected = selection.isInSelectionMode,
                        checked = uriString in selection.selectedIds,
                        title = Uri.parse(uriString).lastPathSegment ?: uriString,
                        subtitle = uriString,
                        onClick = {
                            if (selection.isInSelectionMode) {
                                // A plain tap toggles only while selection mode is active, whereas
                                // a long press toggles in either mode.
                                selectedRoots.value = selection.toggle(uriString)
                            }
                        },
                        onLongClick = { selectedRoots.value = selection.toggle(uriString) },
                        onRemove = RemoveLibraryRootAction(uriString, preferences, scope, context, roots, repository),
                    )
                }
                item {
                    // The picker result comes back through the launcher callback above, and a null
                    // result adds nothing.
                    TextButton(onClick = { launcher.launch(null) }) {
                        Text("Add folder")
                    }
                }
            }
        }

        // Confirming passes the full current set, so every root's permission is released and the
        // preference ends up empty.
        if (showRemoveDialog.value) {
            AlertDialog(
                onDismissRequest = { showRemoveDialog.value = false },
                confirmButton = {
                    TextButton(
                        onClick = {
                            removeRoots(preferences, scope, context, roots, repository, roots.value)
                            showRemoveDialog.value = false
                        },
                    ) {
                        Text("Remove")
                    }
                },
                dismissButton = {
                    TextButton(onClick = { showRemoveDialog.value = false }) {
                        Text("Cancel")
                    }
                },
                title = { Text("Remove all folders?") },
                text = { Text("All library folders will be removed from the scan list.") },
            )
        }
    }

    override val motion: MotionStyle?
        get() = MotionStyle.Default
}
