/*
 * Supplies the bottom, start and end constraints for a ConstraintLayout child. The bottom anchor
 * and margin depend on orientation and on where the seekbar sits, and both states are read on each
 * call. Start and end always sit 24dp inside the parent.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import xyz.jalvator.rex.ui.theme.Spacing

class PlayerControlsBottomConstraints(
  private val bottomRightControls: ConstrainedLayoutReference,
  private val spacing: Spacing,
  private val isPortraitState: State<Boolean>,
  private val bottomControlsBelowSeekbarState: MutableState<Boolean>,
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    val parent = scope.parent
    // Only portrait with controls below the seekbar stacks this child 8dp above
    // bottomRightControls. The other cases use parent-bottom margins of 24, 73 or 16dp.
    if (isPortraitState.value) {
      if (bottomControlsBelowSeekbarState.value) {
        scope.bottom.linkTo(bottomRightControls.top, 8.dp)
      } else {
        scope.bottom.linkTo(parent.bottom, 24.dp)
      }
    } else if (bottomControlsBelowSeekbarState.value) {
      scope.bottom.linkTo(parent.bottom, 73.dp)
    } else {
      scope.bottom.linkTo(parent.bottom, 16.dp)
    }
    scope.start.linkTo(parent.start, 24.dp)
    scope.end.linkTo(parent.end, 24.dp)
  }
}
