/*
 * Positions a full-width element near the bottom of a ConstraintLayout, inset 24 dp from both
 * sides. Only in portrait with the bottom controls below the seekbar does it stack on top of the
 * bottom right controls. Every other case anchors it to the parent bottom, with a margin chosen
 * from the orientation and the below-seekbar setting. The states are read on each call, so the
 * placement changes whenever the constraints are applied again.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import xyz.jalvator.rex.ui.theme.Spacing

/**
 * Constraints for the full-width element near the bottom, placed above the bottom right
 * controls in portrait when the bottom controls are below the seekbar.
 */
internal class BottomRightConstraints(
    private val bottomRightControls: ConstrainedLayoutReference,
    private val spacing: Spacing,
    private val isPortrait: State<Boolean>,
    private val bottomControlsBelowSeekbar: MutableState<Boolean>,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.apply {
            val bottomAnchorGuideline = bottom
            val startGuideline = start
            val endGuideline = end
            // Margins work out as follows: portrait stacked sits 8 dp above the controls, and
            // portrait otherwise sits 24 dp above the parent bottom. Landscape sits 73 dp above
            // the bottom when the controls are below the seekbar and 16 dp otherwise.
            bottomAnchorGuideline.linkTo(
                anchor =
                    when {
                        isPortrait.value -> {
                            if (bottomControlsBelowSeekbar.value) {
                                // Keep above the bottom right controls
                                bottomRightControls.top
                            } else {
                                parent.bottom
                            }
                        } else -> {
                            parent.bottom
                        }
                    },
                margin =
                    when {
                        isPortrait.value -> {
                            if (bottomControlsBelowSeekbar.value) {
                                8.dp
                            } else {
                                24.dp
                            }
                        }
                        bottomControlsBelowSeekbar.value -> 73.dp // below seekbar in landscape
                        else -> 16.dp
                    },
            )

            // Start and end with horizontal padding
            startGuideline.linkTo(parent.start, margin = 24.dp)
            // Equal start and end margins keep the element horizontally centered within the 24 dp
            // insets.
            endGuideline.linkTo(parent.end, margin = 24.dp)
        }
    }
}
