package xyz.jalvator.rex.ui.browser.you

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/**
 * Collects the values of [source] that pass [predicate].
 */
private suspend fun <T> collectFilteredVideos(
    source: Flow<T>,
    predicate: suspend (T) -> Boolean,
    action: suspend (T) -> Unit,
) =
    source.filter(predicate).collect {
      // Runs once per passing value, in order, until the source completes.
      action(it)
    }
