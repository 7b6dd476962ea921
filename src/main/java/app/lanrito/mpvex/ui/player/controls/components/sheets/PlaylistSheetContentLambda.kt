/*
 * Draws the playlist sheet: a Surface with rounded top corners holds a column with a header and
 * the item list. One class fills both roles, chosen by classId: 0 builds the Surface and gives it
 * a remembered copy of itself with classId 1, and that copy draws the column. The shared expanded
 * state picks the layout: a vertical LazyColumn when true, or a horizontal LazyRow of cards when
 * false. The header's arrow button, when shown, flips that state. Both lists get the same
 * LazyListState and selection state.
 */
package app.lanrito.mpvex.ui.player.controls.components.sheets

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.lanrito.mpvex.ui.theme.LocalSpacing
import app.lanrito.mpvex.ui.theme.spacing
import kotlinx.collections.immutable.ImmutableList

class PlaylistSheetContentLambda(
    private val modifier: Modifier,
    private val expanded: MutableState<Boolean>,
    private val list: ImmutableList<PlaylistItem>,
    private val listState: LazyListState,
    private val context: Context,
    private val function: Function1<Any?, Any?>,
    private val flag: Boolean,
    private val color: Color,
    private val showButton: Boolean,
    private val count: Int,
    private val selectedState: MutableState<Any?>,
    private val classId: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any classId other than 0 draws the column content, and the Surface branch always builds
        // that content with 1.
        when (classId) {
            0 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                // The body is skipped only when the low two bits of the Int equal 2 (the caller
                // reports no change) and the composer allows skipping. With 3 the body always
                // runs. When it is skipped, skipToGroupEnd keeps the composer's group structure in
                // step.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // rememberComposableLambda remembers the content lambda under its key. The
                    // cast gives it the no-argument composable type that Surface's content
                    // parameter takes.
                    @Suppress("UNCHECKED_CAST")
                    Surface(
                        modifier = Modifier.fillMaxWidth(1.0f),
                        shape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp),
                        color = Color.Transparent,
                        tonalElevation = 0.dp,
                        content = rememberComposableLambda(
                            -142590138,
                            true,
                            PlaylistSheetContentLambda(
                                modifier,
                                expanded,
                                list,
                                listState,
                                context,
                                function,
                                flag,
                                color,
                                showButton,
                                count,
                                selectedState,
                                1
                            )
                        ) as @Composable () -> Unit
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    val vertical = LocalSpacing.current.smaller
                    // The horizontal inset moves with the state. When collapsed, the whole column
                    // gets medium padding. When expanded, the column gets none and only the header
                    // row below gets medium, so the vertical list runs edge to edge while the
                    // header stays inset.
                    val horizontal = if (!expanded.value) LocalSpacing.current.medium else 0.dp
                    Column(modifier = modifier.padding(horizontal = horizontal, vertical = vertical)) {
                        // This is the first item whose isPlaying is true. When none is playing,
                        // the header leaves out the Now Playing label and its bullet.
                        val playingItem = list.firstOrNull { it.isPlaying }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(1.0f)
                                .padding(
                                    horizontal = if (expanded.value) LocalSpacing.current.medium else 0.dp,
                                    vertical = spacing.small
                                ),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Weight 1 gives this label group the space the toggle button leaves,
                            // which keeps the button at the end of the header.
                            Row(
                                modifier = Modifier.weight(1.0f),
                                horizontalArrangement = Arrangement.spacedBy(spacing.smaller),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                if (playingItem != null) {
                                    Text(
                                        text = "Now Playing",
                                        style = MaterialTheme.typography.titleSmall.copy(
                                            color = color,
                                            fontWeight = FontWeight.Bold
                                        )
                                    )
                                    Text(
                                        text = "\u2022",
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                                        style = MaterialTheme.typography.bodyMedium
                                    )
                                }
                                // The number comes from the count field, not from list.size, so a
                                // count of 12 reads "12 items".
                                Text(
                                    text = "$count items",
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                            // The toggle appears only when showButton is false. A click inverts
                            // expanded, and the content recomposes into the other layout.
                            if (!showButton) {
                                IconButton(onClick = { expanded.value = !expanded.value }) {
                                    // The arrow points down while expanded and up while collapsed.
                                    Icon(
                                        imageVector = if (expanded.value) {
                                            Icons.Filled.KeyboardArrowDown
                                        } else {
                                            Icons.Filled.KeyboardArrowUp
                                        },
                                        contentDescription = null
                                    )
                                }
                            }
                        }
                        // Both branches pass the same listState object, so it stays in use when
                        // the sheet switches between the vertical and the horizontal list.
                        if (expanded.value) {
                            LazyColumn(
                                modifier = Modifier.fillMaxWidth(1.0f),
                                state = listState,
                                content = remember(list, context, function, flag, color) {
                                    // The content lambda is rebuilt only when list, context,
                                    // function, flag or color changes. selectedState is not a key,
                                    // so the remembered lambda keeps the state object it was built
                                    // with.
                                    PlaylistItemsLambda(list, context, function, flag, color, selectedState)
                                }
                            )
                        } else {
                            // Collapsed: the items are shown as a horizontal row
                            val horizontalPadding = if (expanded.value) spacing.medium else 0.dp
                            val small = spacing.small
                            // The row content is remembered without color as a key, since the
                            // cards take no color. Each index draws one PlaylistCardItem.
                            val rowContent: LazyListScope.() -> Unit = remember(list, context, function, flag) {
                                {
                                    items(count = list.size) { index ->
                                        PlaylistCardItem(list[index], context, function, flag, selectedState)
                                    }
                                }
                            }
                            // Small padding goes above and below, horizontalPadding at both ends,
                            // and small gaps between the cards.
                            LazyRow(
                                state = listState,
                                contentPadding = PaddingValues(horizontalPadding, small, horizontalPadding, small),
                                horizontalArrangement = Arrangement.spacedBy(spacing.small),
                                content = rowContent
                            )
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
