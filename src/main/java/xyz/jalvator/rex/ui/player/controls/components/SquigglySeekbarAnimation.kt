/*
 * Animates the squiggly seekbar's height fraction between 0 and 1, writing every frame into the
 * shared float state.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.delay

suspend fun squiggleAnimation(
  useWavySeekbar:    Boolean,
  isPaused:          Boolean,
  isScrubbing:       Boolean,
  heightFraction: MutableFloatState
) {
  when {
    !useWavySeekbar -> {
      // With the wavy style off, the fraction is set without animating.
      heightFraction.floatValue = 0f
    }

    else            -> {
      val isActive = isPaused || isScrubbing
      val target   = if (isActive) 0f else 1f
      val duration = if (isActive) 550 else 800
      // Pausing or scrubbing drops to 0 at once over 550 ms. Playing waits 60 ms, then rises to 1
      // over 800 ms.
      delay(if (isActive) 0L else 60L)
      // A new Animatable starts from the current fraction, so an interrupted change continues from
      // where it stopped.
      Animatable(heightFraction.floatValue).animateTo(
        targetValue   = target,
        animationSpec = tween(durationMillis = duration, easing = LinearEasing)
      ) {
        heightFraction.floatValue = this.value
      }
    }
  }
}
