package xyz.jalvator.rex.utils.media

/** Outcome of clearing the cached fonts: counts of deleted and undeletable files, or why it couldn't run. */
sealed class FontClearResult {
  data class Cleared(val deleted: Int, val failed: Int) : FontClearResult()

  data class Unavailable(val cause: Throwable) : FontClearResult()
}
