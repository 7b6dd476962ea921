package xyz.jalvator.rex.ui.player

/**
 * Suspends until [MPVLifecycleLock] reports that the previous mpv teardown has finished.
 */
suspend fun awaitMpvTeardown() {
  // Suspends instead of blocking, so callers need a coroutine.
  MPVLifecycleLock.awaitTeardown()
}

/**
 * Returns whether [label] is greater than zero.
 */
internal fun isMpvLabelPositive(label: Int): Boolean = label > 0
