/*
 * Suspending helpers that drive a caller-supplied Animatable to fixed targets; most return once
 * their animation ends or the calling coroutine is cancelled.
 */
package xyz.jalvator.rex.ui.browser.shorts

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

internal suspend fun pulseScaleUp(scale: Animatable<Float, AnimationVector1D>) {
    // A damping ratio of 0.5 is underdamped, so the value overshoots past 1.2 and bounces before
    // settling.
    scale.animateTo(1.2f, spring(dampingRatio = 0.5f))
}

internal suspend fun spinScale(scale: Animatable<Float, AnimationVector1D>) {
    // Repeats forever: each 4666 ms linear pass runs from the starting value to 360 and then
    // restarts, so this call only returns when cancelled.
    scale.animateTo(
        360f,
        infiniteRepeatable(
            animation = tween(4666, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
    )
}

internal suspend fun scaleToZero(scale: Animatable<Float, AnimationVector1D>) {
    // No spec is given, so Animatable's default spring is used instead of a timed tween.
    scale.animateTo(0f)
}

internal suspend fun pressDownScale(scale: Animatable<Float, AnimationVector1D>) {
    scale.animateTo(0.8f, tween(150))
}

internal suspend fun overshootScale(scale: Animatable<Float, AnimationVector1D>) {
    scale.animateTo(1.5f, tween(300))
}

internal suspend fun hideScale(scale: Animatable<Float, AnimationVector1D>) {
    scale.animateTo(0f, tween(300))
}

internal suspend fun growScale(scale: Animatable<Float, AnimationVector1D>) {
    scale.animateTo(2f, tween(400))
}

internal suspend fun shrinkScale(scale: Animatable<Float, AnimationVector1D>) {
    scale.animateTo(0f, tween(400))
}

internal suspend fun snapScaleToZero(scale: Animatable<Float, AnimationVector1D>) {
    // snapTo jumps straight to 0 with no animation, stopping any animation running on this
    // Animatable.
    scale.snapTo(0f)
}

internal suspend fun collapseScale(scale: Animatable<Float, AnimationVector1D>) {
    scale.animateTo(0f, tween(300))
}

internal suspend fun collapseScaleFallback(scale: Animatable<Float, AnimationVector1D>) {
    scale.animateTo(0f, tween(300))
}
