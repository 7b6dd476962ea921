/*
 * Moves a squeeze Animatable toward a target picked by variant and two flags. With bounce disabled
 * it jumps straight to the rest value. While squeezing it springs quickly to the squeezed value,
 * and otherwise it waits 150 ms and springs back with a bounce. Variant 0 moves between 1 (rest)
 * and 0.75, and every other variant moves between 22 (rest) and 32. Being a suspend function of a
 * CoroutineScope, it must run inside a coroutine, and it does not use the scope argument.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SqueezeAnimationLambda(

    val squeezeAnim: Animatable<Float, AnimationVector1D>,

    val shouldSqueeze: Boolean,

    val enableBounceAnimation: MutableState<Boolean>,

    val variant: Int,

) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        when (variant) {

            0 -> {

                // enableBounceAnimation is read from MutableState on each call, so toggling it
                // between calls changes which branch runs.
                if (!enableBounceAnimation.value) {

                    squeezeAnim.snapTo(1f)

                } else if (shouldSqueeze) {

                    // Damping ratio 1 with stiffness 1500 gives a fast spring with no overshoot.
                    squeezeAnim.animateTo(0.75f, animationSpec = spring(1f, 1500f))

                } else {

                    delay(150L)

                    // Damping 0.4 with stiffness 200 lets the value overshoot before settling; for
                    // example, released from 0.75 it passes 1 and swings back.
                    squeezeAnim.animateTo(1f, animationSpec = spring(0.4f, 200f))

                }

            }

            1 -> {

                if (!enableBounceAnimation.value) {

                    squeezeAnim.snapTo(22f)

                } else if (shouldSqueeze) {

                    squeezeAnim.animateTo(32f, animationSpec = spring(1f, 1500f))

                } else {

                    delay(150L)

                    squeezeAnim.animateTo(22f, animationSpec = spring(0.4f, 200f))

                }

            }

            else -> {

                if (!enableBounceAnimation.value) {

                    squeezeAnim.snapTo(22f)

                } else if (shouldSqueeze) {

                    squeezeAnim.animateTo(32f, animationSpec = spring(1f, 1500f))

                } else {

                    delay(150L)

                    squeezeAnim.animateTo(22f, animationSpec = spring(0.4f, 200f))

                }

            }

        }

    }

}
