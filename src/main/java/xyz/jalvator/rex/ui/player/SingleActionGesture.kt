package xyz.jalvator.rex.ui.player

import xyz.jalvator.rex.preview.R

/** What a single player gesture (a tap region or a media key) does; [titleRes] names it. */
enum class SingleActionGesture(val titleRes: Int) {
  None(R.string.single_action_gesture_none),
  Seek(R.string.single_action_gesture_seek),
  PlayPause(R.string.single_action_gesture_play_pause),
  Custom(R.string.single_action_gesture_custom),
}
