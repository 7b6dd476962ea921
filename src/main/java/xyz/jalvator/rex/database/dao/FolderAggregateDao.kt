package xyz.jalvator.rex.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import xyz.jalvator.rex.database.entities.FolderAggregateEntity

/** Stored per-folder media totals of the media tree. */
@Dao
interface FolderAggregateDao {
  @Query("SELECT * FROM folder_aggregates ORDER BY path")
  suspend fun getAllAggregates(): List<FolderAggregateEntity>

  @Upsert
  suspend fun upsert(aggregates: List<FolderAggregateEntity>)

  @Query("DELETE FROM folder_aggregates")
  suspend fun deleteAll()
}
