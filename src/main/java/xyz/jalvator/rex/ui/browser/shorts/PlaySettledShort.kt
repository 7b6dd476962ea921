/*
 * Plays the short at the pager's settled page through MPVLib and saves its path as the last
 * watched short.
 */
package xyz.jalvator.rex.ui.browser.shorts

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import `is`.xyz.jalvator.MPVLib

import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.ui.player.MPVView

/** Loads the settled pager page into mpv and starts playback with shorts defaults. */
fun playSettledShort(
  pagerState: PagerState,
  viewModel: ShortsViewModel,
  mpvView: MutableState<MPVView?>,
  shorts: MutableState<List<Video>>,
  autoSwipe: State<Boolean>,
  isManuallyPaused: MutableState<Boolean>,
  isPlayerReady: MutableState<Boolean>,
) {
  // With no view or no shorts, nothing is loaded and all state is left unchanged.
  if (mpvView.value == null || shorts.value.isEmpty()) {
    return
  }
  // A page past the end, for example page 3 of 3 shorts, stops playback and marks the player not
  // ready.
  if (pagerState.settledPage >= shorts.value.size) {
    MPVLib.setPropertyBoolean("pause", true)
    isPlayerReady.value = false
    return
  }
  val short = shorts.value[pagerState.settledPage]
  MPVLib.command(arrayOf("loadfile", short.path))
  // With auto-swipe on, the file plays once; with it off, mpv loops it indefinitely.
  MPVLib.setPropertyString("loop-file", if (autoSwipe.value) "no" else "inf")
  MPVLib.setPropertyBoolean("pause", false)
  isManuallyPaused.value = false
  MPVLib.setPropertyDouble(
    "speed",
    viewModel.currentSpeed.value.toDouble(),
  )
  viewModel.browserPreferences.lastWatchedShortPath.set(short.path)
}
