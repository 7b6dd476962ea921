/*
 * Composable top bar for the folder list that switches between a Material 3 search bar and
 * BrowserTopBar depending on searchActive. Because searchActive is read as a MutableState during
 * composition, changing it recomposes this block and swaps the bars. In the normal bar, the
 * selection figures come from the SelectionManager and the folder count from folders. Every
 * callback there is wrapped in remember, keyed on the objects it captures, so handler identities
 * stay stable across recompositions until one of those objects changes.
 */
package app.lanrito.mpvex.ui.browser.folderlist

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SearchBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import app.lanrito.mpvex.MainActivityExternalSyntheticLambda7
import app.lanrito.mpvex.di.DomainModuleExternalSyntheticLambda0
import app.lanrito.mpvex.preferences.FoldersPreferences
import app.lanrito.mpvex.ui.browser.components.BrowserTopBar
import app.lanrito.mpvex.ui.browser.playlist.PlaylistScreenExternalSyntheticLambda26
import app.lanrito.mpvex.ui.browser.playlist.PlaylistScreenExternalSyntheticLambda28
import app.lanrito.mpvex.ui.browser.playlist.PlaylistScreenExternalSyntheticLambda3
import app.lanrito.mpvex.ui.browser.selection.SelectionManager
import app.lanrito.mpvex.ui.browser.shorts.ShortsScreenExternalSyntheticLambda9
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.preview.R

class FolderListScreenExternalSyntheticLambda8(
    private val manager: SelectionManager,
    private val menuExpanded: MutableState<Boolean>,
    private val searchActive: MutableState<Boolean>,
    private val backStack: NavBackStack,
    private val dialogVisible: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val preferences: FoldersPreferences,
    private val viewModel: FolderListViewModel,
    private val focusRequester: FocusRequester,
    private val searchQuery: MutableState<String>,
    private val folders: MutableState<List<Any>>,
) {
    // Shows the search bar while searching, otherwise the regular top bar.
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        if (searchActive.value) {
            // Built on every recomposition rather than remembered; it captures focusRequester,
            // searchQuery and searchActive and is invoked as the search bar's input field.
            val impl = PlaylistScreenExternalSyntheticLambda26(
                focusRequester,
                searchQuery,
                searchActive,
                1
            )
            // Remembered without keys, so one instance serves every recomposition of this branch.
            val onQueryChange = remember {
                DomainModuleExternalSyntheticLambda0(25)
            }
            // expanded is fixed to false rather than tied to a state, so the bar stays in its
            // collapsed form whatever onExpandedChange does.
            SearchBar(
                inputField = { impl() },
                expanded = false,
                onExpandedChange = onQueryChange,
                modifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = 16.dp),
                shape = RoundedCornerShape(28.dp),
                tonalElevation = 6.dp,
                shadowElevation = 0.dp,
                content = FolderListScreenKt.lambda1795817249,
            )
        } else {
            // These values are read afresh each time this branch recomposes and are passed by
            // value, so BrowserTopBar sees the selection as it stood at that composition.
            val s = stringResource(R.string.app_name)
            val inSelectionMode = manager.isInSelectionMode()
            val selectedCount = manager.getSelectedCount()
            // Total folder count, passed next to selectedCount; with 12 folders and 3 selected,
            // BrowserTopBar receives 3 and 12.
            val size = folders.value.size
            val singleSelection = manager.isSingleSelection()
            val function = remember(manager) {
                PlaylistScreenExternalSyntheticLambda28(manager, 5)
            }
            val function1 = remember(menuExpanded) {
                PlaylistScreenExternalSyntheticLambda3(10, menuExpanded)
            }
            val function2 = remember(searchActive) {
                PlaylistScreenExternalSyntheticLambda3(11, searchActive)
            }
            val function3 = remember(backStack) {
                MainActivityExternalSyntheticLambda7(backStack, 3)
            }
            val function4 = remember(dialogVisible) {
                PlaylistScreenExternalSyntheticLambda3(12, dialogVisible)
            }
            // function5 and function6 capture the same objects and differ only in the trailing
            // variant, 0 versus 1.
            val function5 = remember(
                scope,
                manager,
                context
            ) {
                FolderListScreenExternalSyntheticLambda43(scope, manager, context, 0)
            }
            val function6 = remember(
                scope,
                manager,
                context
            ) {
                FolderListScreenExternalSyntheticLambda43(scope, manager, context, 1)
            }
            // Also captures preferences and viewModel, so it is keyed on all five objects it
            // holds.
            val function7 = remember(
                scope,
                manager,
                preferences,
                viewModel,
                context
            ) {
                ShortsScreenExternalSyntheticLambda9(scope, manager, preferences, viewModel, context, 2)
            }
            // Three more handlers that capture only the manager, with variants 2, 3 and 4,
            // alongside the variant 5 used for function.
            val function8 = remember(manager) {
                PlaylistScreenExternalSyntheticLambda28(manager, 2)
            }
            val function9 = remember(manager) {
                PlaylistScreenExternalSyntheticLambda28(manager, 3)
            }
            val function10 = remember(manager) {
                PlaylistScreenExternalSyntheticLambda28(manager, 4)
            }
            // Arguments are positional, so their order must match BrowserTopBar's parameter list.
            // The null slots and the trailing false are passed explicitly, and inserting a
            // callback shifts every later argument.
            BrowserTopBar(
                s,
                inSelectionMode,
                selectedCount,
                size,
                function,
                null,
                null,
                function1,
                function2,
                function3,
                function4,
                null,
                singleSelection,
                null,
                function5,
                function6,
                function7,
                function8,
                function9,
                function10,
                null,
                false
            )
        }
    }
}
