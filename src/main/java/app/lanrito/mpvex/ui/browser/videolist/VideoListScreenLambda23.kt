/*
 * Draws a vertically scrolling list of videos, one row per VideoWithPlaybackInfo, with each row
 * rendered by VideoListScreenLambda29. The LazyColumn content lambda is stored in the composer's
 * remembered slot and rebuilt only when one of its captured inputs changes. Scroll position lives
 * in the caller-owned listState, so it survives rebuilds of the content.
 */
package app.lanrito.mpvex.ui.browser.videolist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lanrito.mpvex.domain.media.model.Video
import app.lanrito.mpvex.preferences.UiSettings
import app.lanrito.mpvex.ui.browser.playlist.PlaylistScreenLambda8
import app.lanrito.mpvex.ui.browser.selection.SelectionManager

class VideoListScreenLambda23(
  private val hasBottomBar: Boolean,
  private val listState: LazyListState,
  private val videos: List<VideoWithPlaybackInfo>,
  private val currentPath: String?,
  private val selectionManager: SelectionManager,
  private val groupExpanded: State<Boolean>,
  private val onVideoPrimary: (Video) -> Unit,
  private val onVideoSecondary: (Video) -> Unit,
  private val lastSelectionState: State<Boolean>,
  private val settings: UiSettings,
) : (Composer, Int) -> Unit {
  override fun invoke(
    composer: Composer,
    changed: Int,
  ) {
    // The body runs unless the low two change bits equal 2, the case where the caller reports
    // nothing changed; in that case the composer may skip to the group end.
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      val modifier = Modifier.fillMaxSize()
      val verticalArrangement = Arrangement.spacedBy(2.dp)
      // Extra bottom space (88dp instead of 16dp) keeps the last rows from sitting under a bottom
      // bar when one is shown.
      val contentPadding = PaddingValues(start = 8.dp, end = 8.dp, bottom = if (hasBottomBar) 88.dp else 16.dp)
      // The non-short-circuit `or` makes every changed() call run on every pass, which keeps the
      // composer's slot reads in the same order each time. changedInstance compares videos by
      // reference, so a new list with equal contents still counts as a change.
      val invalid = composer.changedInstance(videos) or
        composer.changed(currentPath) or
        composer.changed(selectionManager) or
        composer.changed(groupExpanded) or
        composer.changed(onVideoPrimary) or
        composer.changed(onVideoSecondary) or
        composer.changed(lastSelectionState) or
        composer.changed(settings)
      var content = composer.rememberedValue()
      // Composer.Empty means nothing is cached yet, as on first composition, so the lambda is
      // built then as well.
      if (invalid || content == Composer.Empty) {
        // One list row per video, each drawn by VideoListScreenLambda29.
        val itemsContent: (LazyListScope) -> Unit = { scope ->
          scope.items(
            count = videos.size,
            key = PlaylistScreenLambda8(videos, 4),
            itemContent = composableLambdaInstance(
              1661496322,
              true,
              VideoListScreenLambda29(videos, currentPath, selectionManager, onVideoPrimary, onVideoSecondary, settings, groupExpanded, lastSelectionState),
            ) as @Composable LazyItemScope.(Int) -> Unit,
          )
        }
        // Storing the new lambda lets later passes with unchanged inputs hand LazyColumn the same
        // instance.
        composer.updateRememberedValue(itemsContent)
        content = itemsContent
      }
      // The trailing integers are composer flags passed straight through to LazyColumn.
      LazyColumn(
        modifier,
        listState,
        contentPadding,
        verticalArrangement,
        null,
        null,
        false,
        null,
        content as (LazyListScope) -> Unit,
        composer,
        24582,
        488,
      )
    } else {
      composer.skipToGroupEnd()
    }
  }
}
