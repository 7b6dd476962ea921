package xyz.jalvator.rex.ui.player

import android.graphics.Bitmap

/**
 * Pushes full-resolution thumbnails, when available, to the playback service and the
 * mini player, falling back to cached, service or mini player thumbnails.
 */
internal fun PlayerActivity.updateMediaInfoWithFullThumb(
        fullThumbnail: Bitmap?,
        cachedCurrentThumb: Bitmap?,
        currentTitle: String?,
        artist: String?,
        fullNextThumbnail: Bitmap?,
        cachedNextThumb: Bitmap?,
        fullPrevThumbnail: Bitmap?,
        cachedPrevThumb: Bitmap?,
) {
        // Use full-resolution thumbnail if available, otherwise keep existing
        val currentThumb = fullThumbnail ?: cachedCurrentThumb ?: MediaPlaybackService.thumbnail ?: miniPlayerStateManager.state.value.thumbnail

        // Update Service (if running)
        MediaPlaybackService.thumbnail = currentThumb
        // With no service instance the call is skipped. Next and previous thumbnails below fall
        // back only to cached ones and may be null.
        backgroundPlaybackController.mediaPlaybackService?.setMediaInfo(currentTitle, artist, currentThumb)

        // Update MiniPlayerStateManager with high-res thumbnails
        miniPlayerStateManager.updateState(
            thumbnail = currentThumb,
            nextThumbnail = fullNextThumbnail ?: cachedNextThumb,
            prevThumbnail = fullPrevThumbnail ?: cachedPrevThumb,
        )
}
