package xyz.jalvator.rex.ui.player.controls

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

// Left side controls: pinned to the start edge, slightly below vertical center.
internal val leftSideControlsConstraints: ConstrainScope.() -> Unit = {
  start.linkTo(parent.start, 24.dp)
  top.linkTo(parent.top)
  bottom.linkTo(parent.bottom)
  verticalBias = 0.65f
  width = Dimension.preferredWrapContent
  height = Dimension.wrapContent
}

// Right side controls: pinned to the end edge, slightly below vertical center.
internal val rightSideControlsConstraints: ConstrainScope.() -> Unit = {
  end.linkTo(parent.end, 24.dp)
  top.linkTo(parent.top)
  bottom.linkTo(parent.bottom)
  verticalBias = 0.65f
  width = Dimension.preferredWrapContent
  height = Dimension.wrapContent
}

// Bottom controls: horizontally centered above the bottom edge.
internal val bottomControlsConstraints: ConstrainScope.() -> Unit = {
  bottom.linkTo(parent.bottom, 48.dp)
  start.linkTo(parent.start)
  end.linkTo(parent.end)
}
