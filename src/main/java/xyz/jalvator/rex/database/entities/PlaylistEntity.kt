package xyz.jalvator.rex.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A user playlist (table PlaylistEntity); an M3U playlist keeps the URL it was loaded from. */
@Entity
data class PlaylistEntity(
  @PrimaryKey(autoGenerate = true) val id: Int = 0,
  val name: String,
  val createdAt: Long,
  val updatedAt: Long,
  val m3uSourceUrl: String? = null,
  val isM3uPlaylist: Boolean = false,
  val customThumbnailPath: String? = null,
)
