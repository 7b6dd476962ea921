/*
 * Room queries on saved playback states, keyed by media title: read all or one, upsert one, or
 * empty the table.
 */
package xyz.jalvator.rex.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import xyz.jalvator.rex.database.entities.PlaybackStateEntity

/** Saved playback states (MpvExDatabase.videoDataDao). */
@Dao
interface PlaybackStateDao {
  /**
   * Every saved state, in no set order, since the query has no ORDER BY.
   */
  @Query("SELECT * FROM PlaybackStateEntity")
  suspend fun getAllPlaybackStates(): List<PlaybackStateEntity>

  /** Null when nothing was saved for this title. */
  @Query("SELECT * FROM PlaybackStateEntity WHERE mediaTitle = :mediaTitle")
  suspend fun getVideoDataByTitle(mediaTitle: String): PlaybackStateEntity?

  @Upsert
  suspend fun upsert(playbackState: PlaybackStateEntity)

  /**
   * Empties the whole table, so getVideoDataByTitle then returns null for any title.
   */
  @Query("DELETE FROM PlaybackStateEntity")
  suspend fun clearAll()
}
