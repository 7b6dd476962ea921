/*
 * Builds the per-segment content lambda used inside an AnimatedContentScope, so a chapter change
 * can animate. It lays out one row holding the chapter's start time, a bullet and the chapter
 * name. Items are spaced by the theme's extraSmall spacing and centred vertically. The time is
 * drawn in timeColor, and the bullet and name in nameColor.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import dev.vivvvek.seeker.Segment
import `is`.xyz.jalvator.Utils
import xyz.jalvator.rex.ui.theme.LocalSpacing

/** Content shown for one chapter: its start time, a separator and its name. */
internal fun currentChapterSegment(
    timeColor: Color,
    nameColor: Color,
): @Composable AnimatedContentScope.(Segment) -> Unit = { segment ->
    Row(
        horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.extraSmall, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The Float start is truncated by toInt before formatting, so 61.9 is passed as 61. The
        // text is clipped to one line, so the time never wraps.
        Text(
            text = Utils.prettyTime(segment.start.toInt()),
            color = timeColor,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Clip,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium,
        )
        // A bullet separator, clipped to one line like the time.
        Text(
            text = "\u2022",
            color = nameColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Clip,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium,
        )
        // A name too long for the row scrolls horizontally through basicMarquee instead of
        // wrapping, since maxLines is 1. ExtraBold sets it apart from the time.
        Text(
            text = segment.name,
            modifier = Modifier.basicMarquee(),
            color = nameColor,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
