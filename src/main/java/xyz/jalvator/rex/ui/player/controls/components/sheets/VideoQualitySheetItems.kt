/*
 * Builds the content lambdas that lazy lists in the quality and subtitle sheets render. The
 * auto-quality builder returns a LazyItemScope lambda that draws a QualityCard; tapping it sends
 * null to onSelect and then calls onAutoQualitySelected. The online-subtitle builder returns a
 * lambda that switches on OnlineSubtitleItem: tracks become WyzieSubtitleRow entries, headers
 * become bold primary-coloured rows, and the divider becomes a faint line. Header rows whose title
 * starts with "Online Results" are clickable and show a chevron that follows
 * onlineResultsExpanded.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.domain.ytdl.model.VideoQuality
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.repository.wyzie.WyzieSubtitle

// List item offering the automatic quality choice
internal fun autoQualityItemContent(
    autoQualityEnabled: Boolean,
    onSelect: (VideoQuality?) -> Unit,
    onAutoQualitySelected: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    QualityCard(
        stringResource(R.string.video_quality_auto),
        "Default / Extractor Choice",
        "AUTO",
        autoQualityEnabled,
        {
            // Null stands for the automatic choice; both callbacks fire on every tap, onSelect
            // first.
            onSelect(null)
            onAutoQualitySelected()
        },
        null,
    )
}

// Renders one entry of the online subtitle list; the "Online Results" header toggles the list
internal fun onlineSubtitleItemContent(
    onSubtitleSelected: (WyzieSubtitle) -> Unit,
    onToggleOnlineResults: () -> Unit,
    onlineResultsExpanded: Boolean,
): @Composable (OnlineSubtitleItem) -> Unit = { item ->
    when (item) {
        is OnlineSubtitleItem.OnlineTrack -> {
            // Each row's click captures its own item.subtitle, so the entry that was tapped is the
            // one passed to onSubtitleSelected.
            WyzieSubtitleRow(item.subtitle, { onSubtitleSelected(item.subtitle) }, null)
        }

        is OnlineSubtitleItem.Header -> {
            // Only a prefix is matched, so a title such as "Online Results (12)" still counts as
            // the toggle header, while any other header stays static with no click and no icon.
            val isOnlineResults = item.title.startsWith("Online Results")
            // The clickable modifier comes before padding, so the whole padded row receives taps;
            // other headers get an empty Modifier in its place.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (isOnlineResults) Modifier.clickable { onToggleOnlineResults() } else Modifier)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = item.title,
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall,
                )
                if (isOnlineResults) {
                    // The icon shows ExpandLess while the list is expanded and ExpandMore while it
                    // is collapsed.
                    Icon(
                        if (onlineResultsExpanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                        null,
                        Modifier.size(20.dp),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                }
            }
        }

        OnlineSubtitleItem.Divider -> {
            // The outline-variant colour at half alpha keeps the separator faint.
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
        }
    }
}
