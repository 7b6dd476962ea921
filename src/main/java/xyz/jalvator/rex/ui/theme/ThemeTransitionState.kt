package xyz.jalvator.rex.ui.theme

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset

/**
 * Holds the state of the circular-reveal theme transition.
 */
@Stable
class ThemeTransitionState {
    // Capture state
    var captureView: View? = null

    // Animation state
    var isAnimating by mutableStateOf(false)

    /**
     * Passed to the reveal shape to run the reveal backwards.
     */
    var isReverse by mutableStateOf(false)

    /**
     * Centre of the reveal. It stays at the top-left corner until a click is recorded.
     */
    var clickPosition by mutableStateOf(Offset.Zero)

    var screenshotBitmap by mutableStateOf<Bitmap?>(null)

    /**
     * Animatable's animate calls suspend, so progress from 0 must be driven from a coroutine.
     */
    val animationProgress = Animatable(0f)

    /**
     * Captures the current frame, runs [onSwitch] (which switches the theme and calls commitState)
     * and then reveals the new theme under the captured frame. Leaving dark ([isCurrentlyDark])
     * runs the reveal backwards; [use3D] draws no other effect. A transition already running
     * makes this return at once.
     */
    suspend fun executeTransition(use3D: Boolean = false, isCurrentlyDark: Boolean = false, onSwitch: suspend () -> Unit) {
        if (isAnimating) return
        screenshotBitmap = captureView?.takeIf { it.width > 0 && it.height > 0 }?.let { view ->
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        }
        isReverse = isCurrentlyDark
        animationProgress.snapTo(0f)
        try {
            onSwitch()
            if (isAnimating) animationProgress.animateTo(1f, tween(durationMillis = 600))
        } finally {
            isAnimating = false
            screenshotBitmap = null
        }
    }

    /** Puts the captured frame over the newly themed content, when a frame was captured. */
    fun commitState() {
        isAnimating = screenshotBitmap != null
    }
}
