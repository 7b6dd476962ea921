/*
 * Supplies the seekbar's current position on each call. It returns the drag value while
 * isAnimating is true, and otherwise the animatable's current value.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

class SeekbarLambda18(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val isAnimating: MutableState<Boolean>,
    private val dragValue: MutableFloatState,
) : () -> Float {
    override fun invoke(): Float {
        // Despite its name, a true isAnimating selects the drag value rather than the animation.
        if (isAnimating.value) {
            return dragValue.floatValue
        }
        return animatable.value
    }
}
