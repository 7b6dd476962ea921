package xyz.jalvator.rex.ui.player

import xyz.jalvator.rex.preferences.GesturePreferences

/** First-time hints of the player's gestures: a hint shows until the user has used the gesture once. */
class PlayerTutorialManager(
  val gesturePreferences: GesturePreferences,
) {
  /** The hint that subtitles can be dragged, until a subtitle has been dragged. */
  fun shouldShowSubtitleDragHint(): Boolean = !gesturePreferences.hasDraggedSubtitleBefore.get()

  fun onSubtitleDragged() = gesturePreferences.hasDraggedSubtitleBefore.set(true)
}
