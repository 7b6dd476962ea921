/*
 * Holds every argument of one ThemePickerKt.ExpressiveSegmentedButton_13rTDqo call so the call can
 * be made again later. A Compose composer is the only new input. Invoking the object passes the
 * stored list, selection, callback, styling and flag words back unchanged, except that the flag
 * words go through Updater.updateChangedFlags.
 */
package xyz.jalvator.rex.ui.preferences.components;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExpressiveSegmentedButtonContent implements Function2 {
    /**
     * The three int flag words are passed straight back to the composable call. Only the first has
     * its lowest bit set before that.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;
    public final long borderColor;
    public final long containerColor;
    public final long contentColor;
    public final boolean enabled;
    public final boolean haptic;
    public final Function1 onSelect;
    public final int selectedIndex;
    public final long selectedContainerColor;
    public final long selectedContentColor;
    /**
     * The list is kept by reference, so changes made to it elsewhere show up when invoke runs
     * again.
     */
    public final List actions;
    public final Modifier modifier;
    public final float spacing;

    public ExpressiveSegmentedButtonContent(List actions, int selectedIndex, Function1 onSelect, Modifier modifier, float spacing, long containerColor, long contentColor, long borderColor, long selectedContainerColor, long selectedContentColor, boolean enabled, boolean haptic, int changedFlags, int changedFlags1, int defaultFlags) {
        this.actions = actions;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.spacing = spacing;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.selectedContainerColor = selectedContainerColor;
        this.selectedContentColor = selectedContentColor;
        this.enabled = enabled;
        this.haptic = haptic;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        GapComposer composer = (GapComposer) composerArg;
        // Setting bit 0 of changedFlags with "| 1" happens before Updater.updateChangedFlags, so a
        // stored value of 0 goes in as 1. changedFlags1 goes through the same updater without that
        // bit, and defaultFlags is passed as stored.
        ThemePickerKt.ExpressiveSegmentedButton_13rTDqo(this.actions, this.selectedIndex, this.onSelect, this.modifier, this.spacing, this.containerColor, this.contentColor, this.borderColor, this.selectedContainerColor, this.selectedContentColor, this.enabled, this.haptic, composer, Updater.updateChangedFlags(this.changedFlags | 1), Updater.updateChangedFlags(this.changedFlags1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
