/*
 * Holds every argument of one TintedSlider_lmFMXvc call. When invoked, it repeats that call with
 * the stored values and the given composer. The second invoke argument is ignored, and the stored
 * changed flags, with bit 0 set, are passed instead. No default-mask argument is kept, because the
 * target call takes none.
 */
package xyz.jalvator.rex.presentation.components;

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatRange;

// Recomposes a tinted slider with its captured arguments.
public final class TintedSliderItemKt$$ExternalSyntheticLambda2 implements Function2 {
    public final float value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final ClosedFloatRange valueRange;
    public final int steps;
    /**
     * Held as a long and forwarded unchanged to TintedSlider_lmFMXvc.
     */
    public final long tint;
    public final MutableInteractionSourceImpl interactionSource;
    public final int changed;

    public TintedSliderItemKt$$ExternalSyntheticLambda2(float value, Function1 onValueChange, Modifier modifier, boolean enabled,
            ClosedFloatRange valueRange, int steps, long tint, MutableInteractionSourceImpl interactionSource, int changed) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.valueRange = valueRange;
        this.steps = steps;
        this.tint = tint;
        this.interactionSource = interactionSource;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        GapComposer composer = (GapComposer) composerArg;
        // The OR with 1 sets the lowest bit. For example, stored changed 4 becomes 5 before
        // updateChangedFlags runs.
        int updateChangedFlags = Updater.updateChangedFlags(changed | 1);
        SliderItemKt.TintedSlider_lmFMXvc(value, onValueChange, modifier, enabled, valueRange, steps, tint, interactionSource, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
