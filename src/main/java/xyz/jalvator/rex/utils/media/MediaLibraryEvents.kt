package xyz.jalvator.rex.utils.media

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Tells listeners that the media library (folders, exclusions, roots) changed and lists should reload. */
object MediaLibraryEvents {
  private val _changes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
  val changes: SharedFlow<Unit> = _changes.asSharedFlow()

  fun notifyChanged() {
    _changes.tryEmit(Unit)
  }
}
