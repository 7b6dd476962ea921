/*
 * Shows validation messages for a numeric value. A too-big message appears when value exceeds f$1,
 * and a too-small message appears when value is below f$2. A value equal to a bound, or NaN, shows
 * neither. Each check opens a replace group with its own key in both branches, so the slot layout
 * stays consistent whether or not the message is shown.
 */
package xyz.jalvator.rex.presentation.components;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.GapComposer;

import coil.size.Dimension;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import xyz.jalvator.rex.preview.R;

public final /* synthetic */ class OutlinedNumericChooserKt$$ExternalSyntheticLambda3 implements Function2 {
    public final /* synthetic */ float f$0;
    public final /* synthetic */ float f$1;
    public final /* synthetic */ float f$2;

    /**
     * The arguments are stored in order: value, then max, then min.
     */
    public /* synthetic */ OutlinedNumericChooserKt$$ExternalSyntheticLambda3(float value, float maxValue, float minValue) {
        this.f$0 = value;
        this.f$1 = maxValue;
        this.f$2 = minValue;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        GapComposer gapComposer = (GapComposer) composer;
        int changedFlags = ((Number) changed).intValue();
        if (gapComposer.shouldExecute((changedFlags & 3) != 2, 1 & changedFlags)) {
            float value = this.f$0;
            float maxValue = this.f$1;
            if (value > maxValue) {
                gapComposer.startReplaceGroup(-852730015);
                TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.numeric_chooser_value_too_big, gapComposer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, gapComposer, 0, 0, 262142);
            } else {
                gapComposer.startReplaceGroup(-664769027);
            }
            // Closes whichever group the branch above opened, so each branch must open exactly one
            // group.
            gapComposer.end(false);
            if (value < this.f$2) {
                gapComposer.startReplaceGroup(-852727261);
                TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.numeric_chooser_value_too_small, gapComposer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, gapComposer, 0, 0, 262142);
            } else {
                gapComposer.startReplaceGroup(-664681731);
            }
            // Closes the group from the lower-bound check in the same way.
            gapComposer.end(false);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
