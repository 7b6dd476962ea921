package xyz.jalvator.rex.ui.player

/** One entry of mpv's track-list: an audio, video or subtitle track. */
data class TrackNode(
  val id: Int,
  val type: String,
  val title: String? = null,
  val lang: String? = null,
  val isSelected: Boolean = false,
  val isExternal: Boolean = false,
  val externalFilename: String? = null,
) {
  val isAudio: Boolean get() = type == "audio"
  val isSubtitle: Boolean get() = type == "sub"
  val isVideo: Boolean get() = type == "video"

  /** What a track list shows: its title, else its language, else its number. */
  val displayName: String get() = title?.takeIf { it.isNotBlank() } ?: lang?.takeIf { it.isNotBlank() } ?: "Track $id"
}
