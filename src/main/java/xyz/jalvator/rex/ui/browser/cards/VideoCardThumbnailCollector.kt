/*
 * Refreshes a card's thumbnail whenever the upstream flow emits. Each emission looks up the
 * video's bitmap in the repository's memory at the card's pixel size and publishes it through a
 * Compose MutableState.
 */
package xyz.jalvator.rex.ui.browser.cards

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.thumbnail.ThumbnailRepository
import xyz.jalvator.rex.ui.browser.you.YouScreen

class VideoCardThumbnailCollector(
    private val thumbnailRepository: ThumbnailRepository,
    private val video: Video,
    private val thumbWidthPx: Int,
    private val thumbHeightPx: Int,
    private val thumbnailState: MutableState<Bitmap?>,
    private val variant: Int
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // The emitted string is ignored, and every emission repeats the lookup with the same video
        // and dimensions.
        val bitmap = thumbnailRepository.getThumbnailFromMemory(video, thumbWidthPx, thumbHeightPx)
        if (variant >= 2) {
            // the shelf cards of the You screen also touch the YouScreen object here
            YouScreen
        }
        thumbnailState.value = bitmap
    }
}
