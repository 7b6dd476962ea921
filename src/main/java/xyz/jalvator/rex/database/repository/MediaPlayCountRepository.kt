/*
 * Reads play counts through the DAO in two ways: a one-shot list that turns the most-played paths
 * into videos through a storage lookup, and a flow of the DAO's most-played entities for
 * observers.
 */
package xyz.jalvator.rex.database.repository

import android.content.Context
import kotlinx.coroutines.flow.Flow
import xyz.jalvator.rex.database.dao.MediaPlayCountDao_Impl
import xyz.jalvator.rex.database.entities.MediaPlayCountEntity
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.utils.storage.VideoScanUtils

class MediaPlayCountRepository(
    val mediaPlayCountDao: MediaPlayCountDao_Impl,
) {
    /**
     * Get most played videos.
     */
    suspend fun getMostPlayedVideos(context: Context, limit: Int): List<Video> {
        val playCounts = mediaPlayCountDao.getMostPlayedFiles(limit)

        // Paths the storage lookup cannot resolve are dropped, so the list can be shorter than
        // limit.
        return playCounts.mapNotNull { playCount ->
            VideoScanUtils.getVideoByPath(playCount.filePath, context)
        }
    }

    /**
     * Observe most played video entities.
     */
    fun observeMostPlayedEntities(): Flow<List<MediaPlayCountEntity>> = mediaPlayCountDao.observeMostPlayedFiles()
}
