/*
 * Captures the arguments of the Slider overload that takes valueRange and steps directly, with one
 * changed word and one defaults word, and replays that call on a composer when invoked. The
 * constructor only stores values. invoke casts the composer, adjusts the flag, calls
 * SliderKt.Slider and returns Unit, ignoring its second argument.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import kotlin.ranges.ClosedFloatRange

// Restarts Slider with the captured arguments when its scope recomposes.
class SliderLambda10 : Function2<Any?, Any?, Any> {
    val value: Float
    /**
     * The only changed word here: invoke sets its lowest bit before passing it through
     * updateChangedFlags.
     */
    val changed: Int
    /**
     * Forwarded unchanged as the last Slider argument.
     */
    val defaults: Int
    val interactionSource: MutableInteractionSourceImpl?
    val enabled: Boolean
    val modifier: Modifier?
    val onValueChange: Function1<*, *>?
    val onValueChangeFinished: Function0<*>?
    val steps: Int
    val valueRange: ClosedFloatRange?
    val colors: SliderColors?

    constructor(
        value: Float,
        onValueChange: Function1<*, *>?,
        modifier: Modifier?,
        enabled: Boolean,
        valueRange: ClosedFloatRange?,
        steps: Int,
        onValueChangeFinished: Function0<*>?,
        colors: SliderColors?,
        interactionSource: MutableInteractionSourceImpl?,
        changed: Int,
        defaults: Int
    ) {
        this.value = value
        this.onValueChange = onValueChange
        this.modifier = modifier
        this.enabled = enabled
        this.valueRange = valueRange
        this.steps = steps
        this.onValueChangeFinished = onValueChangeFinished
        this.colors = colors
        this.interactionSource = interactionSource
        this.changed = changed
        this.defaults = defaults
    }

    override fun invoke(composer: Any?, flags: Any?): Any {
        val gapComposer = composer as GapComposer
        val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
        // The order differs from the two-flag overload: valueRange and steps follow enabled, there
        // are no thumb lambdas, and only one updated flag word is passed.
        SliderKt.Slider(value, onValueChange, modifier, enabled, valueRange, steps, onValueChangeFinished, colors, interactionSource, gapComposer, updateChangedFlags, defaults)
        return Unit
    }
}
