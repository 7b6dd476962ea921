package xyz.jalvator.rex.ui.theme

import android.graphics.Bitmap
import android.view.View
import androidx.compose.animation.core.Animatable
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
}
