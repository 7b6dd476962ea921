/*
 * Returns a callback that queues thumbnail jobs for the given videos without waiting, then returns
 * the list size paired with zero.
 */
package xyz.jalvator.rex.ui.browser.medialibrary

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import xyz.jalvator.rex.domain.media.model.Video

private fun MediaLibraryContentSelectionCount(
  scope: CoroutineScope,
  viewModel: MediaLibraryViewModel,
): suspend (List<Video>, Boolean) -> Pair<Int, Int> =
  { list, _ ->
    scope.launch { viewModel.enqueueThumbnailJobsForVisible(list) }
    list.size to 0
  }
