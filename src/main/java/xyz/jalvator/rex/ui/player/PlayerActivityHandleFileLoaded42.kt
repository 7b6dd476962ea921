/*
 * Runs once full-size thumbnails are ready and sends the best current thumbnail to the playback
 * service and the mini player. Only the mini player's thumbnail fields are passed here.
 */
package xyz.jalvator.rex.ui.player

import android.graphics.Bitmap

// Replaces the cached thumbnails with the full-size ones once they are available.
internal class PlayerActivityHandleFileLoaded42(
    private val activity: PlayerActivity,
    private val cachedCurrentThumb: Bitmap?,
    private val fullThumbnail: Bitmap?,
    private val currentTitle: String,
    private val artist: String,
    private val cachedNextThumb: Bitmap?,
    private val cachedPrevThumb: Bitmap?,
    private val fullNextThumbnail: Bitmap?,
    private val fullPrevThumbnail: Bitmap?,
) {
    operator fun invoke() {
                        // A full-size image wins, then the cached one, then whatever the service
                        // or the mini player already holds.
                        val finalThumb = fullThumbnail
                            ?: cachedCurrentThumb
                            ?: MediaPlaybackService.thumbnail
                            ?: activity.miniPlayerStateManager.state.value.thumbnail

                        MediaPlaybackService.thumbnail = finalThumb
                        activity.backgroundPlaybackController.mediaPlaybackService?.setMediaInfo(currentTitle, artist, finalThumb)

                        activity.miniPlayerStateManager.updateState(
                            thumbnail = finalThumb,
                            nextThumbnail = fullNextThumbnail ?: cachedNextThumb,
                            prevThumbnail = fullPrevThumbnail ?: cachedPrevThumb
                        )
    }
}
