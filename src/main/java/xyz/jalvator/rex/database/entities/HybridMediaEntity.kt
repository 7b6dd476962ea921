package xyz.jalvator.rex.database.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One indexed media file (table hybrid_media_index). parentIdentity is its folder, sourceRoot the
 * scan root it was found under, and lastSeenGeneration the scan that last saw it.
 */
@Entity(
  tableName = "hybrid_media_index",
  indices = [Index("parentIdentity"), Index("sourceRoot"), Index("available")],
)
data class HybridMediaEntity(
  @PrimaryKey val identity: String,
  val sourceType: String,
  val sourceRoot: String,
  val location: String,
  val parentIdentity: String,
  val parentDisplayName: String,
  val displayName: String,
  val mimeType: String,
  val size: Long,
  val dateModified: Long,
  val isAudio: Boolean,
  val isNoMedia: Boolean,
  val duration: Long,
  val width: Int,
  val height: Int,
  val rotation: Int,
  val metadataState: String,
  val available: Boolean,
  val lastSeenGeneration: Long,
)
