package xyz.jalvator.rex.ui.player

/** What a single player gesture (a tap region or a media key) does. */
enum class SingleActionGesture {
  None,
  Seek,
  PlayPause,
  Custom,
}
