/*
 * Draws the trailing icons of the search field: a spinner while any search flag is set, a clear
 * button while there is text, and a search button. It edits the query and visible states owned by
 * the caller, so its changes show up in the field and the dropdown at once.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.utils.media.ParsedMediaInfo

class SearchButtonsRow(
    private val searching: Boolean,
    private val searchingB: Boolean,
    private val searchingC: Boolean,
    private val onClear: () -> Unit,
    private val info: ParsedMediaInfo,
    private val onQueryChange: (String) -> Unit,
    private val controller: SoftwareKeyboardController?,
    private val query: MutableState<String>,
    private val visible: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Any one of the three flags is enough to show the spinner, and the spacer keeps it
            // off the next icon.
            if (searching || searchingB || searchingC) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                Spacer(modifier = Modifier.width(8.dp))
            }
            // The check is isNotEmpty, not isNotBlank, so a query of only spaces still shows the
            // clear button. Clearing closes the dropdown before calling onClear, which
            // OnlineSubtitleSearchContent fills with its onDismiss.
            if (query.value.isNotEmpty()) {
                IconButton(
                    onClick = {
                        query.value = ""
                        visible.value = false
                        onClear()
                    },
                ) { Icon(Icons.Default.Clear, contentDescription = null) }
            }
            // A blank query, including one of spaces only, falls back to info.title and is written
            // back, so the field shows what was searched. The dropdown is closed and the keyboard
            // is hidden after onQueryChange.
            IconButton(
                onClick = {
                    val q = query.value.ifBlank { info.title }
                    query.value = q
                    onQueryChange(q)
                    visible.value = false
                    controller?.hide()
                },
            ) { Icon(Icons.Default.Search, contentDescription = null) }
        }
    }
}
