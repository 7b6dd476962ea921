/*
 * Room rejects an item whose playlistId names no playlist, and the playlistId index speeds up
 * per-playlist reads and the cascading delete.
 */
package xyz.jalvator.rex.database.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** One file in a playlist (table PlaylistItemEntity), ordered by position; deleted with its playlist. */
@Entity(
  foreignKeys = [
    ForeignKey(
      entity = PlaylistEntity::class,
      parentColumns = ["id"],
      childColumns = ["playlistId"],
      onDelete = ForeignKey.CASCADE,
    ),
  ],
  indices = [Index("playlistId")],
)
/**
 * Nothing makes position unique, so positions stay in order only as far as the writing code keeps
 * them; the play fields start at zero.
 */
data class PlaylistItemEntity(
  @PrimaryKey(autoGenerate = true) val id: Int = 0,
  val playlistId: Int,
  val filePath: String,
  val fileName: String,
  val position: Int,
  val addedAt: Long,
  val lastPlayedAt: Long = 0L,
  val playCount: Int = 0,
  val lastPosition: Long = 0L,
)
