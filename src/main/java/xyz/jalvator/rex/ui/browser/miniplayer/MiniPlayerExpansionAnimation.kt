/*
 * Runs a full expand or collapse of the expansion fraction with one shared spring. The end state
 * reaches the state manager only after the animation completes, so an interrupted animation leaves
 * it unchanged.
 */
package xyz.jalvator.rex.ui.browser.miniplayer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec

class MiniPlayerExpansionAnimation(
    private val expansionFraction: Animatable<Float, AnimationVector1D>,
    private val smoothSpringSpec: SpringSpec<Float>,
    private val stateManager: MiniPlayerStateManager,
) {
    suspend fun expand() {
        expansionFraction.animateTo(1f, smoothSpringSpec)
        stateManager.setExpanded(true)
    }

    suspend fun collapse() {
        expansionFraction.animateTo(0f, smoothSpringSpec)
        stateManager.setExpanded(false)
    }
}
