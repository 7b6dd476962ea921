/*
 * Collects player position updates and drives the seekbar's animated position from them, ignoring
 * them while the user interacts. Each accepted update cancels the job held in the shared Ref and
 * launches a new one in the given scope. Only one position animation then runs at a time.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SeekbarPositionCollector(
    private val animatedPosition: Animatable<Float, AnimationVector1D>,
    private val animJob: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val isUserInteracting: MutableState<Boolean>,
    private val userPosition: ParcelableSnapshotMutableFloatState,
    private val lastInteractionTime: ParcelableSnapshotMutableLongState,
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        if (!isUserInteracting.value && value != animatedPosition.value) {
            // Values at or below 0.05 count as the start. The animation is cancelled and snapped
            // to 0, and userPosition is reset, so later distance checks compare against 0.
            if (value <= 0.05f) {
                animJob.element?.cancel(null)
                // The snap is launched, not awaited, so emit returns before it runs.
                scope.launch { animatedPosition.snapTo(0f) }
                userPosition.floatValue = 0f
                return
            }

            // Follow the player position unless the user just dragged far away from it
            if (System.currentTimeMillis() - lastInteractionTime.longValue >= 2000L ||
                !(abs(value - userPosition.floatValue) > 10f)) {
                // Example: 1 s after a drag left userPosition at 50, a value of 45 is followed
                // because the gap is 5. A value of 80 is ignored because the gap is 30, until 2 s
                // have passed.
                animJob.element?.cancel(null)
                animJob.element = scope.launch { animateToPosition(animatedPosition, value) }
            }
        }
    }
}
