/*
 * Calls RexSettingsGroup_pqgTo_Q again with the arguments captured at construction, so that
 * composable can be re-run later with the same inputs.
 */
package xyz.jalvator.rex.presentation.components;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class RexSettingsGroupKt$$ExternalSyntheticLambda1 implements Function2 {
    public final /* synthetic */ String f$0;
    public final /* synthetic */ List f$1;
    public final /* synthetic */ Modifier f$2;
    public final /* synthetic */ long f$3;
    public final /* synthetic */ Shape f$4;
    public final /* synthetic */ float f$5;
    public final /* synthetic */ float f$6;
    public final /* synthetic */ int f$7;

    /**
     * The arguments are stored in the order in which they are passed back to
     * RexSettingsGroup_pqgTo_Q.
     */
    public /* synthetic */ RexSettingsGroupKt$$ExternalSyntheticLambda1(String title, List items, Modifier modifier, long color, Shape shape, float size, float spacing, int changed) {
        this.f$0 = title;
        this.f$1 = items;
        this.f$2 = modifier;
        this.f$3 = color;
        this.f$4 = shape;
        this.f$5 = size;
        this.f$6 = spacing;
        this.f$7 = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        GapComposer gapComposer = (GapComposer) composer;
        ((Number) changed).intValue();
        // OR with 1 sets bit 0 of the captured flags before updateChangedFlags converts them. For
        // example, 6 becomes 7.
        SliderItemKt.RexSettingsGroup_pqgTo_Q(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, gapComposer, Updater.updateChangedFlags(this.f$7 | 1));
        return Unit.INSTANCE;
    }
}
