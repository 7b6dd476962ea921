package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import xyz.jalvator.rex.utils.media.ParsedMediaInfo

/**
 * Search action of the subtitle search field.
 * classId 0 searches for the detected title, any other value searches for the typed query
 * and falls back to the detected title when the query is blank.
 */
class OnlineSubtitleSearchActions(
    private val info: ParsedMediaInfo,
    private val onSearch: (String) -> Unit,
    private val controller: SoftwareKeyboardController?,
    private val query: MutableState<String>,
    private val visible: MutableState<Boolean>,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        if (classId != 0) {
            // A blank or whitespace-only query falls back to the detected title, so the field
            // shows exactly what was searched.
            query.value =
                query.value.takeIf { it.isNotBlank() } ?: info.title
            onSearch(query.value)
            visible.value = false
            controller?.hide()
            return
        }

        // Overwrites any typed text with the detected title and closes the results popup before
        // searching.
        query.value = info.title
        visible.value = false
        onSearch(info.title)
        controller?.hide()
    }
}
