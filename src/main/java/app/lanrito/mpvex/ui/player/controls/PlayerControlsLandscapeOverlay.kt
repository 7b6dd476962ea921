/*
 * Supplies the content of an AnimatedVisibility slot in the landscape player controls. On each
 * call it reads the current value of every state it holds and passes those snapshots, together
 * with the callbacks, view model and activity, to one of two landscape control composables.
 * classId 0 selects the top right controls, and any other value selects the bottom left controls.
 * Both receive the same list, topRightButtons, as their buttons, so the two corners differ only in
 * which composable draws them.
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

// classId 0 draws the top right controls, any other id the bottom left controls.
class PlayerControlsLandscapeOverlay(
  private val topRightButtons: List<PlayerButton>,
  private val onBackPress: () -> Unit,
  private val onOpenSheet: (Sheets) -> Unit,
  private val onOpenPanel: (Panels) -> Unit,
  private val viewModel: PlayerViewModel,
  private val activity: PlayerActivity,
  private val chapters: MutableState<List<Chapter>>,
  private val currentChapter: State<Int?>,
  private val isSpeedNonOne: State<Boolean>,
  private val videoZoom: MutableState<Float>,
  private val aspect: MutableState<VideoAspect>,
  private val mediaTitle: State<String>,
  private val hideBackground: State<Boolean>,
  private val decoder: State<Decoder>,
  private val playbackSpeed: MutableState<Float?>,
  private val classId: Int,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
  
  override fun invoke(
    p1: AnimatedVisibilityScope,
    p2: Composer,
    p3: Int,
  ) {
    val buttonType = LocalPlayerButtonsClickEvent
    // Reading each state's value here, inside the content lambda, subscribes this content to those
    // states, so a change in any of them recomposes it and hands fresh snapshots to the callee.
    val chaptersLocal = chapters.value
    val currentChapterLocal = currentChapter.value
    val isSpeedNonOneValue = isSpeedNonOne.value
    val videoZoomValue = videoZoom.value
    val aspectValue = aspect.value
    val mediaTitleValue = mediaTitle.value
    val backgroundHiddenValue = hideBackground.value
    val decoderValue = decoder.value
    // A null playback speed is passed on as 1f, so neither callee ever receives null.
    val playbackSpeedValue = playbackSpeed.value ?: 1f

    // Only 0 picks the top right controls. Any other id, such as 1 or -1, falls through to the
    // bottom left controls.
    when (classId) {
      0 -> TopRightPlayerControlsLandscape(
        buttons = topRightButtons,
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

      else -> BottomLeftPlayerControlsLandscape(
        buttons = topRightButtons,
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
    }
  }
}
