/*
 * Helpers that move a Float Animatable: snapToDrag turns a drag delta into an immediate jump
 * clamped to 0..1, animateAmplitude picks an amplitude spec by direction, and animateLinear runs a
 * 200 ms linear tween.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package xyz.jalvator.rex.ui.browser.miniplayer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.material3.DecreasingAmplitudeAnimationSpec
import androidx.compose.material3.IncreasingAmplitudeAnimationSpec

class MiniPlayerDragSnap {
    suspend fun snapToDrag(animation: Animatable<Float, AnimationVector1D>, dragAmount: Float) {
        // Negative (upward) drag raises the value, and 350 units of drag span the whole range,
        // e.g. value 0.2 with dragAmount -70 gives 0.2 + 0.2 = 0.4.
        val targetValue = animation.value + (-dragAmount) / 350f
        animation.snapTo(targetValue.coerceIn(0f, 1f))
    }

    suspend fun animateAmplitude(amplitude: Animatable<Float, AnimationVector1D>, targetAmplitude: Float) {
        val animationSpec =
            if (amplitude.value < targetAmplitude) {
                IncreasingAmplitudeAnimationSpec
            } else {
                DecreasingAmplitudeAnimationSpec
            }
        amplitude.animateTo(targetAmplitude, animationSpec)
    }

    suspend fun animateLinear(animation: Animatable<Float, AnimationVector1D>, target: Float) {
        val spec = tween<Float>(durationMillis = 200, easing = LinearEasing)
        animation.animateTo(target, spec)
    }
}
