/*
 * Gives access to the shorts_media table: observeAllShortsMedia emits the whole table again
 * whenever it changes, while getAll reads it once.
 */
package xyz.jalvator.rex.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow
import xyz.jalvator.rex.database.entities.ShortsMediaEntity

/** Loved, blocked and manually added files of the shorts feed. */
@Dao
interface ShortsMediaDao {
  @Query("SELECT * FROM shorts_media")
  fun observeAllShortsMedia(): Flow<List<ShortsMediaEntity>>

  @Query("SELECT * FROM shorts_media")
  suspend fun getAll(): List<ShortsMediaEntity>

  /**
   * Inserts the row, or overwrites every flag of the row that has the same path.
   */
  @Upsert
  suspend fun upsert(entity: ShortsMediaEntity)

  @Delete
  suspend fun deleteShortsMedia(entity: ShortsMediaEntity)
}
