/*
 * Handles a press by saving its position, launching a feedback animation in the given scope, and
 * calling onTap unless speed is locked; when disabled it does nothing at all.
 */
package xyz.jalvator.rex.ui.browser.shorts

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShortPageItemLongPressHandler(
    private val enabled: Boolean,
    private val scope: CoroutineScope,
    private val isSpeedLocked: Boolean,
    private val onTap: () -> Unit,
    private val pressOffset: MutableState<Offset>,
    private val scaleAnimatable: Animatable<Float, AnimationVector1D>,
    private val rotationAnimatable: Animatable<Float, AnimationVector1D>,
    private val pressedState: MutableState<Boolean>,
) : (Offset) -> Unit {
    override fun invoke(taggedOffset: Offset) {
        if (enabled) {
            pressOffset.value = taggedOffset
            // Plays the tap feedback animation at the pressed position.
            scope.launch {
                // pressedState stays true until both animations finish, and they run one after the
                // other because each animateTo suspends until done.
                pressedState.value = true
                scaleAnimatable.animateTo(1f)
                rotationAnimatable.animateTo(0f)
                pressedState.value = false
            }
            // The feedback animation still plays while speed is locked; only the callback is
            // skipped.
            if (!isSpeedLocked) {
                onTap()
            }
        }
    }
}
