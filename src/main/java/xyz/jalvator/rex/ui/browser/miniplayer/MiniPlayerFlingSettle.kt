/*
 * Decides where the mini player settles after a drag and drives fling physics against a
 * ScrollScope. settle picks 0 or 1 from the total drag delta, or from the current fraction when
 * the drag was small, then animates there and records the result. fling feeds a decay animation
 * into scrollBy and returns the velocity left unused. snap runs a snap fling's approach phase and
 * then a final snap, reporting the remaining distance through onDrag at each step.
 */
package xyz.jalvator.rex.ui.browser.miniplayer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.copy
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.math.sign
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract

class MiniPlayerFlingSettle {
    suspend fun settle(
        expansionFraction: Animatable<Float, AnimationVector1D>,
        smoothSpringSpec: SpringSpec<Float>,
        stateManager: MiniPlayerStateManager,
        totalDragDelta: ParcelableSnapshotMutableFloatState,
    ) {
        val dragThreshold = 30f
        // A drag of more than 30 in either direction counts as deliberate, e.g. -45 is clear and
        // expands, while 20 is not and falls back to the position check.
        val isClearDrag = totalDragDelta.floatValue < -dragThreshold || totalDragDelta.floatValue > dragThreshold
        val target =
            if (isClearDrag) {
                if (totalDragDelta.floatValue < -dragThreshold) {
                    1f
                } else {
                    0f
                }
            } else {
                // For small drags the position decides, e.g. a fraction of 0.5 ends expanded and
                // 0.3 collapses.
                if (expansionFraction.value > 0.35f) {
                    1f
                } else {
                    0f
                }
            }
        expansionFraction.animateTo(target, smoothSpringSpec)
        // Runs only after the spring finishes, so the stored state matches the resting fraction.
        stateManager.setExpanded(target == 1f)
    }

    suspend fun fling(
        initialVelocity: Float,
        flingBehavior: DefaultFlingBehavior,
        scrollScope: ScrollScope,
    ): Float {
        // Velocities of magnitude 1 or less skip the decay entirely and are returned unchanged.
        if (abs(initialVelocity) > 1f) {
            var velocityLeft = initialVelocity
            var lastValue = 0f
            val animationState = AnimationState(initialValue = 0f, initialVelocity = initialVelocity)
            try {
                // Each frame scrolls by the change since the previous frame, because value is
                // cumulative from 0.
                animationState.animateDecay(flingBehavior.flingDecay) {
                    val delta = value - lastValue
                    val consumed = scrollScope.scrollBy(delta)
                    lastValue = value
                    velocityLeft = velocity
                    // When scrollBy consumes more than half a unit less than requested, for
                    // example at a scroll bound, the decay stops and its current velocity becomes
                    // the leftover.
                    if (abs(delta - consumed) > 0.5f) cancelAnimation()
                }
            } catch (e: CancellationException) {
                // On coroutine cancellation, the state's last velocity is returned instead of the
                // exception propagating.
                velocityLeft = animationState.velocity
            }
            return velocityLeft
        }
        return initialVelocity
    }

    suspend fun snap(
        flingBehavior: SnapFlingBehavior,
        initialVelocity: Float,
        onDrag: (Float) -> Unit,
        scrollScope: ScrollScope,
    ): AnimationResult<Float, AnimationVector1D> {
        val snapLayoutInfoProvider = flingBehavior.snapLayoutInfoProvider
        val decayAnimationSpec = flingBehavior.decayAnimationSpec

        // The approach offset is computed from the velocity and from the distance the decay would
        // naturally travel starting at 0.
        val approachOffset = snapLayoutInfoProvider.calculateApproachOffset(
            initialVelocity,
            decayAnimationSpec.calculateTargetValue(0f, initialVelocity),
        )
        val approachValue = if (approachOffset.isNaN()) {
            error("calculateApproachOffset returned NaN. Please use a valid value.")
        } else {
            approachOffset
        }

        // Remaining distance, reported to onDrag whenever it changes
        var remainingOffset = sign(initialVelocity) * abs(approachValue)
        onDrag(remainingOffset)

        // Each delta reported during the approach shrinks the remaining distance.
        val onRemainingBoundsReached: (Float) -> Unit = { delta ->
            remainingOffset -= delta
            onDrag(remainingOffset)
        }

        val animationState: AnimationState<Float, AnimationVector1D> =
            flingBehavior.tryApproach(
                scrollScope,
                remainingOffset,
                initialVelocity,
                onRemainingBoundsReached,
            )

        // The snap offset is chosen from the velocity left when the approach phase ends.
        val physicalTargetValue = snapLayoutInfoProvider.calculateSnapOffset(animationState.velocity)
        val snapTarget =
            if (physicalTargetValue.isNaN()) {
                error("calculateSnapOffset returned NaN. Please use a valid value.")
            } else {
                physicalTargetValue
            }
        // The remaining distance restarts from the snap target for the final phase.
        remainingOffset = snapTarget

        // This callback does the same bookkeeping as the approach callback, now counting down from
        // the snap target.
        val onZeroVelocityReached: (Float) -> Unit = { delta ->
            remainingOffset -= delta
            onDrag(remainingOffset)
        }

        // Animate the final snap into place
        return OpenDocumentTreeContract.animateWithTarget(
            scrollScope,
            snapTarget,
            snapTarget,
            animationState.copy(value = 0f),
            flingBehavior.snapAnimationSpec,
            onZeroVelocityReached,
        )
    }
}
