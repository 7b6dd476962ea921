package xyz.jalvator.rex.preferences

/** Look of the player's seek bar; the squiggly one is drawn by the player's SquigglySeekbar. */
enum class SeekbarStyle {
  Standard,
  Circular,
  Squiggly,
}

/** Which frame a video thumbnail is taken from. */
enum class ThumbnailStrategy {
  FirstFrame,
}
