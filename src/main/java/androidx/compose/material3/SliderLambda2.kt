/*
 * Stores the arguments of one SliderKt.Thumb_9LiSoMs call and replays it on the composer passed to
 * invoke, returning Unit.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

// Restarts the slider thumb with the captured arguments when its scope recomposes.
class SliderLambda2 : Function2<Any?, Any?, Any> {
    /**
     * Its lowest bit is set in invoke before the value goes through updateChangedFlags.
     */
    val changed: Int
    val interactionSource: MutableInteractionSourceImpl?
    val enabled: Boolean
    val modifier: Modifier?
    val size: Long
    val colors: SliderColors?

    constructor(
        interactionSource: MutableInteractionSourceImpl?,
        modifier: Modifier?,
        colors: SliderColors?,
        enabled: Boolean,
        size: Long,
        changed: Int
    ) {
        this.interactionSource = interactionSource
        this.modifier = modifier
        this.colors = colors
        this.enabled = enabled
        this.size = size
        this.changed = changed
    }

    override fun invoke(composer: Any?, flags: Any?): Any {
        // A first argument that is not a GapComposer makes this cast throw, and the second
        // argument is ignored.
        val gapComposer = composer as GapComposer
        val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
        // size is the Long stored at construction, forwarded without any unpacking here.
        SliderKt.Thumb_9LiSoMs(interactionSource, modifier, colors, enabled, size, gapComposer, updateChangedFlags)
        return Unit
    }
}
