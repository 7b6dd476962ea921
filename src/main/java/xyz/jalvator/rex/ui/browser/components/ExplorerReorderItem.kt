/*
 * Draws one row of a reorderable explorer list: the item card filling the width, followed by a
 * drag handle. Unlike the lazy item block, it takes click and thumbnail handlers already resolved
 * by the caller and builds only the long-click lambda itself. Dragging is attached only to the
 * handle, since the card carries no drag modifier.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sh.calvin.reorderable.ReorderableCollectionItemScope
import xyz.jalvator.rex.preferences.UiSettings

/**
 * Matches the (scope, isDragging) content signature of a reorderable item, so an instance can be
 * passed as that item's content.
 */
private class ExplorerReorderItem(
    private val item: Any,
    private val isSelected: (Any) -> Boolean,
    private val uiSettings: UiSettings,
    private val effectiveOnClick: () -> Unit,
    private val onLongClick: (Any) -> Unit,
    private val effectiveOnThumbClick: (() -> Unit)?,
    private val recentlyPlayedFilePath: String?,
    private val recentlyPlayedPaths: Set<String>,
    private val playedFolderPaths: Set<String>,
    private val newVideoIds: Set<Long>,
    private val watchedVideoIds: Set<Long>,
    private val videoPlaybackProgress: Map<Long, Float>,
    private val showSections: Boolean,
    private val showSubtitleIndicator: State<Boolean>,
    private val showAudioFiles: State<Boolean>,
) : @Composable (ReorderableCollectionItemScope, Boolean) -> Unit {
    @Composable
    override fun invoke(
        scope: ReorderableCollectionItemScope,
        isDragging: Boolean,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the card the width left after the fixed 48dp handle, so the handle
            // keeps its place at the row's end.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                // The card receives the same arguments as in the lazy item block, so reorder rows
                // and normal rows match. Reading the subtitle and audio State values here ties
                // this row's recomposition to them.
                ExplorerItemCard(
                    item = item,
                    isSelection = isSelected(item),
                    showExtension = showSubtitleIndicator.value,
                    showResolution = false,
                    showFps = 1,
                    uiSettings = uiSettings,
                    onClick = effectiveOnClick,
                    onLongClick = remember(onLongClick, item) { { onLongClick(item) } },
                    onThumbClick = effectiveOnThumbClick,
                    recentlyPlayedFilePath = recentlyPlayedFilePath,
                    recentlyPlayedPaths = recentlyPlayedPaths,
                    playedFolderPaths = playedFolderPaths,
                    newVideoIds = newVideoIds,
                    watchedVideoIds = watchedVideoIds,
                    videoPlaybackProgress = videoPlaybackProgress,
                    showSectionsEnabled = showSections,
                    showMediaInfo = showAudioFiles.value,
                )
            }
            // draggableHandle is a member of the reorderable item scope, so the modifier can only
            // be reached inside with(scope).
            with(scope) {
                // The empty onClick means a tap on the button does nothing; the handle serves only
                // to start drags.
                IconButton(
                    onClick = {},
                    modifier =
                        Modifier
                            .size(48.dp)
                            .draggableHandle(),
                ) {
                    ExplorerReorderHandleIcon()
                }
            }
        }
    }
}
