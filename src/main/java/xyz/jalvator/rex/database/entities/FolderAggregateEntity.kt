/*
 * Room row caching per-folder media totals keyed by folder path: counts, byte sizes and durations
 * for videos and audio, plus new and unwatched counts, two flags and an indexing generation
 * number.
 */
package xyz.jalvator.rex.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The index on parent_path lets queries that filter by parent folder avoid a full table scan.
 */
@Entity(
        tableName = "folder_aggregates",
        indices = [Index(value = ["parent_path"])]
)
/**
 * Every count, size, duration and the generation default to zero and both flags to false, so a row
 * can be built from path, parentPath, name and lastModified alone.
 */
data class FolderAggregateEntity(
        @PrimaryKey val path: String,
        @ColumnInfo(name = "parent_path") val parentPath: String,
        @ColumnInfo(name = "name") val name: String,
        @ColumnInfo(name = "last_modified") val lastModified: Long,
        @ColumnInfo(name = "direct_video_count") val directVideoCount: Int = 0,
        @ColumnInfo(name = "direct_audio_count") val directAudioCount: Int = 0,
        @ColumnInfo(name = "direct_new_count") val directNewCount: Int = 0,
        @ColumnInfo(name = "direct_unwatched_count") val directUnwatchedCount: Int = 0,
        @ColumnInfo(name = "direct_video_size") val directVideoSize: Long = 0L,
        @ColumnInfo(name = "direct_audio_size") val directAudioSize: Long = 0L,
        @ColumnInfo(name = "direct_video_duration") val directVideoDuration: Long = 0L,
        @ColumnInfo(name = "direct_audio_duration") val directAudioDuration: Long = 0L,
        @ColumnInfo(name = "from_filesystem") val fromFileSystem: Boolean = false,
        @ColumnInfo(name = "indexed_generation") val indexedGeneration: Long = 0L,
        @ColumnInfo(name = "is_anchor") val isAnchor: Boolean = false
)
