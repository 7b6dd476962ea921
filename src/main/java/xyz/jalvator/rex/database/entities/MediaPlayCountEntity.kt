package xyz.jalvator.rex.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** How often a file was played and when last (table media_play_counts). */
@Entity(tableName = "media_play_counts")
data class MediaPlayCountEntity(
  @PrimaryKey val filePath: String,
  val playCount: Int,
  val lastPlayedAt: Long,
)
