/*
 * Starts an mpv load that carries per-file options, either at once or by parking it on the player
 * until a valid surface exists. A PendingOptionedLoad bundles the uri, the options and two
 * callbacks that report success or fallback to the activity, along with the preparation
 * generation.
 */
package xyz.jalvator.rex.ui.player

import xyz.jalvator.rex.ui.player.delegates.PlayerPlaybackStateController

internal fun executeLoadWithPlaybackState(
  activity: PlayerActivity,
  playableUri: String,
  loadOptions: String?,
  preparationGeneration: Long,
  loadIdentifier: String,
  preparedState: PlayerPlaybackStateController.PreparedPlaybackState,
) {
  val player = activity.player
  val isInBackgroundPlayback = activity.backgroundPlaybackController.isInBackgroundPlayback
  val load =
    MPVView.PendingOptionedLoad(
      playableUri,
      loadOptions,
      { activity.onOptionedLoadFinished(preparationGeneration, loadIdentifier, preparedState) },
      { activity.onOptionedLoadFallback(preparedState, preparationGeneration) },
    )
  // Without a valid surface the load is parked until one is attached, unless playing in the background
  val deferUntilSurface =
    synchronized(player.pendingOptionedLoadLock) {
      val hasSurface = player.hasValidSurface || isInBackgroundPlayback
      val defer = !hasSurface
      // Assigning null when not deferring replaces any load parked by an earlier call.
      player.pendingOptionedLoad = if (defer) load else null
      defer
    }
  if (!deferUntilSurface) {
    MPVView.executeOptionedLoad(load)
  }
}
