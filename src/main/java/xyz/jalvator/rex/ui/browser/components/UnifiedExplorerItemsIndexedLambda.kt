/*
 * Renders one row of a lazy explorer grid. Given a row index, it looks up a list of items and lays
 * them out side by side in equal-width cells, each holding an ExplorerItemCard. The class captures
 * all display state and callbacks when it is built, and its invoke passes the lazy-list scope,
 * index, composer and change flags on to a stored composable lambda that does the drawing. Each
 * item's clicks are wrapped: in selection mode a tap toggles selection, otherwise it opens the
 * item, and in non-grid layouts a thumbnail tap can toggle selection. Short rows are padded with
 * spacers so every cell keeps the width it would have in a full row.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.preferences.MediaLayoutMode
import xyz.jalvator.rex.preferences.UiSettings

/**
 * Every entry of rows that the lazy list asks for must be a List, and folderGridColumns sets how
 * many equal slots each row is split into. The four State fields are read through value during
 * composition, so a change to any of them makes the row recompose. The plain fields stay fixed for
 * the life of this instance.
 */
private class UnifiedExplorerItemsIndexedLambda(
    private val classId: Int,
    private val rows: ArrayList<*>,
    private val folderGridColumns: Int,
    private val isInSelectionMode: Boolean,
    private val onToggleSelection: (Any?) -> Unit,
    private val onClick: (Any?) -> Unit,
    private val isSelected: (Any?) -> Boolean,
    private val useContentSurface: Boolean,
    private val uiSettings: UiSettings,
    private val onLongClick: (Any?) -> Unit,
    private val recentlyPlayedFilePath: String?,
    private val recentlyPlayedPaths: Set<String>?,
    private val playedFolderPaths: Set<String>?,
    private val newVideoIds: Set<String>?,
    private val watchedVideoIds: Set<String>?,
    private val videoPlaybackProgress: Map<String, Float>?,
    private val showSections: Boolean,
    private val pinnedPathSet: HashSet<String>,
    private val tapThumbnailToSelect: State<Boolean>,
    private val mediaLayoutMode: State<MediaLayoutMode>,
    private val showSubtitleIndicator: State<Boolean>,
    private val showAudioFiles: State<Boolean>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
        /**
         * Draws the row at the given index. get throws if the index is outside rows, and the cast
         * throws ClassCastException if that entry is not a List. classId picks the branch: 0 has
         * its own branch, and every other value goes to the else branch.
         */
        private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
            val rowItems: List<*> = rows.get(index) as List<*>
            when(classId){
                // Cells sit 4.dp apart and align to the top, so cards of different heights in one
                // row line up along their top edge.
                0 -> { Row(
                                            modifier = Modifier.fillMaxWidth(),
                                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                                            verticalAlignment = Alignment.Top,
                                        ) {
                                            // Each item gets one cell. If the row list is empty,
                                            // no cards are drawn and the spacers below fill the
                                            // whole width.
                                            for (item in rowItems) {
                                                    // Weight 1 gives every cell, card or spacer, an
                                                    // equal share of the row width left after the 4.dp
                                                    // gaps.
                                                    Box(
                                                        modifier = Modifier.weight(1f),
                                                        contentAlignment = Alignment.TopStart,
                                                    ) {
                                                        // Keying on isInSelectionMode rebuilds the
                                                        // remembered lambda when selection mode flips, so a
                                                        // tap never acts on a stale mode. Keying on item
                                                        // stops a lambda made for one item from being reused
                                                        // for another when items move between positions.
                                                        val effectiveOnClick = remember(
                                                            isInSelectionMode,
                                                            onToggleSelection,
                                                            item,
                                                            onClick,
                                                        ) {
                                                            {
                                                                // While selecting, a plain tap toggles the item
                                                                // instead of opening it.
                                                                if (isInSelectionMode) {
                                                                    onToggleSelection(item)
                                                                } else {
                                                                    onClick(item)
                                                                }
                                                            }
                                                        }
                                                        // A thumbnail tap toggles selection only when three
                                                        // things hold: the setting is on, the layout is not
                                                        // GRID, and selection mode is not already active.
                                                        // For example, in a list layout with the setting on
                                                        // and nothing selected, tapping a thumbnail toggles
                                                        // that item. In GRID the value is null.
                                                        val effectiveOnThumbnailClick =
                                                            if (tapThumbnailToSelect.value &&
                                                                mediaLayoutMode.value !=
                                                                MediaLayoutMode.GRID &&
                                                                !isInSelectionMode
                                                            ) {
                                                                // Keyed on the toggle callback and the item, so the
                                                                // card gets the same handler instance across
                                                                // recompositions until either of them changes.
                                                                remember(onToggleSelection, item) {
                                                                    { onToggleSelection(item) }
                                                                }
                                                            } else {
                                                                // Null passes no thumbnail handler, so in these
                                                                // cases the card gets only the regular click
                                                                // handler.
                                                                null
                                                            }
                                                        // isSelected is called for each item during
                                                        // composition, so selection state is worked out
                                                        // again whenever this row recomposes. showExtension
                                                        // is always true, and the card shape is rounded only
                                                        // when useContentSurface is set.
                                                        ExplorerItemCard(
                                                            item = item,
                                                            isSelected = isSelected(item),
                                                            showSubtitleIndicator =
                                                                showSubtitleIndicator.value,
                                                            showExtension = true,
                                                            folderGridColumns = folderGridColumns,
                                                            settings = uiSettings,
                                                            onClick = effectiveOnClick,
                                                            onLongClick =
                                                                remember(
                                                                    onLongClick,
                                                                    item,
                                                                ) {
                                                                    { onLongClick(item) }
                                                                },
                                                            onThumbnailClick = effectiveOnThumbnailClick,
                                                            recentlyPlayedFilePath =
                                                                recentlyPlayedFilePath,
                                                            recentlyPlayedPaths =
                                                                recentlyPlayedPaths,
                                                            playedFolderPaths = playedFolderPaths,
                                                            newVideoIds = newVideoIds,
                                                            watchedVideoIds = watchedVideoIds,
                                                            videoPlaybackProgress =
                                                                videoPlaybackProgress,
                                                            showSectionBadge = showSections,
                                                            showAudioBadge =
                                                                showAudioFiles.value,
                                                            pinnedPaths = pinnedPathSet,
                                                            cardShape =
                                                                if (useContentSurface)
                                                                    RoundedCornerShape(4.dp)
                                                                else null,
                                                        )
                                                    }
                                            }
                                            // Fills the leftover slots so a partial last row keeps
                                            // the cell width of a full row. With folderGridColumns
                                            // 3 and 2 items, one weighted spacer is added. If the
                                            // row holds as many items as there are columns, or
                                            // more, the count is zero or negative and repeat adds
                                            // nothing.
                                            repeat(folderGridColumns - rowItems.size) { Spacer(Modifier.weight(1f)) }
                                        }
                }
                else -> { Row(
                                            modifier = Modifier.fillMaxWidth(),
                                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                                            verticalAlignment = Alignment.Top,
                                        ) {
                                            // The layout matches the 0 branch: one weighted cell
                                            // per item, and an empty list leaves only spacers.
                                            for (item in rowItems) {
                                                    Box(
                                                        modifier = Modifier.weight(1f),
                                                        contentAlignment = Alignment.TopStart,
                                                    ) {
                                                        // Rebuilt whenever selection mode, either callback
                                                        // or the item changes, so taps always follow the
                                                        // current mode and the current item.
                                                        val effectiveOnClick = remember(
                                                            isInSelectionMode,
                                                            onToggleSelection,
                                                            item,
                                                            onClick,
                                                        ) {
                                                            {
                                                                // In selection mode the tap only toggles membership.
                                                                // Outside it, onClick receives the raw item.
                                                                if (isInSelectionMode) {
                                                                    onToggleSelection(item)
                                                                } else {
                                                                    onClick(item)
                                                                }
                                                            }
                                                        }
                                                        // The same three-part test as in the 0 branch:
                                                        // setting enabled, layout other than GRID, and no
                                                        // active selection. If any part fails, the card gets
                                                        // no thumbnail handler.
                                                        val effectiveOnThumbnailClick =
                                                            if (tapThumbnailToSelect.value &&
                                                                mediaLayoutMode.value !=
                                                                MediaLayoutMode.GRID &&
                                                                !isInSelectionMode
                                                            ) {
                                                                // Remembered per item and toggle callback, so
                                                                // recomposing this row does not hand the card a new
                                                                // handler instance each time.
                                                                remember(onToggleSelection, item) {
                                                                    { onToggleSelection(item) }
                                                                }
                                                            } else {
                                                                null
                                                            }
                                                        // Pinned paths, playback progress and the played or
                                                        // new sets are passed through unchanged. The card is
                                                        // given the row's column count together with the
                                                        // shared UiSettings.
                                                        ExplorerItemCard(
                                                            item = item,
                                                            isSelected = isSelected(item),
                                                            showSubtitleIndicator =
                                                                showSubtitleIndicator.value,
                                                            showExtension = true,
                                                            folderGridColumns = folderGridColumns,
                                                            settings = uiSettings,
                                                            onClick = effectiveOnClick,
                                                            onLongClick =
                                                                remember(
                                                                    onLongClick,
                                                                    item,
                                                                ) {
                                                                    { onLongClick(item) }
                                                                },
                                                            onThumbnailClick = effectiveOnThumbnailClick,
                                                            recentlyPlayedFilePath =
                                                                recentlyPlayedFilePath,
                                                            recentlyPlayedPaths =
                                                                recentlyPlayedPaths,
                                                            playedFolderPaths = playedFolderPaths,
                                                            newVideoIds = newVideoIds,
                                                            watchedVideoIds = watchedVideoIds,
                                                            videoPlaybackProgress =
                                                                videoPlaybackProgress,
                                                            showSectionBadge = showSections,
                                                            showAudioBadge =
                                                                showAudioFiles.value,
                                                            pinnedPaths = pinnedPathSet,
                                                            cardShape =
                                                                if (useContentSurface)
                                                                    RoundedCornerShape(4.dp)
                                                                else null,
                                                        )
                                                    }
                                            }
                                            // Pads the row up to folderGridColumns slots with
                                            // equal-weight spacers. For example, 4 columns and 1
                                            // item add 3 spacers, so the single card takes a
                                            // quarter of the width rather than all of it.
                                            repeat(folderGridColumns - rowItems.size) { Spacer(Modifier.weight(1f)) }
                                        }
                }
            }
        }

        // A composable lambda with a receiver and one parameter is compiled to a Function4 that also takes the composer and change flags.
        @Suppress("UNCHECKED_CAST")
        override fun invoke(
            scope: LazyItemScope,
            index: Int,
            composer: Composer,
            changed: Int,
        ) {
            (content as Function4<LazyItemScope, Int, Composer, Int, Unit>).invoke(scope, index, composer, changed)
        }
    }
