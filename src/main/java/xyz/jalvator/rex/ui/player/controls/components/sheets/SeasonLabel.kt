/*
 * Renders a season in one of two forms picked by classId: a short bold selector label with a
 * drop-down arrow, or a plain menu entry. Both forms read only season_number.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.repository.wyzie.WyzieSeason

/**
 * classId 0 draws the compact season selector label, any other value draws a season menu entry.
 */
class SeasonLabel(
    private val season: WyzieSeason?,
    private val classId: Int,
) {
    @Composable
    operator fun invoke() {
        // This form requires a non-null season, because the !! throws NullPointerException
        // otherwise. Season number 2 reads Season 2.
        if (classId != 0) {
            androidx.compose.material3.Text(
                "Season ${season!!.season_number}",
                style =
                    androidx.compose.material3.MaterialTheme.typography.bodyMedium,
            )
            return
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(horizontal = 10.dp),
        ) {
            // A null season shows the word Season, and season_number 2 shows S2. There is no zero
            // padding here, unlike the S%02d format in OnlineSubtitleSearchContent.
            Text(
                text = season?.let { "S${it.season_number}" } ?: "Season",
                style = MaterialTheme.typography.labelMedium,
                fontWeight = FontWeight.Bold,
            )
            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
        }
    }
}
