/*
 * Handles one back press in priority order. An open search is closed first. Otherwise, with
 * keepSelection set, both selection managers are cleared. Otherwise a visible search is hidden and
 * its query emptied.
 */
package app.lanrito.mpvex.ui.browser.filesystem

import androidx.compose.runtime.MutableState
import app.lanrito.mpvex.ui.browser.selection.SelectionManager

class FileSystemBrowserScreenLambda10(
    private val searchActive: MutableState<Boolean>,
    private val keepSelection: Boolean,
    private val selectionManager: SelectionManager,
    private val folderSelection: SelectionManager,
    private val searchVisible: MutableState<Boolean>,
    private val searchQuery: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Only one branch runs per call, so leaving both search and selection takes separate
        // presses.
        if (searchActive.value) {
            searchActive.value = false
        } else if (keepSelection) {
            selectionManager.clear()
            folderSelection.clear()
        } else {
            if (searchVisible.value) {
                searchVisible.value = false
                searchQuery.value = ""
            }

        }

    }
}
