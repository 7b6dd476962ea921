/*
 * Reacts to player state flows on behalf of a PlayerActivity. Mini player state can finish a
 * manually backgrounded activity, while repeat-mode and skip-silence changes only refresh the
 * media session. A pending frame advance hides the OSD and later restores its level, and each
 * playlist-repeat signal runs end-of-file handling.
 */
package xyz.jalvator.rex.ui.player

import android.util.Log

import `is`.xyz.jalvator.MPVLib

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayerState

internal class mpvexFlowCollector(
  private val mpvexActivity: PlayerActivity,
) : FlowCollector<MiniPlayerState> {
  override suspend fun emit(value: MiniPlayerState) {
    // Finish the background player once playback is stopped from the mini player
    if (!value.isPlaybackActive && mpvexActivity.backgroundPlaybackController.isManualBackgroundPlayback) {
      Log.d("mpvex", "Playback stopped via MiniPlayer - finishing background PlayerActivity")
      // The flag is cleared before finishing, so later inactive emissions fail the check and do
      // not call finish again.
      mpvexActivity.backgroundPlaybackController.isManualBackgroundPlayback = false
      mpvexActivity.finish()
    }
  }
}

private class mpvexRepeatModeFlowCollector(
  private val mpvexActivity: PlayerActivity,
) : FlowCollector<RepeatMode> {
  override suspend fun emit(value: RepeatMode) {
    // The emitted mode is ignored; every change simply refreshes the session.
    mpvexActivity.backgroundPlaybackController.mediaPlaybackService?.updateMediaSession()
  }
}

private class mpvexSkipSilenceFlowCollector(
  private val mpvexActivity: PlayerActivity,
) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    mpvexActivity.backgroundPlaybackController.mediaPlaybackService?.updateMediaSession()
  }
}

private class mpvexPendingFrameAdvanceFlowCollector(
  private val mpvexActivity: PlayerActivity,
  private val scope: CoroutineScope,
) : FlowCollector<Boolean> {
  /**
   * Holds the OSD level read on the first true emission; null means nothing is saved, so repeated
   * true values keep the original level.
   */
  private var savedOsdLevel: Int? = null

  override suspend fun emit(value: Boolean) {
    // Hide the OSD while the flag is set
    if (mpvexActivity.mpvInitialized) {
      // 0 hides the OSD while pending, the previous level is restored after; errors are logged so
      // collection continues.
      runCatching {
        if (value) {
          if (savedOsdLevel == null) savedOsdLevel = MPVLib.getPropertyInt("osd-level")
          MPVLib.setPropertyInt("osd-level", 0)
        } else {
          // A false emission with nothing saved leaves osd-level unchanged.
          savedOsdLevel?.let { MPVLib.setPropertyInt("osd-level", it) }
          savedOsdLevel = null
        }
      }
        .onFailure { Log.e("mpvex", "Error updating osd-level", it) }
    }
  }
}

private class mpvexPlaylistRepeatFlowCollector(
  private val mpvexActivity: PlayerActivity,
) : FlowCollector<Unit> {
  override suspend fun emit(value: Unit) {
    mpvexActivity.handleEndOfFile(true)
  }
}
