/*
 * Extends PlayerViewModel with two helpers that launch the frame-info overlay and a playlist
 * refresh in viewModelScope, and with a rebuild of the playlist sheet's items. The rebuild turns
 * each playlist URI into a PlaylistItem with a title, cached metadata and an audio flag. It
 * publishes the list to _playlistItems, then loads metadata on the IO dispatcher.
 */
package xyz.jalvator.rex.ui.player

import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import xyz.jalvator.rex.ui.player.controls.components.sheets.PlaylistItem
import xyz.jalvator.rex.utils.storage.FileTypeUtils

// Run after a frame step (either direction) has been applied.
internal fun PlayerViewModel.launchFrameInfoOverlay() = viewModelScope.launch {
    showFrameInfoOverlay()
}

internal fun PlayerViewModel.launchPlaylistRefresh() = viewModelScope.launch {
    refreshPlaylistItems()
}

internal fun PlayerViewModel.updatePlaylistItems() {
    val activity = host as? PlayerActivity
    val items = if (activity == null || _playlistManager.playlist.value.isEmpty()) {
        null
    } else {
        val pos = this.pos ?: 0
        val duration = this.duration ?: 0
        // With pos 30 and duration 120 this gives 25f; coerceIn keeps the value within 0..100, and
        // a zero duration gives 0f.
        val progress = if (duration > 0) {
            (pos.toFloat() / duration * 100f).coerceIn(0f, 100f)
        } else {
            0f
        }
        _playlistManager.playlist.value.mapIndexed { index, uri ->
            val title = _playlistManager.getTitleAt(index)
                ?: activity.intentHandler.getDisplayNameFromUri(uri)
                ?: activity.intentHandler.extractFileNameFromUri(uri)
            val isCurrent = index == _playlistManager.currentIndex.value
            // A cache miss yields two empty strings.
            val (metadataFirst, metadataSecond) = synchronized(metadataCache) {
                metadataCache.get(uri.toString())
            } ?: Pair("", "")
            val watchedThreshold = browserPreferences.watchedThreshold.get().toFloat()
            val path = uri.path ?: title
            // Audio if the player says so for the current item, or by extension, URI or MIME type
            val isAudio = (isCurrent && activity.isCurrentMediaAudio()) ||
                FileTypeUtils.isAudioFile(File(path)) ||
                FileTypeUtils.isAudioFile(File(title)) ||
                uri.toString().contains("/audio/") ||
                runCatching {
                    activity.contentResolver.getType(uri)?.startsWith("audio/") == true
                }.getOrDefault(false)
            PlaylistItem(
                uri,
                title,
                index,
                isCurrent,
                if (isCurrent) progress else 0f,
                isCurrent && progress >= watchedThreshold,
                uri.toString(),
                metadataFirst,
                metadataSecond,
                isAudio,
            )
        }
    }

    if (items != null) {
        // A change in list length clears every cached metadata entry before the new list is
        // published.
        if (_playlistItems.value.size != items.size) {
            metadataCache.evictAll()
        }
        _playlistItems.value = items
        // Items are shown first with whatever metadata was cached, and loading then continues off
        // the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            loadPlaylistMetadata(items)
        }
    }
}
