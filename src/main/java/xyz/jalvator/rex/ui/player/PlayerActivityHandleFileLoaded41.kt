/*
 * Sends the current title, artist and thumbnail to the playback service, and updates the mini
 * player with the same data plus the previous and next entries. The thumbnail falls back to the
 * one already shown, so a missing cached image does not blank it.
 */
package xyz.jalvator.rex.ui.player

import android.graphics.Bitmap
import android.net.Uri

// Publishes the current media info to the playback service and the mini player using the cached thumbnails.
internal class PlayerActivityHandleFileLoaded41(
    private val activity: PlayerActivity,
    private val currentTitle: String,
    private val artist: String,
    private val currentUri: Uri?,
    private val cachedCurrentThumb: Bitmap?,
    private val isPlaying: Boolean,
    private val nextTitle: String?,
    private val cachedNextThumb: Bitmap?,
    private val prevTitle: String?,
    private val cachedPrevThumb: Bitmap?,
) {
    operator fun invoke() {
                            // Fallback order is the cached thumbnail, then the service's static
                            // thumbnail, then the mini player's current one. A null at every step
                            // leaves finalThumb null.
                            val finalThumb = cachedCurrentThumb
                                ?: MediaPlaybackService.thumbnail
                                ?: activity.miniPlayerStateManager.state.value.thumbnail

                            // Storing the result in the static field lets later fallbacks,
                            // including the one in the full-thumbnail pass, pick it up.
                            MediaPlaybackService.thumbnail = finalThumb
                            activity.backgroundPlaybackController.mediaPlaybackService?.setMediaInfo(currentTitle, artist, finalThumb)

                            activity.miniPlayerStateManager.updateState(
                                title = currentTitle,
                                artist = artist,
                                isPlaying = isPlaying,
                                thumbnail = finalThumb,
                                videoUri = currentUri?.toString(),
                                hasPrevious = activity.playlistLoader.hasPrevious(),
                                hasNext = activity.playlistLoader.hasNext(),
                                nextTitle = nextTitle,
                                prevTitle = prevTitle,
                                nextThumbnail = cachedNextThumb,
                                prevThumbnail = cachedPrevThumb
                            )
    }
}
