/*
 * Renders one grid cell as a VideoCard for the entry at the given index. The card's flags come
 * from the VideoWithPlaybackInfo entry and from the shared selection and path state. It gets three
 * click callbacks, each a VideoListScreenLambda30 cached in the composer and recreated only when
 * its callback or entry changes. The remembered-slot reads happen in a fixed order on every pass,
 * which the composer needs to match cached values to their slots.
 */
package app.lanrito.mpvex.ui.browser.videolist

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.lanrito.mpvex.domain.media.model.Video
import app.lanrito.mpvex.preferences.MediaLayoutMode
import app.lanrito.mpvex.preferences.UiSettings
import app.lanrito.mpvex.ui.browser.cards.VideoCard
import app.lanrito.mpvex.ui.browser.selection.SelectionManager

class VideoListScreenLambda27(
  private val videos: List<VideoWithPlaybackInfo>,
  private val currentPath: String?,
  private val selectionManager: SelectionManager,
  private val onVideoPrimary: (Video) -> Unit,
  private val onVideoSecondary: (Video) -> Unit,
  private val settings: UiSettings,
  private val gridColumns: Int,
  private val useAlternateAction: State<Boolean>,
  private val layoutMode: MutableState<MediaLayoutMode>,
  private val showExtraInfo: State<Boolean>,
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
  override fun invoke(
    items: LazyGridItemScope,
    index: Int,
    composer: Composer,
    changed: Int,
  ) {
    var tmp = changed
    // When bits 0x30 are clear, the caller has not said whether index changed, so the composer is
    // asked and 32 (changed) or 16 (same) is merged in.
    if ((tmp and 0x30) == 0) {
      tmp = tmp or (if (composer.changed(index)) 32 else 16)
    }
    // The body runs whenever the masked flags differ from 144; at 144 the composer may skip the
    // cell.
    if (composer.shouldExecute((tmp and 0x91) != 144, tmp and 1)) {
      val videoWithInfo = videos[index]
      // A null currentPath marks no cell as playing; otherwise only the entry with an equal path
      // is marked.
      val isCurrentlyPlaying = currentPath != null && videoWithInfo.video.path == currentPath
      val video = videoWithInfo.video
      val progressPercentage = videoWithInfo.progressPercentage
      val isSelected = selectionManager.isSelected(video)
      val isOldAndUnplayed = videoWithInfo.isOldAndUnplayed
      val isWatched = videoWithInfo.isWatched
      val isNeverPlayed = videoWithInfo.isNeverPlayed
      val useFullTitle = useAlternateAction.value
      // When useAlternateAction is true, a tap goes to onVideoPrimary; otherwise it goes to
      // onVideoSecondary.
      val onClick = if (useFullTitle) {
        // Each branch has its own replace group key, so toggling useAlternateAction never hands
        // one branch the callback cached by the other.
        composer.startReplaceGroup(1779798739)
        val invalid = composer.changed(onVideoPrimary) or composer.changed(videoWithInfo)
        var tmpCache = composer.rememberedValue()
        if (invalid || tmpCache == Composer.Empty) {
          tmpCache = VideoListScreenLambda30(onVideoPrimary, videoWithInfo, 4)
          composer.updateRememberedValue(tmpCache)
        }
        composer.endReplaceGroup()
        tmpCache as () -> Unit
      } else {
        composer.startReplaceGroup(1779882935)
        val invalid = composer.changed(onVideoSecondary) or composer.changed(videoWithInfo)
        var tmpCache = composer.rememberedValue()
        if (invalid || tmpCache == Composer.Empty) {
          tmpCache = VideoListScreenLambda30(onVideoSecondary, videoWithInfo, 5)
          composer.updateRememberedValue(tmpCache)
        }
        composer.endReplaceGroup()
        tmpCache as () -> Unit
      }
      // The card is compact only in GRID layout mode; any other mode gives a full card.
      val isCompact = layoutMode.value == MediaLayoutMode.GRID
      val showUnplayedOldVideoLabel = showExtraInfo.value
      // tmp is reused here as a plain 0/1 flag for whether the thumbnail callback's inputs
      // changed.
      tmp = if (composer.changed(onVideoSecondary) or composer.changed(videoWithInfo)) 1 else 0
      var tmpCache_0 = composer.rememberedValue()
      if (tmp != 0 || tmpCache_0 == Composer.Empty) {
        // Thumbnail taps always go to onVideoSecondary, whatever useAlternateAction says.
        tmpCache_0 = VideoListScreenLambda30(onVideoSecondary, videoWithInfo, 6)
        composer.updateRememberedValue(tmpCache_0)
      }
      val onThumbClick = tmpCache_0 as () -> Unit
      tmp = if (composer.changed(onVideoPrimary) or composer.changed(videoWithInfo)) 1 else 0
      var tmpCache_1 = composer.rememberedValue()
      if (tmp != 0 || tmpCache_1 == Composer.Empty) {
        // Long presses always go to onVideoPrimary.
        tmpCache_1 = VideoListScreenLambda30(onVideoPrimary, videoWithInfo, 7)
        composer.updateRememberedValue(tmpCache_1)
      }
      val onLongClick = tmpCache_1 as () -> Unit
      // gridColumns and isCompact are passed so the card can size itself for the grid; the
      // trailing integers are composer flags.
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
        isCompact,
        gridColumns,
        showUnplayedOldVideoLabel,
        false,
        composer,
        0,
        1572864,
        32776,
      )
    } else {
      composer.skipToGroupEnd()
    }
  }
}
