/*
 * Shows search results as a list inside a height-capped card. Invoking with a non-zero classId
 * draws the card and composes a second instance with classId 0 inside it, which draws the rows.
 * Both instances share the same visible and controller references, so a tap on a row can close the
 * dropdown owned by the search field.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import xyz.jalvator.rex.repository.wyzie.WyzieTmdbResult

/**
 * classId 0 draws the scrollable result list, any other value draws the card that holds it.
 */
class SearchResultsContent(
    private val results: ImmutableList<WyzieTmdbResult>,
    private val onResultClick: (WyzieTmdbResult) -> Unit,
    private val controller: SoftwareKeyboardController?,
    private val query: MutableState<String>,
    private val visible: MutableState<Boolean>,
    private val classId: Int,
) {
    @Composable
    operator fun invoke() {
        // The card stops at 190dp, so the inner column scrolls once the rows are taller than that.
        if (classId != 0) {
            Card(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 8.dp)
                        .heightIn(max = 190.dp),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
            ) {
                SearchResultsContent(results, onResultClick, controller, query, visible, 0)()
            }
            return
        }
        // Rows are laid out in a plain scrolling Column, so every result is composed even when it
        // is off screen.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            results.forEachIndexed { index, r ->
                TmdbResultRow(
                    r,
                    {
                        // The dropdown and keyboard are closed before onResultClick runs.
                        visible.value = false
                        controller?.hide()
                        onResultClick(r)
                    },
                    null,
                )
                // Dividers go only between rows: three results give two dividers, and one result
                // gives none.
                if (index < results.size - 1) {
                    HorizontalDivider(Modifier.padding(horizontal = 16.dp))
                }
            }
        }
    }
}
