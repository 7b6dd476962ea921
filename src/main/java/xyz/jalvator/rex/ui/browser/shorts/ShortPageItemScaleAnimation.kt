/*
 * Runs one step on a shared Animatable, picked by an integer variant, so callers can keep one
 * animated float and build a new instance for each step. Each call suspends until its step ends,
 * and any later animateTo or snapTo on the same Animatable stops a step that is still running.
 */
package xyz.jalvator.rex.ui.browser.shorts

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

// Animation steps for ShortPageItem that drive a single Animatable; [variant] selects the step to run.
internal class ShortPageItemScaleAnimation(
  private val scale: Animatable<Float, AnimationVector1D>,
  private val variant: Int,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    when (variant) {
      0 -> {
        scale.animateTo(1.2f, spring<Float>(Spring.DampingRatioMediumBouncy))
      }

      1 -> {
        // Loops linearly from the current value to 360 every 4666 ms and restarts each cycle, so
        // the call only ends when its coroutine is cancelled.
        scale.animateTo(360f, 
             infiniteRepeatable(tween(durationMillis = 4666, easing = LinearEasing), RepeatMode.Restart))
      }

      2 -> {
        scale.animateTo(0f)
      }

      3 -> {
        // Only raises the value: 0.8 reaches 1 in 120 ms, while 1 or 1.5 returns at once with no
        // animation.
        if (scale.value < 1f) {
          scale.animateTo(1f, tween(durationMillis = 120, easing = LinearEasing))
        }
      }

      4 -> {
        scale.snapTo(0f)
      }

      5 -> {
        scale.animateTo(0.8f, tween(150))
      }

      6 -> {
        scale.animateTo(1.5f, tween(300))
      }

      7 -> {
        scale.animateTo(0f, tween(300))
      }

      8 -> {
        scale.animateTo(2f, tween(400))
      }

      9 -> {
        scale.animateTo(0f, tween(400))
      }

      10 -> {
        scale.snapTo(0f)
      }

      11 -> {
        scale.animateTo(0f, tween(300))
      }

      else -> {
        scale.animateTo(0f, tween(300))
      }
    }
  }
}
