/*
 * Three Float springs: close is critically damped with no overshoot, while settle and dismiss are
 * underdamped, with settle the stiffest.
 */
package xyz.jalvator.rex.ui.browser.miniplayer

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

/** Spring specs used by the mini player morph animations. */
object MiniPlayerMorphSpecs {
  val close = spring<Float>(dampingRatio = 1f, stiffness = 180f)
  val settle = spring<Float>(dampingRatio = 0.78f, stiffness = 420f)
  val dismiss: SpringSpec<Float> = spring(dampingRatio = 0.90f, stiffness = 300f)
}
