package xyz.jalvator.rex.utils.media

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Tells listeners that the media library (folders, exclusions, roots) changed and lists should
 * reload. A listener that lags misses older signals, never the latest, nor do the others.
 */
object MediaLibraryEvents {
  private val _changes = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
  val changes: SharedFlow<Unit> = _changes.asSharedFlow()

  fun notifyChanged() {
    _changes.tryEmit(Unit)
  }
}
