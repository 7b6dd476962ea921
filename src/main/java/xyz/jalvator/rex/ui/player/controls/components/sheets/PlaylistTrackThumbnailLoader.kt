/*
 * Fetches a thumbnail for one entry on the IO dispatcher and stores non-null results in the shared
 * cache, synchronizing on the cache for every access. It returns early, without touching
 * thumbnail, when skipThumbnail is set or videoPath is already cached.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.utils.media.MediaThumbnailUtils

suspend fun loadPlaylistTrackThumbnail(
	skipThumbnail: Boolean,
	thumbnailCache: LRUBitmapCache,
	videoPath: String,
	context: Context,
	item: PlaylistItem,
	thumbnail: MutableState<Bitmap?>,
) {
	if (skipThumbnail) {
		return
	}
	val cached = synchronized(thumbnailCache) {
		thumbnailCache.cache[videoPath]
	}
	if (cached != null) {
		return
	}
	val uri = item.uri
	val bitmap = withContext(Dispatchers.IO) {
		MediaThumbnailUtils.getPlaylistItemThumbnail(context, uri, videoPath)
	}
	// A null result is still written to thumbnail, but only non-null bitmaps enter the cache, so a
	// failed path is fetched again on the next call.
	thumbnail.value = bitmap
	if (bitmap != null) {
		synchronized(thumbnailCache) {
			thumbnailCache.cache[videoPath] = bitmap
			// Evict the oldest entry once the cache holds more than 50 thumbnails
			if (thumbnailCache.cache.size > 50) {
				thumbnailCache.cache.keys.firstOrNull()?.let { thumbnailCache.cache.remove(it) }
			}
		}
	}
}
