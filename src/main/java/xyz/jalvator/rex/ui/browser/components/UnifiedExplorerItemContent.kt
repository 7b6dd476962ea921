/*
 * Draws one entry of an explorer list, chosen by index. The surrounding screen builds the class
 * once with the list, mode flags, callbacks and Compose State objects, then calls invoke for each
 * lazy-list slot. The State values are read inside the composable, so a change to any of them
 * recomposes the row. Both branches hand ExplorerItemCard the same arguments; they differ only in
 * the wrapper, which is a draggable ReorderableItem in reorder mode and a Box sized by measureCard
 * otherwise.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState
import xyz.jalvator.rex.preferences.MediaLayoutMode
import xyz.jalvator.rex.preferences.UiSettings
import java.util.HashSet

/**
 * Holds what every row shares; the set and map arguments are passed to the card as they are.
 */
internal class UnifiedExplorerItemContent(
    private val items: List<Any>,
    private val isInSelectionMode: Boolean,
    private val onToggleSelection: (Any) -> Unit,
    private val onClick: (Any) -> Unit,
    private val useContentSurface: Boolean,
    private val isReorderMode: Boolean,
    private val reorderState: ReorderableLazyListState,
    private val measureCard: Modifier,
    private val tapThumbnailToSelect: androidx.compose.runtime.State<Boolean>,
    private val mediaLayoutMode: androidx.compose.runtime.State<MediaLayoutMode>,
    private val isSelected: (Any) -> Boolean,
    private val uiSettings: UiSettings,
    private val onLongClick: (Any) -> Unit,
    private val recentlyPlayedFilePath: String?,
    private val recentlyPlayedPaths: Set<*>,
    private val playedFolderPaths: Set<*>,
    private val newVideoIds: Set<*>,
    private val watchedVideoIds: Set<*>,
    private val videoPlaybackProgress: Map<*, *>,
    private val showSections: Boolean,
    private val pinnedPathSet: HashSet<String>,
    private val showSubtitleIndicator: androidx.compose.runtime.State<Boolean>,
    private val showAudioFiles: androidx.compose.runtime.State<Boolean>,
) {
  /**
   * Expects a scope and index from a lazy list whose item count matches items.
   */
  @Composable
  operator fun invoke(
    scope: LazyItemScope,
    index: Int,
  ) {
    // Throws IndexOutOfBoundsException when index is outside items, so the list size and items
    // must stay in step.
    val item = items[index]

    // Keyed on the mode, both callbacks and the item, so the lambda is rebuilt when selection mode
    // flips. While selecting, a tap toggles the item; otherwise it opens it.
    val effectiveOnClick =
        androidx.compose.runtime.remember(isInSelectionMode, onToggleSelection, item, onClick) {
          { if (isInSelectionMode) onToggleSelection(item) else onClick(item) }
        }
    // Outside grid layout and selection mode, tapping the thumbnail selects the item
    val tapThumbnailAction =
        if (
            tapThumbnailToSelect.value &&
                mediaLayoutMode.value != MediaLayoutMode.GRID &&
                !isInSelectionMode
        ) {
          { onToggleSelection(item) }
        } else {
          // With no thumbnail handler, a thumbnail tap gets no select-on-tap action from this
          // class.
          null
        }
    // A 2.dp rounded shape is made only when a content surface is in use; otherwise the card gets
    // null.
    val contentShape: androidx.compose.ui.graphics.Shape? =
        if (useContentSurface) androidx.compose.foundation.shape.RoundedCornerShape(2.dp) else null

    if (isReorderMode) {
      // ReorderableItem must get a key that matches the key this item has in the lazy list, or
      // drag tracking fails. getItemId(item) supplies that key here.
      scope.ReorderableItem(reorderState, getItemId(item)) {
        ExplorerItemCard(
            item,
            isSelected(item),
            showSubtitleIndicator.value,
            false,
            1,
            uiSettings = uiSettings,
            onClick = effectiveOnClick,
            onLongClick = { onLongClick(item) },
            onThumbnailClick = tapThumbnailAction,
            recentlyPlayedFilePath = recentlyPlayedFilePath,
            recentlyPlayedPaths = recentlyPlayedPaths,
            playedFolderPaths = playedFolderPaths,
            newVideoIds = newVideoIds,
            watchedVideoIds = watchedVideoIds,
            videoPlaybackProgress = videoPlaybackProgress,
            showSections = showSections,
            showAudioFiles = showAudioFiles.value,
            pinnedPathSet = pinnedPathSet,
            contentShape = contentShape,
        )
      }
    } else {
      // measureCard applies only outside reorder mode, so reorderable rows are laid out without
      // it.
      androidx.compose.foundation.layout.Box(
          modifier = measureCard,
          content = {
            ExplorerItemCard(
                item,
                isSelected(item),
                showSubtitleIndicator.value,
                false,
                1,
                uiSettings = uiSettings,
                onClick = effectiveOnClick,
                onLongClick = { onLongClick(item) },
                onThumbnailClick = tapThumbnailAction,
                recentlyPlayedFilePath = recentlyPlayedFilePath,
                recentlyPlayedPaths = recentlyPlayedPaths,
                playedFolderPaths = playedFolderPaths,
                newVideoIds = newVideoIds,
                watchedVideoIds = watchedVideoIds,
                videoPlaybackProgress = videoPlaybackProgress,
                showSections = showSections,
                showAudioFiles = showAudioFiles.value,
                pinnedPathSet = pinnedPathSet,
                contentShape = contentShape,
            )
          },
      )
    }
  }
}
