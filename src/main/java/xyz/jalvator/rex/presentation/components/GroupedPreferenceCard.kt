/*
 * One card of a grouped settings list. The cards of a group stack with 3 dp gaps
 * (GroupedListColumn); each is rounder at the group's outer ends than at the joints, after its
 * GroupPosition. The card's title (a string resource id, a list of them, or a text) is the key
 * settings search finds it under: while LocalHighlightedSetting names it, the card is highlighted.
 */
package xyz.jalvator.rex.presentation.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The search key (string resource id) of the setting to highlight on the screen shown, if any. */
val LocalHighlightedSetting = compositionLocalOf<Int?> { null }

@Composable
fun GroupedPreferenceCard(
  position: GroupPosition,
  modifier: Modifier = Modifier,
  title: Any? = null,
  containerColor: Color = MaterialTheme.colorScheme.surface,
  elevation: Dp = 0.dp,
  content: @Composable () -> Unit,
) {
  val highlightKey = LocalHighlightedSetting.current
  val highlighted = highlightKey != null && matchesSearchKey(title, highlightKey)
  val color by
    animateColorAsState(
      if (highlighted) MaterialTheme.colorScheme.primaryContainer else containerColor,
      label = "grouped_card_highlight",
    )
  Surface(
    modifier = modifier.fillMaxWidth(),
    shape = groupedCardShape(position),
    color = color,
    tonalElevation = elevation,
  ) {
    content()
  }
}

/**
 * Corners of a card at [position]: [outer] at the group's ends, [inner] at the joints, so a FIRST
 * card has round top corners, a LAST card round bottom ones and an ONLY card all four.
 */
fun groupedCardShape(position: GroupPosition, outer: Dp = 20.dp, inner: Dp = 4.dp): Shape =
  when (position) {
    GroupPosition.FIRST -> RoundedCornerShape(topStart = outer, topEnd = outer, bottomEnd = inner, bottomStart = inner)
    GroupPosition.MIDDLE -> RoundedCornerShape(inner)
    GroupPosition.LAST -> RoundedCornerShape(topStart = inner, topEnd = inner, bottomEnd = outer, bottomStart = outer)
    GroupPosition.ONLY -> RoundedCornerShape(outer)
  }

/** True when a card [title] (a resource id, a list of them, or a text) is searched under [key]. */
fun matchesSearchKey(title: Any?, key: Int): Boolean = title == key || (title is List<*> && key in title)
