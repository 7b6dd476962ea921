/*
 * Fills the producer channel with Short candidates from the device's media folders in three
 * passes, each costlier than the last. All passes share one set of judged paths, so a video
 * decided by an earlier pass is skipped by later ones. The rules are built once, from preferences
 * and the shorts table, before any pass runs.
 */
package xyz.jalvator.rex.utils.media

import android.content.Context
import android.util.Log

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext

import xyz.jalvator.rex.database.dao.ShortsMediaDao_Impl
import xyz.jalvator.rex.database.repository.VideoMetadataCacheRepository
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.utils.storage.CoreMediaScanner
import xyz.jalvator.rex.utils.storage.MediaScanPolicy
import xyz.jalvator.rex.utils.storage.VideoScanUtils

/**
 * Sends videos that qualify as Shorts to the producer as soon as they are found:
 * first from the scanned dimensions, then from the metadata cache, and finally
 * from a background metadata extraction for the remaining files.
 */
suspend fun ProducerScope<Video>.discoverShortsProgressively(
    browserPreferences: BrowserPreferences,
    context: Context,
    shortsMediaDao: ShortsMediaDao_Impl,
    metadataCache: VideoMetadataCacheRepository
) {
    val configuredPaths = browserPreferences.shortsSourceFolders.get()

    // An empty configured set keeps every scanned folder. Otherwise only folders whose path
    // appears exactly in the set are kept.
    val folders = CoreMediaScanner.getFlatMediaFolders(context, emptyList(), 7, emptySet())
        .let { all ->
            if (configuredPaths.isEmpty()) all
            else all.filter { it.path in configuredPaths }
        }

    val allVideos = buildList {
        folders.forEach { folder ->
            addAll(
                VideoScanUtils.getVideosInFolder(
                    context,
                    folder.path,
                    MediaScanPolicy()
                )
            )
        }
    }.filterNot { it.isAudio }

    val includeHorizontal = browserPreferences.includeShortHorizontalVideos.get()
    // For example, a setting of 3 gives 3 * 60 * 1000 = 180000 ms. The 1000L literal keeps the
    // product a Long.
    val maxHorizontalMs = browserPreferences.maxHorizontalVideoDurationMinutes.get() * 60 * 1000L

    val manuallyAdded = shortsMediaDao
        .getAll().filter { it.isManuallyAdded }.map { it.path }.toSet()
    val blocked = shortsMediaDao
        .getAll().filter { it.isBlocked }.map { it.path }.toSet()

    val rules = ShortsDiscoveryOps.SelectionRules(
        includeHorizontal = includeHorizontal,
        maxHorizontalMs = maxHorizontalMs,
        manuallyAdded = manuallyAdded,
        blocked = blocked
    )

    // The set records every path already judged, whether it was accepted or rejected.
    val emittedPaths = HashSet<String>(allVideos.size)
    try {
        // Videos whose dimensions are already known from the scan
        for (video in allVideos) {
            // A rotation of 90 or 270 swaps the axes, so a 1920x1080 stream rotated by 90 is
            // judged as 1080 wide and 1920 high, which makes it portrait.
            val (w, h) = if (video.rotation % 180 == 0) {
                video.width to video.height
            } else {
                video.height to video.width
            }

            // Unknown dimensions are skipped without marking the path, which leaves the video for
            // the cache and extraction passes.
            if (w <= 0 || h <= 0) continue
            // Marking happens before the rule check, so rejected videos are also excluded from the
            // later passes.
            if (!emittedPaths.add(video.path)) continue
            if (!rules.isAccepted(w, h, video.duration, video.path)) continue
            trySend(video)
        }

        // Remaining videos with a known duration are checked against the metadata cache
        val missingCache = allVideos.filter { it.path !in emittedPaths && it.duration > 0L }
        for (video in missingCache) {
            // A null cache result leaves the video unmarked, so the extraction pass retries it.
            val dims = withContext(Dispatchers.IO) {
                metadataCache.getDimensions(video)
            } ?: continue

            val (w, h) = dims
            if (!emittedPaths.add(video.path)) continue
            if (!rules.isAccepted(w, h, video.duration, video.path)) continue
            trySend(video)
        }

        // Everything still undecided gets its metadata extracted from the files
        val stillNeedsScan = allVideos.filter { it.path !in emittedPaths }
        // Only files that still exist on disk are handed to extraction, together with their uri
        // and display name.
        val validPaths = stillNeedsScan
            .mapNotNull { v -> File(v.path).takeIf { it.exists() }?.let { Triple(it, v.uri, v.displayName) } }
        val pathIndex = stillNeedsScan.associateBy { it.path }
        // The callback maps an extracted path back to its Video and ignores paths missing from the
        // index. It uses the same mark-then-check order as the earlier passes.
        val onDimensions: (String, Int, Int) -> Unit = { path, width, height ->
            val video = pathIndex[path]
            if (video != null && emittedPaths.add(path) &&
                rules.isAccepted(width, height, video.duration, path)
            ) {
                trySend(video)
            }
        }
        withContext(Dispatchers.IO) {
            metadataCache.extractDimensions(validPaths, onDimensions)
        }
    } catch (e: kotlinx.coroutines.CancellationException) {
        // Cancellation is rethrown so the producer stops when its collector goes away. Any other
        // exception is logged and ends discovery, and videos already sent stay sent.
        throw e
    } catch (e: Exception) {
        Log.e("ShortsDiscoveryOps", "Error discovering shorts", e)
    }
}
