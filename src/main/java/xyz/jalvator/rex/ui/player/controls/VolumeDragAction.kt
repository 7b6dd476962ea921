/*
 * Handles one step of a vertical volume drag, either changing the normal volume through the view
 * model or, at maximum volume, writing mpv's volume property directly within the boost range. The
 * caller keeps the Ref holders across steps: start Y values anchor each mode, base values hold the
 * level at anchoring, and last-set values skip repeated writes. A start Y of 0 means not anchored.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import `is`.xyz.jalvator.MPVLib
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef
import xyz.jalvator.rex.ui.player.PlayerViewModel

/**
 * Applies one vertical drag step to the volume. At the maximum volume the drag
 * moves into the volume boost range (100 up to 100 + [maxBoost]) instead.
 */
internal class VolumeDragAction(
    private val dragDelta: Float,
    private val boostDragStartY: FloatRef,
    private val volumeDragStartY: FloatRef,
    private val baseVolume: IntRef,
    private val pointerPosition: Offset,
    private val baseBoost: ObjectRef<Int?>,
    private val boostScale: Float,
    private val maxBoost: Int,
    private val lastSetBoost: IntRef,
    private val model: PlayerViewModel,
    private val volumeScale: Float,
    private val lastSetVolume: IntRef,
    private val volumeState: State<Int>,
    private val boostedVolumeState: State<Int?>,
) : () -> Unit {

    override fun invoke() {
        // Boost mode needs boosting enabled and the volume at maximum; an upward drag (negative
        // delta) enters it while boost is below its top, and a downward drag stays in it while
        // some boost remains, with a null boosted volume counting as 100.
        if ((maxBoost > 0 && volumeState.value == model.maxVolume && ((boostedVolumeState.value ?: 100) - 100) < maxBoost && dragDelta < 0) ||
            (maxBoost > 0 && volumeState.value == model.maxVolume && ((boostedVolumeState.value ?: 100) - 100) in 1..maxBoost && dragDelta > 0)
        ) {
            // Boost drag: the reference point is reset when switching over from a plain volume drag
            if (boostDragStartY.element == 0f) {
                // Clearing the plain-drag anchor makes a later plain drag re-anchor at the pointer
                // instead of jumping.
                volumeDragStartY.element = 0f
                baseVolume.element = volumeState.value
                boostDragStartY.element = pointerPosition.y
            }
            // For example, an anchor at y=500, the pointer at y=450 and boostScale 0.2 give 50 ×
            // 0.2 = 10, so a base of 100 becomes 110, clamped to 100..100+maxBoost.
            val boostDelta = ((boostDragStartY.element - pointerPosition.y) * boostScale).toInt()
            val targetBoost = ((baseBoost.element ?: 100) + boostDelta).coerceIn(100..(maxBoost + 100))
            if (targetBoost != lastSetBoost.element) {
                MPVLib.setPropertyInt("volume", targetBoost)
                lastSetBoost.element = targetBoost
            }
            model.displayVolumeSlider()
            return
        }

        var dragOffset = volumeDragStartY.element
        if (dragOffset == 0f) {
            boostDragStartY.element = 0f
            // The boost captured here is the base the next boost drag adds to.
            baseBoost.element = boostedVolumeState.value
            dragOffset = pointerPosition.y
            volumeDragStartY.element = dragOffset
        }

        // For example, an anchor at y=800, the pointer at y=700, volumeScale 0.1 and base volume
        // 60 give 70; the sum is not clamped here.
        val currentDelta = dragOffset - pointerPosition.y
        val scaledDelta = (currentDelta * volumeScale).toInt()
        val targetVolume = baseVolume.element + scaledDelta
        if (targetVolume != lastSetVolume.element) {
            model.changeVolumeTo(targetVolume)
            lastSetVolume.element = targetVolume
        }

        model.displayVolumeSlider()
    }
}
