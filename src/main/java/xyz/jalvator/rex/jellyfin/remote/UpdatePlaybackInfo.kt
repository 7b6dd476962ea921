/*
 * Pushes the current file name, artwork and playback position to the background media service and
 * the mini player state, using the first non-null thumbnail available.
 */
package xyz.jalvator.rex.jellyfin.remote

import android.graphics.Bitmap
import android.net.Uri
import xyz.jalvator.rex.ui.player.MediaPlaybackService
import xyz.jalvator.rex.ui.player.delegates.PlayerPlaylistLoader

fun updatePlaybackInfo(
    playerPlaylistLoader: PlayerPlaylistLoader,
    metadataArt: Bitmap?,
    metadataChannelName: Uri,
    positionTicks:Long,
    ) {

    // Fall back to the service's thumbnail, then to the mini player's one
    var thumb = metadataArt
    if (thumb == null) {
        thumb = MediaPlaybackService.thumbnail
        if (thumb == null) {
            thumb = playerPlaylistLoader.activity.miniPlayerStateManager.state.value.thumbnail
        }
        }
        // Storing the chosen thumbnail, even a null one, makes it the fallback for later calls.
        MediaPlaybackService.thumbnail = thumb
        playerPlaylistLoader.activity.backgroundPlaybackController.mediaPlaybackService?.setMediaInfo(
            playerPlaylistLoader.activity.fileName, source = "", artBitmap = thumb
        )

        // Ticks are divided by 10,000 to get milliseconds, so 50,000,000 ticks becomes 5,000 ms.
        playerPlaylistLoader.activity.miniPlayerStateManager.updateState(
            playerPlaylistLoader.activity.fileName,
            metadataChannelName.toString(),
            false,
            currentPositionMs = positionTicks / 10_000,
            thumbnail = thumb
        )
    }
