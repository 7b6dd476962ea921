package xyz.jalvator.rex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import xyz.jalvator.rex.database.entities.RecentlyPlayedEntity

/** The play history. Playlist (.m3u/.m3u8) files are left out of the history lists. */
@Dao
interface RecentlyPlayedDao {
  /** A playlist that was played from, with the time of its latest play. */
  data class RecentlyPlayedPlaylistInfo(
    val playlistId: Int,
    val timestamp: Long,
  )

  @Query(
    "SELECT * FROM RecentlyPlayedEntity WHERE (NOT (filePath LIKE '%.m3u%' OR filePath LIKE '%.m3u8%')) " +
      "ORDER BY timestamp DESC LIMIT :limit",
  )
  suspend fun getRecentlyPlayed(limit: Int): List<RecentlyPlayedEntity>

  @Query(
    "SELECT * FROM RecentlyPlayedEntity WHERE (NOT (filePath LIKE '%.m3u%' OR filePath LIKE '%.m3u8%')) " +
      "ORDER BY timestamp DESC LIMIT :limit",
  )
  fun observeRecentlyPlayed(limit: Int): Flow<List<RecentlyPlayedEntity>>

  /** The newest entry for this path, or null. */
  @Query("SELECT * FROM RecentlyPlayedEntity WHERE filePath = :filePath ORDER BY timestamp DESC LIMIT 1")
  suspend fun getRecentlyPlayedByPath(filePath: String): RecentlyPlayedEntity?

  /** The newest entry played from the app's own lists, files and links; null when there is none. */
  @Query(
    "SELECT * FROM RecentlyPlayedEntity WHERE (launchSource IS NULL OR launchSource IN ('', 'normal', " +
      "'playlist', 'video_list', 'media_library_list', 'share', 'open_file', 'recently_played_button', " +
      "'first_video_button', 'tree_mode', 'search', 'mark_as_last_played')) " +
      "AND (NOT (filePath LIKE '%.m3u%' OR filePath LIKE '%.m3u8%')) ORDER BY timestamp DESC LIMIT 1",
  )
  suspend fun getLastPlayed(): RecentlyPlayedEntity?

  /** The playlists played from, newest first, at most 50. */
  @Query(
    "SELECT DISTINCT playlistId, MAX(timestamp) as timestamp FROM RecentlyPlayedEntity " +
      "WHERE playlistId IS NOT NULL GROUP BY playlistId ORDER BY timestamp DESC LIMIT 50",
  )
  suspend fun getRecentlyPlayedPlaylists(): List<RecentlyPlayedPlaylistInfo>

  /** Inserts, or replaces the row with the same id. */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun upsert(entity: RecentlyPlayedEntity)

  /** Stores the file's title, duration, size and dimensions on its entries. */
  @Query(
    "UPDATE RecentlyPlayedEntity SET videoTitle = :videoTitle, duration = :duration, fileSize = :fileSize, " +
      "width = :width, height = :height, isAudio = CASE WHEN :width > 0 AND :height > 0 THEN 0 ELSE isAudio END " +
      "WHERE filePath = :filePath",
  )
  suspend fun updateMetadata(
    filePath: String,
    videoTitle: String?,
    duration: Long,
    fileSize: Long,
    width: Int,
    height: Int,
  )

  @Query("DELETE FROM RecentlyPlayedEntity WHERE filePath = :filePath")
  suspend fun deleteByFilePath(filePath: String)

  @Query("DELETE FROM RecentlyPlayedEntity WHERE playlistId = :playlistId")
  suspend fun deleteByPlaylistId(playlistId: Int)

  @Query("DELETE FROM RecentlyPlayedEntity")
  suspend fun clearAll()
}
