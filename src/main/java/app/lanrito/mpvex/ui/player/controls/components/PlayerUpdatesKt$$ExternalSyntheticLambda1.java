/*
 * Defers a call to the player-update text composable. It keeps the string, modifier, flags and
 * default mask so that invoke can replay the call with a new composer.
 */
package app.lanrito.mpvex.ui.player.controls.components;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerUpdatesKt$$ExternalSyntheticLambda1 implements Function2 {
    public final String f$0;
    public final Modifier f$1;
    public final int f$2;
    public final int f$3;

    public PlayerUpdatesKt$$ExternalSyntheticLambda1(String str, Modifier modifier, int changed, int defaultMask) {
        this.f$0 = str;
        this.f$1 = modifier;
        this.f$2 = changed;
        this.f$3 = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        GapComposer composer = (GapComposer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 of the stored flags is set before updateChangedFlags, so stored flags 6 become 7.
        // The default mask is passed on unchanged.
        SeekbarKt.TextPlayerUpdate(this.f$0, this.f$1, composer, Updater.updateChangedFlags(this.f$2 | 1), this.f$3);
        return Unit.INSTANCE;
    }
}
