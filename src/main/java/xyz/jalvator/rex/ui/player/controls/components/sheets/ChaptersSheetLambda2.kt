/*
 * Renders a chapter's one-based number, bold and centred in a box filling its parent. The text
 * colour is onPrimary when the chapter is selected and onSurfaceVariant otherwise.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

class ChaptersSheetLambda2(private val index: Int, private val isSelected: Boolean) {
    @Composable
    fun Content() {
        // fillMaxSize lets the number centre within whatever space the caller gives this content.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The zero-based index is shown plus one, so index 0 displays "1".
            Text(
                text = (index + 1).toString(),
                color = if (isSelected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
