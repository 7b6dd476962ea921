/*
 * Holds the full argument set for one ExplorerItemCard so the card can be drawn again later from
 * just a composer. invoke ignores the flags it is given and passes the captured changed value with
 * its lowest bit set. content then repeats the call with the stored fields, including the nullable
 * settings and fileSizeFormatted.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import xyz.jalvator.rex.preferences.UiSettings

// Recomposes ExplorerItemCard with the captured arguments
class UnifiedExplorerContentExternalSyntheticLambda17(
    val item: Any,
    val isSelected: Boolean,
    val hasPlaybackOptions: Boolean,
    val isRecording: Boolean,
    val gridColumns: Int,
    val settings: UiSettings?,
    val onClick: () -> Unit,
    val onLongClick: () -> Unit,
    val onMoreClick: () -> Unit,
    val fileSizeFormatted: String?,
    val checkedFoldersSet: Set<Any>,
    val finishedFoldersSet: Set<Any>,
    val finishedMediaSet: Set<Any>,
    val checkedMediaSet: Set<Any>,
    val thumbnails: Map<Any, Any?>,
    val isSelectionMode: Boolean,
    val showThumbnails: Boolean,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The flags parameter is not read. The call is driven only by the value captured in changed,
     * with bit 1 forced on.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // The composable lambda is compiled to a function taking the composer and change flags
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }

    /**
     * Each stored field is passed by name to the matching parameter, so the card gets the same
     * item, callbacks, status sets and thumbnail map it had when this object was created.
     */
    private val content: @Composable () -> Unit = {
        ExplorerItemCard(
            item = item,
            isSelected = isSelected,
            hasPlaybackOptions = hasPlaybackOptions,
            isRecording = isRecording,
            gridColumns = gridColumns,
            settings = settings,
            onClick = onClick,
            onLongClick = onLongClick,
            onMoreClick = onMoreClick,
            fileSizeFormatted = fileSizeFormatted,
            checkedFoldersSet = checkedFoldersSet,
            finishedFoldersSet = finishedFoldersSet,
            finishedMediaSet = finishedMediaSet,
            checkedMediaSet = checkedMediaSet,
            thumbnails = thumbnails,
            isSelectionMode = isSelectionMode,
            showThumbnails = showThumbnails
        )
    }
}
