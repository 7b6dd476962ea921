/*
 * Moves a squeeze animation between a rest value and a squeezed value. When bouncing is off it
 * snaps to rest. When squeezing it springs in quickly with no overshoot. Otherwise it waits 150ms,
 * then springs back loosely so it bounces.
 */
package app.lanrito.mpvex.ui.player.controls.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun animateSqueeze(
  squeezeAnim: Animatable<Float, AnimationVector1D>,
  shouldSqueeze: Boolean,
  enableBounceAnimation: MutableState<Boolean>,
  restValue: Float,
  squeezeValue: Float,
) {
  if (!enableBounceAnimation.value) {
    squeezeAnim.snapTo(restValue)
  } else if (shouldSqueeze) {
    squeezeAnim.animateTo(
      squeezeValue,
      spring(dampingRatio = 1f, stiffness = 1500f),
    )
  } else {
    delay(150L)
    squeezeAnim.animateTo(
      restValue,
      spring(dampingRatio = 0.4f, stiffness = 200f),
    )
  }
}
