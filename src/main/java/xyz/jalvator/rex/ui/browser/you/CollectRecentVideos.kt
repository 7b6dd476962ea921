/*
 * Runs an action on each value of a flow that passes a suspending predicate.
 */
package xyz.jalvator.rex.ui.browser.you

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

private suspend fun <T> collectRecentVideos(
  source: Flow<T>,
  predicate: suspend (T) -> Boolean,
  action: suspend (T) -> Unit,
) =
  source.filter(predicate).collect {
    action(it)
  }
