/*
 * Captures every argument of one Slider call, including two changed flag words and a defaults
 * word, so the same call can be replayed later on a given composer. The constructor only copies
 * values into fields. invoke casts its first argument to GapComposer, ignores the second,
 * recomputes the flag words, calls SliderKt.Slider and returns Unit.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import kotlin.ranges.ClosedFloatRange

// Restarts Slider with the captured arguments when its scope recomposes.
class SliderLambda0 : Function2<Any?, Any?, Any> {
    val value: Float
    /**
     * First changed word: invoke sets its lowest bit before handing it to
     * Updater.updateChangedFlags.
     */
    val changed: Int
    /**
     * Second changed word: invoke passes it through updateChangedFlags without setting any bit.
     */
    val changed1: Int
    /**
     * Passed to Slider unchanged and never run through updateChangedFlags.
     */
    val defaults: Int
    val interactionSource: MutableInteractionSourceImpl?
    val enabled: Boolean
    val modifier: Modifier?
    val onValueChange: Function1<*, *>?
    val onValueChangeFinished: Function0<*>?
    val startThumb: ComposableLambdaImpl?
    val steps: Int
    val valueRange: ClosedFloatRange?
    val colors: SliderColors?
    val endThumb: ComposableLambdaImpl?

    constructor(
        value: Float,
        onValueChange: Function1<*, *>?,
        modifier: Modifier?,
        enabled: Boolean,
        onValueChangeFinished: Function0<*>?,
        colors: SliderColors?,
        interactionSource: MutableInteractionSourceImpl?,
        steps: Int,
        startThumb: ComposableLambdaImpl?,
        endThumb: ComposableLambdaImpl?,
        valueRange: ClosedFloatRange?,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        this.value = value
        this.onValueChange = onValueChange
        this.modifier = modifier
        this.enabled = enabled
        this.onValueChangeFinished = onValueChangeFinished
        this.colors = colors
        this.interactionSource = interactionSource
        this.steps = steps
        this.startThumb = startThumb
        this.endThumb = endThumb
        this.valueRange = valueRange
        this.changed = changed
        this.changed1 = changed1
        this.defaults = defaults
    }

    override fun invoke(composer: Any?, flags: Any?): Any {
        // Any composer that is not a GapComposer makes this cast throw ClassCastException.
        val gapComposer = composer as GapComposer
        val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
        val updateChangedFlags1 = Updater.updateChangedFlags(changed1)
        val startThumb = this.startThumb
        val endThumb = this.endThumb
        // The argument order must match this Slider overload exactly. The callbacks and colors
        // come before steps, and the thumbs and valueRange follow it, so reordering them would
        // bind values to the wrong parameters.
        SliderKt.Slider(value, onValueChange, modifier, enabled, onValueChangeFinished, colors, interactionSource, steps, startThumb, endThumb, valueRange, gapComposer, updateChangedFlags, updateChangedFlags1, defaults)
        return Unit
    }
}
