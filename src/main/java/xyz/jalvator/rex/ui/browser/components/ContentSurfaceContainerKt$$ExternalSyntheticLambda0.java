/*
 * Captures the arguments of a BrowserTopBarKt.ContentSurfaceContainer_AjpBEmI call so Compose can
 * rerun that call on its own. When invoked with a composer, it repeats the call with the stored dp
 * value, modifier, flag, content and default mask. It recomputes the changed flags each time, and
 * the fields are final, so every rerun uses the same arguments.
 */
package xyz.jalvator.rex.ui.browser.components;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentSurfaceContainerKt$$ExternalSyntheticLambda0 implements Function2 {
    public final float f$0;
    public final Modifier f$1;
    public final boolean f$2;
    public final ComposableLambdaImpl f$3;
    public final int f$4;
    public final int f$5;

    public ContentSurfaceContainerKt$$ExternalSyntheticLambda0(float dp, Modifier modifier, boolean flag, ComposableLambdaImpl content, int changed, int defaults) {
        this.f$0 = dp;
        this.f$1 = modifier;
        this.f$2 = flag;
        this.f$3 = content;
        this.f$4 = changed;
        this.f$5 = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        GapComposer composer = (GapComposer) composerObject;
        ((Integer) changedObject).intValue();
        float dp = this.f$0;
        // Setting bit 0 of the captured flags before updateChangedFlags marks the rerun as forced,
        // so the callee does not skip it as unchanged. The stored f$5 default mask is passed
        // through as it is.
        int updatedFlags = Updater.updateChangedFlags(this.f$4 | 1);
        int defaults = this.f$5;
        BrowserTopBarKt.ContentSurfaceContainer_AjpBEmI(dp, this.f$1, this.f$2, this.f$3, composer, updatedFlags, defaults);
        return Unit.INSTANCE;
    }
}
