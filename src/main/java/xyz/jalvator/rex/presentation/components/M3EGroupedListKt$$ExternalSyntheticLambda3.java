/*
 * Holds every argument of one GroupedListItem_6L1h0aA call. When invoked with a composer, it makes
 * that same call again with the stored values. Only the composer argument is used. The incoming
 * changed value is ignored in favour of the stored flags, which are adjusted before the call.
 */
package xyz.jalvator.rex.presentation.components;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposes a grouped list item with its captured arguments.
public final class M3EGroupedListKt$$ExternalSyntheticLambda3 implements Function2 {
    public final GroupPosition position;
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final float spacing;
    public final ComposableLambdaImpl content;
    public final int changed;
    /**
     * Passed through unchanged as the final argument of GroupedListItem_6L1h0aA.
     */
    public final int defaults;

    public M3EGroupedListKt$$ExternalSyntheticLambda3(GroupPosition position, Modifier modifier, Function0 onClick,
            boolean enabled, float spacing, ComposableLambdaImpl content, int changed, int defaults) {
        this.position = position;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.spacing = spacing;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        GapComposer composer = (GapComposer) composerArg;
        // Sets bit 0 of the stored flags before updateChangedFlags runs. For example, stored 0
        // becomes 1, and stored 6 becomes 7.
        int updateChangedFlags = Updater.updateChangedFlags(changed | 1);
        SliderItemKt.GroupedListItem_6L1h0aA(position, modifier, onClick, enabled, spacing, content, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
