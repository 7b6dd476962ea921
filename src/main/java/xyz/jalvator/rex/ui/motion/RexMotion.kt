/*
 * Builds Compose enter and exit transitions for screens, plain fades and a bottom dock, all gated
 * on the system animator duration scale. animationsEnabled reads that scale on every call. The
 * other builders use it to pick the expressive motion scheme or zero-length and snapping specs.
 * screenTransition chooses a transition set from the MotionStyle's ordinal and the navigation
 * direction, and returns an enter/exit pair for the incoming and outgoing screens.
 */
package xyz.jalvator.rex.ui.motion

import android.content.Context
import android.provider.Settings
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.EaseInCubic
import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MotionScheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import xyz.jalvator.rex.presentation.MotionStyle

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
object RexMotion {
  @JvmField
  val scheme: MotionScheme = MotionScheme.expressive()

  fun animationsEnabled(context: Context): Boolean {
    val scale = try {
      // The setting defaults to 1 when it is absent, and any exception also falls back to 1, so an
      // unreadable setting counts as animations on.
      Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
    } catch (e: Exception) {
      1f
    }
    // Only a scale of exactly zero turns animations off; any positive value, such as 0.5, counts
    // as on.
    return scale > 0f
  }

  // With animations turned off, effects run as a zero-length tween.
  fun effectsSpec(context: Context): FiniteAnimationSpec<Float> =
    if (animationsEnabled(context)) scheme.defaultEffectsSpec() else tween(0)

  fun screenTransition(
    context: Context,
    forward: Boolean,
    style: MotionStyle,
  ): Pair<EnterTransition, ExitTransition> {
    // With animations off, every style becomes the fade pair, which then runs as a zero-length
    // tween.
    if (!animationsEnabled(context)) return fadeTransition(context)
    // Dispatch is by ordinal, so reordering MotionStyle's entries changes which transition each
    // style gets; ordinals above 3 throw.
    return when (style.ordinal) {
      // Styles 0 and 3 share the horizontal slide-and-scale transition.
      0, 3 -> {
        val easeOut = EaseOutCubic
        val easeIn = EaseInCubic
        if (forward) {
          // Going forward, the new screen slides in from a full width to the right (offset =
          // width) while scaling up from 92%, and the old screen drifts a quarter width left, so a
          // 1080 px screen ends at -270.
          val enter = slideInHorizontally(tween(400, easing = easeOut)) { it } +
            scaleIn(initialScale = 0.92f, animationSpec = tween(400, easing = easeOut)) +
            fadeIn(animationSpec = tween(350, delayMillis = 50, easing = FastOutSlowInEasing))
          val exit = slideOutHorizontally(tween(350, easing = easeIn)) { -it / 4 } +
            scaleOut(targetScale = 0.95f, animationSpec = tween(350, easing = easeIn)) +
            fadeOut(animationSpec = tween(250, easing = FastOutSlowInEasing))
          enter to exit
        } else {
          // Going back mirrors forward: the incoming screen starts a quarter width left at 95%,
          // and the outgoing one leaves a full width right while shrinking to 92%.
          val enter = slideInHorizontally(tween(400, easing = easeOut)) { -it / 4 } +
            scaleIn(initialScale = 0.95f, animationSpec = tween(400, easing = easeOut)) +
            fadeIn(animationSpec = tween(350, delayMillis = 50, easing = FastOutSlowInEasing))
          val exit = slideOutHorizontally(tween(350, easing = easeIn)) { it } +
            scaleOut(targetScale = 0.92f, animationSpec = tween(350, easing = easeIn)) +
            fadeOut(animationSpec = tween(250, easing = FastOutSlowInEasing))
          enter to exit
        }
      }
      1 -> {
        val d = 300
        val easeOut = EaseOutCubic
        val easeIn = EaseInCubic
        val enterSpec = tween<Float>(d, easing = easeOut)
        val exitSpec = tween<Float>(250, easing = easeIn)
        if (forward) {
          // In the zoom style, the new screen grows from 88% while the old one swells to 108% as
          // it fades; the backward branch swaps these two scales.
          val enter = scaleIn(initialScale = 0.88f, animationSpec = enterSpec) +
            fadeIn(animationSpec = tween(d, easing = FastOutSlowInEasing))
          val exit = scaleOut(targetScale = 1.08f, animationSpec = exitSpec) +
            fadeOut(animationSpec = tween(250, easing = FastOutSlowInEasing))
          enter to exit
        } else {
          val enter = scaleIn(initialScale = 1.08f, animationSpec = enterSpec) +
            fadeIn(animationSpec = tween(d, easing = FastOutSlowInEasing))
          val exit = scaleOut(targetScale = 0.88f, animationSpec = exitSpec) +
            fadeOut(animationSpec = tween(250, easing = FastOutSlowInEasing))
          enter to exit
        }
      }
      2 -> {
        val d = 220
        val spec = tween<IntOffset>(d)
        val fade = tween<Float>(d)
        // dir sets the sign of both offsets: forward enters from half a width right (540 px on a
        // 1080 px screen) and exits half a width left, and backward reverses both.
        val dir = if (forward) 1 else -1
        val enter = fadeIn(animationSpec = fade) +
          slideIn(animationSpec = spec) { size -> IntOffset(dir * size.width / 2, 0) }
        val exit = fadeOut(animationSpec = fade) +
          slideOut(animationSpec = spec) { size -> IntOffset(-dir * size.width / 2, 0) }
        enter to exit
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }

  fun fadeTransition(context: Context): Pair<EnterTransition, ExitTransition> {
    val spec = effectsSpec(context)
    return fadeIn(animationSpec = spec) to fadeOut(animationSpec = spec)
  }

  fun dockEnter(context: Context): EnterTransition {
    val spatial: FiniteAnimationSpec<IntSize> =
      if (animationsEnabled(context)) scheme.defaultSpatialSpec() else snap()
    val effects = effectsSpec(context)
    // Expanding from the bottom edge makes the dock rise upward into view.
    return expandVertically(animationSpec = spatial, expandFrom = Alignment.Bottom) +
      fadeIn(animationSpec = effects)
  }

  fun dockExit(context: Context): ExitTransition {
    val spatial: FiniteAnimationSpec<IntSize> =
      if (animationsEnabled(context)) scheme.defaultSpatialSpec() else snap()
    val effects = effectsSpec(context)
    // Shrinking toward the bottom edge mirrors dockEnter, so the dock collapses downward.
    return shrinkVertically(animationSpec = spatial, shrinkTowards = Alignment.Bottom) +
      fadeOut(animationSpec = effects)
  }
}
