/*
 * Builds the constraint block for the bottom controls inside a ConstraintLayout. When playback
 * controls sit at the bottom, the controls span the parent's start and end and anchor their bottom
 * either to the parent bottom or just above the seekbar. Otherwise they are pinned between the
 * parent's absolute left and right and between its top and bottom. The portrait and below-seekbar
 * flags are read each time the block is invoked.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import xyz.jalvator.rex.ui.theme.Spacing

class BottomControlsConstraints(
  private val isPlaybackControlsAtBottom: Boolean,
  private val spacing: Spacing,
  private val seekbar: ConstrainedLayoutReference,
  private val isPortraitDelegate: State<Boolean>,
  private val bottomControlsBelowSeekbarDelegate: MutableState<Boolean>,
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    with(scope) {
      val seekbarTop = seekbar.top
      val bottomControlsEnd = end
      val bottomControlsStart = start
      val bottomControlsBottom = bottom
      val parentStart = parent.start
      val parentEnd = parent.end
      val parentBottom = parent.bottom
      // Margins traced: portrait gives 24dp above the parent bottom or 8dp above the seekbar top,
      // and landscape gives 16dp or 12dp.
      if (isPlaybackControlsAtBottom) {
        bottomControlsStart.linkTo(parentStart)
        bottomControlsEnd.linkTo(parentEnd)
        if (isPortraitDelegate.value) {
          if (bottomControlsBelowSeekbarDelegate.value) {
            bottomControlsBottom.linkTo(parentBottom, 24.dp)
          } else {
            bottomControlsBottom.linkTo(seekbarTop, 8.dp)
          }
        } else {
          if (bottomControlsBelowSeekbarDelegate.value) {
            bottomControlsBottom.linkTo(parentBottom, 16.dp)
          } else {
            bottomControlsBottom.linkTo(seekbarTop, 12.dp)
          }
        }
      } else {
        val parentTop = parent.top
        // Absolute left and right do not swap under right-to-left layout, unlike start and end.
        val parentAbsoluteEnd = parent.absoluteRight
        val parentAbsoluteStart = parent.absoluteLeft
        bottomControlsEnd.linkTo(parentAbsoluteEnd)
        bottomControlsStart.linkTo(parentAbsoluteStart)
        if (isPortraitDelegate.value) {
          // Linking both top and bottom to the parent with a bias of 0.5 centers the controls
          // vertically.
          top.linkTo(parentTop)
          bottomControlsBottom.linkTo(parentBottom)
          verticalBias = 0.5f
        } else {
          top.linkTo(parentTop)
          bottomControlsBottom.linkTo(parentBottom)
        }
      }
    }
  }
}
