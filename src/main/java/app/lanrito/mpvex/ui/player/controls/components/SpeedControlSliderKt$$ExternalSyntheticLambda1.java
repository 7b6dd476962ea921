/*
 * Defers a call to the compact speed indicator. It captures the float value, modifier, callback,
 * flags and default mask so the call can be replayed with a later composer.
 */
package app.lanrito.mpvex.ui.player.controls.components;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SpeedControlSliderKt$$ExternalSyntheticLambda1 implements Function2 {
    public final float f$0;
    public final Modifier f$1;
    public final Function0 f$4;
    public final int f$5;
    public final int f$6;

    public SpeedControlSliderKt$$ExternalSyntheticLambda1(float f, Modifier modifier, Function0 function0, int changed, int defaultMask) {
        this.f$0 = f;
        this.f$1 = modifier;
        this.f$4 = function0;
        this.f$5 = changed;
        this.f$6 = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        GapComposer composer = (GapComposer) composerArg;
        ((Integer) changedArg).getClass();
        // Arguments keep their captured order. The flags get bit 0 set first, so stored 0 becomes
        // 1, and the default mask is forwarded as is.
        SeekbarKt.CompactSpeedIndicator(this.f$0, this.f$1, this.f$4, composer, Updater.updateChangedFlags(this.f$5 | 1), this.f$6);
        return Unit.INSTANCE;
    }
}
