package xyz.jalvator.rex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import xyz.jalvator.rex.database.entities.HybridMediaEntity
import xyz.jalvator.rex.database.entities.HybridMediaRootEntity

/** The media index: indexed files and the scan state of their roots. */
@Dao
interface HybridMediaDao {
  /** Available files by name; files under a .nomedia folder only when [includeNoMedia]. */
  @Query(
    "SELECT * FROM hybrid_media_index WHERE available = 1 AND (:includeNoMedia OR isNoMedia = 0) " +
      "ORDER BY displayName COLLATE NOCASE",
  )
  suspend fun getAvailableMedia(includeNoMedia: Boolean): List<HybridMediaEntity>

  /** The file stored under this location, or null. */
  @Query("SELECT * FROM hybrid_media_index WHERE location = :location LIMIT 1")
  suspend fun getByPath(location: String): HybridMediaEntity?

  @Query("SELECT COUNT(*) FROM hybrid_media_index WHERE available = 1")
  suspend fun getAvailableCount(): Int

  @Query("SELECT COUNT(*) FROM hybrid_media_index WHERE available = 1 AND isNoMedia = 1")
  suspend fun getAvailableNoMediaCount(): Int

  /** Available files whose metadata is still to be read, at most [limit]. */
  @Query("SELECT * FROM hybrid_media_index WHERE metadataState = 'PENDING' AND available = 1 LIMIT :limit")
  suspend fun getPendingMetadata(limit: Int): List<HybridMediaEntity>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun upsertMedia(media: List<HybridMediaEntity>)

  /** Drops the files of [sourceRoot] that scan [generation] did not see. */
  @Query("DELETE FROM hybrid_media_index WHERE sourceRoot = :sourceRoot AND lastSeenGeneration != :generation")
  suspend fun deleteNotSeenIn(sourceRoot: String, generation: Long)

  @Query("SELECT * FROM hybrid_media_roots")
  suspend fun getRootStates(): List<HybridMediaRootEntity>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun upsertRoot(root: HybridMediaRootEntity)
}
