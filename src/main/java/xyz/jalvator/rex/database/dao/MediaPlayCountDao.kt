package xyz.jalvator.rex.database.dao

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import xyz.jalvator.rex.database.entities.MediaPlayCountEntity

/** Play counts per file. */
@Dao
interface MediaPlayCountDao {
  /** Files played at least once, most played first (ties: latest play first). */
  @Query("SELECT * FROM media_play_counts WHERE playCount > 0 ORDER BY playCount DESC, lastPlayedAt DESC LIMIT :limit")
  suspend fun getMostPlayedFiles(limit: Int): List<MediaPlayCountEntity>

  @Query("SELECT * FROM media_play_counts WHERE playCount > 0 ORDER BY playCount DESC, lastPlayedAt DESC LIMIT :limit")
  fun observeMostPlayedFiles(limit: Int = 50): Flow<List<MediaPlayCountEntity>>

  /** Counts one play: a new file starts at 1, a known one goes up by one. */
  @Query(
    "INSERT INTO media_play_counts (filePath, playCount, lastPlayedAt) VALUES (:filePath, 1, :playedAt) " +
      "ON CONFLICT(filePath) DO UPDATE SET playCount = playCount + 1, lastPlayedAt = :playedAt",
  )
  suspend fun incrementPlayCount(filePath: String, playedAt: Long)
}
