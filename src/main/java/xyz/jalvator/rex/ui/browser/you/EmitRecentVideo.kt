package xyz.jalvator.rex.ui.browser.you

import kotlinx.coroutines.flow.FlowCollector

// Forwards a value downstream only when it passes the filter.
private suspend fun <T> FlowCollector<T>.emitRecentVideo(
    value: T,
    predicate: suspend (T) -> Boolean,
) {
  // Values failing the predicate are dropped; downstream never receives them.
  if (predicate(value)) {
    emit(value)
  }
}
