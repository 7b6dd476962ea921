/*
 * Rebuilds a composable call from values captured at construction, so the composition can run it
 * again with a fresh composer. invoke takes the composer as its first argument and uses classId to
 * pick either NodeRowKt.RegionRenderer_PfoAEA0 or MiniPlayerBarKt.MiniSheetIconButton_AFY4PWA.
 * Both call shapes share the same fields, so first, second and extra hold different types
 * depending on classId and are cast back in invoke.
 */
package xyz.jalvator.rex.ui.player.controls;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment$Horizontal;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import xyz.jalvator.rex.preferences.LayoutRegion;
import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayerBarKt;
import xyz.jalvator.rex.ui.controls.TonalIconTone;

public final class RegionRendererKt$$ExternalSyntheticLambda1 implements Function2 {
    // 0 and 1 re-render a layout region, 2 re-renders a mini sheet icon button
    public final int classId;
    /**
     * Holds the LayoutRegion for classId 0 or 1 and the click callback for classId 2. Likewise
     * second is the List or the label, and extra is the Alignment$Horizontal or the TonalIconTone.
     */
    public final Object first;
    public final Object second;
    public final float size;
    public final Modifier modifier;
    public final Object extra;
    public final boolean flag;
    public final ComposableLambdaImpl content;
    public final int changed;
    public final int defaults;

    /**
     * Always yields classId 2, so invoke reaches the default branch.
     */
    public RegionRendererKt$$ExternalSyntheticLambda1(Function0 onClick, String label, float size, Modifier modifier, TonalIconTone tone, boolean flag, ComposableLambdaImpl content, int changed, int defaults) {
        this.classId = 2;
        this.first = onClick;
        this.second = label;
        this.size = size;
        this.modifier = modifier;
        this.extra = tone;
        this.flag = flag;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * classId comes from the last argument. Any value other than 0 or 1 would send these region
     * arguments into the icon button branch, where the casts would fail.
     */
    public RegionRendererKt$$ExternalSyntheticLambda1(LayoutRegion layoutRegion, List list, boolean z, ComposableLambdaImpl composableLambdaImpl, Modifier modifier, float f4, Alignment$Horizontal horizontal, int i4, int i5, int i6) {
        this.classId = i6;
        this.first = layoutRegion;
        this.second = list;
        this.flag = z;
        this.content = composableLambdaImpl;
        this.modifier = modifier;
        this.size = f4;
        this.extra = horizontal;
        this.changed = i4;
        this.defaults = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is never read.
        final Unit unit = Unit.INSTANCE;
        switch (classId) {
            case 0: {
                // The low bit is ORed into the stored changed flags before updateChangedFlags, and
                // defaults passes through as captured. Cases 0 and 1 make the same call.
                NodeRowKt.RegionRenderer_PfoAEA0((LayoutRegion) first, (List) second, flag, content, modifier, size, (Alignment$Horizontal) extra, (GapComposer) obj, Updater.updateChangedFlags(changed | 1), defaults);
                return unit;
            }
            case 1: {
                NodeRowKt.RegionRenderer_PfoAEA0((LayoutRegion) first, (List) second, flag, content, modifier, size, (Alignment$Horizontal) extra, (GapComposer) obj, Updater.updateChangedFlags(changed | 1), defaults);
                return unit;
            }
            default: {
                MiniPlayerBarKt.MiniSheetIconButton_AFY4PWA((Function0) first, (String) second, size, modifier, (TonalIconTone) extra, flag, content, (GapComposer) obj, Updater.updateChangedFlags(changed | 1), defaults);
                return unit;
            }
        }
    }
}
