package xyz.jalvator.rex.ui.player

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * The engine is one per process: a player that starts while the previous one still tears the
 * engine down waits here until that teardown has finished.
 */
object MPVLifecycleLock {
  private val tearingDown = MutableStateFlow(false)

  fun teardownStarted() {
    tearingDown.value = true
  }

  fun teardownFinished() {
    tearingDown.value = false
  }

  suspend fun awaitTeardown() {
    tearingDown.first { !it }
  }
}
