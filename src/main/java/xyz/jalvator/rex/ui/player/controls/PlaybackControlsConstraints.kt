/*
 * Computes where the playback control row sits in a ConstraintLayout. Called with a
 * ConstrainScope, it does one of two things: it pins the row across the full width at the bottom,
 * or it centers the row in the parent. The states are read on every call, so the placement follows
 * the current orientation and the below-seekbar setting whenever the constraints are applied
 * again.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import xyz.jalvator.rex.ui.theme.Spacing

/**
 * Constraints for the playback controls (play/pause etc.), placed relative to the seekbar.
 */
internal class PlaybackControlsConstraints(
    private val isPlaybackControlsAtBottom: Boolean,
    private val spacing: Spacing,
    private val seekbar: ConstrainedLayoutReference,
    private val isPortrait: State<Boolean>,
    private val bottomControlsBelowSeekbar: MutableState<Boolean>,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.apply {
            val seekbarTop = seekbar.top
            val startGuideline = start
            val endGuideline = end
            val bottomAnchor = bottom
            if (isPlaybackControlsAtBottom) {
                startGuideline.linkTo(parent.start)
                endGuideline.linkTo(parent.end)
                // Below the seekbar, the row anchors to the parent bottom; otherwise it anchors to
                // the seekbar's top. For example, portrait with controls below the seekbar gives
                // 24 dp from the parent bottom, and landscape without that setting gives 12 dp
                // above the seekbar.
                bottomAnchor.linkTo(
                    anchor = if (bottomControlsBelowSeekbar.value) parent.bottom else seekbarTop,
                    margin = when {
                        isPortrait.value -> {
                            if (bottomControlsBelowSeekbar.value) {
                                24.dp
                            } else {
                                8.dp
                            }
                        }
                        bottomControlsBelowSeekbar.value -> 16.dp // when below seekbar in landscape
                        else -> 12.dp
                    },
                )
            } else { // playback controls in the center
                // Absolute sides are used here, so the centered row ignores right-to-left layout
                // direction, unlike the start and end links above.
                endGuideline.linkTo(parent.absoluteRight)
                startGuideline.linkTo(parent.absoluteLeft)
                // Both branches link the top and bottom to the parent. Only portrait also sets a
                // 0.5 vertical bias, which centers the row between them.
                if (isPortrait.value) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    verticalBias = 0.5f
                } else {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            }
        }
    }
}
