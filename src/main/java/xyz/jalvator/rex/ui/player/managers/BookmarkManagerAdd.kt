/*
 * Saves a bookmark at the current playback spot and re-opens a playlist item at a stored position.
 * Adding reads the media duration from MPVLib, clamps the requested position, checks it against
 * the bookmarks already stored for the same media key, then writes a new one titled with the
 * formatted time. User messages are always posted on the Main dispatcher. Loading fetches the
 * cached thumbnail first, then hands everything to loadResolvedPlaylistItem on Main, with the
 * bookmark position as the resume override.
 */
package xyz.jalvator.rex.ui.player.managers

import android.net.Uri

import `is`.xyz.jalvator.MPVLib
import `is`.xyz.jalvator.Utils

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.player.delegates.PlayerPlaylistLoader

internal suspend inline fun BookmarkManager.addBookmark(rawPosition: Long, mediaKey: String) {
    // The duration property is in seconds. A failed or missing read becomes 0 ms.
    val durationMs = ((runCatching { MPVLib.getPropertyDouble("duration") }.getOrNull() ?: 0.0) * 1000).toLong()
    // With a 120 s duration, a raw 130000 becomes 120000. When the duration is unknown, the upper
    // bound is the raw value itself.
    val safePosition = rawPosition.coerceIn(0L, durationMs.takeIf { it > 0L } ?: rawPosition)

    // Bookmarks closer than one second to an existing one count as duplicates.
    val exists = repository.getBookmarksForMedia(mediaKey).any {
        // An existing bookmark at 60000 rejects 60900 (a 900 ms gap) but accepts 61000.
        abs(it.positionMs - safePosition) < 1_000L
    }
    if (exists) {
        withContext(Dispatchers.Main) {
            onShowText(context.getString(R.string.bookmark_exists))
        }
        return
    }

    val title = context.getString(
        R.string.bookmark_default_title,
        Utils.prettyTime((safePosition / 1000).toInt()),
    )
    // Only an id above zero counts as added. Any other id shows the same message as a duplicate.
    val newId = repository.add(safePosition, mediaKey, title)
    withContext(Dispatchers.Main) {
        onShowText(context.getString(if (newId > 0L) R.string.bookmark_added else R.string.bookmark_exists))
    }
}

internal suspend inline fun PlayerPlaylistLoader.loadBookmarkItem(
    uri: Uri,
    requestId: Long,
    resumeKey: String,
    positionMs: Long,
) {
    val cachedThumbnail = activity.getCachedThumbnailForUri(uri)
    withContext(Dispatchers.Main) {
        loadResolvedPlaylistItem(
            requestId = requestId,
            thumbnail = cachedThumbnail,
            resumeKey = resumeKey,
            uri = uri,
            resumePositionOverrideMs = positionMs,
        )
    }
}
