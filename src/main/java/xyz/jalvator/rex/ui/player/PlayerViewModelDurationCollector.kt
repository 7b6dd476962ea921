/*
 * Merges the mpv integer duration property with both A-B loop points and passes the latest triple
 * to the view model's updateDuration on every change.
 */
package xyz.jalvator.rex.ui.player

import `is`.xyz.jalvator.MPVLib
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

/**
 * Combines the playback duration with the A-B loop points and hands every change to the view model.
 */
class PlayerViewModelDurationCollector(private val model: PlayerViewModel) {
  suspend fun CoroutineScope.collectDurationAndAbLoops() {
    // Nothing reaches updateDuration until each of the three flows has emitted once.
    combine(
      MPVLib.propInt["duration"],
      model.abLoopA,
      model.abLoopB,
      ::Triple,
    ).collect { (duration, a, b) ->
      model.updateDuration(duration, a, b)
    }
  }
}
