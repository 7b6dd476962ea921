/*
 * Reads, replaces and clears the stored folder totals through Room, and serves as a
 * FolderAggregateSource.
 */
package xyz.jalvator.rex.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import xyz.jalvator.rex.database.entities.FolderAggregateEntity
import xyz.jalvator.rex.utils.storage.FolderAggregateSource

/** Stored per-folder media totals of the media tree. */
@Dao
interface FolderAggregateDao : FolderAggregateSource {
  /**
   * Sorting by path puts each folder's row before the rows whose path extends it.
   */
  @Query("SELECT * FROM folder_aggregates ORDER BY path")
  override suspend fun getAllAggregates(): List<FolderAggregateEntity>

  @Upsert
  override suspend fun upsert(aggregates: List<FolderAggregateEntity>)

  @Query("DELETE FROM folder_aggregates")
  override suspend fun deleteAll()
}
