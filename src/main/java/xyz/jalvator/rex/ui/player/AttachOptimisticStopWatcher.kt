/*
 * Forwards each mpv time-pos value to the view model's onStopTimePos, suspending while collecting.
 */
package xyz.jalvator.rex.ui.player

import `is`.xyz.jalvator.MPVLib

internal suspend fun attachOptimisticStopWatcher(viewModel: PlayerViewModel) {
  MPVLib.propDouble["time-pos"].collect { timePos -> viewModel.onStopTimePos(timePos) }
}
