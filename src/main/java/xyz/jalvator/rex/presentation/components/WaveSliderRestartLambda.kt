/*
 * Restart callback that calls WaveSlider again with every captured argument when Compose
 * recomposes its scope. Each parameter is held as a property so the repeated call uses the same
 * values as the first one.
 */
package xyz.jalvator.rex.presentation.components

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

class WaveSliderRestartLambda(
    val value: Float,
    val onValueChange: Function1<*, *>,
    val modifier: Modifier,
    val enabled: Boolean,
    val valueRange: ClosedFloatingPointRange<Float>,
    val isWavy: Boolean,
    val trackColor: Long,
    val activeTrackColor: Long,
    val thumbColor: Long,
    val trackHeight: Float,
    val thumbWidth: Float,
    val thumbHeight: Float,
    changed: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerObject: Any?, flags: Any?): Any? {
        val composer = composerObject as GapComposer
        // The incoming flags are not read here. WaveSlider always receives this fixed value after
        // Updater.updateChangedFlags.
        val updateChangedFlags = Updater.updateChangedFlags(385)
        SliderItemKt.WaveSlider(
            value,
            onValueChange,
            modifier,
            enabled,
            valueRange,
            isWavy,
            trackColor,
            activeTrackColor,
            thumbColor,
            trackHeight,
            thumbWidth,
            thumbHeight,
            composer,
            updateChangedFlags
        )
        return Unit
    }
}
