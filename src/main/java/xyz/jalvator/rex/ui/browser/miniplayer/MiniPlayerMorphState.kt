/*
 * Holds the Compose animation state for the mini-player's dock/expand morph and its
 * swipe-to-dismiss drag, and launches every animation on the scope the caller passes in. animateTo
 * and resetDocked both cancel the tracked motion job and clear the dismiss-zone flag and pull
 * bookkeeping before they touch expansion. dismissFrom and onDragEnd launch coroutines that are
 * not tracked and move only extension. resetDocked snaps both values to zero without suspending.
 */
package xyz.jalvator.rex.ui.browser.miniplayer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

/**
 * Owns the *imperative* half of the dock/expand morph: the two animated values and the job that
 * drives them, plus the small handful of transitions the screen needs to make (start an animation,
 * settle a drag, dismiss, reset). [expansion] is the dock↔fullscreen state, animated towards its
 * target by [animateTo]. [extension] is the swipe-drag state, an absolute downward pull in px.
 *
 * It also holds the `isExpanded` / `isInDismissZone` flags and [gesturePullPx], the per-gesture
 * pull bookkeeping, which are cleared whenever a new morph animation starts or the bar is reset.
 */
internal class MiniPlayerMorphState(private val scope: CoroutineScope) {
    val extension = Animatable(0f)
    val expansion = Animatable(0f)
    var isExpanded: Boolean by mutableStateOf(false)
        private set
    var isInDismissZone: Boolean by mutableStateOf(false)
    /**
     * Callers write this during a gesture; the only places that zero it are animateTo and
     * resetDocked.
     */
    var gesturePullPx = 0f

    /**
     * Only the expansion animation from animateTo is stored here, so cancelling this job leaves
     * the extension coroutines from dismissFrom and onDragEnd running.
     */
    private var motionJob: Job? = null

    fun animateTo(
        target: Float,
        spec: FiniteAnimationSpec<Float>,
        velocityDpPerSec: Float,
    ) {
        motionJob?.cancel()
        isInDismissZone = false
        gesturePullPx = 0f
        // This follows the target, not the current value, so it flips as the animation starts: a
        // target of 1f sets true while expansion is still 0f, and 0.5f itself counts as docked.
        isExpanded = target > 0.5f
        motionJob =
            scope.launch {
                expansion.animateTo(target, spec, velocityDpPerSec)
            }
    }

    // Instantly drops any in-flight animation and restores the fully-docked idle state (0/0).
    fun resetDocked() {
        motionJob?.cancel()
        isInDismissZone = false
        gesturePullPx = 0f
        isExpanded = false
        snapDragValue(extension, 0f)
        snapDragValue(expansion, 0f)
    }

    // Swipe-to-dismiss fling: slides the bar fully off-screen, then hands off to [onDismissed].
    fun dismissFrom(
        startPx: Float,
        barHeightPx: Float,
        velocityDp: Float,
        onDismissed: () -> Unit,
    ) {
        scope.launch {
            // The target lies one bar height past the start, so startPx 40 and barHeightPx 120
            // slide extension to 160. An upward (negative) velocity is clamped to 0, so the fling
            // never starts moving back.
            extension.animateTo(
                targetValue = startPx + barHeightPx,
                animationSpec = MiniPlayerMorphSpecs.dismiss,
                initialVelocity = velocityDp.coerceAtLeast(0f),
            )
            // This runs only after animateTo returns normally, so it is skipped if the coroutine
            // is cancelled.
            onDismissed()
        }
    }

    // Springs the drag extension back to rest after the finger lifts.
    fun onDragEnd(downVelocityDp: Float) {
        scope.launch {
            extension.animateTo(0f, MiniPlayerMorphSpecs.settle, downVelocityDp)
        }
    }

    private companion object {
        // `Animatable.snapTo` is a suspending API; this starts it directly with an empty
        // continuation so the snap can be done from non-suspending code without a scope.
        fun snapDragValue(
            animatable: Animatable<Float, AnimationVector1D>,
            value: Float,
        ) {
            // The empty continuation ignores the result, so any exception thrown by the snap is
            // discarded.
            suspend { animatable.snapTo(value) }.startCoroutine(Continuation(EmptyCoroutineContext) {})
        }
    }
}
