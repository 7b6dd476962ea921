/*
 * Moves one float size between a rest value and a squeezed value. Squeezing uses a stiff,
 * critically damped spring. Releasing waits briefly, then uses a soft spring whose low damping
 * overshoots and bounces.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun bounceSqueeze(
  squeezeAnim:            Animatable<Float, AnimationVector1D>,
  shouldSqueeze:          Boolean,
  enableBounceAnimation:  MutableState<Boolean>,
  restSize:               Float,
  squeezeSize:            Float
) {
  // With the bounce setting off, the size jumps to rest, so no squeeze is ever left showing.
  if (!enableBounceAnimation.value) {
    squeezeAnim.snapTo(restSize)
    return
  }
  if (shouldSqueeze) {
    squeezeAnim.animateTo(
      targetValue   = squeezeSize,
      animationSpec = spring(dampingRatio = 1.0f, stiffness = 1500f)
    )
  } else {
    // The 150 ms pause keeps the squeezed shape visible before the bounce back starts.
    delay(150)
    squeezeAnim.animateTo(
      targetValue   = restSize,
      animationSpec = spring(dampingRatio = 0.4f, stiffness = 200f)
    )
  }
}
