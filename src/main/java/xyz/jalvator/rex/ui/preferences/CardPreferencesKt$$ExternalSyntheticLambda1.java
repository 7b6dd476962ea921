/*
 * Holds the arguments of one GroupedPreferenceCard_raE839k call and replays that call when invoked
 * with a composer. The eight fields are fixed at construction. invoke supplies only the composer,
 * and its second argument is ignored in favour of the stored flags.
 */
package xyz.jalvator.rex.ui.preferences;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import xyz.jalvator.rex.presentation.components.GroupPosition;

public final /* synthetic */ class CardPreferencesKt$$ExternalSyntheticLambda1 implements Function2 {
    public final /* synthetic */ GroupPosition f$0;
    public final /* synthetic */ Modifier f$1;
    public final /* synthetic */ Object f$2;
    public final /* synthetic */ Color f$3;
    public final /* synthetic */ float f$4;
    public final /* synthetic */ ComposableLambdaImpl f$5;
    public final /* synthetic */ int f$6;
    public final /* synthetic */ int f$7;

    public CardPreferencesKt$$ExternalSyntheticLambda1(GroupPosition groupPosition, Modifier modifier, Object value,
            Color color, float size, ComposableLambdaImpl content, int changed, int defaults) {
        this.f$0 = groupPosition;
        this.f$1 = modifier;
        this.f$2 = value;
        this.f$3 = color;
        this.f$4 = size;
        this.f$5 = content;
        this.f$6 = changed;
        this.f$7 = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        GapComposer gapComposer = (GapComposer) composerArg;
        // Sets bit 0 of the stored changed flags before adapting them, so f$6 = 6 is passed on as
        // updateChangedFlags(7). The defaults mask f$7 goes through unchanged.
        int updateChangedFlags = Updater.updateChangedFlags(this.f$6 | 1);
        CodecUtils.GroupedPreferenceCard_raE839k(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5,
                gapComposer, updateChangedFlags, this.f$7);
        return Unit.INSTANCE;
    }
}
