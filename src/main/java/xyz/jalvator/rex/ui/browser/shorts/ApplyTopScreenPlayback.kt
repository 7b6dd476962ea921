/*
 * Drives mpv's global pause property from whether the shorts screen is on top, and never undoes a
 * manual pause.
 */
package xyz.jalvator.rex.ui.browser.shorts

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

import `is`.xyz.jalvator.MPVLib

import xyz.jalvator.rex.domain.media.model.Video

/** Applies "play the top shorts screen only" policy to mpv pause state. */
fun applyTopScreenPlayback(
  isTopScreen: Boolean,
  pagerState: PagerState,
  isManuallyPaused: MutableState<Boolean>,
  shorts: MutableState<List<Video>>,
) {
  if (isTopScreen) {
    // Page 5 with 5 shorts is past the list, so pause is left untouched.
    if (!isManuallyPaused.value && pagerState.settledPage < shorts.value.size) {
      MPVLib.setPropertyBoolean("pause", false)
    }
  } else {
    MPVLib.setPropertyBoolean("pause", true)
  }
}
