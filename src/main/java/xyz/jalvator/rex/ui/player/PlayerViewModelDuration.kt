/*
 * Keeps the view model's duration state in step with the player's duration property, and also
 * re-emits whenever either A-B loop point changes.
 */
package xyz.jalvator.rex.ui.player

import `is`.xyz.jalvator.MPVLib
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

private suspend fun PlayerViewModel.observeDuration() {
    combine(
      MPVLib.propInt["duration"],
      abLoopA,
      abLoopB,
    ) { duration, a, b ->
      Triple(duration, a, b)
    }.collect { (duration, a, b) ->
      _state.update { it.copy(duration = duration) }
    }
  }
