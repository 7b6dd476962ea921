/*
 * Two composable classes take their inputs when built and draw through an invoke operator, so
 * callers write instance() to draw them. The log box reads the shared MutableState while it
 * composes, so any write to it elsewhere redraws the text. The ScrollState comes from the caller,
 * which lets other code scroll the same box. The folder card passes its entry and click handler on
 * to NetworkFolderCard unchanged.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import xyz.jalvator.rex.domain.network.NetworkFile
import xyz.jalvator.rex.ui.browser.cards.NetworkFolderCard

// Scrollable box showing the log output, with a placeholder while it is blank.
class YtdlSettingsScreenLogOutput(
    private val scrollState: ScrollState,
    private val logText: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
        // ifBlank catches empty and whitespace-only text, so both "" and "  \n" show the
        // placeholder.
        val text = logText.value.ifBlank { "Waiting for logs..." }

        // The modifier order matters: background comes before padding, so the 8dp inset sits
        // inside the rounded box. verticalScroll comes last, so only the content inside the
        // padding scrolls. The fixed 220dp height makes long logs scroll instead of growing the
        // box.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(220.dp)
                    .background(
                        color = MaterialTheme.colorScheme.surfaceContainerLowest,
                        shape = RoundedCornerShape(8.dp),
                    ).padding(8.dp)
                    .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A monospace font gives every character the same width, so columns in log lines stay
            // aligned.
            Text(
                text = text,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 11.sp,
                fontFamily = FontFamily.Monospace,
            )
        }
    }
}

// Card for a folder entry in the network browser.
class NetworkFolderCardContent(
    private val file: NetworkFile,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        NetworkFolderCard(file, onClick)
    }
}
