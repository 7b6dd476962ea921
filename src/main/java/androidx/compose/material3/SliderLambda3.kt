/*
 * Implements four callbacks on one SliderState, picked by classId: forward a new value, record the
 * thumb's measured size, snap and commit a requested value, or finish a gesture. Cases 0 and 2
 * route a value through state.onValueChange when it is set and fall back to state.setValue
 * otherwise, so a supplied handler takes precedence over writing the state directly.
 */
package androidx.compose.material3

import androidx.compose.ui.unit.IntSize
import androidx.core.os.BundleCompat
import coil.size.Dimension
import kotlin.ranges.ClosedFloatRange

// classId selects which SliderState callback this instance performs.
class SliderLambda3 : Function1<Any?, Any> {
    /**
     * 0, 1 and 2 select the matching branches, and any other value runs the gesture-end branch.
     */
    val classId: Int
    val state: SliderState

    constructor(state: SliderState, classId: Int) {
        this.classId = classId
        this.state = state
    }

    override fun invoke(o: Any?): Any {
        val state = this.state
        when (classId) {
            0 -> {
                val floatValue = o as Float
                val onValueChange = state.onValueChange
                if (onValueChange != null) {
                    onValueChange.invoke(floatValue)
                } else {
                    state.setValue(floatValue)
                }
                return Unit
            }
            1 -> {
                val size = o as IntSize
                // IntSize packs the width into the high 32 bits and the height into the low 32
                // bits, and each half is stored in its own state field.
                val width = (size.packedValue shr 32).toInt()
                state.`thumbWidth$delegate`.setIntValue(width)
                val height = (size.packedValue and 0xffffffffL).toInt()
                state.`thumbHeight$delegate`.setIntValue(height)
                return Unit
            }
            2 -> {
                val floatValue = o as Float
                val valueRange: ClosedFloatRange = state.valueRange
                val valueState = state.`valueState$delegate`
                // The request is clamped by Dimension.coerceIn to the range ends before any
                // snapping.
                var coerceIn = Dimension.coerceIn(floatValue, valueRange._start, valueRange._endInclusive)
                val steps = state.steps
                var changed = false
                if (steps > 0) {
                    // The steps interior ticks plus both ends give tickCount + 1 candidates,
                    // indexed 0 through tickCount.
                    val tickCount = steps + 1
                    if (tickCount >= 0) {
                        // Snap the requested value to the nearest tick.
                        var bestDistance = Float.MAX_VALUE
                        var bestValue = coerceIn
                        var tick = 0
                        while (true) {
                            val lerp = BundleCompat.lerp(valueRange._start, valueRange._endInclusive, tick.toFloat() / tickCount)
                            val distance = lerp - coerceIn
                            // Because of <=, a tie goes to the later tick. On 0..1 with steps = 3
                            // the ticks are 0, 0.25, 0.5, 0.75 and 1, so 0.6 snaps to 0.5 and
                            // 0.125 snaps to 0.25.
                            if (Math.abs(distance) <= bestDistance) {
                                bestDistance = Math.abs(distance)
                                bestValue = lerp
                            }
                            if (tick == tickCount) {
                                coerceIn = bestValue
                                break
                            }
                            tick++
                        }
                    }
                }
                // Nothing is reported and false is returned when the snapped value equals the
                // current one.
                if (coerceIn != valueState.floatValue) {
                    if (coerceIn != valueState.floatValue) {
                        val onValueChange = state.onValueChange
                        if (onValueChange != null) {
                            onValueChange.invoke(coerceIn)
                        } else {
                            state.setValue(coerceIn)
                        }
                    }
                    val onValueChangeFinished = state.onValueChangeFinished
                    if (onValueChangeFinished != null) {
                        onValueChangeFinished.invoke()
                    }
                    changed = true
                }
                // True only when a new value was committed and onValueChangeFinished, if set, has
                // run.
                return changed
            }
            else -> {
                // A zero delta is dispatched before gestureEndAction runs.
                state.dispatchRawDelta(0.0f)
                state.gestureEndAction.invoke()
                return Unit
            }
        }
    }
}
