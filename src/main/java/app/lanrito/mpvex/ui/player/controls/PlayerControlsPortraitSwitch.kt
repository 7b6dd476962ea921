/*
 * Chooses, on each call from an AnimatedVisibility slot, between the portrait bottom controls and
 * the landscape bottom right controls according to isPortrait. Each branch reads the current value
 * of every held state and passes those snapshots, with the callbacks, view model and activity, to
 * its composable, so a change to any of them recomposes this content. The branches differ only in
 * the composable they call and in their button list: portraitVisibleButtons in portrait and
 * bottomRightButtons in landscape.
 */
package app.lanrito.mpvex.ui.player.controls

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import app.lanrito.mpvex.ui.player.Decoder
import app.lanrito.mpvex.ui.player.PlayerActivity
import app.lanrito.mpvex.ui.player.PlayerViewModel
import app.lanrito.mpvex.ui.player.VideoAspect

/**
 * Holds one button list per orientation plus the states and callbacks shared by both layouts. Only
 * isPortrait decides which list and which composable are used.
 */
class PlayerControlsPortraitSwitch(
  private val portraitVisibleButtons: List<PlayerButton>,
  private val onBackPress: () -> Unit,
  private val onOpenSheet: (Sheets) -> Unit,
  private val onOpenPanel: (Panels) -> Unit,
  private val viewModel: PlayerViewModel,
  private val activity: PlayerActivity,
  private val bottomRightButtons: List<PlayerButton>,
  private val isPortrait: State<Boolean>,
  private val chapters: MutableState<List<Chapter>>,
  private val currentChapter: State<Int?>,
  private val isSpeedNonOne: State<Boolean>,
  private val videoZoom: MutableState<Float>,
  private val aspect: MutableState<VideoAspect>,
  private val mediaTitle: State<String>,
  private val hideBackground: State<Boolean>,
  private val decoder: State<Decoder>,
  private val playbackSpeed: MutableState<Float?>,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
  
  override fun invoke(
    p1: AnimatedVisibilityScope,
    p2: Composer,
    p3: Int,
  ) {
    // isPortrait is read before any group starts, so flipping it recomposes this content and
    // switches branches.
    if (isPortrait.value) {
      // Each branch wraps its work in a replace group with a distinct key. On an orientation flip,
      // the composer therefore replaces the old branch's contents instead of matching the portrait
      // and landscape calls slot by slot.
      p2.startReplaceGroup(388291061)

      val chaptersLocal = chapters.value
      val currentChapterLocal = currentChapter.value
      val isSpeedNonOneValue = isSpeedNonOne.value
      val videoZoomValue = videoZoom.value
      val aspectValue = aspect.value
      val mediaTitleValue = mediaTitle.value
      val backgroundHiddenValue = hideBackground.value
      val decoderValue = decoder.value
      // A null speed becomes 1f here, as in the landscape branch, so the callee never sees null.
      val playbackSpeedValue = playbackSpeed.value ?: 1f

      BottomPlayerControlsPortrait(
        buttons = portraitVisibleButtons,
        chapters = chaptersLocal,
        currentChapter = currentChapterLocal,
        isSpeedNonOne = isSpeedNonOneValue,
        videoZoom = videoZoomValue,
        aspect = aspectValue,
        mediaTitle = mediaTitleValue,
        isBackgroundHidden = backgroundHiddenValue,
        decoder = decoderValue,
        playbackSpeed = playbackSpeedValue,
        onBackPress = onBackPress,
        onOpenSheet = onOpenSheet,
        onOpenPanel = onOpenPanel,
        viewModel = viewModel,
        activity = activity,
        p2,
        0,
      )

      // Closes the portrait group; every start in a branch needs its matching end before the
      // branch exits.
      p2.endReplaceGroup()
    } else {
      p2.startReplaceGroup(388969682)

      // The state reads are repeated in each branch rather than hoisted above the if, so each
      // branch reads only after its own group has started.
      val chaptersLocal = chapters.value
      val currentChapterLocal = currentChapter.value
      val isSpeedNonOneValue = isSpeedNonOne.value
      val videoZoomValue = videoZoom.value
      val aspectValue = aspect.value
      val mediaTitleValue = mediaTitle.value
      val backgroundHiddenValue = hideBackground.value
      val decoderValue = decoder.value
      val playbackSpeedValue = playbackSpeed.value ?: 1f

      BottomRightPlayerControlsLandscape(
        buttons = bottomRightButtons,
        chapters = chaptersLocal,
        currentChapter = currentChapterLocal,
        isSpeedNonOne = isSpeedNonOneValue,
        videoZoom = videoZoomValue,
        aspect = aspectValue,
        mediaTitle = mediaTitleValue,
        isBackgroundHidden = backgroundHiddenValue,
        decoder = decoderValue,
        playbackSpeed = playbackSpeedValue,
        onBackPress = onBackPress,
        onOpenSheet = onOpenSheet,
        onOpenPanel = onOpenPanel,
        viewModel = viewModel,
        activity = activity,
        p2,
        0,
      )

      // Closes the landscape group opened with its own key above.
      p2.endReplaceGroup()
    }
  }
}
