/*
 * Both extensions animate a ScrollState to its maximum offset as read when the call starts, so
 * content added during the animation is not reached; they differ only in the spring used.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState

// Default spring
suspend fun ScrollState.scrollToMaxWithSpring() {
    animateScrollTo(
        value = maxValue,
        animationSpec = SpringSpec<Float>()
    )
}

// Bouncy spring — soft spring with low stiffness
suspend fun ScrollState.scrollToMaxWithBouncySpring() {
    animateScrollTo(
        value = maxValue,
        animationSpec = spring<Float>(dampingRatio = 0.75f, stiffness = 200f)
    )
}
