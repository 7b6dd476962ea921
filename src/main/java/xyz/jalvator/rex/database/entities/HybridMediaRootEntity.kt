package xyz.jalvator.rex.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Scan state of one root of the media index (table hybrid_media_roots). */
@Entity(tableName = "hybrid_media_roots")
data class HybridMediaRootEntity(
  @PrimaryKey val identity: String,
  val sourceType: String,
  val location: String,
  val displayName: String,
  val available: Boolean,
  val lastGeneration: Long,
  val lastCompletedAt: Long,
  val lastError: String?,
)
