/*
 * Routes taps on the video to two callbacks. A double tap goes to a DoubleTapLambda built from the
 * love state, the heart position and animation values, and the confetti counter. A single tap goes
 * to a TapLambda built with the pause toggle. The Boolean flags are fixed when the handler is
 * built.
 */
package xyz.jalvator.rex.ui.browser.shorts

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class TapGestureHandler(
    private val isSettled: Boolean,
    private val coroutineScope: CoroutineScope,
    private val isLoved: Boolean,
    private val onLove: () -> Unit,
    private val heartTapOffset: MutableState<Offset?>,
    private val heartAlpha: Animatable<Float, AnimationVector1D>,
    private val heartScale: Animatable<Float, AnimationVector1D>,
    private val confettiTrigger: MutableState<Int>,
    private val isPlaying: Boolean,
    private val onTogglePause: () -> Unit,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Because onDoubleTap is set, detectTapGestures calls onTap only after the double-tap
        // timeout passes without a second tap, so a double tap never also toggles pause.
        detectTapGestures(
            onDoubleTap = DoubleTapLambda(
                isSettled = isSettled,
                coroutineScope = coroutineScope,
                isLoved = isLoved,
                onLove = onLove,
                heartTapOffset = heartTapOffset,
                heartAlpha = heartAlpha,
                heartScale = heartScale,
                confettiTrigger = confettiTrigger
            ),
            onTap = TapLambda(
                isSettled = isSettled,
                isPlaying = isPlaying,
                onTogglePause = onTogglePause,
                scope = this
            )
        )
    }
}
