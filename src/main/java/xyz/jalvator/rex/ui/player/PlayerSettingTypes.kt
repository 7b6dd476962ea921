package xyz.jalvator.rex.ui.player

/** Whether playback goes on when the player leaves the screen: always, never, or only from picture-in-picture. */
enum class BackgroundPlaybackMode {
  Always,
  Never,
  PipOnly,
}

/** Whether the long-press speed is remembered: never, always, or when the user locks it. */
enum class LongPressSpeedMemoryMode {
  Never,
  Always,
  Manual,
}

/** mpv's built-in configuration profiles; [value] is the profile's name. */
enum class MPVProfile(val value: String) {
  Default("default"),
  Fast("fast"),
  HighQuality("high-quality"),
  LowLatency("low-latency"),
}

/** Removing banding: off, mpv's CPU filter (gradfun), or its GPU shader (deband). */
enum class Debanding {
  None,
  CPU,
  GPU,
}
