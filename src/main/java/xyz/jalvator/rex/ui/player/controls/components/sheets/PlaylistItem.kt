package xyz.jalvator.rex.ui.player.controls.components.sheets

import android.net.Uri

/**
 * Represents a media item in the playlist
 * @param uri The URI of the media file
 * @param title Display title for the item
 * @param index Position in the playlist
 * @param isPlaying Whether this item is currently playing
 * @param progressPercent Playback progress
 * @param isWatched Whether this item has been watched
 * @param path File path
 * @param duration Duration string
 * @param resolution Resolution string
 * @param isAudio Whether this is an audio file
 */
data class PlaylistItem(
  val uri: Uri,
  val title: String,
  val index: Int,
  val isPlaying: Boolean = false,
  val progressPercent: Float = 0f,
  val isWatched: Boolean = false,
  val path: String = "",
  val duration: String = "",
  val resolution: String = "",
  val isAudio: Boolean = false,
)
