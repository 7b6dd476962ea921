/*
 * Fills a Compose state holder with a network file's thumbnail, fetched through the repository
 * proxy at the given pixel width, unless a bitmap is already present.
 */
package xyz.jalvator.rex.ui.browser.cards

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.domain.network.NetworkFile
import xyz.jalvator.rex.domain.thumbnail.ThumbnailRepository
import xyz.jalvator.rex.domain.thumbnail.getThumbnailViaProxy

suspend fun loadNetworkThumbnail(
    thumbnailRepository: ThumbnailRepository,
    file: NetworkFile,
    connection: NetworkConnection,
    thumbWidthPx: Int,
    thumbnail: MutableState<Bitmap?>
) {
    // An existing bitmap is kept, so repeat calls skip the fetch; a null result leaves the state
    // empty for the next call to retry.
    if (thumbnail.value == null) {
        thumbnail.value =
            thumbnailRepository.getThumbnailViaProxy(connection, file.path, file.size, file.name, thumbWidthPx)
    }
}
