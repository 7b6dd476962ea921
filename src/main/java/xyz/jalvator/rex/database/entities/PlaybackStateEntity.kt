package xyz.jalvator.rex.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Saved player state of one media item, keyed by its title (table PlaybackStateEntity). */
@Entity
data class PlaybackStateEntity(
  @PrimaryKey val mediaTitle: String,
  val lastPosition: Int,
  val playbackSpeed: Double,
  val videoZoom: Float,
  val sid: Int,
  val secondarySid: Int,
  val subDelay: Int,
  val subSpeed: Double,
  val aid: Int,
  val audioDelay: Int,
  val timeRemaining: Int,
  val savedOrientation: Int?,
  val externalSubtitles: String,
  val externalAudioTracks: String,
  val hasBeenWatched: Boolean,
  val videoAspect: String?,
  val customAspectRatio: Double,
)
