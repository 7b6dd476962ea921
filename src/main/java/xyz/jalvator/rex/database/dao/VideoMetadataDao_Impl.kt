/*
 * Room cache of video metadata keyed by file path, where single and batch writes replace any
 * existing row with the same key.
 */
package xyz.jalvator.rex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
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

    /** The cached row of this file if its modification time and size are still the same. */
    @Query("SELECT * FROM video_metadata_cache WHERE path = :path AND dateModified = :dateModified AND size = :size LIMIT 1")
    suspend fun getMetadata(path: String, dateModified: Long, size: Long): VideoMetadataEntity?

    @Query("SELECT path FROM video_metadata_cache")
    suspend fun getAllPaths(): List<String>

    @Query("DELETE FROM video_metadata_cache WHERE path IN (:paths)")
    suspend fun deleteByPaths(paths: List<String>)

    @Query("DELETE FROM video_metadata_cache WHERE lastScanned < :cutoff")
    suspend fun deleteScannedBefore(cutoff: Long)

    @Query("DELETE FROM video_metadata_cache")
    suspend fun clearAll()

    @Query("SELECT COUNT(*) FROM video_metadata_cache")
    suspend fun getCount(): Int

    /** Total size in bytes of the files the cache describes. */
    @Query("SELECT COALESCE(SUM(size), 0) FROM video_metadata_cache")
    suspend fun getTotalSize(): Long
}

/** Room implementation of [VideoMetadataDao] over video_metadata_cache. */
class VideoMetadataDao_Impl(
    private val __db: RoomDatabase,
) : VideoMetadataDao {
    private val __insertAdapterOfVideoMetadataEntity: EntityInsertAdapter<Any?> = BookmarkInsertAdapter(10)

    override suspend fun insertMetadata(metadata: VideoMetadataEntity) {
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfVideoMetadataEntity.insert(_connection, metadata)
        }
    }

    override suspend fun insertMetadataBatch(metadataList: List<VideoMetadataEntity>) {
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfVideoMetadataEntity.insert(_connection, metadataList)
        }
    }

    override suspend fun getMetadataBatch(paths: List<String>): List<VideoMetadataEntity> =
        performSuspending(__db, true, false) { _connection ->
            _connection.prepare("SELECT * FROM video_metadata_cache WHERE path IN (${placeholders(paths.size)})").use {
                paths.forEachIndexed { index, path -> it.bindText(index + 1, path) }
                readMetadata(it)
            }
        }

    override suspend fun getMetadata(path: String, dateModified: Long, size: Long): VideoMetadataEntity? =
        performSuspending(__db, true, false) { _connection ->
            _connection.prepare(
                "\n    SELECT * FROM video_metadata_cache \n    WHERE path = ? \n    AND dateModified = ? \n    AND size = ?\n    LIMIT 1\n    ",
            ).use {
                it.bindText(1, path)
                it.bindLong(2, dateModified)
                it.bindLong(3, size)
                readMetadata(it).firstOrNull()
            }
        }

    override suspend fun getAllPaths(): List<String> =
        performSuspending(__db, true, false) { _connection ->
            _connection.prepare("SELECT path FROM video_metadata_cache").use {
                val result = ArrayList<String>()
                while (it.step()) result.add(it.getText(0))
                result
            }
        }

    override suspend fun deleteByPaths(paths: List<String>) {
        if (paths.isEmpty()) return
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare("DELETE FROM video_metadata_cache WHERE path IN (${placeholders(paths.size)})").use {
                paths.forEachIndexed { index, path -> it.bindText(index + 1, path) }
                it.step()
            }
        }
    }

    override suspend fun deleteScannedBefore(cutoff: Long) {
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare("DELETE FROM video_metadata_cache WHERE lastScanned < ?").use {
                it.bindLong(1, cutoff)
                it.step()
            }
        }
    }

    override suspend fun clearAll() {
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare("DELETE FROM video_metadata_cache").use { it.step() }
        }
    }

    override suspend fun getCount(): Int =
        performSuspending(__db, true, false) { _connection ->
            _connection.prepare("SELECT COUNT(*) FROM video_metadata_cache").use {
                if (it.step()) it.getLong(0).toInt() else 0
            }
        }

    override suspend fun getTotalSize(): Long =
        performSuspending(__db, true, false) { _connection ->
            _connection.prepare("SELECT COALESCE(SUM(size), 0) FROM video_metadata_cache").use {
                if (it.step()) it.getLong(0) else 0L
            }
        }

    private fun placeholders(count: Int): String = List(count) { "?" }.joinToString(",")

    private fun readMetadata(statement: SQLiteStatement): List<VideoMetadataEntity> {
        val path = getColumnIndexOrThrow(statement, "path")
        val size = getColumnIndexOrThrow(statement, "size")
        val dateModified = getColumnIndexOrThrow(statement, "dateModified")
        val duration = getColumnIndexOrThrow(statement, "duration")
        val width = getColumnIndexOrThrow(statement, "width")
        val height = getColumnIndexOrThrow(statement, "height")
        val rotation = getColumnIndexOrThrow(statement, "rotation")
        val fps = getColumnIndexOrThrow(statement, "fps")
        val hasEmbeddedSubtitles = getColumnIndexOrThrow(statement, "hasEmbeddedSubtitles")
        val subtitleCodec = getColumnIndexOrThrow(statement, "subtitleCodec")
        val artist = getColumnIndexOrThrow(statement, "artist")
        val album = getColumnIndexOrThrow(statement, "album")
        val lastScanned = getColumnIndexOrThrow(statement, "lastScanned")
        val result = ArrayList<VideoMetadataEntity>()
        while (statement.step()) {
            result.add(
                VideoMetadataEntity(
                    statement.getText(path),
                    statement.getLong(size),
                    statement.getLong(dateModified),
                    statement.getLong(duration),
                    statement.getLong(width).toInt(),
                    statement.getLong(height).toInt(),
                    statement.getLong(rotation).toInt(),
                    statement.getDouble(fps).toFloat(),
                    statement.getLong(hasEmbeddedSubtitles).toInt() != 0,
                    statement.getText(subtitleCodec),
                    statement.getText(artist),
                    statement.getText(album),
                    statement.getLong(lastScanned),
                ),
            )
        }
        return result
    }
}
