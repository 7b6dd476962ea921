/*
 * Draws the browser's top area in one of two modes. While searchActive is true it shows a search
 * field bound to queryText. Dismissing the field or pressing its clear icon sets searchActive back
 * to false, which brings back BrowserTopBar. The bar's title, back arrow and the actions on offer
 * come from the captured flags and the two selection managers. Its callbacks write to the shared
 * MutableState fields, push to or pop the navigation back stack, or launch share and delete work
 * on scope.
 */
package app.lanrito.mpvex.ui.browser.filesystem

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.lanrito.mpvex.domain.browser.PathComponent
import app.lanrito.mpvex.ui.browser.components.BrowserTopBar
import app.lanrito.mpvex.ui.browser.selection.SelectionManager
import app.lanrito.mpvex.ui.preferences.PreferencesScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xyz.jalvator.rex.preview.R

class FileSystemBrowserScreenLambda13(
    private val backStack: NavBackStack<NavKey>,
    private val selection: SelectionManager,
    private val isRootLevel: Boolean,
    private val folderSelection: SelectionManager,
    private val pendingDismiss: MutableState<Boolean>,
    private val context: Context,
    private val viewModel: FileSystemBrowserViewModel,
    private val showActions: Boolean,
    private val itemCount: Int,
    private val selectedCount: Int,
    private val menuExpanded: MutableState<Boolean>,
    private val searchActive: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val focusRequester: FocusRequester,
    private val queryText: MutableState<String>,
    private val showSearch: MutableState<Boolean>,
    private val pathStack: State<List<PathComponent>>,
) {
    /**
     * The experimental Material 3 opt-in is needed because SearchBar and
     * SearchBarDefaults.InputField are used.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // The input field is tied to focusRequester so focus can be requested on it. expanded is
        // fixed at false and content is empty, so only the single-line field is ever drawn.
        if (searchActive.value) {
            SearchBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                shape = RoundedCornerShape(28.dp),
                inputField = {
                    SearchBarDefaults.InputField(
                        modifier = Modifier.focusRequester(focusRequester),
                        query = queryText.value,
                        onQueryChange = { queryText.value = it },
                        onSearch = { },
                        expanded = false,
                        onExpandedChange = { if (!it) searchActive.value = false },
                        trailingIcon = {
                            IconButton(onClick = { queryText.value = ""; searchActive.value = false }) {
                                // The clear icon both empties the query and leaves search mode, so
                                // reopening search starts from an empty field.
                                Icon(Icons.Default.Close, contentDescription = null)
                            }
                        }
                    )
                },
                expanded = false,
                onExpandedChange = { },
                content = { },
            )
        } else {
            // With showSearch on, the title is the app name. Otherwise it is the last path
            // component: a stack of root then Movies gives Movies, and an empty stack falls back
            // to the literal Tree View.
            val title =
                when {
                    showSearch.value -> stringResource(R.string.app_name)
                    else -> {
                        val currentFolder = pathStack.value.lastOrNull()
                        currentFolder?.name ?: "Tree View"
                    }
                }
            // The back arrow is offered only outside search. Passing null to onBackClick leaves it
            // out, and a press pops one backStack entry, doing nothing when the stack is empty.
            val canGoBack = !showSearch.value

            // isInSelectionMode comes from showActions, not from the managers. Rename is offered
            // only while videos alone are selected, and blending only while folders alone are
            // selected. Select-all acts on one manager each, while invert flips both.
            BrowserTopBar(
                title = title,
                isInSelectionMode = showActions,
                selectedCount = selectedCount,
                totalCount = itemCount,
                onCancelSelection = {
                    folderSelection.clear()
                    selection.clear()
                },
                onBackClick = if (canGoBack) { { backStack.removeLastOrNull() } } else null,
                onSortClick = { menuExpanded.value = true },
                onSearchClick = { searchActive.value = true },
                onSettingsClick = { backStack.add(PreferencesScreen) },
                onFilterClick = if (selection.isInSelectionMode && !isRootLevel) {
                    // Filter is withheld while videos are selected below the root level; in every
                    // other case a press only sets pendingDismiss to true.
                    null
                } else {
                    { pendingDismiss.value = true }
                },
                onDetailsClick = null,
                showViewModeSelector = selection.isSingleSelection() && !isRootLevel,
                onRenameClick = if (selection.isInSelectionMode && !folderSelection.isInSelectionMode) {
                    { renameSelectedVideo(selection, context) }
                } else null,
                onShareClick = {
                    scope.launch {
                        // Share runs as a coroutine on scope, so the click returns at once. It
                        // receives isRootLevel and both selection managers.
                        shareSelection(context, isRootLevel, folderSelection, selection)
                    }
                },
                onDeleteClick = {
                    scope.launch {
                        // Delete is launched on scope the same way and takes the same arguments as
                        // share.
                        deleteSelection(context, isRootLevel, folderSelection, selection)
                    }
                },
                onBlendFoldersAsPlaylistClick = if (folderSelection.isInSelectionMode && !selection.isInSelectionMode) {
                    { viewModel.blendFoldersAsPlaylist(folderSelection) }
                } else null,
                onSelectAllVideosClick = {
                    selection.selectAll()
                },
                onSelectAllFoldersClick = {
                    folderSelection.selectAll()
                },
                onInvertSelectionClick = {
                    folderSelection.invertSelection()
                    selection.invertSelection()
                },
            )
        }
    }
}
