package xyz.jalvator.rex.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Cached metadata of one media file, keyed by path (table video_metadata_cache). */
@Entity(tableName = "video_metadata_cache")
data class VideoMetadataEntity(
  @PrimaryKey val path: String,
  val size: Long,
  val dateModified: Long,
  val duration: Long,
  val width: Int,
  val height: Int,
  val rotation: Int = 0,
  val fps: Float = 0f,
  val hasEmbeddedSubtitles: Boolean = false,
  val subtitleCodec: String = "",
  val artist: String = "",
  val album: String = "",
  val lastScanned: Long = System.currentTimeMillis(),
)
