package xyz.jalvator.rex.ui.player

/** How the player repeats: not at all, the current file, or the whole playlist. */
enum class RepeatMode {
  OFF,
  ONE,
  ALL,
}
