/*
 * Keeps the recently played list through a RecentlyPlayedDao_Impl: a fetch capped by a limit, an
 * add-or-merge write, and deletion by file path. Each write first reads any stored row for the
 * path, merges the new values into it, then upserts, so callers never check for an existing entry
 * themselves.
 */
package xyz.jalvator.rex.database.repository

import xyz.jalvator.rex.database.dao.RecentlyPlayedDao_Impl
import xyz.jalvator.rex.database.entities.RecentlyPlayedEntity

class RecentlyPlayedRepositoryImpl(
  val recentlyPlayedDao: RecentlyPlayedDao_Impl,
) {
  suspend fun getRecentlyPlayed(limit: Int): List<RecentlyPlayedEntity> = recentlyPlayedDao.getRecentlyPlayed(limit)

  /**
   * Adds a new entry; if one already exists for `filePath`,
   * updates it rather than inserting a duplicate.
   */
  suspend fun addRecentlyPlayed(
    filePath: String,
    fileName: String,
    videoTitle: String? = null,
    duration: Long,
    fileSize: Long = 0L,
    width: Int = 0,
    height: Int = 0,
    launchSource: String?,
    playlistId: Int? = null,
    isAudio: Boolean = false,
    artist: String = "",
    album: String = "",
  ) {
    // Looks up the stored row so that values the caller leaves unset can fall back to what was
    // saved before.
    val existing = recentlyPlayedDao.getRecentlyPlayedByPath(filePath)

    // When merging, a duration, size, width or height of zero or less, a blank artist or album,
    // and a null title, launch source or playlist keep the stored value; for example, duration 0
    // over a stored 90000 keeps 90000. isAudio and timestamp are always overwritten.
    val entity =
      existing?.copy(
        filePath = filePath,
        fileName = fileName,
        videoTitle = videoTitle ?: existing.videoTitle,
        duration = if (duration > 0) duration else existing.duration,
        fileSize = if (fileSize > 0) fileSize else existing.fileSize,
        width = if (width > 0) width else existing.width,
        height = if (height > 0) height else existing.height,
        timestamp = System.currentTimeMillis(),
        launchSource = launchSource ?: existing.launchSource,
        playlistId = playlistId ?: existing.playlistId,
        isAudio = isAudio,
        artist = if (artist.isNotBlank()) artist else existing.artist,
        album = if (album.isNotBlank()) album else existing.album,
      )
        ?: RecentlyPlayedEntity(
          filePath = filePath,
          fileName = fileName,
          videoTitle = videoTitle,
          duration = duration,
          fileSize = fileSize,
          width = width,
          height = height,
          timestamp = System.currentTimeMillis(),
          launchSource = launchSource,
          playlistId = playlistId,
          isAudio = isAudio,
          artist = artist,
          album = album,
        )

    recentlyPlayedDao.upsert(entity)
  }

  suspend fun deleteByFilePath(filePath: String) {
    recentlyPlayedDao.deleteByFilePath(filePath)
  }
}
