/*
 * Stores every argument of a PlaylistTrackListItem call and, when invoked during composition,
 * forwards them unchanged, including the modifier. The selection flags are plain Booleans captured
 * at construction, so a change to selection shows only through a new instance.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Composes a [PlaylistTrackListItem] with the captured arguments.
 */
private class PlaylistTrackItemContent(
    private val item: PlaylistItem,
    private val context: android.content.Context,
    private val cache: LRUBitmapCache,
    private val onClick: () -> Unit,
    private val inSelectionMode: Boolean,
    private val isSelected: Boolean,
    private val onLongClick: () -> Unit,
    private val isM3UPlaylist: Boolean,
    private val accentColor: Color,
    private val modifier: androidx.compose.ui.Modifier,
) {
    @Composable
    operator fun invoke() {
        PlaylistTrackListItem(
            item = item,
            context = context,
            cache = cache,
            onClick = onClick,
            inSelectionMode = inSelectionMode,
            isSelected = isSelected,
            onLongClick = onLongClick,
            isM3UPlaylist = isM3UPlaylist,
            accentColor = accentColor,
            modifier = modifier,
        )
    }
}
