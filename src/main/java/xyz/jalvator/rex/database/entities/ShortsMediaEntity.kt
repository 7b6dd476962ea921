package xyz.jalvator.rex.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Per-file flags of the shorts feed (table shorts_media). */
@Entity(tableName = "shorts_media")
data class ShortsMediaEntity(
  @PrimaryKey val path: String,
  val isLoved: Boolean = false,
  val isBlocked: Boolean = false,
  val isManuallyAdded: Boolean = false,
  val addedDate: Long = System.currentTimeMillis(),
)
