/*
 * Room cache of video metadata keyed by file path, where single and batch writes replace any
 * existing row with the same key.
 */
package xyz.jalvator.rex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import xyz.jalvator.rex.database.entities.VideoMetadataEntity

@Dao
interface VideoMetadataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMetadata(metadata: VideoMetadataEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMetadataBatch(metadataList: List<VideoMetadataEntity>)

    /**
     * Paths with no cached row are simply absent from the result, and row order is not tied to the
     * input order.
     */
    @Query("SELECT * FROM video_metadata_cache WHERE path IN (:paths)")
    suspend fun getMetadataBatch(paths: List<String>): List<VideoMetadataEntity>
}
