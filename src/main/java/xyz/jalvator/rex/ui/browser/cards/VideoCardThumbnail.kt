package xyz.jalvator.rex.ui.browser.cards

import android.graphics.Bitmap
import android.net.Uri

import androidx.compose.runtime.MutableState
import androidx.lifecycle.coroutineScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.thumbnail.ThumbnailRepository
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.ui.player.delegates.PlayerPlaylistLoader
import xyz.jalvator.rex.utils.media.FolderPlaylistOps.SmbStream

private suspend fun loadVideoThumbnail(
    uiSettings: UiSettings,
    thumbnail: MutableState<Bitmap?>,
    thumbnailRepository: ThumbnailRepository,
    video: Video,
    thumbWidthPx: Int,
    thumbHeightPx: Int,
) {
    // Skipped when a bitmap is already held or thumbnails are off. A null result leaves the state
    // null, so a later call tries again.
    if (thumbnail.value == null && uiSettings.showVideoThumbnails) {
        val result = withContext(Dispatchers.IO) {
            thumbnailRepository.getThumbnail(video, thumbWidthPx, thumbHeightPx)
        }
        thumbnail.value = result
    }
}

/**
 * Resolves the network share stream for [uri] off the main thread and hands its URL to
 * [PlayerPlaylistLoader], unless a newer resolve has been started in the meantime.
 */
suspend fun loadNetworkVideoPlaylist(loader: PlayerPlaylistLoader, uri: Uri, resolveToken: Int, index: Int) {
    val activity = loader.activity
    // Resolve the stream on the IO dispatcher.
    val smbStream: SmbStream? = withContext(Dispatchers.IO) { resolveSmbStream(uri) }
    // Checked after the suspension because the token can change during the resolve. This check
    // comes before the null check, so a superseded failed resolve shows no toast.
    if (resolveToken != loader.smbResolveToken) {
        // A newer resolve superseded this one: the stream is not played, its id is handed off in the background.
        val streamId = smbStream?.streamId?.takeIf { it.isNotEmpty() }
        if (streamId != null) {
            activity.lifecycle.coroutineScope.launch(Dispatchers.IO) { releaseSmbStream(streamId) }
        }
        return
    }
    if (smbStream == null) {
        activity.viewModel.showToast(activity.getString(R.string.network_share_unreachable))
        return
    }
    // The key combines the connection id and the path's hash, so the same file on the same
    // connection maps to the same key.
    loader.loadResolvedPlaylistItem(
        index,
        uri,
        smbStream.url,
        "network_${smbStream.connectionId}_${smbStream.filePath.hashCode()}",
    )
}
