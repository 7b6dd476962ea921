/*
 * Stores the arguments of one ThemePickerKt.ExpressiveSegment_8IcCyK4 call, namely the item label,
 * selection state, click callback, spacing, four colors, two switches and two flag words. Invoking
 * it with a composer repeats that call with the same values. The second invoke argument is never
 * read.
 */
package xyz.jalvator.rex.ui.preferences.components;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExpressiveSegmentContent implements Function2 {
    public final int changedFlags;
    public final int changedFlags1;
    public final long borderColor;
    public final long borderWidthColor;
    public final long containerColor;
    public final long contentColor;
    public final boolean enabled;
    public final boolean haptic;
    /**
     * This is passed as the first argument of ExpressiveSegment_8IcCyK4 and is not read anywhere
     * else.
     */
    public final String internalItem;
    public final Function0 onClick;
    public final boolean selected;
    public final float spacing;

    public ExpressiveSegmentContent(String internalItem, boolean selected, Function0 onClick, float spacing, long containerColor, long contentColor, long borderColor, long borderWidthColor, boolean enabled, boolean haptic, int changedFlags, int changedFlags1) {
        this.internalItem = internalItem;
        this.selected = selected;
        this.onClick = onClick;
        this.spacing = spacing;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.borderWidthColor = borderWidthColor;
        this.enabled = enabled;
        this.haptic = haptic;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        GapComposer composer = (GapComposer) composerArg;
        // Bit 0 is forced on in the first flag word only, so a stored 4 goes to
        // Updater.updateChangedFlags as 5. The second word goes through without change to its
        // bits.
        ThemePickerKt.ExpressiveSegment_8IcCyK4(this.internalItem, this.selected, this.onClick, this.spacing, this.containerColor, this.contentColor, this.borderColor, this.borderWidthColor, this.enabled, this.haptic, composer, Updater.updateChangedFlags(this.changedFlags | 1), Updater.updateChangedFlags(this.changedFlags1));
        return Unit.INSTANCE;
    }
}
