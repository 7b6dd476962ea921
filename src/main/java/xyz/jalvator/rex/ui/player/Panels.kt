package xyz.jalvator.rex.ui.player

/** The side panels of the player; at most one is shown. */
enum class Panels {
  None,
  SubtitleSettings,
  SubtitleDelay,
  AudioDelay,
  VideoFilters,
}
