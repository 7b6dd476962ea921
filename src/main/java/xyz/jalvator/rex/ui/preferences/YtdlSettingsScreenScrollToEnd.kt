package xyz.jalvator.rex.ui.preferences

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState

class YtdlSettingsScreenScrollToEnd(
    private val scrollState: ScrollState,
) {
    // Scrolls to the bottom with a soft, slightly bouncy spring.
    suspend fun invoke() {
        // maxValue is read once at the start, so text added mid-animation is not followed.
        scrollState.animateScrollTo(
            value = scrollState.maxValue,
            animationSpec = spring(dampingRatio = Spring.DampingRatioLowBouncy, stiffness = Spring.StiffnessLow),
        )
    }

    // Scrolls to the bottom with the default spring.
    suspend fun invokeWithDefaultSpring() {
        // Uses SpringSpec's default damping and stiffness.
        scrollState.animateScrollTo(
            value = scrollState.maxValue,
            animationSpec = SpringSpec(),
        )
    }
}
