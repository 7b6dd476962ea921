package xyz.jalvator.rex.ui.player.observers

import `is`.xyz.jalvator.MPVLib
import xyz.jalvator.rex.ui.player.PlayerActivity

/** Hands the engine's events to the player: a loaded file, a playback restart after a seek or load. */
class MpvEventDispatcher(
  private val activity: PlayerActivity,
) {
  fun dispatch(eventId: Int) {
    when (eventId) {
      MPVLib.mpvEventId.MPV_EVENT_FILE_LOADED -> activity.onFileLoaded()
      MPVLib.mpvEventId.MPV_EVENT_PLAYBACK_RESTART -> activity.onPlaybackRestart()
    }
  }
}
