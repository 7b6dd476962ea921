/*
 * Holds every argument of one PullRefreshBox call so the composition runtime can make that call
 * again on its own. On invoke it treats the first argument as the composer and ignores the second.
 * It then passes the captured values to ScrollerKt.PullRefreshBox_GHTll3U unchanged, except for
 * the changed flags.
 */
package xyz.jalvator.rex.presentation.components.pullrefresh;

import androidx.compose.material3.TopAppBarState;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sh.calvin.reorderable.ScrollerKt;

// Re-invokes PullRefreshBox with the captured arguments when its scope recomposes
public final class PullRefreshBoxLambda implements Function2 {
    public final MutableState state;
    public final Function1 callback;
    public final Modifier modifier;
    public final boolean enabled;
    public final float dimension;
    public final long color;
    public final TopAppBarState topAppBarState;
    public final ComposableLambdaImpl content;
    /**
     * These bit flags are adjusted before each repeated call, while defaults is passed through
     * exactly as captured.
     */
    public final int changed;
    public final int defaults;

    public PullRefreshBoxLambda(MutableState state, Function1 callback, Modifier modifier,
            boolean enabled, float dimension, long color, TopAppBarState topAppBarState,
            ComposableLambdaImpl content, int changed, int defaults) {
        this.state = state;
        this.callback = callback;
        this.modifier = modifier;
        this.enabled = enabled;
        this.dimension = dimension;
        this.color = color;
        this.topAppBarState = topAppBarState;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        GapComposer composer = (GapComposer) o;
        // Sets the lowest bit of the captured flags and runs them through
        // Updater.updateChangedFlags. The result becomes the changed argument of the repeated
        // call.
        int updateChangedFlags = Updater.updateChangedFlags(changed | 1);
        ScrollerKt.PullRefreshBox_GHTll3U(state, callback, modifier, enabled, dimension, color,
                topAppBarState, content, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
