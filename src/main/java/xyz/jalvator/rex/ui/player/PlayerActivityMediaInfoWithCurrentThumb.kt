package xyz.jalvator.rex.ui.player

import android.graphics.Bitmap
import android.net.Uri

/**
 * Pushes the current media info to the playback service and the mini player, using the
 * cached thumbnail, else the service's current one, else the mini player's.
 */
internal fun PlayerActivity.updateMediaInfoWithCurrentThumb(
        cachedCurrentThumb: Bitmap?,
        currentTitle: String?,
        artist: String?,
        isPlaying: Boolean,
        currentUri: Uri?,
        nextTitle: String?,
        prevTitle: String?,
        cachedNextThumb: Bitmap?,
        cachedPrevThumb: Bitmap?,
) {
        // Fallback order: cached, then the service's static thumbnail, then the mini player's. The
        // result is written back so later calls reuse it.
        val currentThumb = cachedCurrentThumb ?: MediaPlaybackService.thumbnail ?: miniPlayerStateManager.state.value.thumbnail
        MediaPlaybackService.thumbnail = currentThumb
        // With no service instance the call is skipped, but the static thumbnail above is still
        // set.
        backgroundPlaybackController.mediaPlaybackService?.setMediaInfo(currentTitle, artist, currentThumb)
        miniPlayerStateManager.updateState(
            title = currentTitle,
            artist = artist,
            isPlaying = isPlaying,
            thumbnail = currentThumb,
            videoUri = currentUri?.toString(),
            hasNext = playlistLoader.hasNext(),
            hasPrevious = playlistLoader.hasPrevious(),
            nextTitle = nextTitle,
            prevTitle = prevTitle,
            nextThumbnail = cachedNextThumb,
            prevThumbnail = cachedPrevThumb,
        )
}
