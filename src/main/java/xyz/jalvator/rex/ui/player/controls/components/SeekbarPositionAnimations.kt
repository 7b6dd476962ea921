/*
 * Two helpers move a float Animatable to a new position. One moves at a fixed linear pace. The
 * other uses a Material 3 amplitude spec chosen by direction.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.material3.DecreasingAmplitudeAnimationSpec
import androidx.compose.material3.IncreasingAmplitudeAnimationSpec

suspend fun animateToPosition(
  animatedPosition: Animatable<Float, AnimationVector1D>,
  currentPosVal:    Float
) {
  // Always takes 200 ms whatever the distance, so jumps of 5 and of 500 finish together.
  animatedPosition.animateTo(
    targetValue = currentPosVal,
    animationSpec = tween(durationMillis = 200, easing = LinearEasing)
  )
}

suspend fun animateWithAmplitude(
  animatedPosition: Animatable<Float, AnimationVector1D>,
  currentPosVal:    Float
) {
  // A larger target uses the increasing spec. An equal or smaller target uses the decreasing one.
  val spec = if (animatedPosition.value < currentPosVal) {
    IncreasingAmplitudeAnimationSpec
  } else {
    DecreasingAmplitudeAnimationSpec
  }
  animatedPosition.animateTo(
    targetValue = currentPosVal,
    animationSpec = spec
  )
}
