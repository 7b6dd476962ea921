/*
 * Handles one step of a vertical brightness drag: the first step anchors the pointer's Y, and each
 * later step adds the scaled upward distance to the brightness held in dragStart.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.math.abs
import xyz.jalvator.rex.ui.player.PlayerViewModel

/** Applies one vertical drag step to the brightness and shows the brightness slider. */
internal class BrightnessDragAction(
    private val dragOffset: FloatRef,
    private val pointerPosition: Offset,
    private val dragStart: FloatRef,
    private val scale: Float,
    private val lastBrightness: FloatRef,
    private val model: PlayerViewModel,
) : () -> Unit {

    override fun invoke() {
        var startY = dragOffset.element
        if (startY == 0f) {
            startY = pointerPosition.y
            dragOffset.element = startY
        }

        val deltaY = startY - pointerPosition.y
        // For example, dragStart 0.5, an anchor at y=600, the pointer at y=400 and scale 0.001
        // give 0.5 + 0.2 = 0.7.
        val targetBrightness = dragStart.element + (deltaY * scale)
        val clampedBrightness = targetBrightness.coerceIn(0f, 1f)

        val delta = abs(clampedBrightness - lastBrightness.element)
        // Changes of 0.001 or less are skipped, so tiny pointer jitter causes no brightness
        // writes.
        if (delta > 0.001f) {
            model.changeBrightnessTo(clampedBrightness)
            lastBrightness.element = clampedBrightness
        }

        model.isBrightnessSliderShown.value = true
        model.brightnessSliderTimestamp.value = System.currentTimeMillis()
    }
}
