package xyz.jalvator.rex.ui.player

/**
 * The keys a gesture set to "Custom" presses in the engine, so that the user's input.conf can bind
 * them to any command.
 */
enum class CustomKeyCodes(val keyCode: String) {
  DoubleTapLeft("0x10001"),
  DoubleTapCenter("0x10002"),
  DoubleTapRight("0x10003"),
  MediaPrevious("0x10004"),
  MediaPlay("0x10005"),
  MediaNext("0x10006"),
}
