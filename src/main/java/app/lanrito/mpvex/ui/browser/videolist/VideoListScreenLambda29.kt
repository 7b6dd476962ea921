/*
 * Renders one row of the video list as a VideoCard for the entry at the given index. It mirrors
 * the grid cell in VideoListScreenLambda27, except the card is never compact and gets a column
 * count of 0. Click callbacks are VideoListScreenLambda30 instances with ids 0 to 3, each cached
 * in a remembered slot and rebuilt only when its callback or entry changes. The slots are read in
 * the same order on every pass, so adding or reordering remember steps changes which cached value
 * each read gets.
 */
package app.lanrito.mpvex.ui.browser.videolist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.lanrito.mpvex.domain.media.model.Video
import app.lanrito.mpvex.preferences.UiSettings
import app.lanrito.mpvex.ui.browser.cards.VideoCard
import app.lanrito.mpvex.ui.browser.selection.SelectionManager

class VideoListScreenLambda29(
  private val videos: List<VideoWithPlaybackInfo>,
  private val currentPath: String?,
  private val selectionManager: SelectionManager,
  private val onVideoPrimary: (Video) -> Unit,
  private val onVideoSecondary: (Video) -> Unit,
  private val settings: UiSettings,
  private val useAlternateAction: State<Boolean>,
  private val showExtraInfo: State<Boolean>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
  override fun invoke(
    items: LazyItemScope,
    index: Int,
    composer: Composer,
    changed: Int,
  ) {
    var tmp = changed
    // Without caller information on index (bits 0x30 clear), the composer decides and sets 32 for
    // a changed index or 16 for an unchanged one.
    if ((tmp and 0x30) == 0) {
      tmp = tmp or (if (composer.changed(index)) 32 else 16)
    }
    // Any masked flag value other than 144 forces the row to be drawn again; 144 lets the composer
    // skip it.
    if (composer.shouldExecute((tmp and 0x91) != 144, tmp and 1)) {
      // The index comes from the list's count of videos.size, so it is in range as long as the
      // same list is captured here.
      val videoWithInfo = videos[index]
      val isCurrentlyPlaying = currentPath != null && videoWithInfo.video.path == currentPath
      val video = videoWithInfo.video
      val progressPercentage = videoWithInfo.progressPercentage
      val isSelected = selectionManager.isSelected(video)
      val isOldAndUnplayed = videoWithInfo.isOldAndUnplayed
      val isWatched = videoWithInfo.isWatched
      val isNeverPlayed = videoWithInfo.isNeverPlayed
      val useFullTitle = useAlternateAction.value
      // A true useAlternateAction sends taps to onVideoPrimary; false sends them to
      // onVideoSecondary.
      val onClick = if (useFullTitle) {
        // Separate group keys per branch keep each cached tap callback in its own slot when the
        // flag flips.
        composer.startReplaceGroup(1661571429)
        val invalid = composer.changed(onVideoPrimary) or composer.changed(videoWithInfo)
        var tmpCache = composer.rememberedValue()
        if (invalid || tmpCache == Composer.Empty) {
          tmpCache = VideoListScreenLambda30(onVideoPrimary, videoWithInfo, 0)
          composer.updateRememberedValue(tmpCache)
        }
        composer.endReplaceGroup()
        tmpCache as () -> Unit
      } else {
        composer.startReplaceGroup(1661659593)
        val invalid = composer.changed(onVideoSecondary) or composer.changed(videoWithInfo)
        var tmpCache = composer.rememberedValue()
        if (invalid || tmpCache == Composer.Empty) {
          tmpCache = VideoListScreenLambda30(onVideoSecondary, videoWithInfo, 1)
          composer.updateRememberedValue(tmpCache)
        }
        composer.endReplaceGroup()
        tmpCache as () -> Unit
      }
      // Read on each pass, so a change to showExtraInfo redraws the row with or without the
      // old-unplayed label.
      val showUnplayedOldVideoLabel = showExtraInfo.value
      tmp = if (composer.changed(onVideoSecondary) or composer.changed(videoWithInfo)) 1 else 0
      var tmpCache_0 = composer.rememberedValue()
      if (tmp != 0 || tmpCache_0 == Composer.Empty) {
        // Thumbnail taps go to onVideoSecondary regardless of the alternate-action setting.
        tmpCache_0 = VideoListScreenLambda30(onVideoSecondary, videoWithInfo, 2)
        composer.updateRememberedValue(tmpCache_0)
      }
      val onThumbClick = tmpCache_0 as () -> Unit
      tmp = if (composer.changed(onVideoPrimary) or composer.changed(videoWithInfo)) 1 else 0
      var tmpCache_1 = composer.rememberedValue()
      if (tmp != 0 || tmpCache_1 == Composer.Empty) {
        // Long presses go to onVideoPrimary regardless of the alternate-action setting.
        tmpCache_1 = VideoListScreenLambda30(onVideoPrimary, videoWithInfo, 3)
        composer.updateRememberedValue(tmpCache_1)
      }
      val onLongClick = tmpCache_1 as () -> Unit
      // false and 0 take the places of the grid's compact flag and column count, so list rows
      // always use the full card.
      VideoCard(
        video,
        onThumbClick,
        settings,
        null,
        isCurrentlyPlaying,
        onLongClick,
        isSelected,
        progressPercentage,
        isOldAndUnplayed,
        isWatched,
        isNeverPlayed,
        onClick,
        false,
        0,
        showUnplayedOldVideoLabel,
        false,
        composer,
        0,
        1573248,
        40968,
      )
    } else {
      composer.skipToGroupEnd()
    }
  }
}
