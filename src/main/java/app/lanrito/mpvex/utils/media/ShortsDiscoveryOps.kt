package app.lanrito.mpvex.utils.media

import android.content.Context
import android.util.Log
import app.lanrito.mpvex.database.dao.ShortsMediaDao
import app.lanrito.mpvex.database.entities.ShortsMediaEntity
import app.lanrito.mpvex.database.repository.VideoMetadataCacheRepository
import app.lanrito.mpvex.domain.media.model.Video
import app.lanrito.mpvex.preferences.BrowserPreferences
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object ShortsDiscoveryOps {
  /**
   * Discover shorts videos.
   *
   * A video qualifies as a Short if:
   * 1. It has portrait orientation (height > width), OR
   * 2. It is manually marked as a Short by the user (via [ShortsMediaEntity.isManuallyAdded]), OR
   * 3. Short horizontal videos are enabled and it is a horizontal video no longer than the configured duration.
   *
   * And, if it is NOT blocked (via [ShortsMediaEntity.isBlocked]).
   *
   * Any error results in an empty list.
   */
  suspend fun discoverShorts(context: Context, browserPreferences: BrowserPreferences, metadataCache: VideoMetadataCacheRepository, shortsMediaDao: ShortsMediaDao): List<Video> =
    try {
      // 1. Discover all media folders.
      val allFolders = withContext(Dispatchers.IO) {
        MediaStoreOps.getMediaFolders(context, emptyList(), 7, emptySet())
      }

      // 2. Scan videos from all discovered folders.
      val allVideos = mutableListOf<Video>()
      for (folder in allFolders) {
        val videosInFolder = withContext(Dispatchers.IO) {
          MediaStoreOps.scanFolderVideos(context, folder.path)
        }
        allVideos.addAll(videosInFolder)
      }

      // 3. Audio files can never be Shorts.
      val candidateVideos = allVideos.filter { !it.isAudio }

      // 4. Prepare the candidate videos, then load all stored entities and build a path-keyed map.
      val preparedVideos = withContext(Dispatchers.IO) {
        MetadataRetrieval.prepareVideos(browserPreferences, candidateVideos, metadataCache)
      }
      // If several entities share a path, the last one wins.
      val entitiesByPath = shortsMediaDao.getAllShortsMedia().associateBy { it.path }

      // 5. Classify each video (filter blocked, then collect qualifying shorts).
      val includeShortHorizontalVideos = browserPreferences.includeShortHorizontalVideos.get()
      // Converts minutes to milliseconds to match Video.duration; for example, 3 minutes becomes 3
      // * 60 * 1000 = 180000 ms.
      val maxHorizontalVideoDurationMillis = browserPreferences.maxHorizontalVideoDurationMinutes.get() * 60 * 1000L
      
      val shorts = mutableListOf<Video>()
      for (video in preparedVideos) {
        val entity = entitiesByPath[video.path]
        
        // Blocking is checked before the manual mark, so a blocked entry is skipped even if it is
        // also manually added.
        if (entity?.isBlocked == true) continue

        // A video manually marked as a Short is always included.
        val isManuallyMarkedInDb = entity?.isManuallyAdded == true

        // Missing dimensions are filled from the metadata cache when the file exists.
        val ensuredMetadata = if (video.width == 0 || video.height == 0) {
          val file = File(video.path)
          if (file.exists()) {
            metadataCache.getOrExtractMetadata(file, video.uri, video.displayName)
          } else null
        } else null

        // A cached value replaces the scanned one only when non-null; otherwise the scanned value,
        // possibly 0, is used.
        val width = if (ensuredMetadata?.width != null) ensuredMetadata.width else video.width
        val height = if (ensuredMetadata?.height != null) ensuredMetadata.height else video.height

        val isPortrait = height > width && height > 0
        // Square videos count as horizontal here, and a duration of 0 or less never qualifies, so
        // videos with unknown length are only kept if portrait or manually marked.
        val isShortHorizontal = includeShortHorizontalVideos && height <= width && video.duration > 0 && video.duration <= maxHorizontalVideoDurationMillis

        if (isPortrait || isManuallyMarkedInDb || isShortHorizontal) {
          shorts.add(video)
        }
      }

      shorts
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      Log.e("ShortsDiscoveryOps", "Error discovering shorts", e)
      emptyList()
    }
}
